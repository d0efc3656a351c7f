/*
 * Gives typed access to the views of the cell_lp_srp_health_goods_ratio_item layout, which include
 * a ViewPager2 and two MaterialCardViews, together with one bindable HealthGoodsRatioVo. Callers
 * get an instance from inflate or bind; both always use that layout id and cast the
 * ViewDataBinding result. Data goes in through setRatioVo, whose body lives in a subclass, and
 * getRatioVo reads back the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo;
import com.google.android.material.card.MaterialCardView;

public abstract class HealthRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout ratioLayout;

  @NonNull
  public final MaterialCardView roundFilterCard;

  @NonNull
  public final MaterialCardView roundMoreCard;

  @NonNull
  public final TextView cateNameText;

  @NonNull
  public final TextView roundMoreText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 ratioPager;

  /**
   * Null until assigned. getRatioVo returns it unchanged, so a reader must handle null before the
   * first assignment.
   */
  @Bindable
  protected HealthGoodsRatioVo ratioVo;

  public HealthRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageArrow, LinearLayout llIndicator, LinearLayout llRatio,
      MaterialCardView mcRoundFilter, MaterialCardView mcRoundMore, TextView tvCateName,
      TextView tvRoundMore, TextView tvSubTitle, TextView tvTitle, ViewPager2 vpRatio) {
    // Ten views are passed by position, several of the same type (four TextViews, two
    // LinearLayouts, two MaterialCardViews). A caller must keep the parameter order exactly, or
    // fields point at the wrong views without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = imageArrow;
    this.indicatorLayout = llIndicator;
    this.ratioLayout = llRatio;
    this.roundFilterCard = mcRoundFilter;
    this.roundMoreCard = mcRoundMore;
    this.cateNameText = tvCateName;
    this.roundMoreText = tvRoundMore;
    this.subTitleText = tvSubTitle;
    this.titleText = tvTitle;
    this.ratioPager = vpRatio;
  }

  /**
   * The concrete binding decides how the value is stored and when the views refresh; null is
   * accepted.
   */
  public abstract void setRatioVo(@Nullable HealthGoodsRatioVo ratioVo);

  @Nullable
  public HealthGoodsRatioVo getRatioVo() {
    return this.ratioVo;
  }

  @NonNull
  public static HealthRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the next method, so a layout id change must be made in
    // both.
    return (HealthRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_lp_srp_health_goods_ratio_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HealthRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HealthRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_lp_srp_health_goods_ratio_item, null, false, component);
  }

  public static HealthRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree made from this layout id; any other tree makes the bind or the
    // cast fail.
    return (HealthRatioBinding)ViewDataBinding.bind(component, view, R.layout.cell_lp_srp_health_goods_ratio_item);
  }
}
