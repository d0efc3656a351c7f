/*
 * Exposes the spec_chart layout's StepCountWeeklyChartView as chartView and declares a bindable
 * SpecCollectVo.Data that a subclass applies through its own setData. The inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.spec_chart. When the caller passes no component, they use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.views.chart.stepper.StepCountWeeklyChartView;
import com.minovo.android.vo.pelvator.SpecCollectVo;

public abstract class SpecChartBinding extends ViewDataBinding {
  
	@NonNull
	public final StepCountWeeklyChartView chartView;
  
  	@Bindable
    protected SpecCollectVo.Data data;

    public SpecChartBinding(Object _bindingComponent, View _root, int _localFieldCount, 
    	StepCountWeeklyChartView layoutChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = layoutChart;
    }

    public abstract void setData(@Nullable SpecCollectVo.Data data);

    @Nullable
    public SpecCollectVo.Data getData() {
		return data;
	}
  
	@NonNull
	public static SpecChartBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpecChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.spec_chart, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SpecChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the chart layout is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.spec_chart, null, false, component);
    }

    @NonNull
    public static SpecChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SpecChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SpecChartBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for an already inflated view of R.layout.spec_chart and casts it to
        // this type.
        return (SpecChartBinding) ViewDataBinding.bind(component, view, R.layout.spec_chart);
    }
}
