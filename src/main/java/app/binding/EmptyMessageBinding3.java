/*
 * Declares the binding for the empty-message layout, which exposes its ImageView, and offers
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.empty_message, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument supply DataBindingUtil's
 * default component. Because the class is abstract, the object returned is a subclass instance
 * built by the data binding library and cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class EmptyMessageBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView emptyMessage;

  public EmptyMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = ivEmptyMessage;
  }

  @NonNull
  public static EmptyMessageBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyMessageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyMessageBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
    // With no parent, the root is inflated detached and attachToRoot is always false.
    return ((EmptyMessageBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.empty_message, null, false, bindingComponent));
  }

  @Deprecated
  @NonNull
  public static EmptyMessageBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object bindingComponent) {
    return ((EmptyMessageBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.empty_message, root, attachToRoot, bindingComponent));
  }

  public static EmptyMessageBinding3 bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyMessageBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for view, and the cast expects that
    // binding to be this type.
    return ((EmptyMessageBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.empty_message));
  }
}
