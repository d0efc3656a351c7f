/*
 * Keeps direct references to the views of the cell_banner_3x layout so callers reach them without
 * repeated lookups. The inflate overloads build the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds the image child by ID and throws a NullPointerException naming
 * the missing resource when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class BannerBinding2
implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ConstraintLayout bannerLayout;

    public BannerBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBanner, @NonNull ConstraintLayout layoutRoot) {
        this.rootView = rootView;
        this.bannerImage = imgBanner;
        this.bannerLayout = layoutRoot;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static BannerBinding2 bind(@NonNull View rootView) {
        ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_banner);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.img_banner);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast, not looked up, so bind only accepts a ConstraintLayout root; the same
        // object fills both rootView and bannerLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
        return new BannerBinding2((ConstraintLayout)rootView, imageView, constraintLayout);
    }

    @NonNull
    public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return BannerBinding2.inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards makes root the inflated cell rather
        // than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_banner_3x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BannerBinding2.bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
