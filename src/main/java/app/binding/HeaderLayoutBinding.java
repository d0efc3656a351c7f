/*
 * Abstract data binding for the item_tab layout, holding its image, root layout and text view plus
 * four bindable values: subtitle, visibility flag, tag and title. The static inflate and bind
 * overloads all go through ViewDataBinding with the item_tab layout. Those without a component
 * argument use DataBindingUtil's default component. Getters read the fields directly, and the
 * abstract setters are left to a concrete subclass, which applies the values to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

public abstract class HeaderLayoutBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  public String mHeaderSubtitle;

  @Bindable
  public Boolean mHeaderVisible;

  @Bindable
  public String mHeaderTag;

  @Bindable
  public String mHeaderTitle;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView tabText;

  /**
   * Stores the three views found in the layout and passes the observed-field count on to
   * ViewDataBinding.
   */
  public HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTab, ConstraintLayout layoutRoot, TextView textTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImage = imageTab;
    this.tabLayout = layoutRoot;
    this.tabText = textTab;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the item_tab layout resolves to a HeaderLayoutBinding subclass.
    return ((HeaderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_tab, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((HeaderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_tab, null, false, component));
  }

  public static HeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one; the view must come from
    // item_tab.
    return ((HeaderLayoutBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.item_tab));
  }

  @Nullable
  public String getHeaderSubtitle() {
    // Returns the last stored value, which is null until one is set.
    return mHeaderSubtitle;
  }

  public abstract void setHeaderSubtitle(@Nullable String headerSubtitle);

  @Nullable
  public Boolean getHeaderVisible() {
    return mHeaderVisible;
  }

  public abstract void setHeaderVisible(@Nullable Boolean headerVisible);

  @Nullable
  public String getHeaderTag() {
    return mHeaderTag;
  }

  public abstract void setHeaderTag(@Nullable String headerTag);

  @Nullable
  public String getHeaderTitle() {
    return mHeaderTitle;
  }

  public abstract void setHeaderTitle(@Nullable String headerTitle);
}
