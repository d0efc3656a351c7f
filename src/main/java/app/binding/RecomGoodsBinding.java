/*
 * Declares the typed base of a data-bound layout: it holds references to the layout's seven views
 * and its five bindable variables. A concrete subclass implements the setters and the binding
 * logic. The static inflate and bind overloads all go through the data binding runtime with the
 * same layout resource, and the overloads without a component argument pass the default component.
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

import app.wellavik.CarGridAdapter;
import app.wellavik.CarItem;

import com.minovo.android.R;

public abstract class RecomGoodsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final RelativeLayout carImageLayout;

  @NonNull
  public final ConstraintLayout recomgoodsDetailLayout;

  @NonNull
  public final TextView recomgoodsNameText;

  @NonNull
  public final TextView recomgoodsPriceText;

  @NonNull
  public final ConstraintLayout recommendCarLayout;

  @NonNull
  public final View mainRecomgoodsFilterView;

  /**
   * The m-prefixed variables are read back through the getters below, and each may be null until
   * it is set.
   */
  @Bindable
  public Integer mBottomMargin;

  @Bindable
  public CarGridAdapter.CarItemBinder mCarFilter;

  @Bindable
  public CarItem mCarItem;

  @Bindable
  public CarGridAdapter.CarItemViewHolder mGoodsItem;

  @Bindable
  public Integer mTopMargin;

  /**
   * Parameters arrive in an order that differs from the field order. For example,
   * clMainRecommendCar is stored as recommendCarLayout and imageCar as carImage.
   */
  public RecomGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainRecommendCar, ConstraintLayout clRecomgoodsDetial, ImageView imageCar,
      RelativeLayout layoutCarImage, TextView tvRecomgoodsName, TextView tvRecomgoodsPrice,
      View vMainrecomgoodsFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = imageCar;
    this.carImageLayout = layoutCarImage;
    this.recomgoodsDetailLayout = clRecomgoodsDetial;
    this.recomgoodsNameText = tvRecomgoodsName;
    this.recomgoodsPriceText = tvRecomgoodsPrice;
    this.recommendCarLayout = clMainRecommendCar;
    this.mainRecomgoodsFilterView = vMainrecomgoodsFilter;
  }

  public abstract void setCarItem(@Nullable CarItem carItem);

  public abstract void setCarFilter(@Nullable CarGridAdapter.CarItemBinder carFilter);

  public abstract void setGoodsItem(@Nullable CarGridAdapter.CarItemViewHolder goodsItem);

  public abstract void setTopMargin(@Nullable Integer topMargin);

  public abstract void setBottomMargin(@Nullable Integer bottomMargin);

  @Nullable
  public CarItem getCarItem() {
    return mCarItem;
  }

  @Nullable
  public CarGridAdapter.CarItemBinder getCarFilter() {
    return mCarFilter;
  }

  @Nullable
  public CarGridAdapter.CarItemViewHolder getGoodsItem() {
    return mGoodsItem;
  }

  @Nullable
  public Integer getTopMargin() {
    return mTopMargin;
  }

  @Nullable
  public Integer getBottomMargin() {
    return mBottomMargin;
  }

  @NonNull
  public static RecomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; passing null and false leaves
    // the view unattached.
    return inflateInternal(inflater, R.layout.p2, null, false, component);
  }

  @NonNull
  public static RecomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.p2, root, attachToRoot, component);
  }

  public static RecomGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecomGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout resource on an already inflated view and casts it to
    // this type.
    return (RecomGoodsBinding)bind(component, view, R.layout.p2);
  }
}
