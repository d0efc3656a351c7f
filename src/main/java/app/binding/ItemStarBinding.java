/*
 * Holds typed references to the views of the item_star layout. inflate builds the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind looks up each
 * required child by id and throws if any is absent. The root itself is cast to ConstraintLayout
 * and returned by both getRootLayout and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class ItemStarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivItemStar1;

    @NonNull
    public final TextView tvBbsnum;

    @NonNull
    public final TextView tvFitbbsDetail;

    public ItemStarBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ImageView ivItemStar1, @NonNull TextView tvBbsnum,
                           @NonNull TextView tvFitbbsDetail) {
        this.rootLayout = rootView;
        this.ivItemStar1 = ivItemStar1;
        this.tvBbsnum = tvBbsnum;
        this.tvFitbbsDetail = tvFitbbsDetail;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the view can be added explicitly below. With
        // attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break it names the view that was missing.
        int id;
        // leaving this block early means a required view is missing
        missingId:
        {
            id = R.id.ivItemStar1;
            ImageView ivItemStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemStar1 == null) {
                break missingId;
            }

            id = R.id.tvBbsnum;
            TextView tvBbsnum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBbsnum == null) {
                break missingId;
            }

            id = R.id.tvFitbbsDetail;
            TextView tvFitbbsDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFitbbsDetail == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast fails with ClassCastException
            // if the layout's top view is not a ConstraintLayout.
            return new ItemStarBinding((ConstraintLayout) rootView, ivItemStar1, tvBbsnum, tvFitbbsDetail);
        }
        // The id is resolved to its resource name so the error names the view, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
