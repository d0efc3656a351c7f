/*
 * Holds typed references to the views of the galrivan_card layout, four of which are included
 * sub-layouts wrapped in their own binding classes. bind looks up each child by id in a fixed
 * order. For an included layout, it passes the view it found to that layout's bind, so the nested
 * binding covers that view's subtree. A missing view breaks out to a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalrivanCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameGalrivanCard;

    /**
     * A nested binding built from the included view with this id, not a plain View.
     */
    @NonNull
    public final GalriVanBinding frameGalrivanCardTag;

    @NonNull
    public final LinearLayout includeGalrivanCItems;

    @NonNull
    public final ImageView ivGalrivanTabCardTitleAd;

    /**
     * The three item fields are separate instances of one binding type, each wrapping only its own
     * included copy's children.
     */
    @NonNull
    public final GalrivanCardBinding3 layoutTrandpickupCGoodsitem1;

    @NonNull
    public final GalrivanCardBinding3 layoutTrandpickupCGoodsitem2;

    @NonNull
    public final GalrivanCardBinding3 layoutTrandpickupCGoodsitem3;

    /**
     * Takes views and nested bindings that bind has already resolved; it checks nothing itself.
     */
    public GalrivanCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameGalrivanCard, @NonNull GalriVanBinding frameGalrivanCardTag, @NonNull LinearLayout includeGalrivanCItems, @NonNull ImageView ivGalrivanTabCardTitleAd, @NonNull GalrivanCardBinding3 layoutTrandpickupCGoodsitem1, @NonNull GalrivanCardBinding3 layoutTrandpickupCGoodsitem2, @NonNull GalrivanCardBinding3 layoutTrandpickupCGoodsitem3) {
        this.rootView = rootView;
        this.frameGalrivanCard = frameGalrivanCard;
        this.frameGalrivanCardTag = frameGalrivanCardTag;
        this.includeGalrivanCItems = includeGalrivanCItems;
        this.ivGalrivanTabCardTitleAd = ivGalrivanTabCardTitleAd;
        this.layoutTrandpickupCGoodsitem1 = layoutTrandpickupCGoodsitem1;
        this.layoutTrandpickupCGoodsitem2 = layoutTrandpickupCGoodsitem2;
        this.layoutTrandpickupCGoodsitem3 = layoutTrandpickupCGoodsitem3;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalrivanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalrivanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; parent must not be null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(com.minovo.android.R.layout.galrivan_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalrivanCardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = com.minovo.android.R.id.frameGalrivanCard;
            FrameLayout frameGalrivanCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameGalrivanCard == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.frameGalrivanCardTag;
            // Fetched as a plain View and null-checked before the nested bind, so a missing
            // include is reported by this id.
            View frameGalrivanCardTag = ViewBindings.findChildViewById(rootView, id);
            if (frameGalrivanCardTag == null) {
                break missingId;
            }
            // The nested binding is built right after its own lookup and before
            // includeGalrivanCItems is checked.
            GalriVanBinding binding_frameGalrivanCardTag = GalriVanBinding.bind(frameGalrivanCardTag);

            id = com.minovo.android.R.id.includeGalrivanCItems;
            LinearLayout includeGalrivanCItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (includeGalrivanCItems == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.ivGalrivanTabCardTitleAd;
            ImageView ivGalrivanTabCardTitleAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGalrivanTabCardTitleAd == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.layoutTrandpickupCGoodsitem1;
            View layoutTrandpickupCGoodsitem1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrandpickupCGoodsitem1 == null) {
                break missingId;
            }
            // Each item binding is built right after its own lookup; the item ids are checked in
            // the order 1, 2, 3.
            GalrivanCardBinding3 binding_layoutTrandpickupCGoodsitem1 = GalrivanCardBinding3.bind(layoutTrandpickupCGoodsitem1);

            id = com.minovo.android.R.id.layoutTrandpickupCGoodsitem2;
            View layoutTrandpickupCGoodsitem2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrandpickupCGoodsitem2 == null) {
                break missingId;
            }
            GalrivanCardBinding3 binding_layoutTrandpickupCGoodsitem2 = GalrivanCardBinding3.bind(layoutTrandpickupCGoodsitem2);

            id = com.minovo.android.R.id.layoutTrandpickupCGoodsitem3;
            View layoutTrandpickupCGoodsitem3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrandpickupCGoodsitem3 == null) {
                break missingId;
            }
            GalrivanCardBinding3 binding_layoutTrandpickupCGoodsitem3 = GalrivanCardBinding3.bind(layoutTrandpickupCGoodsitem3);

            // The root is cast to FrameLayout here, so any other root type throws
            // ClassCastException only after every child has been found.
            return new GalrivanCardBinding((FrameLayout) rootView, frameGalrivanCard,
                    binding_frameGalrivanCardTag, includeGalrivanCItems, ivGalrivanTabCardTitleAd,
                    binding_layoutTrandpickupCGoodsitem1, binding_layoutTrandpickupCGoodsitem2,
                    binding_layoutTrandpickupCGoodsitem3);
        }
        // getResourceName turns the int id left in id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
