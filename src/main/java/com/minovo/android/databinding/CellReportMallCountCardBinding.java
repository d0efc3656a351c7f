/*
 * Gives typed access to the cell_report_mall_count_card layout: a title, a count text view, a
 * closing line view and the ConstraintLayout that contains them. A binding is obtained by
 * inflating through inflate or by wrapping an inflated view through bind. Each convenience
 * overload supplies DataBindingUtil's default component and defers to the deprecated overload,
 * which passes R.layout.cell_report_mall_count_card to ViewDataBinding.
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

public abstract class CellReportMallCountCardBinding extends ViewDataBinding {
  @NonNull
  public final View endCellLine;

  @NonNull
  public final TextView mallsBuyCount;

  @NonNull
  public final TextView mallsTitle;

  @NonNull
  public final ConstraintLayout reportMallsCountLayout;

  /**
   * The constructor takes the views in the order endCellLine, mallsBuyCount, mallsTitle,
   * reportMallsCountLayout, and CellReportMallCountCardBindingImpl supplies them from slots 3, 2,
   * 1 and 0.
   */
  protected CellReportMallCountCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View endCellLine, TextView mallsBuyCount, TextView mallsTitle,
      ConstraintLayout reportMallsCountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endCellLine = endCellLine;
    this.mallsBuyCount = mallsBuyCount;
    this.mallsTitle = mallsTitle;
    this.reportMallsCountLayout = reportMallsCountLayout;
  }

  @NonNull
  public static CellReportMallCountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, possibly null, and keeps LayoutInflater's meaning for root
    // and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportMallCountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_report_mall_count_card under root if one is given.
    return ViewDataBinding.<CellReportMallCountCardBinding>inflateInternal(inflater, R.layout.cell_report_mall_count_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellReportMallCountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportMallCountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, since root is null and attachToRoot is false.
    return ViewDataBinding.<CellReportMallCountCardBinding>inflateInternal(inflater, R.layout.cell_report_mall_count_card, null, false, component);
  }

  public static CellReportMallCountCardBinding bind(@NonNull View view) {
    // For a view that already exists; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReportMallCountCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class uses the layout id to choose the binding, and the cast assumes a view from
    // cell_report_mall_count_card.
    return (CellReportMallCountCardBinding)bind(component, view, R.layout.cell_report_mall_count_card);
  }
}
