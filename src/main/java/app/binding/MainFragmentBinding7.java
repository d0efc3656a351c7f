/*
 * Binds the fragment_main_tab layout, exposing a list, refresh, loading and header views along
 * with a bindable RecyclerView.Adapter. The adapter is kept in a protected field that getAdapter
 * reads, while setAdapter is abstract and left to a subclass. Instances come only from the static
 * inflate and bind methods, which all target fragment_main_tab and cast the ViewDataBinding result
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;

public abstract class MainFragmentBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MainRecentButtonView recentButtonView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Uses the raw RecyclerView.Adapter type, so any adapter fits. It is null until set, and
   * getAdapter returns null before then.
   */
  @Bindable
  protected RecyclerView.Adapter adapter;

  public MainFragmentBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, LinearLayout llBtns, MainRecentButtonView llMainfragmentRecent,
      ProgressBar pbLoading, RecyclerView rcv, SwipeRefreshLayout swipeRefresh) {
    // The six views are stored as passed. MainRecentButtonView is a custom view, so the layout
    // must declare that exact class for the constructor argument to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = imageTop;
    this.buttonsLayout = llBtns;
    this.recentButtonView = llMainfragmentRecent;
    this.loadingBar = pbLoading;
    this.recyclerView = rcv;
    this.refreshLayout = swipeRefresh;
  }

  /**
   * Accepts null; what the RecyclerView shows then is up to the subclass.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return this.adapter;
  }

  @NonNull
  public static MainFragmentBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A fragment's onCreateView expects a view not yet attached, so attachToRoot is normally false
    // when used there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_main_tab id is what makes inflateInternal return this binding type, so the cast
    // depends on it.
    return (MainFragmentBinding7)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainFragmentBinding7)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_tab, null, false, component);
  }

  public static MainFragmentBinding7 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding7 bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist. The root must come from fragment_main_tab, or the cast
    // fails.
    return (MainFragmentBinding7)ViewDataBinding.bind(component, view, R.layout.fragment_main_tab);
  }
}
