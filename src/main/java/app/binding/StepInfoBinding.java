/*
 * Abstract data-binding base for the step_info layout. It keeps final references to twenty-six
 * views found at inflation, plus one nested binding. It declares eight bindable inputs, ranging
 * from a whole ResponseStepInfo, a banner, a SpecCollectVo.Data and an adapter down to plain
 * title, subtitle and note strings and a visibility flag. A concrete subclass implements the
 * setters and the expressions that write these values into the views. This class only stores the
 * views, returns the bound values and offers the inflate and bind factories keyed to
 * R.layout.step_info.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.views.chart.stepper.StepCountMonthlyChartView;
import com.minovo.android.vo.ResponseStepInfo;
import com.minovo.android.vo.pelvator.SpecCollectVo;
import com.google.android.material.card.MaterialCardView;

public abstract class StepInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * A binding for an included layout, not a view. The included layout's own views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final FooterExpandBinding footer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView infoImage1;

  @NonNull
  public final ImageView infoImage2;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final StepCountMonthlyChartView chartView;

  @NonNull
  public final ConstraintLayout infoLayout2;

  @NonNull
  public final ConstraintLayout infoLayout3;

  @NonNull
  public final ConstraintLayout infoLayout4;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final TextView chartTitleText;

  @NonNull
  public final TextView emoneyText;

  @NonNull
  public final TextView emoneySubText;

  @NonNull
  public final TextView goalCountText;

  @NonNull
  public final TextView goalCountSubText;

  @NonNull
  public final TextView healthBadgeText;

  @NonNull
  public final TextView healthBadgeSubText;

  @NonNull
  public final TextView infoTitle1Text;

  @NonNull
  public final TextView infoTitle2Text;

  @NonNull
  public final TextView infoTitle3Text;

  @NonNull
  public final TextView walkCountTitleText;

  @NonNull
  public final TextView stepMonthText;

  @NonNull
  public final View divider;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Declared as a raw RecyclerView.Adapter, so an adapter of any item type can be bound without
   * generic checks.
   */
  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected ResponseStepInfo.Banner banner;

  /**
   * Boxed Boolean, so null, false and true are three distinct inputs to the subclass's binding
   * expressions.
   */
  @Bindable
  protected Boolean visible;

  @Bindable
  protected String subtitle;

  @Bindable
  protected SpecCollectVo.Data specData;

  @Bindable
  protected String note;

  @Bindable
  protected String title;

  @Bindable
  protected ResponseStepInfo stepInfo;

  /**
   * Stores the views and the nested binding that the concrete subclass has already located.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track for this
   * layout.
   */
  public StepInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoLayout, FooterExpandBinding footer, ImageView badgeImage,
      ImageView infoImage1, ImageView infoImage2, ConstraintLayout calendarLayout,
      StepCountMonthlyChartView chartView, ConstraintLayout infoLayout2,
      ConstraintLayout infoLayout3, ConstraintLayout infoLayout4, MaterialCardView infoCard,
      TextView calendarText, TextView chartTitleText, TextView emoneyText, TextView emoneySubText,
      TextView goalCountText, TextView goalCountSubText, TextView healthBadgeText,
      TextView healthBadgeSubText, TextView infoTitle1Text, TextView infoTitle2Text,
      TextView infoTitle3Text, TextView walkCountTitleText, TextView stepMonthText, View divider,
      View lineView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.footer = footer;
    this.badgeImage = badgeImage;
    this.infoImage1 = infoImage1;
    this.infoImage2 = infoImage2;
    this.calendarLayout = calendarLayout;
    this.chartView = chartView;
    this.infoLayout2 = infoLayout2;
    this.infoLayout3 = infoLayout3;
    this.infoLayout4 = infoLayout4;
    this.infoCard = infoCard;
    this.calendarText = calendarText;
    this.chartTitleText = chartTitleText;
    this.emoneyText = emoneyText;
    this.emoneySubText = emoneySubText;
    this.goalCountText = goalCountText;
    this.goalCountSubText = goalCountSubText;
    this.healthBadgeText = healthBadgeText;
    this.healthBadgeSubText = healthBadgeSubText;
    this.infoTitle1Text = infoTitle1Text;
    this.infoTitle2Text = infoTitle2Text;
    this.infoTitle3Text = infoTitle3Text;
    this.walkCountTitleText = walkCountTitleText;
    this.stepMonthText = stepMonthText;
    this.divider = divider;
    this.lineView = lineView;
    this.pager = pager;
  }

  /**
   * Every setter in this class is abstract and no code here assigns the protected fields. So
   * getAdapter, like every other getter below, returns null until a subclass setter has stored a
   * value.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public abstract void setBanner(@Nullable ResponseStepInfo.Banner banner);

  @Nullable
  public ResponseStepInfo.Banner getBanner() {
    return banner;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setSpecData(@Nullable SpecCollectVo.Data specData);

  @Nullable
  public SpecCollectVo.Data getSpecData() {
    return specData;
  }

  public abstract void setNote(@Nullable String note);

  @Nullable
  public String getNote() {
    return note;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Abstract like the others. The full response object is one input among eight, and it does not
   * replace the separate title, subtitle or note values.
   */
  public abstract void setStepInfo(@Nullable ResponseStepInfo stepInfo);

  @Nullable
  public ResponseStepInfo getStepInfo() {
    return stepInfo;
  }

  @NonNull
  public static StepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers without a custom DataBindingComponent need
    // not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so no layout params from a container are applied
    // to the root.
    return ViewDataBinding.<StepInfoBinding>inflateInternal(inflater, R.layout.step_info, null, false, bindingComponent);
  }

  @NonNull
  public static StepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // created and returned.
    return ViewDataBinding.<StepInfoBinding>inflateInternal(inflater, R.layout.step_info, root, attachToRoot, bindingComponent);
  }

  public static StepInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the data-binding mapper for the binding registered under step_info and casts the result
    // to StepInfoBinding.
    return (StepInfoBinding)bind(bindingComponent, view, R.layout.step_info);
  }
}
