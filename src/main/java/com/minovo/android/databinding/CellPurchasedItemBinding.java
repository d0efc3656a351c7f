/*
 * Holds the views of one purchased-goods list cell as final fields and declares two bindable
 * variables: the goods row and a handler for moving to the mart. A subclass passes the resolved
 * views into the protected constructor, which stores each one after the base binding is set up.
 * Both variables stay null until something assigns them.
 */
package com.minovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.minovo.android.mart.vo.MinovoMartListGoodsVo;
import com.minovo.android.util.binding.MartMoveBinding;

/**
 * Binding of one purchased mart goods item: thumbnail, name, prices, unit and the cart button.
 */
public abstract class CellPurchasedItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView cartText;

    @NonNull
    public final RelativeLayout itemCartButton;

    @NonNull
    public final TextView itemGoodDiscountPrice;

    @NonNull
    public final TextView itemGoodDiscountPriceHint;

    @NonNull
    public final TextView itemGoodDiscountRate;

    @NonNull
    public final TextView itemGoodOriginalPrice;

    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references at once,
     * so those views appear or disappear together instead of one by one.
     */
    @NonNull
    public final Group itemGoodOriginalPriceGroup;

    @NonNull
    public final TextView itemGoodOriginalPriceHint;

    @NonNull
    public final ImageView itemGoodThumbnail;

    @NonNull
    public final View itemGoodThumbnailFilter;

    @NonNull
    public final CardView itemGoodThumbnailLayout;

    /**
     * Root layout of the cell, passed in with the other views rather than read back from the base
     * class's root.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView itemUnitHint;

    @NonNull
    public final TextView martCateName;

    @Bindable
    protected MartMoveBinding mEvent;

    /**
     * The goods row this cell shows; null until it is set.
     */
    @Bindable
    protected MinovoMartListGoodsVo mGoodsData;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks for the layout.
     * The views arrive in the same order as the fields above.
     */
    protected CellPurchasedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cartText, RelativeLayout itemCartButton, TextView itemGoodDiscountPrice, TextView itemGoodDiscountPriceHint, TextView itemGoodDiscountRate, TextView itemGoodOriginalPrice, Group itemGoodOriginalPriceGroup, TextView itemGoodOriginalPriceHint, ImageView itemGoodThumbnail, View itemGoodThumbnailFilter, CardView itemGoodThumbnailLayout, ConstraintLayout itemLayout, TextView itemUnitHint, TextView martCateName) {
        // The base constructor has to run first. After that each view is assigned exactly once,
        // because every field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartText = cartText;
        this.itemCartButton = itemCartButton;
        this.itemGoodDiscountPrice = itemGoodDiscountPrice;
        this.itemGoodDiscountPriceHint = itemGoodDiscountPriceHint;
        this.itemGoodDiscountRate = itemGoodDiscountRate;
        this.itemGoodOriginalPrice = itemGoodOriginalPrice;
        this.itemGoodOriginalPriceGroup = itemGoodOriginalPriceGroup;
        this.itemGoodOriginalPriceHint = itemGoodOriginalPriceHint;
        this.itemGoodThumbnail = itemGoodThumbnail;
        this.itemGoodThumbnailFilter = itemGoodThumbnailFilter;
        this.itemGoodThumbnailLayout = itemGoodThumbnailLayout;
        this.itemLayout = itemLayout;
        this.itemUnitHint = itemUnitHint;
        this.martCateName = martCateName;
    }
}
