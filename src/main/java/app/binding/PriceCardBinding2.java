/*
 * Abstract data binding for the item_shop_tag layout. It exposes the layout's root constraint
 * layout, card and three text views, plus five bindable values: a discount flag, a percent value,
 * a shop name, a tag name and price text. The inflate and bind overloads route through
 * ViewDataBinding with item_shop_tag, using DataBindingUtil's default component when none is
 * given. Getters return the fields directly, and the abstract setters belong to a concrete
 * subclass that applies them to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.google.android.material.card.MaterialCardView;

public abstract class PriceCardBinding2 extends androidx.databinding.ViewDataBinding {
  @Bindable
  public Boolean mDiscountFlag;

  @Bindable
  public String mPercentValue;

  @Bindable
  public String mShopName;

  @Bindable
  public String mTagName;

  @Bindable
  public String mPriceText;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final MaterialCardView materialIcon;

  @NonNull
  public final TextView tvCategoryPercent;

  @NonNull
  public final TextView tvCategoryShop;

  @NonNull
  public final TextView tvCategoryTag;

  /**
   * Parameter names differ from the fields: layoutRoot goes to iconLayout, and tvPercent, tvShop
   * and tvTag go to the matching tvCategory fields.
   */
  public PriceCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, MaterialCardView materialIcon, TextView tvPercent,
      TextView tvShop, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = layoutRoot;
    this.materialIcon = materialIcon;
    this.tvCategoryPercent = tvPercent;
    this.tvCategoryShop = tvShop;
    this.tvCategoryTag = tvTag;
  }

  @NonNull
  public static PriceCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PriceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Every inflate path ends in inflateInternal; a root with attachToRoot false only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PriceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((PriceCardBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_shop_tag, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static PriceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ((PriceCardBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_shop_tag, null, false, component));
  }

  public static PriceCardBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceCardBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; it must be the root of an item_shop_tag layout for the cast to hold.
    return ((PriceCardBinding2)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.item_shop_tag));
  }

  @Nullable
  public Boolean getDiscountFlag() {
    // Null until a value is stored; as a Boolean it must be checked before unboxing.
    return mDiscountFlag;
  }

  public abstract void setDiscountFlag(@Nullable Boolean discountFlag);

  @Nullable
  public String getPercentValue() {
    return mPercentValue;
  }

  public abstract void setPercentValue(@Nullable String percentValue);

  @Nullable
  public String getShopName() {
    return mShopName;
  }

  public abstract void setShopName(@Nullable String shopName);

  @Nullable
  public String getTagName() {
    return mTagName;
  }

  public abstract void setTagName(@Nullable String tagName);

  @Nullable
  public String getPriceText() {
    return mPriceText;
  }

  public abstract void setPriceText(@Nullable String priceText);
}
