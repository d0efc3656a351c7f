/*
 * Abstract binding for the tabs layout, whose only exposed view is a TabLayout. Its static
 * factories follow the same pattern as the other bindings. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.tabs, the bind overloads call
 * ViewDataBinding.bind, and the short forms pass DataBindingUtil's default component.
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
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root,
                                   boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable Object bindingComponent) {
    // root is null and attachToRoot is false, so no parent is set here and no layout params from a
    // parent are applied.
    return ((TabsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tabs, null, false, bindingComponent));
  }

  @Deprecated
  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot,
                                   @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root, and the returned binding
    // still belongs to the inflated layout's own root.
    return ((TabsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tabs, root, attachToRoot, bindingComponent));
  }

  public static TabsBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects the library to map R.layout.tabs to a subclass of this type for view.
    return ((TabsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tabs));
  }
}
