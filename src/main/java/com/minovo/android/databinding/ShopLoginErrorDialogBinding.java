/*
 * Gives typed access to the seven views of the shop_login_error_dialog layout, with static
 * factories that produce a binding either by inflating that layout or by attaching to a view that
 * already holds it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in ViewDataBinding.bind, both keyed by R.layout.shop_login_error_dialog. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores views that a subclass has already located.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ShopLoginErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView reLoginButton;

  @NonNull
  public final ImageView shopErrorDialogClose;

  @NonNull
  public final ConstraintLayout shopErrorDialogLayout;

  @NonNull
  public final ConstraintLayout shopErrorIconBanner;

  @NonNull
  public final ConstraintLayout shopErrorMainDialogLayout;

  @NonNull
  public final TextView shopErrorTextHint;

  @NonNull
  public final ImageView shopIcon;

  /**
   * Does no lookup itself, because the subclass finds the views first. The first three arguments
   * go unchanged to ViewDataBinding, where _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected ShopLoginErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reLoginButton, ImageView shopErrorDialogClose,
      ConstraintLayout shopErrorDialogLayout, ConstraintLayout shopErrorIconBanner,
      ConstraintLayout shopErrorMainDialogLayout, TextView shopErrorTextHint, ImageView shopIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reLoginButton = reLoginButton;
    this.shopErrorDialogClose = shopErrorDialogClose;
    this.shopErrorDialogLayout = shopErrorDialogLayout;
    this.shopErrorIconBanner = shopErrorIconBanner;
    this.shopErrorMainDialogLayout = shopErrorMainDialogLayout;
    this.shopErrorTextHint = shopErrorTextHint;
    this.shopIcon = shopIcon;
  }

  @NonNull
  public static ShopLoginErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, so parent must then be
    // non-null. When it is false, parent only supplies layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shop_login_error_dialog, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ShopLoginErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShopLoginErrorDialogBinding>inflateInternal(inflater, R.layout.shop_login_error_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static ShopLoginErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater builds no layout parameters for the root from its
    // layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shop_login_error_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ShopLoginErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopLoginErrorDialogBinding>inflateInternal(inflater, R.layout.shop_login_error_dialog, null, false, component);
  }

  public static ShopLoginErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ShopLoginErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here, so view should be the root of a shop_login_error_dialog hierarchy
    // that is already inflated.
    return (ShopLoginErrorDialogBinding)bind(component, view, R.layout.shop_login_error_dialog);
  }
}
