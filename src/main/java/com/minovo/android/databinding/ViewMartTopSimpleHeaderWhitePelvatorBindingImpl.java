/*
 * Fills the white header binding from an inflated tree using a four-slot array: the RelativeLayout
 * root in slot 0 and the two buttons and the title in slots 1 to 3. The root is kept in a private
 * field because the base class does not expose it. With no variables bound, the binding holds only
 * a pending-rebind flag, and that flag is cleared each time the bindings run.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class ViewMartTopSimpleHeaderWhitePelvatorBindingImpl extends ViewMartTopSimpleHeaderWhitePelvatorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The back button takes slot 1, the title slot 2 and the close button slot 3. The
        // constructor casts depend on this numbering.
        sViewsWithIds.put(R.id.btn_enurimart_pelvator_back2, 1);
        sViewsWithIds.put(R.id.tv_enurimart_pelvator_title, 2);
        sViewsWithIds.put(R.id.btn_enurimart_pelvator_x, 3);
    }
    // view elements
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ViewMartTopSimpleHeaderWhitePelvatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMartTopSimpleHeaderWhitePelvatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close button is read from slot 3 before the title in slot 2, to match the order of
        // the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to RelativeLayout, so inflating any other root type here throws
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the only dirty bit, because the layout has no variables of its
                // own.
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
        // Any variable id is reported as set, but nothing is stored.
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
            // Only resets the flag; there are no view properties to update.
            mDirtyFlags = 0;
        }
    }
}
