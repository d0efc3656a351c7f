/*
 * Declares the binding for layout_shop_select, exposing a LinearLayout, a TextView and three
 * @Bindable variables: a shop name, a shop name text and a selected flag. The getters read those
 * public fields directly, while the setters are abstract, so a concrete subclass decides how each
 * change is recorded and rebound. The bind and inflate overloads that take no component fall
 * through to the deprecated ones with DataBindingUtil's default component, and those cast the
 * library's result to this type.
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

public abstract class ShopSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llShopSelect;
    @Bindable
    public String mShopName;
    @Bindable
    public String mShopNameText;
    @Bindable
    public boolean mSelected;
    @NonNull
    public final TextView tvShopName;

    /**
     * The subclass passes in the views the library located; only the two view references are
     * stored here.
     */
    public ShopSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llShopSelect, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llShopSelect = llShopSelect;
        this.tvShopName = tvShopName;
    }

    public static ShopSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_shop_select for the cast to hold.
        return (ShopSelectBinding) ViewDataBinding.bind(component, view, R.layout.layout_shop_select);
    }

    @NonNull
    public static ShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShopSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_shop_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a view
        // group itself.
        return (ShopSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_shop_select, null, false, component);
    }

    @Nullable
    public String getShopNameText() {
        return this.mShopNameText;
    }

    public abstract void setShopNameText(@Nullable String shopNameText);

    /**
     * Returns the stored flag, which is false until setSelected writes it.
     */
    public boolean isSelected() {
        return this.mSelected;
    }

    public abstract void setSelected(boolean selected);

    @Nullable
    public String getShopName() {
        return this.mShopName;
    }

    /**
     * As with the other two setters, a subclass must update mShopName itself for getShopName to
     * reflect the new value.
     */
    public abstract void setShopName(@Nullable String shopName);
}
