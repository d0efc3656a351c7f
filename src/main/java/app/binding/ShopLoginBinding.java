/*
 * Declares the data-binding type for the row_shoplogin layout, holding seven of its views as final
 * fields and declaring no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.row_shoplogin. The
 * overloads without a component argument pass DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ShopLoginBinding extends ViewDataBinding {

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivLogoShop;

  @NonNull
  public final LinearLayout llConnectInfoRefresh;

  @NonNull
  public final LinearLayout llShoplogin;

  @NonNull
  public final TextView tvShopLoginId;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View vLogoShopFilter;

  /**
   * Each view is stored as passed; _localFieldCount goes to the base class, which sizes its
   * observable-field tracking from it.
   */
  public ShopLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView ivLogoShop, LinearLayout llConnectInfoRefresh,
      LinearLayout llShoplogin, TextView tvShopLoginId, TextView tvShopName, View vLogoShopFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivLogoShop = ivLogoShop;
    this.llConnectInfoRefresh = llConnectInfoRefresh;
    this.llShoplogin = llShoplogin;
    this.tvShopLoginId = tvShopLoginId;
    this.tvShopName = tvShopName;
    this.vLogoShopFilter = vLogoShopFilter;
  }

  @NonNull
  public static ShopLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to ShopLoginBinding, which throws ClassCastException
    // if the layout yields a binding of another class.
    return ((ShopLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_shoplogin, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ShopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ShopLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_shoplogin, null, false, component));
  }

  public static ShopLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated row_shoplogin tree rather than inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopLoginBinding)ViewDataBinding.bind(component, view, R.layout.row_shoplogin);
  }
}
