/*
 * Declares the data-binding holder for the more_layout layout, with typed fields for its image,
 * container and text views. Concrete bindings come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which pick the subclass for the layout. Every overload here funnels into
 * those two calls, fills in DataBindingUtil's default component when the caller supplies none, and
 * casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MoreLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final TextView textMore;

  /**
   * Passes the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then keeps the three views handed in by the subclass.
   */
  public MoreLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMore, ConstraintLayout layoutMore, TextView textMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.layoutMore = layoutMore;
    this.textMore = textMore;
  }

  @NonNull
  public static MoreLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MoreLayoutBinding2)ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.more_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MoreLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MoreLayoutBinding2)ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.more_layout, null, false, component);
  }

  public static MoreLayoutBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreLayoutBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the cast assumes view came
    // from more_layout.
    return (MoreLayoutBinding2)ViewDataBinding.bind(component, view, com.minovo.android.R.layout.more_layout);
  }
}
