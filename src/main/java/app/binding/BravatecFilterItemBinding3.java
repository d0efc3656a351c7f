/*
 * Declares the data-binding base class for the filter item cell. It holds the cell's two image
 * views, its text view and a nullable Boolean bindable variable. Its static factories inflate or
 * bind the cell_lp_card_bravatec_filter_item layout. The inflate and bind overloads without a
 * component add the default binding component from DataBindingUtil and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding to build the concrete subclass. The flag
 * is written only through the abstract setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BravatecFilterItemBinding3 extends ViewDataBinding {

  @NonNull
  public final ImageView rocketIcon;

  @NonNull
  public final ImageView sfScoreIcon;

  @NonNull
  public final TextView filterText;

  /**
   * Nothing in this class writes the field, so getFilterFlag returns null until a subclass sets
   * it.
   */
  @Bindable
  protected Boolean filterFlag;

  public BravatecFilterItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRocket, ImageView ivSfScoreItem, TextView tvBravatecFilterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rocketIcon = ivRocket;
    this.sfScoreIcon = ivSfScoreItem;
    this.filterText = tvBravatecFilterItem;
  }

  public abstract void setFilterFlag(@Nullable Boolean filterFlag);

  @Nullable
  public Boolean getFilterFlag() {
    return filterFlag;
  }

  @NonNull
  public static BravatecFilterItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BravatecFilterItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_card_bravatec_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static BravatecFilterItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BravatecFilterItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_card_bravatec_filter_item, null, false, component);
  }

  public static BravatecFilterItemBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BravatecFilterItemBinding3 bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding class by this layout id, so the view must come from
    // cell_lp_card_bravatec_filter_item.
    return (BravatecFilterItemBinding3)ViewDataBinding.bind(component, view, com.minovo.android.R.layout.cell_lp_card_bravatec_filter_item);
  }
}
