/*
 * Gives typed access to the views of cell_3_month_reserves_card: a BarChart from MPAndroidChart,
 * four TextViews, the card's ConstraintLayout and two plain View spacers. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, so every inflate path reaches
 * inflateInternal with R.layout.cell_3_month_reserves_card, and bind finds an existing view's
 * binding through the same layout id. The constructor stores views resolved by a subclass after
 * the base class records its component, root and field count.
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
import com.github.mikephil.charting.charts.BarChart;

public abstract class Cell3MonthReservesCardBinding extends ViewDataBinding {
    /**
     * Shares its field name with Cell3MonthCardBinding, but the two are separate views from
     * different layouts.
     */
    @NonNull
    public final TextView averagePurchaseHint;

    /**
     * A BarChart, so the data given to it must be bar-chart data such as BarData.
     */
    @NonNull
    public final BarChart month3ReservesBarchart;

    @NonNull
    public final TextView reserves3Title;

    @NonNull
    public final ConstraintLayout reservesCardLayout;

    /**
     * Two TextViews with closely related names; check which one gets the value and which the hint
     * text.
     */
    @NonNull
    public final TextView reservesPurchaseAmount;

    @NonNull
    public final TextView reservesPurchaseAmountHint;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Four parameters share the TextView type, so a wrong order would not be caught when compiling
     * and would assign text to the wrong view.
     */
    protected Cell3MonthReservesCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView averagePurchaseHint, BarChart month3ReservesBarchart,
        TextView reserves3Title, ConstraintLayout reservesCardLayout,
        TextView reservesPurchaseAmount, TextView reservesPurchaseAmountHint, View viewBottom,
        View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averagePurchaseHint = averagePurchaseHint;
        this.month3ReservesBarchart = month3ReservesBarchart;
        this.reserves3Title = reserves3Title;
        this.reservesCardLayout = reservesCardLayout;
        this.reservesPurchaseAmount = reservesPurchaseAmount;
        this.reservesPurchaseAmountHint = reservesPurchaseAmountHint;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @NonNull
    public static Cell3MonthReservesCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the overload below performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cell3MonthReservesCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Cell3MonthReservesCardBinding>inflateInternal(inflater, R.layout.cell_3_month_reserves_card, root, attachToRoot, component);
    }

    @NonNull
    public static Cell3MonthReservesCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cell3MonthReservesCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root.
        return ViewDataBinding.<Cell3MonthReservesCardBinding>inflateInternal(inflater, R.layout.cell_3_month_reserves_card, null, false, component);
    }

    /**
     * Returns the binding of a view already inflated from this layout.
     */
    public static Cell3MonthReservesCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Cell3MonthReservesCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base lookup for R.layout.cell_3_month_reserves_card.
        return (Cell3MonthReservesCardBinding)bind(component, view, R.layout.cell_3_month_reserves_card);
    }
}
