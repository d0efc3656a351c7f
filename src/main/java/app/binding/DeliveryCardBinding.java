/*
 * Holds the views and bindable values for the delivery_card layout. The values are a price, a shop
 * name, delivery text and three nullable Boolean flags, and the views include a nested
 * ItemStarBinding. Callers get an instance from inflate, which creates the layout, or from bind,
 * which wraps a view that is already inflated. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.delivery_card. Values go
 * in through the abstract setters, which a concrete subclass implements, and come back out through
 * getters that read the same m-prefixed fields.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DeliveryCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Starts null and stays null until setPrice runs, and getPrice hands it back unchanged.
     */
    @androidx.databinding.Bindable
    public String mPrice;

    /**
     * Boxed Boolean rather than boolean, so each flag has three states: true, false, and null
     * before its setter runs.
     */
    @androidx.databinding.Bindable
    public Boolean mRocketAvailable;

    @androidx.databinding.Bindable
    public Boolean mStarVisible;

    @androidx.databinding.Bindable
    public Boolean mNpayAvailable;

    @androidx.databinding.Bindable
    public String mDeliveryText;

    @androidx.databinding.Bindable
    public String mShopName;

    @NonNull
    public final ConstraintLayout clDelivery;

    @NonNull
    public final MaterialCardView clRoundFilter;

    @NonNull
    public final MaterialCardView clTag;

    @NonNull
    public final Flow flowDeliveryInfo;

    @NonNull
    public final Group groupDeliveryAll;

    @NonNull
    public final ImageView ivGoodsImage;

    @NonNull
    public final ImageView ivNpayTag;

    @NonNull
    public final ImageView ivRocketTag;

    @NonNull
    public final ImageView ivShopImage;

    /**
     * Binding of an included layout rather than a plain View, so the star row's own views are
     * reached through this object's fields.
     */
    @NonNull
    public final ItemStarBinding layoutStarOne;

    @NonNull
    public final LinearLayout llCardStar;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvDeliveryOption;

    @NonNull
    public final TextView tvDeliveryPrice;

    @NonNull
    public final TextView tvLpCardMainName;

    @NonNull
    public final TextView tvLpCardMainPrice;

    @NonNull
    public final TextView tvLpCardMainPriceWon;

    @NonNull
    public final TextView tvShopName;

    /**
     * Each view argument is stored as given, while the first three go straight to ViewDataBinding.
     */
    public DeliveryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clDelivery, MaterialCardView clRoundFilter, MaterialCardView clTag,
        Flow flowDeliveryInfo, Group groupDeliveryAll, ImageView ivGoodsImage, ImageView ivNpayTag,
        ImageView ivRocketTag, ImageView ivShopImage, ItemStarBinding layoutStarOne,
        LinearLayout llCardStar, LinearLayout llMain, TextView textView, TextView tvDeliveryOption,
        TextView tvDeliveryPrice, TextView tvLpCardMainName, TextView tvLpCardMainPrice,
        TextView tvLpCardMainPriceWon, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDelivery = clDelivery;
        this.clRoundFilter = clRoundFilter;
        this.clTag = clTag;
        this.flowDeliveryInfo = flowDeliveryInfo;
        this.groupDeliveryAll = groupDeliveryAll;
        this.ivGoodsImage = ivGoodsImage;
        this.ivNpayTag = ivNpayTag;
        this.ivRocketTag = ivRocketTag;
        this.ivShopImage = ivShopImage;
        this.layoutStarOne = layoutStarOne;
        this.llCardStar = llCardStar;
        this.llMain = llMain;
        this.textView = textView;
        this.tvDeliveryOption = tvDeliveryOption;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvLpCardMainName = tvLpCardMainName;
        this.tvLpCardMainPrice = tvLpCardMainPrice;
        this.tvLpCardMainPriceWon = tvLpCardMainPriceWon;
        this.tvShopName = tvShopName;
    }

    /**
     * Abstract, so the concrete subclass decides how a new price reaches mPrice and the views;
     * getPrice only reads the field back.
     */
    public abstract void setPrice(@Nullable String price);

    public abstract void setRocketAvailable(@Nullable Boolean rocketAvailable);

    public abstract void setStarVisible(@Nullable Boolean starVisible);

    public abstract void setNpayAvailable(@Nullable Boolean npayAvailable);

    public abstract void setDeliveryText(@Nullable String deliveryText);

    public abstract void setShopName(@Nullable String shopName);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    @Nullable
    public Boolean getRocketAvailable() {
        return mRocketAvailable;
    }

    @Nullable
    public Boolean getStarVisible() {
        return mStarVisible;
    }

    @Nullable
    public Boolean getNpayAvailable() {
        return mNpayAvailable;
    }

    @Nullable
    public String getDeliveryText() {
        return mDeliveryText;
    }

    @Nullable
    public String getShopName() {
        return mShopName;
    }

    /**
     * Uses DataBindingUtil's default component and goes through the two-argument overload, which
     * passes a null parent and attachToRoot false, so the root comes back unattached.
     */
    @NonNull
    public static DeliveryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeliveryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliveryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here: inflateInternal inflates R.layout.delivery_card, adds it
        // to root when attachToRoot is true, and returns its binding as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.delivery_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeliveryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.delivery_card, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from delivery_card, reusing DataBindingUtil's default
     * component.
     */
    public static DeliveryCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.delivery_card.
        return (DeliveryCardBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.delivery_card);
    }
}
