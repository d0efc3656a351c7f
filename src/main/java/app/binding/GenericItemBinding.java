/*
 * Abstract data-binding base for the cell_link_price_item layout: static inflate, inflateAttached
 * and bind methods create or wrap the concrete binding through ViewDataBinding, and subclasses
 * supply the binding logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class GenericItemBinding extends ViewDataBinding {
  public GenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The one-argument form passes DataBindingUtil's default component to the overload that takes it
   * explicitly.
   */
  @NonNull
  public static GenericItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenericItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached; the cast assumes the layout resolves to a subclass of
    // this type.
    return (GenericItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.cell_link_price_item, null, false, component);
  }

  @NonNull
  public static GenericItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenericItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (GenericItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.cell_link_price_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static GenericItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GenericItemBinding) ViewDataBinding.bind(component, view, R.layout.cell_link_price_item);
  }

  /**
   * The marker argument is ignored; this overload builds the same state as the first constructor.
   */
  public GenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      int marker) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
