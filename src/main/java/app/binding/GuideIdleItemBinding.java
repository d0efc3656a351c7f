/*
 * Abstract data-binding base for the guide_idle_item layout, holding final references to nine
 * views and two bindable variables, a MainGuideAdapter.GuideViewHolder and a BannerData.Banner2.
 * The variable setters are abstract, so a subclass decides how values reach the views, and the
 * getters return the stored m-fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the guide_idle_item layout id, using DataBindingUtil's default
 * component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

import app.banner2.BannerData;
import app.banner2.MainGuideAdapter;

public abstract class GuideIdleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuideIdleItem;

  @NonNull
  public final ImageView ivGuideIdleGoods;

  @NonNull
  public final LinearLayout llGuideTag;

  @NonNull
  public final RelativeLayout rlIvGuideIdleGoods;

  @NonNull
  public final TextView tvGuideIdleItemSub;

  @NonNull
  public final TextView tvGuideIdleItemTitle;

  @NonNull
  public final TextView tvGuideIdleItemTitle2;

  @NonNull
  public final TextView tvGuideTag;

  @NonNull
  public final View vGuideIdleGoodsFilter;

  @Bindable
  public MainGuideAdapter.GuideViewHolder mGoodsHandler;

  @Bindable
  public BannerData.Banner2 mItemHandler;

  /**
   * Views are taken by position and stored under the field names below; tvGuideTag comes before
   * the three item TextViews, so callers must pass views in exactly this order.
   */
  public GuideIdleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainguideidleItem, ImageView ivMainguideidlegoods, LinearLayout llGuideTag,
      RelativeLayout rlIvMainguideidlegoods, TextView tvGuideTag, TextView tvGuideidleitemSub,
      TextView tvGuideidleitemTitle, TextView tvGuideidleitemTitle2, View vMainguideidlegoodsFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuideIdleItem = clMainguideidleItem;
    this.ivGuideIdleGoods = ivMainguideidlegoods;
    this.llGuideTag = llGuideTag;
    this.rlIvGuideIdleGoods = rlIvMainguideidlegoods;
    this.tvGuideTag = tvGuideTag;
    this.tvGuideIdleItemSub = tvGuideidleitemSub;
    this.tvGuideIdleItemTitle = tvGuideidleitemTitle;
    this.tvGuideIdleItemTitle2 = tvGuideidleitemTitle2;
    this.vGuideIdleGoodsFilter = vMainguideidlegoodsFilter;
  }

  public abstract void setGoodsHandler(@Nullable MainGuideAdapter.GuideViewHolder goodsHandler);

  public abstract void setItemHandler(@Nullable BannerData.Banner2 itemHandler);

  /**
   * Returns whatever is in mGoodsHandler, which is null until it is assigned.
   */
  @Nullable
  public MainGuideAdapter.GuideViewHolder getGoodsHandler() {
    return mGoodsHandler;
  }

  @Nullable
  public BannerData.Banner2 getItemHandler() {
    return mItemHandler;
  }

  @NonNull
  public static GuideIdleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideIdleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideIdleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the inflater, which adds the inflated view to root itself when
    // it is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.guide_idle_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GuideIdleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.guide_idle_item, null, false, component);
  }

  public static GuideIdleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideIdleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from guide_idle_item, since the library returns
    // the binding registered for that layout.
    return (GuideIdleItemBinding)bind(component, view, R.layout.guide_idle_item);
  }
}
