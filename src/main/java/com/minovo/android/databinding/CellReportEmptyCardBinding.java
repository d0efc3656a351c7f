/*
 * Gives typed access to the cell_report_empty_card layout: a title, an empty-state text view, a
 * second text view and the ConstraintLayout they sit in. As with the other card bindings,
 * instances come from the static inflate methods or from bind on an existing view. The short
 * overloads fetch DataBindingUtil's default component and pass it to the deprecated forms, which
 * call ViewDataBinding with R.layout.cell_report_empty_card.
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

public abstract class CellReportEmptyCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyTitle;

  @NonNull
  public final ConstraintLayout reportCardLayout;

  @NonNull
  public final TextView tvEmptytitle;

  @NonNull
  public final TextView tvShoppingLinkConfirm;

  /**
   * The parameter order is title, container, empty title, then the last text view, and the
   * subclass in CellReportEmptyCardBindingImpl passes slots 3, 2, 1 and 4 to line up with it.
   */
  protected CellReportEmptyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyTitle, ConstraintLayout reportCardLayout, TextView tvEmptytitle,
      TextView tvShoppingLinkConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTitle = buyTitle;
    this.reportCardLayout = reportCardLayout;
    this.tvEmptytitle = tvEmptytitle;
    this.tvShoppingLinkConfirm = tvShoppingLinkConfirm;
  }

  @NonNull
  public static CellReportEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. attachToRoot and root behave as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_report_empty_card and returns the binding tied to its root.
    return ViewDataBinding.<CellReportEmptyCardBinding>inflateInternal(inflater, R.layout.cell_report_empty_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellReportEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant for callers that have no parent view at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view comes back detached with no container layout parameters.
    return ViewDataBinding.<CellReportEmptyCardBinding>inflateInternal(inflater, R.layout.cell_report_empty_card, null, false, component);
  }

  public static CellReportEmptyCardBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReportEmptyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the cast expects a view from
    // cell_report_empty_card.
    return (CellReportEmptyCardBinding)bind(component, view, R.layout.cell_report_empty_card);
  }
}
