/*
 * Abstract data-binding holder for the swipe_refresh_list layout, exposing its scroll-to-top
 * image, RecyclerView and SwipeRefreshLayout plus a bindable list adapter. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.swipe_refresh_list, using the default component when none is given, and casts the
 * result. Storing a new adapter is left to the concrete subclass through the abstract
 * setListAdapter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;

public abstract class ListRefreshBinding extends ViewDataBinding {

  @NonNull
  public final ImageView scrollTopImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public RecyclerView.Adapter mListAdapter;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views are kept as given, under
   * new field names.
   */
  public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageScrollTop, RecyclerView rcv, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollTopImage = imageScrollTop;
    this.recyclerView = rcv;
    this.refreshLayout = swipeRefresh;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root is detached; the cast throws if the
    // layout maps to another binding type.
    return ((ListRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swipe_refresh_list, null, false, bindingComponent));
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((ListRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.swipe_refresh_list, root, attachToRoot, bindingComponent));
  }

  public static ListRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRefreshBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to an existing view tree instead of creating one; the cast throws if that view was
    // not inflated from swipe_refresh_list.
    return (ListRefreshBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.swipe_refresh_list);
  }

  public abstract void setListAdapter(@Nullable RecyclerView.Adapter ListAdapter);

  @Nullable
  public RecyclerView.Adapter getListAdapter() {
    return mListAdapter;
  }
}
