/*
 * Binds the empty_state layout's image and text views. The abstract class keeps the two views as
 * final fields. Its static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with R.layout.empty_state and cast the subclass instance returned; the overloads
 * without a component substitute the default component first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class EmptyStateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView textEmpty;

  /**
   * Both views must already be resolved from the layout before this constructor runs; they are
   * stored once and cannot be reassigned.
   */
  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmpty, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmpty = imageEmpty;
    this.textEmpty = textEmpty;
  }

  public static EmptyStateBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() supplies the default component. The overloads that take a component are
    // deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyStateBinding) ViewDataBinding.bind(component, view, R.layout.empty_state);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return the inflated empty-state root itself, with no
    // parent layout params applied.
    return (EmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_state, null, false, component);
  }

}
