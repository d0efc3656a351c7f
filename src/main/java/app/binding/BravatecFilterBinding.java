/*
 * Binds a RelativeLayout-rooted layout to typed fields for a RecyclerView, a title TextView and a
 * plain View. The inflate overloads inflate R.layout.u1 without attaching it, add the root to the
 * parent only if asked, then hand the root to bind. bind looks up each child by ID and stops at
 * the first one that is absent. After construction the instance only holds these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * Instances normally come from inflate or bind; the constructor itself does no lookup and no
 * checks.
 */
public final class BravatecFilterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerBravatecCoreFilterItem;
    @NonNull
    public final TextView tvBravatecFilterTitle;
    @NonNull
    public final View vTopline;

    public BravatecFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerBravatecCoreFilterItem,
            @NonNull TextView tvBravatecFilterTitle,
            @NonNull View vTopline) {
        this.rootView = rootView;
        this.recyclerBravatecCoreFilterItem = recyclerBravatecCoreFilterItem;
        this.tvBravatecFilterTitle = tvBravatecFilterTitle;
        this.vTopline = vTopline;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static BravatecFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is created detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BravatecFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind needs; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.u1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static BravatecFilterBinding bind(@NonNull View rootView) {
        // Children are checked in a fixed order: the RecyclerView, then the title, then the top
        // line. The first missing one ends binding, and its resource name goes into the exception
        // message.
        int id = R.id.ii;
        RecyclerView recyclerBravatecCoreFilterItem = ViewBindings.findChildViewById(rootView, id);
        if (recyclerBravatecCoreFilterItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            TextView tvBravatecFilterTitle = ViewBindings.findChildViewById(rootView, R.id.nt);
            if (tvBravatecFilterTitle == null) {
                id = R.id.nt;
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                View vTopline = ViewBindings.findChildViewById(rootView, R.id.Pv);
                if (vTopline == null) {
                    id = R.id.Pv;
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    // The cast requires the bound root to be a RelativeLayout; any other root type
                    // throws ClassCastException instead of the missing-view message.
                    return new BravatecFilterBinding((RelativeLayout)rootView, recyclerBravatecCoreFilterItem, tvBravatecFilterTitle, vTopline);
                }
            }
        }
    }
}
