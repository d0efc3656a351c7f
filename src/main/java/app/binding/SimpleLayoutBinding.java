/*
 * Abstract data-binding base for the simple_layout layout, exposing no view fields or variables.
 * The inflate overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to overloads that call ViewDataBinding.inflateInternal with simple_layout. bind does
 * the same for a view already inflated from that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {

  /**
   * Passes straight to ViewDataBinding, since there are no view references to store.
   */
  public SimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates simple_layout into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<SimpleLayoutBinding>inflateInternal(inflater, com.minovo.android.R.layout.simple_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no layout parameters from a parent.
    return ViewDataBinding.<SimpleLayoutBinding>inflateInternal(inflater, com.minovo.android.R.layout.simple_layout, null, false, component);
  }

  public static SimpleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing simple_layout view with the given component and casts the result to this
    // type.
    return (SimpleLayoutBinding)bind(component, view, com.minovo.android.R.layout.simple_layout);
  }

  // The last argument is not used.
  public SimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, int flags) {
    // Behaves like the three-argument constructor.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
