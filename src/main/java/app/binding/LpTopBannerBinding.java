/*
 * Holds typed references to the two image views of the lp_top_banner layout, under a
 * RelativeLayout root. inflate creates the tree detached, attaches it when asked and then calls
 * bind. bind finds the banner image and its frame by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class LpTopBannerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView topBanner;

    @NonNull
    public final ImageView topBannerFrame;

    /**
     * Parameter names follow the layout ids, while the fields use shorter names: ivLpTopBanner is
     * stored as topBanner and ivLpTopBannerFrame as topBannerFrame.
     */
    public LpTopBannerBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView ivLpTopBanner, @NonNull ImageView ivLpTopBannerFrame) {
        this.rootLayout = rootView;
        this.topBanner = ivLpTopBanner;
        this.topBannerFrame = ivLpTopBannerFrame;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LpTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lp_top_banner, parent, false);
        if (attachToParent) {
            // Despite the Nullable mark, parent must be non-null when attachToParent is true, or
            // addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpTopBannerBinding bind(@NonNull View rootView) {
        // Set to the id being looked up, so after a break it identifies which lookup failed.
        int id;
        // leaving this block early means a required view is missing
        missingId:
        {
            id = R.id.ivLpTopBanner;
            ImageView topBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) {
                break missingId;
            }

            id = R.id.ivLpTopBannerFrame;
            ImageView topBannerFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topBannerFrame == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws.
            return new LpTopBannerBinding((RelativeLayout) rootView, topBanner, topBannerFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
