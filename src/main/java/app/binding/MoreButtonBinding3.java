/*
 * Abstract data binding base for a "more" button layout made of an image, a text and their
 * container. It holds the three view references given to its constructor and offers static inflate
 * and bind entry points. The non-deprecated ones pass the default component from DataBindingUtil
 * to the deprecated ones, which call the data binding runtime with this layout's resource.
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

public abstract class MoreButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final TextView textMore;

  public MoreButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMore, ConstraintLayout layoutMore, TextView textMore) {
    // Views are stored as supplied; the base class keeps the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.layoutMore = layoutMore;
    this.textMore = textMore;
  }

  @NonNull
  public static MoreButtonBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent and without attaching, through the component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreButtonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreButtonBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A parent, when given, supplies layout params, and attachToRoot decides whether the runtime
    // also adds the view to it.
    return (MoreButtonBinding3) ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.more_button_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoreButtonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MoreButtonBinding3) ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.more_button_layout, null, false, component);
  }

  public static MoreButtonBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreButtonBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, so the runtime returns this
    // binding type.
    return (MoreButtonBinding3) ViewDataBinding.bind(component, view, com.minovo.android.R.layout.more_button_layout);
  }
}
