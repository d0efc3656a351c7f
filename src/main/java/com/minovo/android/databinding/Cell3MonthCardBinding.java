/*
 * Gives typed access to the views of cell_3_month_card: four TextViews, an MPAndroidChart
 * LineChart, the card's ConstraintLayout and two plain View spacers. Static factories inflate that
 * layout, with DataBindingUtil.getDefaultComponent() filled in when no component is given, or look
 * up the binding of an already inflated view. A subclass resolves each view and passes it to the
 * protected constructor, which stores them in final fields.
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
import com.github.mikephil.charting.charts.LineChart;

public abstract class Cell3MonthCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView averagePurchaseAmount;

    @NonNull
    public final TextView averagePurchaseAmountHint;

    @NonNull
    public final TextView averagePurchaseHint;

    /**
     * Typed as a LineChart, so the data given to it must use line-chart classes such as LineData.
     */
    @NonNull
    public final LineChart month3Barchart;

    @NonNull
    public final TextView month3Title;

    @NonNull
    public final ConstraintLayout reportCardLayout;

    /**
     * Held as a plain View; only generic View methods apply without a cast.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * The caller must pass the views in exactly this parameter order, since several share the
     * TextView type and a swap would not be caught when compiling.
     */
    protected Cell3MonthCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView averagePurchaseAmount, TextView averagePurchaseAmountHint,
        TextView averagePurchaseHint, LineChart month3Barchart, TextView month3Title,
        ConstraintLayout reportCardLayout, View viewBottom, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averagePurchaseAmount = averagePurchaseAmount;
        this.averagePurchaseAmountHint = averagePurchaseAmountHint;
        this.averagePurchaseHint = averagePurchaseHint;
        this.month3Barchart = month3Barchart;
        this.month3Title = month3Title;
        this.reportCardLayout = reportCardLayout;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    /**
     * As a list cell, this is usually inflated with the list as root and attachToRoot false, so it
     * picks up parent layout parameters without being added.
     */
    @NonNull
    public static Cell3MonthCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cell3MonthCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Cell3MonthCardBinding>inflateInternal(inflater, R.layout.cell_3_month_card, root, attachToRoot, component);
    }

    @NonNull
    public static Cell3MonthCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cell3MonthCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no parent-derived layout parameters.
        return ViewDataBinding.<Cell3MonthCardBinding>inflateInternal(inflater, R.layout.cell_3_month_card, null, false, component);
    }

    /**
     * Reuses the binding of an already inflated cell view, for example when a list item holder is
     * handed an existing view.
     */
    public static Cell3MonthCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Cell3MonthCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from cell_3_month_card.
        return (Cell3MonthCardBinding)bind(component, view, R.layout.cell_3_month_card);
    }
}
