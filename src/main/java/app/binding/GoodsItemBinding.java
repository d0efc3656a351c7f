/*
 * Declares the abstract data binding for the item_goods layout. It keeps final references to
 * sixteen view fields, one of them a nested ItemStarBinding, plus five bindable values whose
 * setters a concrete subclass supplies. The static inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which pick the concrete binding for the
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The getters only read back what has been written to the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class GoodsItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected, as data binding generates them, so that Kotlin's binding.price = ... goes through
     * the matching setter and the subclass implementation runs.
     */
    @androidx.databinding.Bindable
    protected String price;

    /**
     * A boxed Boolean, so null can mean never set, which is distinct from false. getSoldOut
     * returns null until the field is written.
     */
    @androidx.databinding.Bindable
    protected Boolean soldOut;

    @androidx.databinding.Bindable
    protected Boolean selected;

    @androidx.databinding.Bindable
    protected String title;

    @androidx.databinding.Bindable
    protected String subtitle;

    @NonNull
    public final ImageView relateTagView;

    @NonNull
    public final MaterialCardView roundFilterCard;

    @NonNull
    public final MaterialCardView tagCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final ImageView npayTag;

    @NonNull
    public final ImageView rocketTag;

    @NonNull
    public final ImageView shopImage;

    /**
     * A child binding for an included layout rather than a view; its own views are reached through
     * this object.
     */
    @NonNull
    public final ItemStarBinding starOneLayout;

    @NonNull
    public final LinearLayout cardStarLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView deliveryOptionText;

    @NonNull
    public final TextView deliveryPriceText;

    @NonNull
    public final TextView lpCardMainPriceText;

    @NonNull
    public final TextView lpCpcNameText;

    @NonNull
    public final TextView shopNameText;

    /**
     * Arguments are stored by position, and parameter names differ from field names: clRelateTag
     * goes to relateTagView and clRoundFilter to roundFilterCard. Callers must pass views in
     * exactly this order. Neighbours often share a type, such as the five trailing TextViews, so a
     * swap would still compile.
     */
    public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clRelateTag, MaterialCardView clRoundFilter, MaterialCardView clTag, ConstraintLayout constraintLayout, ImageView ivGoodsImage, ImageView ivNpayTag, ImageView ivRocketTag, ImageView ivShopImage, ItemStarBinding layoutStarOne, LinearLayout llCardStar, LinearLayout llPrice, TextView tvDeliveryOption, TextView tvDeliveryPrice, TextView tvLpCardMainPrice, TextView tvLpCpcName, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relateTagView = clRelateTag;
        this.roundFilterCard = clRoundFilter;
        this.tagCard = clTag;
        this.contentLayout = constraintLayout;
        this.goodsImage = ivGoodsImage;
        this.npayTag = ivNpayTag;
        this.rocketTag = ivRocketTag;
        this.shopImage = ivShopImage;
        this.starOneLayout = layoutStarOne;
        this.cardStarLayout = llCardStar;
        this.priceLayout = llPrice;
        this.deliveryOptionText = tvDeliveryOption;
        this.deliveryPriceText = tvDeliveryPrice;
        this.lpCardMainPriceText = tvLpCardMainPrice;
        this.lpCpcNameText = tvLpCpcName;
        this.shopNameText = tvShopName;
    }

    @Deprecated
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast narrows the ViewDataBinding that inflateInternal returns for item_goods to this
        // abstract type.
        return (GoodsItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_goods, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GoodsItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_goods, null, false, bindingComponent);
    }

    @Deprecated
    public static GoodsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Unlike the inflate overloads, bind carries no @NonNull. ViewDataBinding.bind receives
        // the view together with the item_goods layout id to find its binding.
        return (GoodsItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.minovo.android.R.layout.item_goods);
    }

    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload, which inflates with no parent and
        // attach set to false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GoodsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the subclass decides how the value reaches the views; getPrice only returns the
     * stored field.
     */
    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return this.price;
    }

    public abstract void setSoldOut(@Nullable Boolean soldOut);

    @Nullable
    public Boolean getSoldOut() {
        return this.soldOut;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return this.selected;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

}
