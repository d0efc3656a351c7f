/*
 * Data binding that pushes the spec list of a SpecCollectVo.Data into a StepCountWeeklyChartView.
 * The constructor maps two views, the root at index 0 and the chart at index 1, then clears their
 * tags and invalidates so the first pass always runs. setData stores the value and sets dirty bit
 * 1, while invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and
 * updates the chart when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.views.chart.stepper.StepCountWeeklyChartView;
import com.minovo.android.vo.pelvator.SpecCollectVo;

import java.util.List;

public class SpecChartBindingImpl extends SpecChartBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; both views come from the layout mapping alone.
     */
    public static final SparseIntArray sViewsWithIds = null;


    // views
    @NonNull
    public final ConstraintLayout rootLayout;


    // values
    public long dirtyFlags = -1;


    public SpecChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SpecChartBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] b_fields) {
        super(bindingComponent, root, 0
                , (StepCountWeeklyChartView) b_fields[1]
        );
        this.chartView.setTag(null);
        this.rootLayout = (ConstraintLayout) b_fields[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, which matches the field count of 0 given to super.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 48 is the id that setData passes to notifyPropertyChanged; any other id returns false.
        if (48 == variableId) {
            setData((SpecCollectVo.Data) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SpecCollectVo.Data data = this.data;
        List spec = null;

        // flag
        long jData = dirtyFlags & 3L;

        // With flags 1 and a null data, spec stays null and the chart still receives
        // setChartData(null). With flags 0, neither line runs.
        if (jData != 0 && data != null) spec = data.getSpec();
        if (jData != 0) chartView.setChartData(spec);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 in executeBindings, so a full invalidation updates the
            // chart even if data was never set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setData(@Nullable SpecCollectVo.Data data) {
        this.data = data;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

}
