/*
 * Declares the binding for the shop list item layout. It holds typed references to the item's
 * container, two icons and two texts, plus two bindable variables: a shop value and a view holder.
 * The setters are abstract, so a concrete subclass decides how a new value reaches the views; the
 * getters only return the stored field. Each inflate and bind overload ends in the data binding
 * library with R.layout.shop_list_item. The overloads without a component fill in the default one
 * from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.views.bravatec.prod.ShopViewHolder;

public abstract class ShopListItemBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to the subclass setter; getShopValue reads it directly.
   */
  @Bindable
  public ListSpecVo.ShopValue mShopValue;

  @Bindable
  public ShopViewHolder mProdItem;

  @NonNull
  public final ConstraintLayout shoplistLayout;

  @NonNull
  public final ImageView rocketIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView shopText;

  /**
   * Views arrive already resolved and are matched by position: clShoplistItem to shoplistLayout,
   * ivRocket to rocketIcon, ivShoplistItem to shopIcon, tvShoplistCount to countText and
   * tvShoplistItem to shopText.
   */
  public ShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShoplistItem, ImageView ivRocket, ImageView ivShoplistItem, TextView tvShoplistCount,
      TextView tvShoplistItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoplistLayout = clShoplistItem;
    this.rocketIcon = ivRocket;
    this.shopIcon = ivShoplistItem;
    this.countText = tvShoplistCount;
    this.shopText = tvShoplistItem;
  }

  public abstract void setShopValue(@Nullable ListSpecVo.ShopValue shopValue);

  @Nullable
  public ListSpecVo.ShopValue getShopValue() {
    return mShopValue;
  }

  public abstract void setProdItem(@Nullable ShopViewHolder prodItem);

  @Nullable
  public ShopViewHolder getProdItem() {
    return mProdItem;
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines which binding the library creates; the type parameter
    // casts it to this class.
    return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, null, false, component);
  }

  public static ShopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving the view's binding by R.layout.shop_list_item, the
    // same id used by inflate.
    return (ShopListItemBinding)bind(component, view, R.layout.shop_list_item);
  }
}
