/*
 * Feeds one nullable Integer, set through variable id 32, into the chart layout's width. Setting
 * the value stores it, marks flag 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock. When 0x1 or the invalidate-all bit 0x2 is set, it passes
 * the stored value to CustomBindingAdapter.setWidthInt for layoutChart. The constructor maps three
 * views, hands them to the ChartViewBinding superclass and calls invalidateAll, so the first pass
 * applies the width.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalculatedWidthBinding extends ChartViewBinding {
    @Nullable
    private Integer mCalculatedWidth;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two chart view ids to slots 1 and 2 of the array that mapBindings fills. Slot 0
     * holds the ConstraintLayout that is handed to the superclass first.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.minovo.android.R.id.v_chart_bar, 1);
        sViewsWithIds.put(com.minovo.android.R.id.v_chart_background, 2);
    }

    public CalculatedWidthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CalculatedWidthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, mapped from v_chart_background, is passed before slot 1, mapped from
        // v_chart_bar. This order must match the superclass parameters if either side changes.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[2], (android.view.View) bindings[1]);
        // Clears the tag the root chart view carried into mapBindings.
        this.layoutChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change
        // needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 32, so the variable is not accepted. For id 32, a
        // value that is not an Integer throws ClassCastException.
        if (32 == variableId) {
            setChartValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartValue(@Nullable Integer CalculatedWidth) {
        this.mCalculatedWidth = CalculatedWidth;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses, so a change made
            // between its read and its reset is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is still set, including invalidate-all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only invalidate-all (0x2), so the next executeBindings() reapplies the width even if no
            // value was set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. A setter that runs during this
            // pass marks a fresh flag and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chartValue = mCalculatedWidth;

        // The mask 0x3 covers both a new value and invalidate-all. For example, right after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so setWidthInt runs even though
        // chartValue is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setWidthInt(this.layoutChart, chartValue);
        }
    }
    /**
     * All bits start set, so bindings are pending until the constructor's invalidateAll() narrows the flags
     * to 0x2.
     */
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): chartValue
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
