/*
 * Binds the home_expand layout: a RelativeLayout root holding a RecyclerView and a title TextView,
 * each located by id once so later code can use fields. inflate and inflateWithParent both inflate
 * and then call bind, which refuses to build the object if either child is missing.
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

public final class HomeExpandBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerExpand;

    @NonNull
    public final TextView tvTitle;

    public HomeExpandBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerExpand,
            @NonNull TextView tvHomeexpandTitle) {
        this.root = rootView;
        this.recyclerExpand = recyclerExpand;
        this.tvTitle = tvHomeexpandTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static HomeExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HomeExpandBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the layout's own root comes back for bind. A given parent only
        // shapes the layout parameters, and the add is done separately.
        View root = inflater.inflate(R.layout.home_expand, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static HomeExpandBinding bind(@NonNull View rootView) {
        // Tracks the id being searched. The exception therefore reports recycler_expand if the
        // list is absent, or tv_homeexpand_title if only the title is missing.
        int id;

        // Every required child must exist; otherwise the missing id is reported.
        id = R.id.recycler_expand;
        RecyclerView recyclerExpand = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

        if (recyclerExpand != null) {
            id = R.id.tv_homeexpand_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvTitle != null) {
                // The root must be a RelativeLayout, or this cast throws after both children were
                // found.
                return new HomeExpandBinding((RelativeLayout) rootView, recyclerExpand, tvTitle);
            }
        }

        String missingSuffix = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
