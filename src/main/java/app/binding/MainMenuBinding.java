/*
 * Declares the data-binding type for the main_menu layout: it holds the layout's views as final
 * fields and has four bindable variables, title, count, selected and visible. Their setters are
 * abstract, so a concrete subclass decides how each value reaches the views. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.main_menu. The overloads without a component argument fill in DataBindingUtil's default
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;

public abstract class MainMenuBinding extends ViewDataBinding {

  /**
   * The four bindable fields are boxed types, so each can hold null and starts as null.
   */
  @Bindable
  protected String title;

  @Bindable
  protected Integer count;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean visible;

  @NonNull
  public final MainRecentButtonView buttonViewRecent;

  @NonNull
  public final ImageView imageBadgeMenu1;

  @NonNull
  public final ImageView imageBadgeMenu2;

  @NonNull
  public final ImageView imageBadgeMenu3;

  @NonNull
  public final ImageView imageBadgeMenu4;

  @NonNull
  public final ImageView imageBadgeMenu5;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ConstraintLayout layoutMenu1;

  @NonNull
  public final ConstraintLayout layoutMenu2;

  @NonNull
  public final ConstraintLayout layoutMenu3;

  @NonNull
  public final ConstraintLayout layoutMenu4;

  @NonNull
  public final ConstraintLayout layoutMenu5;

  @NonNull
  public final ConstraintLayout layoutNavigation;

  @NonNull
  public final LinearLayout layoutRecent;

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
  public final View viewBackground;

  /**
   * _localFieldCount is handed to the base class, which sizes its tracking of observable fields
   * from it; the view arguments are stored as given.
   */
  public MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainRecentButtonView buttonViewRecent, ImageView imageBadgeMenu1, ImageView imageBadgeMenu2,
      ImageView imageBadgeMenu3, ImageView imageBadgeMenu4, ImageView imageBadgeMenu5,
      ImageView imageTop, ConstraintLayout layoutMenu1, ConstraintLayout layoutMenu2,
      ConstraintLayout layoutMenu3, ConstraintLayout layoutMenu4, ConstraintLayout layoutMenu5,
      ConstraintLayout layoutNavigation, LinearLayout layoutRecent, TextView textMenu1,
      TextView textMenu2, TextView textMenu3, TextView textMenu4, TextView textMenu5,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewRecent = buttonViewRecent;
    this.imageBadgeMenu1 = imageBadgeMenu1;
    this.imageBadgeMenu2 = imageBadgeMenu2;
    this.imageBadgeMenu3 = imageBadgeMenu3;
    this.imageBadgeMenu4 = imageBadgeMenu4;
    this.imageBadgeMenu5 = imageBadgeMenu5;
    this.imageTop = imageTop;
    this.layoutMenu1 = layoutMenu1;
    this.layoutMenu2 = layoutMenu2;
    this.layoutMenu3 = layoutMenu3;
    this.layoutMenu4 = layoutMenu4;
    this.layoutMenu5 = layoutMenu5;
    this.layoutNavigation = layoutNavigation;
    this.layoutRecent = layoutRecent;
    this.textMenu1 = textMenu1;
    this.textMenu2 = textMenu2;
    this.textMenu3 = textMenu3;
    this.textMenu4 = textMenu4;
    this.textMenu5 = textMenu5;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the protected field as it stands, null until something assigns it.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Abstract, so this class gives no behavior for it; an implementing subclass must define how the
   * title is kept and shown.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Integer getCount() {
    return count;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for R.layout.main_menu; the cast throws
    // ClassCastException if that binding is not a MainMenuBinding.
    return ((MainMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_menu, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((MainMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_menu, null, false, component));
  }

  public static MainMenuBinding bind(@NonNull View view) {
    // Wraps an already inflated main_menu tree instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so a binding of another class raises
    // ClassCastException here.
    return (MainMenuBinding)ViewDataBinding.bind(component, view, R.layout.main_menu);
  }
}
