/*
 * Holds typed references to the views of the cart_edit_header layout: edit, cancel, delete and
 * delete-all text buttons, a count text and two constraint layouts. Every static inflate and bind
 * overload ends in the data binding library's inflateInternal or bind call with the same layout
 * id. When the caller gives no binding component, the default one is used. The constructor only
 * stores the views it is handed, and the class is abstract, so a concrete subclass supplies the
 * rest of the binding behaviour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CartEditHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView deleteAllButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ConstraintLayout editHeaderLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView countText;

  public CartEditHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnDelete, TextView btnDeleteAll, TextView btnEdit,
      ConstraintLayout clEditHeader, ConstraintLayout clHeader, TextView tvCount) {
    // The superclass keeps the component, root and local field count; the view fields below are
    // final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = btnCancel;
    this.deleteButton = btnDelete;
    this.deleteAllButton = btnDeleteAll;
    this.editButton = btnEdit;
    this.editHeaderLayout = clEditHeader;
    this.headerLayout = clHeader;
    this.countText = tvCount;
  }

  @NonNull
  public static CartEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and reaches the two-argument overload, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so this path ends in the same inflateInternal call
    // as the others.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cart_edit_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CartEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cart_edit_header, null, false, component);
  }

  public static CartEditHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartEditHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast assumes the view came from
    // cart_edit_header.
    return (CartEditHeaderBinding)ViewDataBinding.bind(component, view, R.layout.cart_edit_header);
  }
}
