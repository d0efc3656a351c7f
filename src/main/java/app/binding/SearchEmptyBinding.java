/*
 * Gives typed access to the views of R.layout.search_empty, namely an icon, two linear layouts and
 * three text views, and declares no bindable variables. Each static factory resolves a missing
 * component to DataBindingUtil's default and ends in ViewDataBinding.bind or inflateInternal,
 * casting the result to this class. The constructor only stores the views that the binding
 * machinery hands to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class SearchEmptyBinding extends ViewDataBinding {

   
@NonNull
public final ImageView icon;

   
@NonNull
public final LinearLayout llSearchEmpty;

   
@NonNull
public final LinearLayout llSearchEmptyText;

   
@NonNull
public final TextView tvFilterEmpty;

   
@NonNull
public final TextView tvSearchEmpty;

   
@NonNull
public final TextView tvSearchKeyword;

  /**
   * Stores each view it is given after passing the component, root and local field count to
   * ViewDataBinding unchanged.
   */
  public SearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout llSearchEmpty, LinearLayout llSearchEmptyText, TextView tvFilterEmpty, TextView tvSearchEmpty, TextView tvSearchKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llSearchEmpty = llSearchEmpty;
    this.llSearchEmptyText = llSearchEmptyText;
    this.tvFilterEmpty = tvFilterEmpty;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  
public static SearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  
public static SearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind by its class name, so the cast relies on the view having come
    // from R.layout.search_empty.
    return (SearchEmptyBinding)ViewDataBinding.bind(component, view, R.layout.search_empty);
  }

  @NonNull
public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, which passes root and attachToRoot straight through
    // to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SearchEmptyBinding)inflateInternal(inflater, R.layout.search_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so no parent supplies layout parameters and
    // the caller must add the root to a hierarchy itself.
    return (SearchEmptyBinding)inflateInternal(inflater, R.layout.search_empty, null, false, component);
  }
}
