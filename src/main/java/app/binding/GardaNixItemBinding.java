/*
 * Exposes the child views of the recycler_shopping_know_title layout as final fields, plus one
 * bindable news item whose setter is left to a subclass. Instances come from inflate, which
 * creates new views, or from bind, which wraps views that exist. Every overload ends in a
 * ViewDataBinding call with this single layout id and casts the result to this type.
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
import com.minovo.android.act.main.mainFragment.gardanix.MainNewsVo;

/**
 * Binding for the gardaNixItem layout, with one bindable item of type MainNewsVo.NewsVo.
 */
public abstract class GardaNixItemBinding extends ViewDataBinding {
  @NonNull
  public final View filterView;

  @NonNull
  public final RelativeLayout imageFrame;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final LinearLayout newsTagLayout;

  @NonNull
  public final TextView newsTagText;

  /**
   * Starts as null. getItem returns whatever was last stored here, which depends on how the
   * subclass implements setItem.
   */
  @Bindable
  protected MainNewsVo.NewsVo item;

  public GardaNixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainshoppingimageItem, ImageView ivMainshoppinggoods,
      LinearLayout llMainNewsTag, RelativeLayout rlIvMainNews, TextView tvMainNewsGoodsname,
      TextView tvMainNewsTag, View vMainNewsFilter) {
    // Parameter order differs from field order, so each view is matched to its field by name
    // below. Swapping two arguments of the same type, such as the two TextViews, would compile and
    // silently mislabel them.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = clMainshoppingimageItem;
    this.itemImage = ivMainshoppinggoods;
    this.newsTagLayout = llMainNewsTag;
    this.imageFrame = rlIvMainNews;
    this.goodsNameText = tvMainNewsGoodsname;
    this.newsTagText = tvMainNewsTag;
    this.filterView = vMainNewsFilter;
  }

  /**
   * A subclass supplies the code that stores the item and pushes it into the views; null is
   * accepted.
   */
  public abstract void setItem(@Nullable MainNewsVo.NewsVo item);

  @Nullable
  public MainNewsVo.NewsVo getItem() {
    return this.item;
  }

  @NonNull
  public static GardaNixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GardaNixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GardaNixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. The layout id decides which binding
    // inflateInternal returns, so the cast relies on it.
    return (GardaNixItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_shopping_know_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GardaNixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GardaNixItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_shopping_know_title, null, false, component);
  }

  public static GardaNixItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GardaNixItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a recycler_shopping_know_title tree, or the bind or the cast
    // fails.
    return (GardaNixItemBinding)ViewDataBinding.bind(component, view, R.layout.recycler_shopping_know_title);
  }
}
