/*
 * Keeps typed references to a LinearLayout root and four of its children: a RecyclerView, a top
 * view, a title TextView and an underbar view. inflate and inflateWithParent build the view tree
 * and hand the root to bind. bind resolves the children by id in a fixed order and either returns
 * a complete binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerFilterItem;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final View viewUnderbar;

    public FilterListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerBravatecFilterItem, @NonNull View topview,
            @NonNull TextView tvBravatecFilterTitle, @NonNull View viewUnderbar) {
        this.rootView = rootView;
        this.recyclerFilterItem = recyclerBravatecFilterItem;
        this.topView = topview;
        this.filterTitle = tvBravatecFilterTitle;
        this.viewUnderbar = viewUnderbar;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root because no parent is given, so the caller must add getRoot() to
        // a container.
        return inflateWithParent(inflater,null, false);
    }

    @NonNull
    public static FilterListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation so that bind receives the inflated root and
        // not the parent; true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.bravatec_filter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order recycler, top view, title, underbar. The first missing view
        // exits the block, so only its id is reported even if later views are also absent.
        missingId: {
            id = R.id.recycler_bravatec_filter_item;
            RecyclerView recyclerFilterItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerFilterItem == null) {
                break missingId;
            }

            id = R.id.topview;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_bravatec_filter_title;
            TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.view_underbar;
            View viewUnderbar = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderbar == null) {
                break missingId;
            }

            return new FilterListBinding((LinearLayout) rootView, recyclerFilterItem, topView,
                    filterTitle, viewUnderbar);
        }
        // Converts the numeric id into its resource name so the exception message shows a readable
        // name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
