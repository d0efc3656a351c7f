/*
 * Holds the hometab_expand layout: a RelativeLayout root with one required title TextView. bind
 * uses the root as both rootView and frameFilterTab and looks up only the title, throwing a
 * NullPointerException with the resource name if it is absent. The inflate overloads create the
 * layout and defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class HometabExpandBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same RelativeLayout as rootView; bind sets it from the root, not from a child lookup.
     */
    public final RelativeLayout frameFilterTab;
    public final TextView tvHometabExpandTitle;

    public HometabExpandBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frameFilterTab, @NonNull TextView tvHometabExpandTitle) {
        this.rootView = rootView;
        this.frameFilterTab = frameFilterTab;
        this.tvHometabExpandTitle = tvHometabExpandTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HometabExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HometabExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only provides layout params; attaching happens below
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.hometab_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HometabExpandBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type throws ClassCastException before the
        // title is checked.
        RelativeLayout frameFilterTab = (RelativeLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.tv_hometab_expand_title;
            TextView tvHometabExpandTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHometabExpandTitle == null) {
                break missingId;
            }

            return new HometabExpandBinding((RelativeLayout) rootView, frameFilterTab, tvHometabExpandTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
