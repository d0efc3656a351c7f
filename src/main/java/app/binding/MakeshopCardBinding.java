/*
 * Gives typed access to seventeen views of the makeshop_card layout: two MaterialCardViews, the
 * main frame and the zzim and image containers, the review and tag rows, two ImageViews, a
 * delivery-fee view and seven text views for shop, item, price, won, discount, review count and
 * delivery fee. The class declares no @Bindable variables and no setters, so the only way to
 * change what these views show is to work on the fields directly. The static inflate and bind
 * methods default the component through DataBindingUtil and cast what ViewDataBinding returns for
 * R.layout.makeshop_card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so instances come only from the static factories, which return the concrete subclass
 * matched to makeshop_card.
 */
public abstract class MakeshopCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView roundFilterCard;
    @NonNull
    public final FrameLayout makeshopCardMain;
    @NonNull
    public final RelativeLayout zzimFrame;
    @NonNull
    public final ImageView makeshopImage;
    @NonNull
    public final ImageView zzimIcon;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final MaterialCardView zzimCard;
    @NonNull
    public final RelativeLayout makeshopImageLayout;
    @NonNull
    public final TextView deliveryFeeText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView itemNameText;
    @NonNull
    public final TextView itemPriceText;
    @NonNull
    public final TextView reviewCountText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView wonText;
    @NonNull
    public final View deliveryFeeView;

    /**
     * Many parameters share a type: two MaterialCardViews, two RelativeLayouts, two ImageViews,
     * two LinearLayouts and seven TextViews. Swapping any same-typed pair compiles but binds a
     * field to the wrong view.
     */
    public MakeshopCardBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView clRoundFilter, FrameLayout frameMakeshopcardMain,
            RelativeLayout frameZzim, ImageView ivMakeshopImg, ImageView ivZzim,
            LinearLayout llMakeshopReview, LinearLayout llMakeshopTag,
            MaterialCardView mcFrameZzim, RelativeLayout rlMakeshopImg,
            TextView tvDeliveryFee, TextView tvMakeshopDiscount, TextView tvMakeshopItemname,
            TextView tvMakeshopItemprice, TextView tvMakeshopReviewcnt,
            TextView tvMakeshopShopname, TextView tvMakeshopWon, View vDeliveryFee) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // listener table from it.
        super(bindingComponent, root, localFieldCount);
        this.roundFilterCard = clRoundFilter;
        this.makeshopCardMain = frameMakeshopcardMain;
        this.zzimFrame = frameZzim;
        this.makeshopImage = ivMakeshopImg;
        this.zzimIcon = ivZzim;
        this.reviewLayout = llMakeshopReview;
        this.tagLayout = llMakeshopTag;
        this.zzimCard = mcFrameZzim;
        this.makeshopImageLayout = rlMakeshopImg;
        this.deliveryFeeText = tvDeliveryFee;
        this.discountText = tvMakeshopDiscount;
        this.itemNameText = tvMakeshopItemname;
        this.itemPriceText = tvMakeshopItemprice;
        this.reviewCountText = tvMakeshopReviewcnt;
        this.shopNameText = tvMakeshopShopname;
        this.wonText = tvMakeshopWon;
        this.deliveryFeeView = vDeliveryFee;
    }

    /**
     * Inflates without a parent, so layout params from the card's XML root are not applied until a
     * container adopts it.
     */
    @NonNull
    public static MakeshopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Per LayoutInflater, attachToRoot only matters when root is non-null; a non-null root also
     * supplies layout params for the card.
     */
    @NonNull
    public static MakeshopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MakeshopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only while makeshop_card is bound to a subclass of this type.
        return (MakeshopCardBinding) inflateInternal(inflater, R.layout.makeshop_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MakeshopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, so the returned card is detached.
        return (MakeshopCardBinding) inflateInternal(inflater, R.layout.makeshop_card, null, false, component);
    }

    /**
     * Wraps an existing hierarchy instead of inflating one; view must be the root of an inflated
     * makeshop_card.
     */
    public static MakeshopCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MakeshopCardBinding bind(@NonNull View view, @Nullable Object component)
    {
        // A view from another layout fails here inside ViewDataBinding or at this cast, not later
        // at field use.
        return (MakeshopCardBinding) bind(component,  view, R.layout.makeshop_card);
    }
}
