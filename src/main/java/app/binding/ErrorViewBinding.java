/*
 * Holds the three views of the view_data_error layout (an image, a refresh LinearLayout and a
 * text) and offers static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind. Overloads
 * without a component fill in DataBindingUtil's default component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ErrorViewBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivDataErrorScream;
  @NonNull
  public final android.widget.LinearLayout llDataErrorRefresh;
  @NonNull
  public final android.widget.TextView tvDataErrorScream;

  /**
   * Subclasses pass in the views they located; _localFieldCount is handed to ViewDataBinding as
   * the number of observable fields it tracks.
   */
  public ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivDataErrorScream
      , android.widget.LinearLayout llDataErrorRefresh
      , TextView tvDataErrorScream
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDataErrorScream = ivDataErrorScream;
    this.llDataErrorRefresh = llDataErrorRefresh;
    this.tvDataErrorScream = tvDataErrorScream;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ErrorViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ErrorViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
      return (ErrorViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.view_data_error, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a parent itself.
   */
  @Deprecated
  @NonNull
  public static ErrorViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
      return (ErrorViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.view_data_error, null, false, component);
  }
  /**
   * Binds an already inflated view_data_error view instead of inflating a new one, using the
   * default component.
   */
  public static ErrorViewBinding bind(@NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ErrorViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
      return (ErrorViewBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.view_data_error);
  }
}
