/*
 * Holds typed references to the hint text and banner image of the image_banner layout, built
 * either by inflate or by bind over an existing root. bind checks imageHintText first, then
 * imgBanner, and throws a NullPointerException naming the first one that is missing.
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

public final class ImageBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView imageHintText;

    @NonNull
    public final ImageView imgBanner;

    public ImageBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageHintText, @NonNull ImageView imgBanner) {
        this.rootView = rootView;
        this.imageHintText = imageHintText;
        this.imgBanner = imgBanner;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must not be null when attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(com.minovo.android.R.layout.image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBannerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw below names the view that was not
        // found.
        int id;
        missingId: {
            id = com.minovo.android.R.id.imageHintText;
            TextView imageHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imageHintText == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.imgBanner;
            ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            // Only after both lookups succeed is the root cast to ConstraintLayout, which throws
            // ClassCastException for any other type.
            return new ImageBannerBinding((ConstraintLayout) rootView, imageHintText, imgBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
