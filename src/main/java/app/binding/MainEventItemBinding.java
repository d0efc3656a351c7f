/*
 * Abstract data-binding base for the cell_main_eclub_event_item layout. It exposes an ImageView
 * and a LinearLayout, plus two bindable variables: an event view holder and an inner data item.
 * Subclasses implement both setters, and the getters return whatever is in mEventViewModel and
 * mInnerData, which is null before any set. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout and casts the result to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.views.holder.MainEventAdapter;
import com.minovo.android.vo.MainEventVo;

public abstract class MainEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainEvent;

  @NonNull
  public final LinearLayout llMainEvent;

  /**
   * getEventViewModel returns this field directly, so it shows a subclass setter's value only if
   * that setter stores into it.
   */
  @Bindable
  public MainEventAdapter.MainEventViewHolder mEventViewModel;

  @Bindable
  public MainEventVo.InnerData mInnerData;

  /**
   * The two views have different types, so swapped arguments fail to compile rather than
   * cross-wiring the views.
   */
  public MainEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainEvent, LinearLayout llMainEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainEvent = ivMainEvent;
    this.llMainEvent = llMainEvent;
  }

  public abstract void setEventViewModel(
      @Nullable MainEventAdapter.MainEventViewHolder eventViewModel);

  public abstract void setInnerData(@Nullable MainEventVo.InnerData innerData);

  @Nullable
  public MainEventAdapter.MainEventViewHolder getEventViewModel() {
    return mEventViewModel;
  }

  @Nullable
  public MainEventVo.InnerData getInnerData() {
    return mInnerData;
  }

  @NonNull
  public static MainEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Data binding creates the concrete binding for this layout; the cast throws
    // ClassCastException if that binding is not this type.
    return (MainEventItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.cell_main_eclub_event_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainEventItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_eclub_event_item, null, false, component);
  }

  public static MainEventItemBinding bind(@NonNull View view) {
    // For a view already inflated from cell_main_eclub_event_item elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainEventItemBinding) ViewDataBinding.bind(component, view, R.layout.cell_main_eclub_event_item);
  }
}
