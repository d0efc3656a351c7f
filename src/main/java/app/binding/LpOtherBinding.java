/*
 * Wraps the activity_adlist layout, giving typed fields for its RecyclerView and title TextView.
 * It declares no bindable variables, so the views can be used as soon as inflate or bind returns.
 * Every factory method forwards to the data binding library with the default component unless one
 * is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class LpOtherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  public LpOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerLpOther, TextView tvLpOtherTitle) {
    // Both views are stored as given after the superclass is built. They are final, so a binding
    // never switches to other views.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerLpOther;
    this.titleView = tvLpOtherTitle;
  }

  @NonNull
  public static LpOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LpOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, root has to be a non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LpOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LpOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_adlist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LpOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree stays detached and takes no layout
    // params from a container.
    return (LpOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_adlist, null, false, component);
  }

  public static LpOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LpOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_adlist for the cast to hold.
    return (LpOtherBinding)ViewDataBinding.bind(component, view, R.layout.activity_adlist);
  }
}
