/*
 * Abstract data-binding base for the cell_mainguide_idle_item layout. It holds final references to
 * seven views and two bindable variables: a banner item and a guide view holder. Subclasses
 * implement the two setters, and the getters return mItemViewModel and mTagViewModel as stored, so
 * both are null until set. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout and casts the result, so
 * the layout's generated binding must extend this class.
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

import app.banner2.BannerData;
import app.banner2.MainGuideAdapter;
import com.minovo.android.R;

public abstract class GuideIdleItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainguideidleItem;

  @NonNull
  public final ImageView ivMainguidewidegoods;

  @NonNull
  public final LinearLayout llGuideFilterTag;

  @NonNull
  public final RelativeLayout rlIvMainguideidlegoods;

  @NonNull
  public final TextView tvGuideTag1;

  @NonNull
  public final TextView tvGuideTag2;

  @NonNull
  public final View vMainguidewidegoodsFilter;

  @Bindable
  public BannerData.Banner2 mItemViewModel;

  @Bindable
  public MainGuideAdapter.BigGuideViewHolder mTagViewModel;

  /**
   * Arguments are positional, and two of them are TextViews. A subclass that passed those two in
   * the opposite order would cross-wire tvGuideTag1 and tvGuideTag2 with no error.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public GuideIdleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainguideidleItem, ImageView ivMainguidewidegoods,
      LinearLayout llGuideFilterTag, RelativeLayout rlIvMainguideidlegoods, TextView tvGuideTag1,
      TextView tvGuideTag2, View vMainguidewidegoodsFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainguideidleItem = clMainguideidleItem;
    this.ivMainguidewidegoods = ivMainguidewidegoods;
    this.llGuideFilterTag = llGuideFilterTag;
    this.rlIvMainguideidlegoods = rlIvMainguideidlegoods;
    this.tvGuideTag1 = tvGuideTag1;
    this.tvGuideTag2 = tvGuideTag2;
    this.vMainguidewidegoodsFilter = vMainguidewidegoodsFilter;
  }

  public abstract void setItemViewModel(@Nullable BannerData.Banner2 itemViewModel);

  public abstract void setTagViewModel(@Nullable MainGuideAdapter.BigGuideViewHolder tagViewModel);

  @Nullable
  public BannerData.Banner2 getItemViewModel() {
    return mItemViewModel;
  }

  @Nullable
  public MainGuideAdapter.BigGuideViewHolder getTagViewModel() {
    return mTagViewModel;
  }

  @NonNull
  public static GuideIdleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideIdleItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so a parent's layout params are not applied
    // to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideIdleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the next overload. The cast throws ClassCastException if
    // the binding created for this layout is not this type.
    return (GuideIdleItemBinding2) ViewDataBinding.inflateInternal(inflater,
        R.layout.cell_mainguide_idle_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GuideIdleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GuideIdleItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.cell_mainguide_idle_item, null, false, component);
  }

  public static GuideIdleItemBinding2 bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view must come from cell_mainguide_idle_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideIdleItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (GuideIdleItemBinding2) ViewDataBinding.bind(component, view, R.layout.cell_mainguide_idle_item);
  }
}
