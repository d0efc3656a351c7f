/*
 * Declares the binding type for the cell_purchased_menu_item layout: it holds its four views,
 * keeps the bound PurchasedMenuVO and offers static inflate and bind factories. Each overload
 * without a component argument uses DataBindingUtil's default component, and the view-based
 * overloads cast the result to this type. The subclass supplies setData, and getData returns
 * whatever it last stored.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.mart.vo.PurchasedMenuVO;

public abstract class CellPurchasedMenuItemBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setData and read back by getData; null until a record is set.
     */
    @Bindable
    protected PurchasedMenuVO mData;
    public final ConstraintLayout llMartCate;
    public final ImageView martCateIcon;
    public final FrameLayout martCateIconBack;
    public final TextView martCateName;


    /**
     * _localFieldCount tells the superclass how many observable fields this binding tracks.
     */
    protected CellPurchasedMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout llMartCate
        , android.widget.ImageView martCateIcon
        , android.widget.FrameLayout martCateIconBack
        , android.widget.TextView martCateName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMartCate = llMartCate;
        this.martCateIcon = martCateIcon;
        this.martCateIconBack = martCateIconBack;
        this.martCateName = martCateName;
    }


    public static CellPurchasedMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Convenience overload that resolves the default component and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellPurchasedMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.cell_purchased_menu_item being bound to this binding type.
        return (CellPurchasedMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_purchased_menu_item, root, attachToRoot, bindingComponent);
    }
    public static CellPurchasedMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellPurchasedMenuItemBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the root view to a
        // container itself.
        return (CellPurchasedMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_purchased_menu_item, null, false, bindingComponent);
    }
    public static CellPurchasedMenuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellPurchasedMenuItemBinding bind(View view, @Nullable Object bindingComponent) {
        // Binds an existing view that was inflated from cell_purchased_menu_item instead of
        // inflating a new one.
        return (CellPurchasedMenuItemBinding)bind(bindingComponent, view, R.layout.cell_purchased_menu_item);
    }
    // variables
    public abstract void setData(@Nullable PurchasedMenuVO Data);

    /**
     * Returns the stored record as is, including null when setData was never called or was called
     * with null.
     */
    public PurchasedMenuVO getData() {
        return mData;
    }

}
