/*
 * Abstract data-binding base for the points_more layout, exposing its RecyclerView and an included
 * toolbar binding. The inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the points_more layout. The overloads without a component use
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class PointsMoreBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView pointsMoreRecyclerView;

  /**
   * A nested binding for the included header layout, so its views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding viewTopHeader;

  /**
   * Only assigns the two view references; _localFieldCount is passed to ViewDataBinding to size
   * its observer slots.
   */
  public PointsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pointsMoreRecyclerView, ToolbarBinding viewTopHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsMoreRecyclerView = pointsMoreRecyclerView;
    this.viewTopHeader = viewTopHeader;
  }

  @NonNull
  public static PointsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Data binding picks the concrete subclass for points_more, and the generic call returns it
    // typed as this base.
    return ViewDataBinding.<PointsMoreBinding>inflateInternal(inflater, R.layout.points_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PointsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsMoreBinding>inflateInternal(inflater, R.layout.points_more, null, false, component);
  }

  public static PointsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which is tied to points_more through the layout
    // ID.
    return (PointsMoreBinding)bind(component, view, R.layout.points_more);
  }
}
