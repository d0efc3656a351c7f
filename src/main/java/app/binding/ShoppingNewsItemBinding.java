/*
 * Declares the data binding type for R.layout.shopping_news_item. Its fields hold the image
 * layout, goods image, its container, source and title text and a filter view, plus a bindable
 * item of type MainKnowVo.KnowItem. Every inflate and bind overload ends in a ViewDataBinding
 * static helper called with that layout id and casts the result to this type; overloads without a
 * component use DataBindingUtil.getDefaultComponent(). setItem is abstract, so how the item
 * reaches the views is decided by the concrete binding.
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

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo;

public abstract class ShoppingNewsItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConstraintLayout imageItemLayout;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final RelativeLayout goodsImageContainer;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View filterView;

  @Bindable
  public MainKnowVo.KnowItem item;

  /**
   * Stores each view under a new name, for example clMainshoppingimageHItem as imageItemLayout and
   * vMainshoppingFilter as filterView; the first three arguments go unchanged to ViewDataBinding.
   */
  public ShoppingNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainshoppingimageHItem, ImageView ivMainshopgoods,
      RelativeLayout rlIvMainshopgoods, TextView tvShopnewsSource, TextView tvShopnewsTitle,
      View vMainshoppingFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemLayout = clMainshoppingimageHItem;
    this.goodsImage = ivMainshopgoods;
    this.goodsImageContainer = rlIvMainshopgoods;
    this.sourceText = tvShopnewsSource;
    this.titleText = tvShopnewsTitle;
    this.filterView = vMainshoppingFilter;
  }

  public abstract void setItem(@Nullable MainKnowVo.KnowItem item);

  @Nullable
  public MainKnowVo.KnowItem getItem() {
    return item;
  }

  @NonNull
  public static ShoppingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflated layout takes its layout params from root whether or not
    // it is attached.
    return ((ShoppingNewsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.shopping_news_item, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ShoppingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ShoppingNewsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.shopping_news_item, null, false, component));
  }

  public static ShoppingNewsItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id passed along is shopping_news_item, so
    // the view is expected to come from that layout.
    return (ShoppingNewsItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.shopping_news_item);
  }
}
