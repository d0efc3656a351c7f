/*
 * Gives typed access to the views of a shop login layout: a logo image with an overlay view, a
 * shop name, a connect prompt and a bottom line inside a LinearLayout. The class declares no bound
 * variables. The inflate overloads all end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, each with the same layout resource and, unless one is passed,
 * DataBindingUtil's default component. The class is abstract, so the binding created at runtime is
 * a concrete subclass chosen by the data binding framework for that layout.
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

import com.minovo.android.R;

public abstract class ShopLoginBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView ivLogoShop;

    @NonNull
    public final LinearLayout llShoplogin;

    @NonNull
    public final TextView tvGoConnectShop;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final View vLogoShopFilter;

    /**
     * Only stores the views that the framework has already located. _localFieldCount goes to
     * ViewDataBinding as the number of observable local fields to track.
     */
    public ShopLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomLine, ImageView ivLogoShop, LinearLayout llShoplogin,
            TextView tvGoConnectShop, TextView tvShopName, View vLogoShopFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.ivLogoShop = ivLogoShop;
        this.llShoplogin = llShoplogin;
        this.tvGoConnectShop = tvGoConnectShop;
        this.tvShopName = tvShopName;
        this.vLogoShopFilter = vLogoShopFilter;
    }

    @NonNull
    public static ShopLoginBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component. When root is null, attachToRoot has no parent to
        // act on.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopLoginBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. The cast requires the layout resource to produce a
        // binding of this type, or a ClassCastException follows.
        return (ShopLoginBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.act_browser, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ShopLoginBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root's layout params are not resolved and the
        // view is not attached.
        return (ShopLoginBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.act_browser, null, false, component);
    }

    public static ShopLoginBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopLoginBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The view must come from the same layout resource for the
        // cast to succeed.
        return (ShopLoginBinding2) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.act_browser);
    }
}
