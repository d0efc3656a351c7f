/*
 * Data-binding base class for the margin layout, holding its single LinearLayout and no variables.
 * The static inflate and bind methods pass the margin layout id to ViewDataBinding, which builds
 * the concrete binding. The overloads without a component supply the default one from
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MarginBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout marginLayout;

  /**
   * marginLayout is assigned once here and is never replaced.
   */
  public MarginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout margin12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marginLayout = margin12;
  }

  @NonNull
  public static MarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when it is false, root is used only
    // for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.margin, root, attachToRoot, component);
  }

  @NonNull
  public static MarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view is returned detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.margin, null, false, component);
  }

  public static MarginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the margin layout, since ViewDataBinding.bind finds the binding
    // class by that layout id.
    return (MarginBinding)ViewDataBinding.bind(component, view, com.minovo.android.R.layout.margin);
  }
}
