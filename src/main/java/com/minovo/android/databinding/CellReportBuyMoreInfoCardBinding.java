/*
 * Binds the cell_report_buy_more_info_card layout, a card holding a title text view and a PieChart
 * from the com.github.mikephil.charting library inside a ConstraintLayout between top and bottom
 * views. Static inflate and bind methods produce the binding, and the overloads without a
 * component delegate with DataBindingUtil's default component. The fields are final and set once
 * by the protected constructor.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class CellReportBuyMoreInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellReportBuyInfoTitle;

  /**
   * The binding only hands out the chart; its data, legend and styling must be set by whoever
   * holds the binding.
   */
  @NonNull
  public final PieChart reportBuyInfoChart;

  @NonNull
  public final ConstraintLayout reportCardLayout;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * The view order here is title, chart, container, bottom, top, and a subclass must pass its
   * views in that order.
   */
  protected CellReportBuyMoreInfoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cellReportBuyInfoTitle, PieChart reportBuyInfoChart,
      ConstraintLayout reportCardLayout, View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellReportBuyInfoTitle = cellReportBuyInfoTitle;
    this.reportBuyInfoChart = reportBuyInfoChart;
    this.reportCardLayout = reportCardLayout;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @NonNull
  public static CellReportBuyMoreInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which can be null, and delegates to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportBuyMoreInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_report_buy_more_info_card into root, attaching only if attachToRoot
    // is true.
    return ViewDataBinding.<CellReportBuyMoreInfoCardBinding>inflateInternal(inflater, R.layout.cell_report_buy_more_info_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellReportBuyMoreInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Root-less variant; it delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportBuyMoreInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the chart card is returned standalone.
    return ViewDataBinding.<CellReportBuyMoreInfoCardBinding>inflateInternal(inflater, R.layout.cell_report_buy_more_info_card, null, false, component);
  }

  public static CellReportBuyMoreInfoCardBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReportBuyMoreInfoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from cell_report_buy_more_info_card, whose id the base class
    // uses to select the binding.
    return (CellReportBuyMoreInfoCardBinding)bind(component, view, R.layout.cell_report_buy_more_info_card);
  }
}
