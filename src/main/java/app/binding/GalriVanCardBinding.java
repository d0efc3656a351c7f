/*
 * Holds the root FrameLayout of the trend_pickup_card layout and its three required children, each
 * found once by id at bind time so callers can reach them as fields. Both inflate paths end in
 * bind, which checks the children in turn and builds an instance only when all of them are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class GalriVanCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout trendCardFrame;

    @NonNull
    public final ImageView titleAdImage;

    @NonNull
    public final RecyclerView itemRecycler;

    public GalriVanCardBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameGalrivanCard,
            @NonNull ImageView ivGalrivanTabCardTitleAd,
            @NonNull RecyclerView recyclerTrnedpickupHItem) {
        this.root = rootView;
        this.trendCardFrame = frameGalrivanCard;
        this.titleAdImage = ivGalrivanTabCardTitleAd;
        this.itemRecycler = recyclerTrnedpickupHItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static GalriVanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GalriVanCardBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what bind needs. The parent still supplies layout parameters, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.trend_pickup_card, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static GalriVanCardBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so a failure names the first missing child. If the frame is
        // found but the image is absent, id is left at iv_galrivan_tab_card_title_ad.
        int id;

        // Every required child must exist; otherwise the missing id is reported.
        id = R.id.frame_galrivan_card;
        FrameLayout trendCardFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

        if (trendCardFrame != null) {
            id = R.id.iv_galrivan_tab_card_title_ad;
            ImageView titleAdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (titleAdImage != null) {
                id = R.id.recycler_trnedpickup_h_item;
                RecyclerView itemRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                if (itemRecycler != null) {
                    // The root is cast to FrameLayout, so a root of another view type throws
                    // ClassCastException even when every child is present.
                    return new GalriVanCardBinding(
                            (FrameLayout) rootView,
                            trendCardFrame,
                            titleAdImage,
                            itemRecycler);
                }
            }
        }

        // Reached only after a lookup returned null; the resource name of that id is appended to
        // the message.
        String missingSuffix = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
