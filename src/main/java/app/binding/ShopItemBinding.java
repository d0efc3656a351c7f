/*
 * Binding for shop_item: a LinearLayout root and a shop-name TextView, plus five bindable values
 * (selected flag, image URL, price, category and name) for the layout. Only the two views are
 * exposed as fields. The five values sit in protected fields, read through getters and assigned
 * through setters that a subclass implements. Factories create instances through ViewDataBinding
 * for shop_item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ShopItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView shopNameText;

    /**
     * Boxed Boolean, so null is a third state besides true and false until it is set.
     */
    @Bindable
    protected Boolean selected;

    @Bindable
    protected String imageUrl;

    /**
     * The price is held as a String, so any number formatting must happen before it is set.
     */
    @Bindable
    protected String price;

    @Bindable
    protected String category;

    @Bindable
    protected String name;

    /**
     * Only the two views are passed in; the five bindable values are not constructor arguments and
     * start as null.
     */
    public ShopItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout layoutRoot,
            TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.shopNameText = tvShopName;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public String getPrice() {
        return this.price;
    }

    @Nullable
    public String getCategory() {
        return this.category;
    }

    @Nullable
    public Boolean getSelected() {
        return this.selected;
    }

    public abstract void setName(
            @Nullable String name);

    public abstract void setImageUrl(
            @Nullable String imageUrl);

    public abstract void setPrice(
            @Nullable String price);

    public abstract void setCategory(
            @Nullable String category);

    /**
     * Abstract like the other setters; the subclass decides how a change in selection affects the
     * views.
     */
    public abstract void setSelected(
            @Nullable Boolean selected);

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A given root supplies layout parameters, and attachToRoot
        // decides whether the new root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ShopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shop_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopItemBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ShopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shop_item, null, false, component);
    }

    public static ShopItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Works only on a root inflated from shop_item, since the layout id determines which
        // binding class the cast expects.
        return (ShopItemBinding) ViewDataBinding.bind(component, view, R.layout.shop_item);
    }
}
