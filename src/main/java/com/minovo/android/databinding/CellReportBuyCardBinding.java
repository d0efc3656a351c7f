/*
 * Exposes the views of the cell_report_buy_card layout as final fields: counter, amount and
 * monetary text views with their hints, two titles, a line00 view, the ConstraintLayout container
 * and top and bottom views. A binding is created either by inflating the layout through inflate or
 * by attaching to an existing view through bind. The short overloads add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.cell_report_buy_card. Nothing here writes text; callers fill the views through these
 * fields after obtaining the binding.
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

public abstract class CellReportBuyCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyCounter;

  @NonNull
  public final TextView buyCounterHint;

  @NonNull
  public final TextView buyCounterMonetary;

  @NonNull
  public final TextView buyTitle;

  @NonNull
  public final View line00;

  @NonNull
  public final TextView purchaseAmount;

  @NonNull
  public final TextView purchaseAmountHint;

  @NonNull
  public final TextView purchaseMonetary;

  @NonNull
  public final ConstraintLayout reportCardLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * The subclass passes the views in a fixed parameter order that must match the field assignments
   * below; swapping two TextView arguments would compile but bind the wrong views.
   */
  protected CellReportBuyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyCounter, TextView buyCounterHint, TextView buyCounterMonetary, TextView buyTitle,
      View line00, TextView purchaseAmount, TextView purchaseAmountHint, TextView purchaseMonetary,
      ConstraintLayout reportCardLayout, TextView title, View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCounter = buyCounter;
    this.buyCounterHint = buyCounterHint;
    this.buyCounterMonetary = buyCounterMonetary;
    this.buyTitle = buyTitle;
    this.line00 = line00;
    this.purchaseAmount = purchaseAmount;
    this.purchaseAmountHint = purchaseAmountHint;
    this.purchaseMonetary = purchaseMonetary;
    this.reportCardLayout = reportCardLayout;
    this.title = title;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @NonNull
  public static CellReportBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload so that every inflate path ends in a single
    // inflateInternal call. The component may be null when none was set as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_report_buy_card. When attachToRoot is true and root is non-null, the
    // new view is added to root at once.
    return ViewDataBinding.<CellReportBuyCardBinding>inflateInternal(inflater, R.layout.cell_report_buy_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellReportBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent. The inflated view stays unattached, and its layout parameters
    // come from the container it is later added to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellReportBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses root null and attachToRoot false, the same as calling the four-argument overload with
    // no parent.
    return ViewDataBinding.<CellReportBuyCardBinding>inflateInternal(inflater, R.layout.cell_report_buy_card, null, false, component);
  }

  public static CellReportBuyCardBinding bind(@NonNull View view) {
    // Attaches to a view the caller already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellReportBuyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to pick the binding class, and the cast is only valid for
    // views inflated from cell_report_buy_card.
    return (CellReportBuyCardBinding)bind(component, view, R.layout.cell_report_buy_card);
  }
}
