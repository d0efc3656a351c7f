/*
 * Abstract data-binding class for a picker layout with close, left and right RelativeLayouts, a
 * RecyclerView, a year TextView and a divider, plus two bindable variables, an adapter and an
 * Integer count. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.a056 and casts to this type. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Both setters are abstract, so the subclass decides
 * how adapter and count reach the views, and the getters only read the stored fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class CalendarPickerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeLayout;

  /**
   * Null until setAdapter runs, and getAdapter() hands back this field unchanged.
   */
  @Bindable
  protected RecyclerView.Adapter adapter;

  /**
   * Boxed Integer, so getCount() returns null until a count is set, and callers that unbox it must
   * check for null first.
   */
  @Bindable
  protected Integer count;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final View divider;

  /**
   * Stores the six views as given, with no lookup here, so the subclass passes them in the order
   * close, left, right, list, year text, divider.
   */
  public CalendarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout closeLayout, RelativeLayout leftLayout, RelativeLayout rightLayout,
      RecyclerView recyclerView, TextView yearText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.yearText = yearText;
    this.divider = divider;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return count;
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using root for layout params, and with attachToRoot false the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding registered for R.layout.a056 is not a
    // CalendarPickerBinding.
    return (CalendarPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a056, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CalendarPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a056, null, false, component);
  }

  public static CalendarPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree rather than inflating, and the view should come from
    // R.layout.a056 for the cast to hold.
    return (CalendarPickerBinding) ViewDataBinding.bind(component, view, R.layout.a056);
  }
}
