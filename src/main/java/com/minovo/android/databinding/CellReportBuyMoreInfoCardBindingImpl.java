/*
 * Builds the binding for cell_report_buy_more_info_card from a root view and then tracks only
 * whether a rebind is pending. Construction walks the view tree with mapBindings, which uses
 * sViewsWithIds to put each id's view at a fixed array slot, and the private constructor casts
 * those slots into the parent's fields. One dirty bit in mDirtyFlags links invalidateAll,
 * hasPendingBindings and executeBindings, and no view is updated when the bindings execute.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class CellReportBuyMoreInfoCardBindingImpl extends CellReportBuyMoreInfoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, and the ids take slots 1 to 4 to match the indexes read
        // below. For example, R.id.report_buy_info_chart lands in slot 3 and is cast to PieChart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.cell_report_buy_info_title, 2);
        sViewsWithIds.put(R.id.report_buy_info_chart, 3);
        sViewsWithIds.put(R.id.view_bottom, 4);
    }

    public CellReportBuyMoreInfoCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the array: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellReportBuyMoreInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so onFieldChange never
        // has anything to report. The root in slot 0 doubles as reportCardLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.reportCardLayout.setTag(null);
        // setRootTag records this binding on the root view so that the binding can later be looked
        // up from the view. The tag cleared just before is the root's ordinary tag.
        setRootTag(root);
        // Field initializers have already run at this point, so this call replaces the all-ones
        // starting value of mDirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // sees the work as pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The flag is read under the same lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here. Clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
