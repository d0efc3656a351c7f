/*
 * Declares the data-binding contract for the menu_item layout: six TextViews, two divider views,
 * eight bindable values, abstract setters and plain getters. A concrete subclass must supply the
 * setters and the logic that moves values onto the views. The static inflate and bind methods
 * route through ViewDataBinding with R.layout.menu_item and either the default or a given
 * DataBindingComponent. The getters return the protected fields directly, so they show whatever
 * was last stored there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textMenu1;

  @NonNull
  public final TextView textMenu2;

  @NonNull
  public final TextView textMenu3;

  @NonNull
  public final TextView textMenu4;

  @NonNull
  public final TextView textMenu5;

  @NonNull
  public final TextView textMenu6;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @Bindable
  protected String title;

  @Bindable
  protected String description;

  @Bindable
  protected String firstText;

  @Bindable
  protected String secondText;

  @Bindable
  protected String thirdText;

  @Bindable
  protected String fourthText;

  /**
   * Integer rather than int, so getTitleColorRes and getBackgroundRes can return null and callers
   * have to handle that.
   */
  @Bindable
  protected Integer titleColorRes;

  @Bindable
  protected Integer backgroundRes;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   * The views are stored exactly as passed.
   */
  public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textMenu1, TextView textMenu2, TextView textMenu3, TextView textMenu4,
      TextView textMenu5, TextView textMenu6, View viewLine1, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMenu1 = textMenu1;
    this.textMenu2 = textMenu2;
    this.textMenu3 = textMenu3;
    this.textMenu4 = textMenu4;
    this.textMenu5 = textMenu5;
    this.textMenu6 = textMenu6;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Left to the subclass, which decides how each value reaches the views.
   */
  public abstract void setTitleColorRes(@Nullable Integer titleColorRes);

  public abstract void setTitle(@Nullable String title);

  public abstract void setDescription(@Nullable String description);

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setThirdText(@Nullable String thirdText);

  public abstract void setFourthText(@Nullable String fourthText);

  public abstract void setBackgroundRes(@Nullable Integer backgroundRes);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getFirstText() {
    return firstText;
  }

  @Nullable
  public String getSecondText() {
    return secondText;
  }

  @Nullable
  public String getThirdText() {
    return thirdText;
  }

  @Nullable
  public String getFourthText() {
    return fourthText;
  }

  @Nullable
  public Integer getTitleColorRes() {
    return titleColorRes;
  }

  @Nullable
  public Integer getBackgroundRes() {
    return backgroundRes;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short inflate forms use DataBindingUtil.getDefaultComponent(), so any globally set
    // component is applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.menu_item and returns its binding, typed as
    // MenuItemBinding.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
  }

  /**
   * Unlike inflate, this creates the binding for a view that already exists, using the default
   * component.
   */
  public static MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuItemBinding)ViewDataBinding.bind(component, view, R.layout.menu_item);
  }
}
