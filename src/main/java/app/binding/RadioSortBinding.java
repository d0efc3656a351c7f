/*
 * Supplies the expression-free data binding for a sort dialog layout: the static sViewsWithIds
 * table tells mapBindings which view ids land in which of ten slots, and the second constructor
 * casts those slots into the superclass fields. With no variables or observed fields, the
 * dirty-flag methods only track whether the pass requested by invalidateAll has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RadioSortBinding extends AccumulateDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the second constructor casts, for example slot
        // 5 for btn_price_detail; slot 0 is not listed in this table.
        sViewsWithIds.put(R.id.btn_prefer_default, 1);
        sViewsWithIds.put(R.id.btn_prefer_refresh, 2);
        sViewsWithIds.put(R.id.btn_prefer_refresh_icon, 3);
        sViewsWithIds.put(R.id.btn_price_low, 4);
        sViewsWithIds.put(R.id.btn_price_detail, 5);
        sViewsWithIds.put(R.id.rg_prefer_sort, 6);
        sViewsWithIds.put(R.id.rdo_prefer_sort_default, 7);
        sViewsWithIds.put(R.id.rdo_prefer_sort_generate, 8);
        sViewsWithIds.put(R.id.list_dialog_sort_recyclerview, 9);
    }

    public RadioSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments are passed by position, not slot order: slot 5 goes first and slot 0 sixth, and a
     * cast throws ClassCastException if a slot holds another view type.
     */
    public RadioSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[9],
                (RadioGroup) bindings[6],
                (RadioButton) bindings[7],
                (RadioButton) bindings[8]);
        this.mainDialogLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, since no view values are
            // derived.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock covers only the flag write; requestRebind runs outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
