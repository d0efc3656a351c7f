/*
 * Ties the chart_item layout to typed view references and to five bindable values: two colors, a
 * name, a value text and an icon. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.chart_item. The shorter overloads only
 * fill in DataBindingUtil's default component, a null parent or a false attach flag. The getters
 * read the protected fields directly, while the setters are abstract, so a concrete subclass
 * decides how a new value reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ChartItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutChart;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTitle2;
    @Bindable
    protected Integer colorIndicator;
    @Bindable
    protected Integer colorTitle;
    @Bindable
    protected String name;
    @Bindable
    protected String valueText;
    @Bindable
    protected Integer valueIcon;
    @NonNull
    public final View viewChart;
    @NonNull
    public final View viewIndicator;

    /**
     * The view arguments are stored under different names: tvChartTitle becomes textTitle,
     * tvChartValue becomes textTitle2, viewChartDot becomes viewChart and viewChartIndicator
     * becomes viewIndicator, so callers must pass the views in exactly this order.
     */
    public ChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutChart, TextView tvChartTitle, TextView tvChartValue, View viewChartDot, View viewChartIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutChart = layoutChart;
        this.textTitle = tvChartTitle;
        this.textTitle2 = tvChartValue;
        this.viewChart = viewChartDot;
        this.viewIndicator = viewChartIndicator;
    }

    /**
     * Binds a view that is already inflated instead of creating one, passing the chart_item layout
     * id so the library can pick the matching binding class.
     */
    public static ChartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ChartItemBinding) ViewDataBinding.bind(obj, view, R.layout.chart_item);
    }

    /**
     * With no parent, the root's layout params are not resolved against any container, and the
     * view stays unattached until the caller adds it.
     */
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ChartItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chart_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ChartItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chart_item, null, false, obj);
    }

    /**
     * Like the other getters, this returns null until a value has been assigned to the field, and
     * it never reads the views themselves.
     */
    @Nullable
    public Integer getColorIndicator() {
        return this.colorIndicator;
    }

    @Nullable
    public Integer getColorTitle() {
        return this.colorTitle;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public String getValueText() {
        return this.valueText;
    }

    @Nullable
    public Integer getValueIcon() {
        return this.valueIcon;
    }

    /**
     * Abstract, so storing the value and refreshing the views is left to the concrete subclass.
     */
    public abstract void setColorIndicator(@Nullable Integer num);

    public abstract void setColorTitle(@Nullable Integer num);

    public abstract void setName(@Nullable String str);

    public abstract void setValueText(@Nullable String str);

    public abstract void setValueIcon(@Nullable Integer num);
}
