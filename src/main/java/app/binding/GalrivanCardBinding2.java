/*
 * Wraps the galrivan_card layout in a plain view binding: it has no variables and no rebinding,
 * only four final view references. inflate always inflates unattached, adds the root to parent
 * when asked, then hands that root to bind. bind looks up the three child views by ID and throws
 * if any is absent. getRoot and getRootView return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalrivanCardBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout galrivanCardFrame;
    @NonNull
    public final ImageView galrivanImage;
    @NonNull
    public final ImageView galrivanTabAdImage;

    public GalrivanCardBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout frameGalrivanCard, @NonNull ImageView ivGalrivanE, @NonNull ImageView ivGalrivanTabCardTitleAd) {
        this.rootView = rootView;
        this.galrivanCardFrame = frameGalrivanCard;
        this.galrivanImage = ivGalrivanE;
        this.galrivanTabAdImage = ivGalrivanTabCardTitleAd;
    }
    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GalrivanCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalrivanCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still uses parent for layout params but returns the inflated root
        // rather than parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.galrivan_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalrivanCardBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID that
        // failed; for example, if the frame is found but iv_galrivan_e is not, the nested checks
        // stop with id = R.id.iv_galrivan_e and that name goes into the message.
        int id = R.id.frame_galrivan_card;
        FrameLayout cardFrame =
                (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardFrame != null) {
            id = R.id.iv_galrivan_e;
            ImageView galrivanImage =
                    (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galrivanImage != null) {
                id = R.id.iv_galrivan_tab_card_title_ad;
                ImageView galrivanTabAdImage =
                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (galrivanTabAdImage != null) {
                    // The root itself must be a FrameLayout, or this cast throws
                    // ClassCastException even though all three children were found.
                    return new GalrivanCardBinding2((FrameLayout) rootView, cardFrame,
                            galrivanImage, galrivanTabAdImage);
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the stored id
        // into a package:type/name string for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
