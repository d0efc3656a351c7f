/*
 * Abstract data-binding class for a layout with one title TextView and two bindable strings, title
 * and subtitle. Every inflate and bind overload reaches ViewDataBinding with R.layout.a029_1 and
 * casts to this type. When no component is passed, they use DataBindingUtil.getDefaultComponent().
 * Both setters are abstract and only titleView is exposed, so how subtitle reaches the screen is
 * left to the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class TitleTextBinding extends ViewDataBinding {
  /**
   * Both strings are null until their setters run, and the getters return the stored values
   * unchanged.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @NonNull
  public final TextView titleView;

  /**
   * Only titleView is resolved by id, and no field holds a view for subtitle.
   */
  public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding registered for R.layout.a029_1 is of
    // another type.
    return (TitleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a029_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TitleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a029_1, null, false, component);
  }

  public static TitleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds existing views from R.layout.a029_1 instead of inflating new ones.
    return (TitleTextBinding) ViewDataBinding.bind(component, view, R.layout.a029_1);
  }
}
