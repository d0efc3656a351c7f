/*
 * Abstract data-binding base for a sort list layout. It keeps final references to a margin view,
 * the RecyclerView of sort entries and a title text view, plus the bound sort text. A subclass
 * implements setSortText and the binding pass. The static inflate and bind overloads only choose
 * the layout resource and fall back to the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class SortListBinding extends ViewDataBinding {

  // variables
  @Bindable
  public String mSortText;

  // 필터 마진
  @NonNull
  public final View filterMarginView;

  // 소팅 리스트
  @NonNull
  public final RecyclerView sortListView;

  @NonNull
  public final TextView titleView;

  public SortListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            View filterMarginView, RecyclerView rvSortList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // view
    this.filterMarginView = filterMarginView;
    // rvSortList and tvTitle are stored under the names sortListView and titleView.
    this.sortListView = rvSortList;
    this.titleView = tvTitle;
  }

  public abstract void setSortText(@Nullable String sortText);

  @Nullable
  public String getSortText() {
    // Returns the value exactly as the subclass's setSortText stored it.
    return mSortText;
  }

  @NonNull
  public static SortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
    // Inflates R.layout.sort_list with no parent and no attaching, and lets inflateInternal pick
    // the binding class mapped to that layout.
    return ViewDataBinding.<SortListBinding>inflateInternal(inflater, R.layout.sort_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SortListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortListBinding>inflateInternal(inflater, R.layout.sort_list, root, attachToRoot, component);
  }

  public static SortListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static SortListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the mapper creates for the already inflated view,
    // and the result is cast to this base type.
    return (SortListBinding)ViewDataBinding.bind(component, view, R.layout.sort_list);
  }
}
