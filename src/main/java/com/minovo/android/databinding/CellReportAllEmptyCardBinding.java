/*
 * Declares the binding type for the cell_report_all_empty_card layout: two text views and a root
 * ConstraintLayout, with no data variables. The constructor stores the views it is given, and the
 * static inflate and bind overloads create or attach the binding. Each overload without a
 * component argument uses DataBindingUtil's default component and casts the result to this type.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CellReportAllEmptyCardBinding extends ViewDataBinding {

    public final TextView buyTitle;
    public final ConstraintLayout reportCardLayout;
    public final TextView tvReportEmptyGogo;

    /**
     * The subclass must pass the views in this order and with these types, or the fields end up
     * holding the wrong views.
     */
    protected CellReportAllEmptyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyTitle
        , androidx.constraintlayout.widget.ConstraintLayout reportCardLayout
        , android.widget.TextView tvReportEmptyGogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyTitle = buyTitle;
        this.reportCardLayout = reportCardLayout;
        this.tvReportEmptyGogo = tvReportEmptyGogo;
    }


    /**
     * Inflates under the given parent, attaching only when attachToRoot is true.
     */
    public static CellReportAllEmptyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellReportAllEmptyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.cell_report_all_empty_card being bound to this binding type.
        return (CellReportAllEmptyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_report_all_empty_card, root, attachToRoot, bindingComponent);
    }
    public static CellReportAllEmptyCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellReportAllEmptyCardBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the root to a container.
        return (CellReportAllEmptyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_report_all_empty_card, null, false, bindingComponent);
    }
    public static CellReportAllEmptyCardBinding bind(View view) {
        // Attaches a binding to a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellReportAllEmptyCardBinding bind(View view, @Nullable Object bindingComponent) {
        // Delegates to the superclass bind with this layout id and casts the result.
        return (CellReportAllEmptyCardBinding)bind(bindingComponent, view, R.layout.cell_report_all_empty_card);
    }

}
