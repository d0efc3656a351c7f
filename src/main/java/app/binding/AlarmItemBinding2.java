/*
 * Declares the data-binding contract for the alarm_item layout: three view references, a bindable
 * data item that an implementation fills in through setData, and static factories. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal. The bind overloads attach to a
 * view that is already inflated. Callers get the concrete binding through these methods instead of
 * constructing it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import fentatec.adapter.FentaTecAdapterItem;
import com.minovo.android.R;

public abstract class AlarmItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutAlarm;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  /**
   * getData returns this field as it stands, so it stays null until an implementation of setData
   * stores an item.
   */
  @Bindable
  protected FentaTecAdapterItem.SubItem data;

  /**
   * Receives the views already found in the inflated layout and keeps them for the binding's
   * lifetime; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public AlarmItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutAlarm, TextView textDate, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAlarm = layoutAlarm;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  public abstract void setData(@Nullable FentaTecAdapterItem.SubItem data);

  @Nullable
  public FentaTecAdapterItem.SubItem getData() {
    return data;
  }

  @NonNull
  public static AlarmItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass the default component in its place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned binding's root is not attached
    // anywhere, and the caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_item, null, false, component);
  }

  @NonNull
  public static AlarmItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_item, root, attachToRoot, component);
  }

  public static AlarmItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for the alarm_item layout id, and the
    // cast assumes that result is this type.
    return (AlarmItemBinding2) ViewDataBinding.bind(component, view, R.layout.alarm_item);
  }
}
