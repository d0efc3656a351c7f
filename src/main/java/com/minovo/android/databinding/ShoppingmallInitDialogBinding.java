/*
 * Gives typed access to the nine views of the shoppingmall_init_dialog layout (three ImageViews,
 * four ConstraintLayouts and two TextViews), with static factories that inflate that layout or
 * attach to a view already holding it. The one- and three-argument inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the two- and four-argument forms. Those
 * forms call ViewDataBinding.inflateInternal with R.layout.shoppingmall_init_dialog, and bind
 * forwards the same way to ViewDataBinding.bind. Subclasses look the views up and hand them to the
 * constructor, which only stores them.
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

public abstract class ShoppingmallInitDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shoppingMallInitBanner;

  @NonNull
  public final ImageView shoppingMallInitCloseBtn;

  @NonNull
  public final ConstraintLayout shoppingMallInitContent;

  @NonNull
  public final ConstraintLayout shoppingMallInitLayout;

  @NonNull
  public final ConstraintLayout shoppingMallInitMainLayout;

  @NonNull
  public final TextView shoppingMallInitMoveBtn;

  @NonNull
  public final ImageView shoppingMallInitSettingBtn;

  @NonNull
  public final TextView shoppingMallInitSubTitle;

  @NonNull
  public final ConstraintLayout shoppingMallInitTitle;

  /**
   * Arguments are matched by position only. Swapping two views of the same type, such as two of
   * the three ImageView parameters, compiles and silently assigns the wrong view.
   */
  protected ShoppingmallInitDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView shoppingMallInitBanner, ImageView shoppingMallInitCloseBtn,
      ConstraintLayout shoppingMallInitContent, ConstraintLayout shoppingMallInitLayout,
      ConstraintLayout shoppingMallInitMainLayout, TextView shoppingMallInitMoveBtn,
      ImageView shoppingMallInitSettingBtn, TextView shoppingMallInitSubTitle,
      ConstraintLayout shoppingMallInitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingMallInitBanner = shoppingMallInitBanner;
    this.shoppingMallInitCloseBtn = shoppingMallInitCloseBtn;
    this.shoppingMallInitContent = shoppingMallInitContent;
    this.shoppingMallInitLayout = shoppingMallInitLayout;
    this.shoppingMallInitMainLayout = shoppingMallInitMainLayout;
    this.shoppingMallInitMoveBtn = shoppingMallInitMoveBtn;
    this.shoppingMallInitSettingBtn = shoppingMallInitSettingBtn;
    this.shoppingMallInitSubTitle = shoppingMallInitSubTitle;
    this.shoppingMallInitTitle = shoppingMallInitTitle;
  }

  @NonNull
  public static ShoppingmallInitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, so parent must then be
    // non-null. When it is false, the root stays detached and parent is used only for its layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shoppingmall_init_dialog, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ShoppingmallInitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShoppingmallInitDialogBinding>inflateInternal(inflater, R.layout.shoppingmall_init_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static ShoppingmallInitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shoppingmall_init_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ShoppingmallInitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ShoppingmallInitDialogBinding>inflateInternal(inflater, R.layout.shoppingmall_init_dialog, null, false, component);
  }

  public static ShoppingmallInitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ShoppingmallInitDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should already be the root of an inflated shoppingmall_init_dialog hierarchy,
    // because nothing is inflated here.
    return (ShoppingmallInitDialogBinding)bind(component, view, R.layout.shoppingmall_init_dialog);
  }
}
