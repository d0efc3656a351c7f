/*
 * Declares the typed view fields and the bindable adapter variable for layout_main_list, leaving
 * setAdapter to a concrete subclass. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the layout id, using DataBindingUtil's default
 * component when none is passed, and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;

public abstract class MainListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MainRecentButtonView recentButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * getAdapter returns this field as-is, so it reads null until something assigns it.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  public MainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, LinearLayout llBtns, MainRecentButtonView llMainfragmentRecent,
      RecyclerView rcv, SwipeRefreshLayout swipeRefresh) {
    // _localFieldCount goes to ViewDataBinding unchanged; the five views arrive already resolved
    // and are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = imageTop;
    this.buttonLayout = llBtns;
    this.recentButton = llMainfragmentRecent;
    this.recyclerView = rcv;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if layout_main_list is bound to a MainListBinding subclass; otherwise it
    // throws ClassCastException.
    return (MainListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_main_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_main_list, null, false, component);
  }

  public static MainListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated from layout_main_list instead of inflating a new
    // one.
    return (MainListBinding)bind(component, view, R.layout.layout_main_list);
  }
}
