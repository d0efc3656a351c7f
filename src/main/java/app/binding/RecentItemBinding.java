/*
 * Declares the data-binding holder for the recent_item layout: nine required view references fixed
 * at construction, two bindable variables whose setters a subclass supplies, and static factories.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal, and every bind overload
 * into the base bind, with R.layout.recent_item, using the default binding component when none is
 * passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchRecentAdapter;

import recent.RecentItemVo;

public abstract class RecentItemBinding extends ViewDataBinding {
  /**
   * Returned as is by getSearchModel and getViewModel; nothing in this class assigns these fields.
   */
  @Bindable
  public SearchRecentAdapter mSearchModel;

  @Bindable
  public RecentItemVo mViewModel;

  @NonNull
  public final ConstraintLayout clRecentItemView;

  @NonNull
  public final ImageView ivRecentItemView;

  @NonNull
  public final FrameLayout ivRecentItemViewFilter;

  @NonNull
  public final ImageView ivRecentitemSubscript;

  @NonNull
  public final RelativeLayout rlRecentItemView;

  @NonNull
  public final TextView tvRecentItemModelName;

  @NonNull
  public final TextView tvRecentItemPrice;

  @NonNull
  public final TextView tvRecentItemPriceWon;

  @NonNull
  public final TextView tvRecentItemSpmnm;

  public RecentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecentItemView, ImageView ivRecentItemView,
      FrameLayout ivRecentItemViewFilter, ImageView ivRecentitemSubscript,
      RelativeLayout rlRecentItemView, TextView tvRecentItemModelName, TextView tvRecentItemPrice,
      TextView tvRecentItemPriceWon, TextView tvRecentItemSpmnm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecentItemView = clRecentItemView;
    this.ivRecentItemView = ivRecentItemView;
    this.ivRecentItemViewFilter = ivRecentItemViewFilter;
    this.ivRecentitemSubscript = ivRecentitemSubscript;
    this.rlRecentItemView = rlRecentItemView;
    this.tvRecentItemModelName = tvRecentItemModelName;
    this.tvRecentItemPrice = tvRecentItemPrice;
    this.tvRecentItemPriceWon = tvRecentItemPriceWon;
    this.tvRecentItemSpmnm = tvRecentItemSpmnm;
  }

  public abstract void setSearchModel(@Nullable SearchRecentAdapter searchModel);

  @Nullable
  public SearchRecentAdapter getSearchModel() {
    return mSearchModel;
  }

  public abstract void setViewModel(@Nullable RecentItemVo viewModel);

  @Nullable
  public RecentItemVo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentItemBinding>inflateInternal(inflater, R.layout.recent_item, null, false, component);
  }

  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the parent and attach flag reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentItemBinding>inflateInternal(inflater, R.layout.recent_item, root, attachToRoot, component);
  }

  /**
   * The view should be the root of a recent_item layout; the base result is cast, so a binding of
   * another type throws ClassCastException.
   */
  public static RecentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecentItemBinding)bind(component, view, R.layout.recent_item);
  }
}
