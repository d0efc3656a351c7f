/*
 * Exposes the tip_list layout's header container, its RecyclerView of tips and its title text as
 * data binding fields, with no bindable variables. Inflating and binding resolve to
 * inflateInternal or ViewDataBinding.bind with the tip_list layout id. DataBindingUtil's default
 * component is used unless a component is passed to one of the deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TipListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView tipRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter names differ from the field names: llMaintipHeader becomes headerLayout,
   * recyclerTipItem becomes tipRecycler and tvMainTipTitle becomes titleText.
   */
  public TipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMaintipHeader, RecyclerView recyclerTipItem, TextView tvMainTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = llMaintipHeader;
    this.tipRecycler = recyclerTipItem;
    this.titleText = tvMainTipTitle;
  }

  @NonNull
  public static TipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((TipListBinding)inflateInternal(inflater, com.minovo.android.R.layout.tip_list, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static TipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is left detached for the caller to place.
    return ((TipListBinding)inflateInternal(inflater, com.minovo.android.R.layout.tip_list, null, false, component));
  }

  public static TipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the tip_list layout for the cast to hold.
    return (TipListBinding)bind(component, view, com.minovo.android.R.layout.tip_list);
  }
}
