/*
 * Exposes the five views of the category_folder layout to data binding callers, with no bindable
 * variables of its own. The inflate overloads without a component use DataBindingUtil's default
 * component, and all of them end in inflateInternal with the category_folder layout id. bind wraps
 * an existing view through ViewDataBinding.bind with that same id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryFolderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clFolder;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vUnderline;

  /**
   * Stores the views exactly as passed. The fields are final, so they cannot be replaced after
   * construction.
   */
  public CategoryFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFolder, LinearLayout llCate, TextView tvCate, TextView tvCount,
      View vUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFolder = clFolder;
    this.llCate = llCate;
    this.tvCate = tvCate;
    this.tvCount = tvCount;
    this.vUnderline = vUnderline;
  }

  @NonNull
  public static CategoryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for category_folder being a CategoryFolderBinding.
    return ((CategoryFolderBinding)inflateInternal(inflater, com.minovo.android.R.layout.category_folder, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static CategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((CategoryFolderBinding)inflateInternal(inflater, com.minovo.android.R.layout.category_folder, null, false, component));
  }

  public static CategoryFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the category_folder layout for the result to be castable to this
    // type.
    return (CategoryFolderBinding)bind(component, view, com.minovo.android.R.layout.category_folder);
  }
}
