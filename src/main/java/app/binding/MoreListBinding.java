/*
 * Declares the data binding for the more_list layout, exposing its image, container, list and text
 * views as final fields. It also holds two bindable values, a RecyclerView adapter and a
 * visibility flag. The setters are abstract, so a subclass handles storing and applying them,
 * while the getters only return the protected fields. All inflate and bind overloads reach
 * ViewDataBinding with the more_list layout ID, and each supplies DataBindingUtil's default
 * component when the caller passes none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class MoreListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView moreText;

  @Bindable
  protected RecyclerView.Adapter adapter;

  /**
   * Boxed, so visible can be null as well as true or false; a null must be checked before
   * unboxing.
   */
  @Bindable
  protected Boolean visible;

  public MoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMore, ConstraintLayout layoutMore, RecyclerView rcv, TextView textMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreImage = imageMore;
    this.moreLayout = layoutMore;
    this.recyclerView = rcv;
    this.moreText = textMore;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static MoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds both the view tree and the matching binding in one step, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.more_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.more_list, null, false, component);
  }

  public static MoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from more_list, whose layout ID selects the binding class
    // that bind returns.
    return (MoreListBinding) bind(component, view, R.layout.more_list);
  }
}
