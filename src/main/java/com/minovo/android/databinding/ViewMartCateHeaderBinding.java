/*
 * Gives typed access to three views of the view_mart_cate_header layout (an ImageButton, a
 * TextView and a ConstraintLayout), with static factories that inflate that layout or attach to a
 * view that already holds it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the ones that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_mart_cate_header. The
 * constructor stores views that a subclass has already found.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ViewMartCateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cateButtonClose;

  @NonNull
  public final TextView cateTitle;

  @NonNull
  public final ConstraintLayout cateTitleLayout;

  /**
   * Only stores references. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields tracked.
   */
  protected ViewMartCateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cateButtonClose, TextView cateTitle, ConstraintLayout cateTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateButtonClose = cateButtonClose;
    this.cateTitle = cateTitle;
    this.cateTitleLayout = cateTitleLayout;
  }

  @NonNull
  public static ViewMartCateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, so parent must then be
    // non-null. When it is false, parent only supplies layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_mart_cate_header, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ViewMartCateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewMartCateHeaderBinding>inflateInternal(inflater, R.layout.view_mart_cate_header, parent, attachToParent, component);
  }

  @NonNull
  public static ViewMartCateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater builds no layout parameters for the root from its
    // layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_mart_cate_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewMartCateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMartCateHeaderBinding>inflateInternal(inflater, R.layout.view_mart_cate_header, null, false, component);
  }

  public static ViewMartCateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewMartCateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here, so view should be the root of an inflated view_mart_cate_header
    // hierarchy.
    return (ViewMartCateHeaderBinding)bind(component, view, R.layout.view_mart_cate_header);
  }
}
