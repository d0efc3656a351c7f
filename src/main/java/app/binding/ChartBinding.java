/*
 * Binds the chart layout to a ViewDataBinding that holds four views (a RelativeLayout, a
 * ConstraintLayout and two plain Views) and four bindable values: a name plus a chart value, color
 * and width. Every inflate and bind overload ends in the data binding library, and the shorter
 * forms fill in DataBindingUtil's default component. The setters are abstract, so a concrete
 * subclass decides how values reach the views, while the getters read the public m-fields
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ChartBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ConstraintLayout layoutChart;

  @NonNull
  public final View viewChart;

  @NonNull
  public final View viewChartBg;

  @Bindable
  public String mName;

  /**
   * Boxed Integer rather than int, so null is a legal value distinct from zero; the same holds for
   * color and width below.
   */
  @Bindable
  public Integer mChartValue;

  @Bindable
  public Integer mChartColor;

  @Bindable
  public Integer mChartWidth;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four views arrive already found and are
   * only stored.
   */
  public ChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout empty, ConstraintLayout layoutChart, View viewChart, View viewChartBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.layoutChart = layoutChart;
    this.viewChart = viewChart;
    this.viewChartBg = viewChartBg;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setChartValue(@Nullable Integer chartValue);

  @Nullable
  public Integer getChartValue() {
    return mChartValue;
  }

  public abstract void setChartColor(@Nullable Integer chartColor);

  @Nullable
  public Integer getChartColor() {
    return mChartColor;
  }

  public abstract void setChartWidth(@Nullable Integer chartWidth);

  @Nullable
  public Integer getChartWidth() {
    return mChartWidth;
  }

  @NonNull
  public static ChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChartBinding>inflateInternal(inflater, R.layout.chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChartBinding>inflateInternal(inflater, R.layout.chart, null, false, component);
  }

  public static ChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already-inflated view through the library using R.layout.chart;
    // the cast assumes the library returns a ChartBinding for that layout.
    return (ChartBinding)bind(component, view, R.layout.chart);
  }
}
