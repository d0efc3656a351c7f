/*
 * Declares the typed binding for the main header layout: a ConstraintLayout root, a menu
 * ImageButton, a search ImageView, a search TextView, a title TextView and a plain divider View.
 * Callers create it either by inflating the fixed layout through the inflate overloads or by
 * wrapping an already inflated view with bind. Every overload that takes no component passes the
 * library's default component to its deprecated counterpart. The generated implementation subclass
 * supplies the view references through the protected constructor.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * The fields are final and filled once in the constructor, so they stay valid for the binding's
 * lifetime.
 */
public abstract class ViewMartMainHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rlSimpleRoot;

  @NonNull
  public final ImageButton toolbarMainButton;

  @NonNull
  public final ImageView toolbarMainSearchButton;

  @NonNull
  public final TextView toolbarMainSearchEdit;

  @NonNull
  public final TextView toolbarMainTitle;

  @NonNull
  public final View toolbarScrollerPositionLine;

  /**
   * Views arrive already resolved and cast by the subclass, which finds them through mapBindings.
   * This constructor only stores them and passes the local field count to ViewDataBinding.
   */
  protected ViewMartMainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rlSimpleRoot, ImageButton toolbarMainButton,
      ImageView toolbarMainSearchButton, TextView toolbarMainSearchEdit, TextView toolbarMainTitle,
      View toolbarScrollerPositionLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSimpleRoot = rlSimpleRoot;
    this.toolbarMainButton = toolbarMainButton;
    this.toolbarMainSearchButton = toolbarMainSearchButton;
    this.toolbarMainSearchEdit = toolbarMainSearchEdit;
    this.toolbarMainTitle = toolbarMainTitle;
    this.toolbarScrollerPositionLine = toolbarScrollerPositionLine;
  }

  @NonNull
  public static ViewMartMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent. With attachToRoot true, root must be a
    // non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMartMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this binding can only be created from view_mart_main_header.
    return ViewDataBinding.<ViewMartMainHeaderBinding>inflateInternal(inflater, R.layout.view_mart_main_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMartMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMartMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach mean the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ViewMartMainHeaderBinding>inflateInternal(inflater, R.layout.view_mart_main_header, null, false, component);
  }

  public static ViewMartMainHeaderBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMartMainHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against view_mart_main_header and returns the matching
    // binding, which is then cast to this type.
    return (ViewMartMainHeaderBinding)bind(component, view, R.layout.view_mart_main_header);
  }
}
