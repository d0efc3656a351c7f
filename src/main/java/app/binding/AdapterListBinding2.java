/*
 * Abstract data-binding class for a layout with a ConstraintLayout root, a RecyclerView and one
 * bindable adapter variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.k006_lm and casts the
 * result, so callers get back the subclass registered for that layout. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). setAdapter is abstract, so the
 * subclass implements it, and getAdapter() only reads the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class AdapterListBinding2 extends ViewDataBinding {
  /**
   * Holds the value last passed to the subclass's setAdapter, and getAdapter() returns it, or null
   * before any set.
   */
  @Bindable
  protected RecyclerView.Adapter adapter;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already resolved and are stored as given, and the first three arguments pass
   * straight to ViewDataBinding.
   */
  public AdapterListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static AdapterListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for R.layout.k006_lm is this type, and
    // otherwise it throws ClassCastException.
    return (AdapterListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.k006_lm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.k006_lm, null, false, component);
  }

  public static AdapterListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one, and the view must come from
    // R.layout.k006_lm for the cast to hold.
    return (AdapterListBinding2) ViewDataBinding.bind(component, view, R.layout.k006_lm);
  }
}
