/*
 * Abstract data-binding base for the subitem_list layout. The layout holds a RecyclerView, two
 * LinearLayouts, a margin view and two nested bindings for included layouts, and it is driven by a
 * single bindable Boolean named showing. A concrete subclass implements setShowing and the
 * expressions that use it. This class stores the views, returns the value and provides the inflate
 * and bind factories keyed to R.layout.subitem_list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class SubitemListBinding extends ViewDataBinding {
  @NonNull
  public final View filterMargin;

  @NonNull
  public final LinearLayout cateMapLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * This field and closeItemView are bindings of included layouts, not views; their own fields
   * give access to the included views.
   */
  @NonNull
  public final AdditemMoreBinding addItemView;

  @NonNull
  public final SearchHeaderBinding2 closeItemView;

  @NonNull
  public final RecyclerView subitemList;

  /**
   * Boxed, so null is a third input besides true and false. Nothing in this class writes the
   * field, so getShowing returns null until a subclass setter stores a value.
   */
  @Bindable
  protected Boolean showing;

  public SubitemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View filterMargin, LinearLayout cateMapLayout, LinearLayout loadingLayout,
      AdditemMoreBinding addItemView, SearchHeaderBinding2 closeItemView,
      RecyclerView subitemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterMargin = filterMargin;
    this.cateMapLayout = cateMapLayout;
    this.loadingLayout = loadingLayout;
    this.addItemView = addItemView;
    this.closeItemView = closeItemView;
    this.subitemList = subitemList;
  }

  public abstract void setShowing(@Nullable Boolean showing);

  @Nullable
  public Boolean getShowing() {
    return showing;
  }

  @NonNull
  public static SubitemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the root gets no container layout params.
    return ViewDataBinding.<SubitemListBinding>inflateInternal(inflater, R.layout.subitem_list, null, false, bindingComponent);
  }

  @NonNull
  public static SubitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<SubitemListBinding>inflateInternal(inflater, R.layout.subitem_list, root, attachToRoot, bindingComponent);
  }

  public static SubitemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubitemListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the data-binding mapper for the binding registered under subitem_list and casts the
    // result.
    return (SubitemListBinding)bind(bindingComponent, view, R.layout.subitem_list);
  }
}
