/*
 * Abstract data-binding holder for one main_recom_goods item: root and detail ConstraintLayouts,
 * an image inside a RelativeLayout, name, summary and price TextViews, and a filter View. Two
 * bindable variables, a RecomVo item and a RecomVoViewHolder handler, are stored here and read
 * through getters. Their setters are abstract, so applying them to the views happens in the
 * concrete subclass. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.main_recom_goods and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.recommend.RecomResponse.RecomVo;
import app.recommend.RecomVoAdapter.RecomVoViewHolder;
import com.minovo.android.R;

public abstract class RecomGoodsBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout goodsRoot;

  @NonNull
  public final ConstraintLayout goodsDetail;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final RelativeLayout goodsImageLayout;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSummary;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final View goodsFilter;

  /**
   * Handler object that layout expressions can refer to; it may be null, and getGoodsHandler
   * returns it as last stored.
   */
  @Bindable
  public RecomVoViewHolder mGoodsHandler;

  /**
   * Item whose values the layout shows; may be null and is returned unchanged by getGoodsItem.
   */
  @Bindable
  public RecomVo mGoodsItem;

  /**
   * Arguments map by position, e.g. tvRecomgoodsOne becomes goodsSummary and clRecomgoodsDetial
   * becomes goodsDetail, so callers must keep this order.
   */
  public RecomGoodsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainrecomgoods, ConstraintLayout clRecomgoodsDetial,
      ImageView ivMainrecomgoods, RelativeLayout rlIvMainrecomgoods, TextView tvRecomgoodsName,
      TextView tvRecomgoodsOne, TextView tvRecomgoodsPrice, View vMainrecomgoodsFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRoot = clMainrecomgoods;
    this.goodsDetail = clRecomgoodsDetial;
    this.goodsImage = ivMainrecomgoods;
    this.goodsImageLayout = rlIvMainrecomgoods;
    this.goodsName = tvRecomgoodsName;
    this.goodsSummary = tvRecomgoodsOne;
    this.goodsPrice = tvRecomgoodsPrice;
    this.goodsFilter = vMainrecomgoodsFilter;
  }

  @NonNull
  public static RecomGoodsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecomGoodsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false leaves the inflated root detached.
    return ((RecomGoodsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.main_recom_goods, null, false, bindingComponent));
  }

  @NonNull
  public static RecomGoodsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecomGoodsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the inflated layout maps to a different binding class.
    return ((RecomGoodsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.main_recom_goods, root, attachToRoot, bindingComponent));
  }

  public static RecomGoodsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecomGoodsBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RecomGoodsBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.main_recom_goods);
  }

  /**
   * Abstract, so storing the handler and rebinding are up to the subclass; the getter below only
   * reads mGoodsHandler.
   */
  public abstract void setGoodsHandler(@Nullable RecomVoViewHolder GoodsHandler);

  @Nullable
  public RecomVoViewHolder getGoodsHandler() {
    return mGoodsHandler;
  }

  /**
   * Same arrangement as the handler: the subclass stores the item, and getGoodsItem reads
   * mGoodsItem.
   */
  public abstract void setGoodsItem(@Nullable RecomVo goodsItem);

  @Nullable
  public RecomVo getGoodsItem() {
    return mGoodsItem;
  }
}
