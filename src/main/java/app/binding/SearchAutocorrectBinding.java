/*
 * Declares the data binding for the search_autocorrect layout, which exposes one RecyclerView and
 * no bindable variables. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.search_autocorrect, and the bind overloads reach ViewDataBinding's bind with that
 * layout id. Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class SearchAutocorrectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchAutocorrectList;

  public SearchAutocorrectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchAutocorrectList) {
    // _localFieldCount is passed to ViewDataBinding unchanged; this class itself declares no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchAutocorrectList = searchAutocorrectList;
  }

  @NonNull
  public static SearchAutocorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAutocorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAutocorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAutocorrectBinding>inflateInternal(inflater, R.layout.search_autocorrect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchAutocorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like inflating with no parent and attachToRoot false.
    return ViewDataBinding.<SearchAutocorrectBinding>inflateInternal(inflater, R.layout.search_autocorrect, null, false, component);
  }

  public static SearchAutocorrectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAutocorrectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this layout id is a
    // SearchAutocorrectBinding.
    return (SearchAutocorrectBinding)bind(component, view, R.layout.search_autocorrect);
  }
}
