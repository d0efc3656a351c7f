/*
 * Abstract data-binding base for a tip image cell. It holds the eight views of the layout and two
 * bindable variables, a TipBannerAdapter.TipItemHolder and a TipResponse.TipItem. Subclasses
 * implement the two setters, and the getters here only return the fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the cell_maintipimage_item layout.
 * Each uses the default binding component unless one is passed in, and casts the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class TipImageItemBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClItem;

  @NonNull
  public final android.widget.ImageView mIvGoods;

  @NonNull
  public final android.widget.LinearLayout mLlTipTag;

  @NonNull
  public final android.widget.RelativeLayout mRlIvGoods;

  @NonNull
  public final android.widget.TextView mTvTipBanner1;

  @NonNull
  public final android.widget.TextView mTvTipBanner2;

  @NonNull
  public final android.widget.TextView mTvTipTag;

  @NonNull
  public final android.view.View mVFilter;

  /**
   * Written by the subclass's setTipHandler; getTipHandler returns it, and it is null until set.
   */
  @Bindable
  public app.ui.tip.TipBannerAdapter.TipItemHolder mTipHandler;

  /**
   * Written by the subclass's setKeywordHandler and read back through getKeywordHandler; it is
   * null until set.
   */
  @Bindable
  public app.ui.tip.TipResponse.TipItem mKeywordHandler;

  /**
   * _localFieldCount is passed straight on to ViewDataBinding; the view arguments are stored as
   * given, with no lookups here.
   */
  public TipImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clItem, android.widget.ImageView ivGoods,
      android.widget.LinearLayout llTipTag, android.widget.RelativeLayout rlIvGoods,
      android.widget.TextView tvTipBanner1, android.widget.TextView tvTipBanner2,
      android.widget.TextView tvTipTag, android.view.View vFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClItem = clItem;
    this.mIvGoods = ivGoods;
    this.mLlTipTag = llTipTag;
    this.mRlIvGoods = rlIvGoods;
    this.mTvTipBanner1 = tvTipBanner1;
    this.mTvTipBanner2 = tvTipBanner2;
    this.mTvTipTag = tvTipTag;
    this.mVFilter = vFilter;
  }

  public abstract void setTipHandler(@Nullable app.ui.tip.TipBannerAdapter.TipItemHolder TipHandler);

  @Nullable
  public app.ui.tip.TipBannerAdapter.TipItemHolder getTipHandler() {
    return mTipHandler;
  }

  public abstract void setKeywordHandler(@Nullable app.ui.tip.TipResponse.TipItem KeywordHandler);

  @Nullable
  public app.ui.tip.TipResponse.TipItem getKeywordHandler() {
    return mKeywordHandler;
  }

  @NonNull
  public static TipImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflating with a null parent and no attaching, since both paths reach
    // inflateInternal with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the binding built for this layout being a subclass of this type.
    return (TipImageItemBinding) inflateInternal(inflater, R.layout.cell_maintipimage_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TipImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TipImageItemBinding) inflateInternal(inflater, R.layout.cell_maintipimage_item, null, false, bindingComponent);
  }

  public static TipImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view; the layout id tells the binding lookup which binding to
    // build for it.
    return (TipImageItemBinding) bind(bindingComponent, view, R.layout.cell_maintipimage_item);
  }
}
