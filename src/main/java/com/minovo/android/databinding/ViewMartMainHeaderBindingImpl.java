/*
 * Fills the main header binding from an inflated view tree by mapping five id'd child views into a
 * six-slot array, with the root in slot 0. The layout binds no variables or observables, so after
 * construction the binding only tracks one pending-rebind flag. The flag is cleared when the
 * bindings run.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class ViewMartMainHeaderBindingImpl extends ViewMartMainHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the ids' order in this map, from 1 to 5. Slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.toolbar_main_button, 1);
        sViewsWithIds.put(R.id.toolbar_main_title, 2);
        sViewsWithIds.put(R.id.toolbar_main_search_edit, 3);
        sViewsWithIds.put(R.id.toolbar_main_search_button, 4);
        sViewsWithIds.put(R.id.toolbar_scroller_position_line, 5);
    }

    private long mDirtyFlags = -1L;
    public ViewMartMainHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped views. A smaller array would overflow on slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMartMainHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order. The search button is slot 4, the search
        // text is slot 3 and the title is slot 2, so each cast must keep its slot index.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the root's tag so that setRootTag can store this binding on it for later bind()
        // lookups.
        this.rlSimpleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a pending pass; requestRebind schedules it, and
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id is accepted and ignored.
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
            // No expressions exist, so the pass only clears the pending flag and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
