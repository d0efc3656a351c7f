/*
 * Abstract binding for the product_card layout that holds final references to its views: layout
 * containers, image views, text views and card views. It also holds one nested ItemStarBinding for
 * an included layout. It declares no bindable variables or setters, so anything shown on the card
 * has to be set through these view fields. Instances come from the static inflate overloads, which
 * default the component to DataBindingUtil's and route to ViewDataBinding.inflateInternal with
 * R.layout.product_card. They also come from bind, which wraps a view already inflated from that
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProductCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every field below is final and assigned once by the constructor, so the references stay
     * fixed for the binding's lifetime while the views' contents can still change.
     */
    @NonNull
    public final ConstraintLayout clCardSpecExpand;

    @NonNull
    public final ConstraintLayout clDelivery;

    @NonNull
    public final com.google.android.material.card.MaterialCardView clRoundFilter;

    @NonNull
    public final LinearLayout frameLpCardMain;

    /**
     * Unlike frameLpCardMainShoptag below, this frame is a ConstraintLayout, so layout params set
     * on its children must be ConstraintLayout.LayoutParams rather than LinearLayout ones.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frameLpCardMainNewsShoptag;

    @NonNull
    public final LinearLayout frameLpCardMainShoptag;

    @NonNull
    public final android.widget.RelativeLayout frameZzim;

    /**
     * A binding object for an included layout, not a View, so the included layout's views are
     * reached through it rather than directly from this class.
     */
    @NonNull
    public final ItemStarBinding includeStarOne;

    @NonNull
    public final ImageView ivCardSpecExpand;

    @NonNull
    public final ImageView ivFastPrice;

    @NonNull
    public final ImageView ivHealthBadge;

    @NonNull
    public final ImageView ivHitbrandTag;

    @NonNull
    public final ImageView ivLpCardMainImage;

    @NonNull
    public final ImageView ivLpCardMainNpaytag;

    @NonNull
    public final ImageView ivLpCardMainShoplogo;

    @NonNull
    public final ImageView ivZzim;

    @NonNull
    public final LinearLayout llCardEvent;

    @NonNull
    public final LinearLayout llCardPrice;

    @NonNull
    public final LinearLayout llFastPrice;

    @NonNull
    public final LinearLayout llLpCardMain;

    @NonNull
    public final LinearLayout llLpCardProdModel;

    @NonNull
    public final LinearLayout llLpCardProdModelMore;

    @NonNull
    public final LinearLayout llModelDelivery;

    @NonNull
    public final LinearLayout llPlnoDelivery;

    @NonNull
    public final LinearLayout llWowPrice;

    @NonNull
    public final com.google.android.material.card.MaterialCardView mcFrameZzim;

    @NonNull
    public final com.google.android.material.card.MaterialCardView mcMonthTag;

    @NonNull
    public final android.widget.RelativeLayout rlLpCardMainImage;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardPrice;

    @NonNull
    public final TextView tvCardWon;

    @NonNull
    public final TextView tvEventText;

    @NonNull
    public final TextView tvFastPrice;

    @NonNull
    public final TextView tvLpCardCellTag;

    @NonNull
    public final TextView tvLpCardCellTagDetail;

    @NonNull
    public final TextView tvLpCardMainName;

    @NonNull
    public final TextView tvLpCardMainPrice;

    @NonNull
    public final TextView tvLpCardMainPriceWon;

    @NonNull
    public final TextView tvLpCardMainShopname;

    @NonNull
    public final TextView tvLpProdCount;

    @NonNull
    public final TextView tvLpProdTitle;

    @NonNull
    public final TextView tvLpProdmoreTitle;

    @NonNull
    public final TextView tvTruckPay;

    @NonNull
    public final TextView tvWall;

    @NonNull
    public final TextView tvWowName;

    @NonNull
    public final TextView tvWowPrice;

    @NonNull
    public final TextView tvWowWon;

    /**
     * After the component, root and local field count, there is one parameter per field in the
     * same order as the field declarations. Many neighbours share a type, so swapping two TextView
     * or LinearLayout arguments still compiles and silently wires the wrong view.
     */
    public ProductCardBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, ConstraintLayout clCardSpecExpand, ConstraintLayout clDelivery,
        com.google.android.material.card.MaterialCardView clRoundFilter,
        LinearLayout frameLpCardMain,
        androidx.constraintlayout.widget.ConstraintLayout frameLpCardMainNewsShoptag,
        LinearLayout frameLpCardMainShoptag, android.widget.RelativeLayout frameZzim,
        ItemStarBinding includeStarOne, ImageView ivCardSpecExpand, ImageView ivFastPrice,
        ImageView ivHealthBadge, ImageView ivHitbrandTag, ImageView ivLpCardMainImage,
        ImageView ivLpCardMainNpaytag, ImageView ivLpCardMainShoplogo, ImageView ivZzim,
        LinearLayout llCardEvent, LinearLayout llCardPrice, LinearLayout llFastPrice,
        LinearLayout llLpCardMain, LinearLayout llLpCardProdModel,
        LinearLayout llLpCardProdModelMore, LinearLayout llModelDelivery,
        LinearLayout llPlnoDelivery, LinearLayout llWowPrice,
        com.google.android.material.card.MaterialCardView mcFrameZzim,
        com.google.android.material.card.MaterialCardView mcMonthTag,
        android.widget.RelativeLayout rlLpCardMainImage, TextView tvCardName, TextView tvCardPrice,
        TextView tvCardWon, TextView tvEventText, TextView tvFastPrice, TextView tvLpCardCellTag,
        TextView tvLpCardCellTagDetail, TextView tvLpCardMainName, TextView tvLpCardMainPrice,
        TextView tvLpCardMainPriceWon, TextView tvLpCardMainShopname, TextView tvLpProdCount,
        TextView tvLpProdTitle, TextView tvLpProdmoreTitle, TextView tvTruckPay, TextView tvWall,
        TextView tvWowName, TextView tvWowPrice, TextView tvWowWon) {
        // The superclass gets the root view and local field count before any child reference is
        // stored; no argument is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCardSpecExpand = clCardSpecExpand;
        this.clDelivery = clDelivery;
        this.clRoundFilter = clRoundFilter;
        this.frameLpCardMain = frameLpCardMain;
        this.frameLpCardMainNewsShoptag = frameLpCardMainNewsShoptag;
        this.frameLpCardMainShoptag = frameLpCardMainShoptag;
        this.frameZzim = frameZzim;
        // The nested binding is stored as passed; it is not created or re-bound here.
        this.includeStarOne = includeStarOne;
        this.ivCardSpecExpand = ivCardSpecExpand;
        this.ivFastPrice = ivFastPrice;
        this.ivHealthBadge = ivHealthBadge;
        this.ivHitbrandTag = ivHitbrandTag;
        this.ivLpCardMainImage = ivLpCardMainImage;
        this.ivLpCardMainNpaytag = ivLpCardMainNpaytag;
        this.ivLpCardMainShoplogo = ivLpCardMainShoplogo;
        this.ivZzim = ivZzim;
        this.llCardEvent = llCardEvent;
        this.llCardPrice = llCardPrice;
        this.llFastPrice = llFastPrice;
        this.llLpCardMain = llLpCardMain;
        this.llLpCardProdModel = llLpCardProdModel;
        this.llLpCardProdModelMore = llLpCardProdModelMore;
        this.llModelDelivery = llModelDelivery;
        this.llPlnoDelivery = llPlnoDelivery;
        this.llWowPrice = llWowPrice;
        this.mcFrameZzim = mcFrameZzim;
        this.mcMonthTag = mcMonthTag;
        this.rlLpCardMainImage = rlLpCardMainImage;
        this.tvCardName = tvCardName;
        this.tvCardPrice = tvCardPrice;
        this.tvCardWon = tvCardWon;
        this.tvEventText = tvEventText;
        this.tvFastPrice = tvFastPrice;
        this.tvLpCardCellTag = tvLpCardCellTag;
        this.tvLpCardCellTagDetail = tvLpCardCellTagDetail;
        this.tvLpCardMainName = tvLpCardMainName;
        this.tvLpCardMainPrice = tvLpCardMainPrice;
        this.tvLpCardMainPriceWon = tvLpCardMainPriceWon;
        this.tvLpCardMainShopname = tvLpCardMainShopname;
        this.tvLpProdCount = tvLpProdCount;
        this.tvLpProdTitle = tvLpProdTitle;
        this.tvLpProdmoreTitle = tvLpProdmoreTitle;
        this.tvTruckPay = tvTruckPay;
        this.tvWall = tvWall;
        this.tvWowName = tvWowName;
        this.tvWowPrice = tvWowPrice;
        this.tvWowWon = tvWowWon;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Defaults to DataBindingUtil's component and goes through the overload that passes a null
        // parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same default component, keeping the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.product_card, attaching it to root when attachToRoot
        // is true, and the result is cast to this type; a layout mapped to another binding class
        // would throw ClassCastException here.
        return (ProductCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.product_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the inflater has no container to size the root against, so its
        // layout_ attributes are not applied until the caller adds the view somewhere.
        return (ProductCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.product_card, null, false, component);
    }

    public static ProductCardBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from product_card for the cast to hold.
        return (ProductCardBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.product_card);
    }
}
