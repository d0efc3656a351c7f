/*
 * Holds typed references to the views of the cell_report_beneift_card layout: four text views, a
 * RecyclerView, the ConstraintLayout container and two plain top and bottom views. Callers get an
 * instance in one of two ways: they inflate the layout with a static inflate overload, or they
 * wrap an already inflated view with bind. Each overload without a component argument forwards to
 * its deprecated twin, passing DataBindingUtil's default component. A subclass supplies the views
 * through the protected constructor, and the final fields keep them fixed for the life of the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class CellReportBeneiftCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellBeneiftCounter;

  @NonNull
  public final TextView cellBeneiftCounterHint;

  @NonNull
  public final TextView cellBeneiftHint;

  /**
   * Nothing in this binding sets an adapter or items on this list, so the caller must do so before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView cellBeneiftRecycerview;

  @NonNull
  public final TextView cellBeneiftShopTitle;

  @NonNull
  public final ConstraintLayout reportBeneiftLayout;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Each field is assigned exactly once here. _localFieldCount goes to ViewDataBinding, which
   * sizes its tracking of observed fields from it.
   */
  protected CellReportBeneiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cellBeneiftCounter, TextView cellBeneiftCounterHint, TextView cellBeneiftHint,
      RecyclerView cellBeneiftRecycerview, TextView cellBeneiftShopTitle,
      ConstraintLayout reportBeneiftLayout, View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBeneiftCounter = cellBeneiftCounter;
    this.cellBeneiftCounterHint = cellBeneiftCounterHint;
    this.cellBeneiftHint = cellBeneiftHint;
    this.cellBeneiftRecycerview = cellBeneiftRecycerview;
    this.cellBeneiftShopTitle = cellBeneiftShopTitle;
    this.reportBeneiftLayout = reportBeneiftLayout;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @NonNull
  public static CellReportBeneiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil and may be null. As
    // with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportBeneiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_report_beneift_card into root as requested and
    // returns the binding created for the new root view.
    return ViewDataBinding.<CellReportBeneiftCardBinding>inflateInternal(inflater, R.layout.cell_report_beneift_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellReportBeneiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportBeneiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the view detached from any parent.
    return ViewDataBinding.<CellReportBeneiftCardBinding>inflateInternal(inflater, R.layout.cell_report_beneift_card, null, false, component);
  }

  public static CellReportBeneiftCardBinding bind(@NonNull View view) {
    // Use this when the view already exists, for example one inflated earlier from this layout,
    // instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReportBeneiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast relies
    // on the view having come from cell_report_beneift_card.
    return (CellReportBeneiftCardBinding)bind(component, view, R.layout.cell_report_beneift_card);
  }
}
