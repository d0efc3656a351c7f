/*
 * Gives typed access to the eleven views of the shoppingmall_setting_dialog layout, among them two
 * RadioButtons, a RadioGroup and a RecyclerView, with static factories that inflate that layout or
 * attach to a view that already holds it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their four- or two-argument counterparts. Those end in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind, all with
 * R.layout.shoppingmall_setting_dialog. The class attaches no listeners, adapters or data, so
 * callers configure the views through the fields.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class ShoppingmallSettingDialogBinding extends ViewDataBinding {
  /**
   * The two RadioButton fields are exposed separately from shoppingMallDialogSwitch. This class
   * sets no checked state or listener on any of them.
   */
  @NonNull
  public final RadioButton connectableShoppingMall;

  @NonNull
  public final RadioButton connectedShoppingMall;

  @NonNull
  public final ImageView shoppingMallDialogBanner;

  @NonNull
  public final ImageView shoppingMallDialogCloseBtn;

  @NonNull
  public final ConstraintLayout shoppingMallDialogContent;

  /**
   * Nothing in this class gives the list an adapter, so callers set one through this field.
   */
  @NonNull
  public final RecyclerView shoppingMallDialogDialogRecycerview;

  @NonNull
  public final ConstraintLayout shoppingMallDialogLayout;

  @NonNull
  public final ConstraintLayout shoppingMallDialogMainLayout;

  @NonNull
  public final ImageView shoppingMallDialogSettingBtn;

  @NonNull
  public final RadioGroup shoppingMallDialogSwitch;

  @NonNull
  public final ConstraintLayout shoppingMallDialogTitle;

  /**
   * Arguments are matched by position. Swapping two views of the same type, such as two of the
   * four ConstraintLayout parameters, compiles and silently assigns the wrong view.
   */
  protected ShoppingmallSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton connectableShoppingMall, RadioButton connectedShoppingMall,
      ImageView shoppingMallDialogBanner, ImageView shoppingMallDialogCloseBtn,
      ConstraintLayout shoppingMallDialogContent,
      RecyclerView shoppingMallDialogDialogRecycerview,
      ConstraintLayout shoppingMallDialogLayout, ConstraintLayout shoppingMallDialogMainLayout,
      ImageView shoppingMallDialogSettingBtn, RadioGroup shoppingMallDialogSwitch,
      ConstraintLayout shoppingMallDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectableShoppingMall = connectableShoppingMall;
    this.connectedShoppingMall = connectedShoppingMall;
    this.shoppingMallDialogBanner = shoppingMallDialogBanner;
    this.shoppingMallDialogCloseBtn = shoppingMallDialogCloseBtn;
    this.shoppingMallDialogContent = shoppingMallDialogContent;
    this.shoppingMallDialogDialogRecycerview = shoppingMallDialogDialogRecycerview;
    this.shoppingMallDialogLayout = shoppingMallDialogLayout;
    this.shoppingMallDialogMainLayout = shoppingMallDialogMainLayout;
    this.shoppingMallDialogSettingBtn = shoppingMallDialogSettingBtn;
    this.shoppingMallDialogSwitch = shoppingMallDialogSwitch;
    this.shoppingMallDialogTitle = shoppingMallDialogTitle;
  }

  @NonNull
  public static ShoppingmallSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, so parent must be
    // non-null. When it is false, parent only supplies the root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shoppingmall_setting_dialog, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ShoppingmallSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShoppingmallSettingDialogBinding>inflateInternal(inflater, R.layout.shoppingmall_setting_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static ShoppingmallSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shoppingmall_setting_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ShoppingmallSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no layout parameters
    // built from its layout_ attributes.
    return ViewDataBinding.<ShoppingmallSettingDialogBinding>inflateInternal(inflater, R.layout.shoppingmall_setting_dialog, null, false, component);
  }

  public static ShoppingmallSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ShoppingmallSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Nothing is inflated here, so view should be the root of an inflated
    // shoppingmall_setting_dialog hierarchy.
    return (ShoppingmallSettingDialogBinding)bind(component, view, R.layout.shoppingmall_setting_dialog);
  }
}
