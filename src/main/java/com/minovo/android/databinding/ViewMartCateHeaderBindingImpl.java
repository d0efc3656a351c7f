/*
 * Wires the category header layout to its generated binding base class, which exposes a close
 * ImageButton, a title TextView and the root ConstraintLayout. The layout declares no variables or
 * observable fields, so the binding only tracks whether a rebind is pending.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class ViewMartCateHeaderBindingImpl extends ViewMartCateHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array that mapBindings fills. Slot 0 is the root,
        // so the title goes to slot 1 and the close button to slot 2.
        sViewsWithIds.put(R.id.cate_title, 1);
        sViewsWithIds.put(R.id.cate_button_close, 2);
    }

    private long mDirtyFlags = -1L;
    public ViewMartCateHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root plus the two id'd views, matching the highest slot used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMartCateHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. The casts follow the
        // slot numbers set in the static block, not the order of the parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the root's tag before setRootTag lets the root tag hold this binding, which
        // bind() later looks up.
        this.cateTitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A flag of 1 marks one pending rebind; hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
        // No variables exist in this layout, so the value is discarded and true is returned for
        // every id.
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
            // There are no expressions to evaluate, so running the bindings only clears the dirty
            // flag.
            mDirtyFlags = 0;
        }
    }
}
