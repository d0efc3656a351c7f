/*
 * Declares a data binding for the walk_view_chart layout: three non-null view references set once
 * in the constructor and a bindable chartValue whose setter is left abstract. Every inflate and
 * bind overload ends in a ViewDataBinding static helper with the walk_view_chart layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ChartViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutChart;
    @NonNull
    public final View viewChart;
    @NonNull
    public final View viewChartBg;
    /**
     * Starts null and getChartValue returns it as is; nothing in this class assigns it, so it
     * holds a value only after an implementation of setChartValue stores one.
     */
    @Bindable
    protected Integer chartValue;

    public ChartViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutChart, View viewChart, View viewChartBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutChart = layoutChart;
        this.viewChart = viewChart;
        this.viewChartBg = viewChartBg;
    }

    public abstract void setChartValue(@Nullable Integer chartValue);

    @Nullable
    public Integer getChartValue() {
        return chartValue;
    }

    @NonNull
    public static ChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload; with attachToRoot false the root only supplies
        // layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChartViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.walk_view_chart, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated root is returned detached.
        return (ChartViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.walk_view_chart, null, false, component);
    }

    public static ChartViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from walk_view_chart and casts the resulting binding to
        // this class.
        return (ChartViewBinding) ViewDataBinding.bind(component, view, R.layout.walk_view_chart);
    }
}
