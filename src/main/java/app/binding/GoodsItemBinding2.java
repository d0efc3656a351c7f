/*
 * Declares the view references and a bindable selection flag for a goods item layout, and gives
 * static entry points that inflate or bind that layout through the data binding runtime. A
 * concrete subclass must supply setSelected; this class only stores the views handed to its
 * constructor and reads mSelected back. Each inflate and bind overload ends in a deprecated
 * variant that takes an explicit component, and the non-deprecated ones fill in the default
 * component from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class GoodsItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardViewGoods;

  @NonNull
  public final ImageButton checkItem;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivRecentitemSubscript;

  @NonNull
  public final LinearLayout llBtnDelete;

  @NonNull
  public final LinearLayout llItemclicklayer;

  @NonNull
  public final LinearLayout llRecentItemPrice;

  @NonNull
  public final MaterialCardView mcMonthTag;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRestocking;

  @NonNull
  public final TextView tvShopname;

  @NonNull
  public final TextView won;

  /**
   * Held as a boxed Boolean, so it is null until a value is stored, and getSelected returns that
   * null as is.
   */
  @Bindable
  public Boolean mSelected;

  public GoodsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialCardView cardViewGoods, ImageButton checkItem, ImageView ivGoods,
      ImageView ivRecentitemSubscript, LinearLayout llBtnDelete, LinearLayout llItemclicklayer,
      LinearLayout llRecentItemPrice, MaterialCardView mcMonthTag, TextView minPrice,
      RelativeLayout rlMain, TextView tvGoodsName, TextView tvRestocking, TextView tvShopname,
      TextView won) {
    // The local field count goes to the base class, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cardViewGoods = cardViewGoods;
    this.checkItem = checkItem;
    this.ivGoods = ivGoods;
    this.ivRecentitemSubscript = ivRecentitemSubscript;
    this.llBtnDelete = llBtnDelete;
    this.llItemclicklayer = llItemclicklayer;
    this.llRecentItemPrice = llRecentItemPrice;
    this.mcMonthTag = mcMonthTag;
    this.minPrice = minPrice;
    this.rlMain = rlMain;
    this.tvGoodsName = tvGoodsName;
    this.tvRestocking = tvRestocking;
    this.tvShopname = tvShopname;
    this.won = won;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static GoodsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach through the component overload, so the returned root gets no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the runtime building the binding class registered for this layout
    // resource.
    return (GoodsItemBinding2) ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.goods_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (GoodsItemBinding2) ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.goods_item_layout, null, false, component);
  }

  public static GoodsItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the same layout instead of inflating a new one; the
    // layout id tells the runtime which binding class to build.
    return (GoodsItemBinding2) ViewDataBinding.bind(component, view, com.minovo.android.R.layout.goods_item_layout);
  }
}
