/*
 * Resolves the nine views of the shopping-mall intro dialog from the inflated root and hands them
 * to the base binding. Views are found through an id-to-slot table built once in the static block.
 * Nothing is bound, so the dirty-flag cycle only reports pending state and clears it.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.minovo.android.R;

/**
 * The layout has no variables or expressions, so this binding only resolves its views into fields.
 */
public class ShoppingmallInitDialogBindingImpl extends ShoppingmallInitDialogBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here and creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the private constructor: shoppingMallInitBanner sits in slot 1 and is cast to
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shoppingMallInitBanner, 1);
        sViewsWithIds.put(R.id.shopping_mall_init_close_btn, 2);
        sViewsWithIds.put(R.id.shoppingMallInitContent, 3);
        sViewsWithIds.put(R.id.shoppingMallInitLayout, 4);
        sViewsWithIds.put(R.id.shoppingMallInitMainLayout, 5);
        sViewsWithIds.put(R.id.shopping_mall_init_move_btn, 6);
        sViewsWithIds.put(R.id.shopping_mall_init_setting_btn, 7);
        sViewsWithIds.put(R.id.shoppingMallInitSubTitle, 8);
        sViewsWithIds.put(R.id.shoppingMallInitTitle, 9);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to one bit. Any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ShoppingmallInitDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slots 1 to 9 are filled from sViewsWithIds, and slot 0 is not passed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ShoppingmallInitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[9]
                );
        // Tags the root with this binding so the binding can be looked up from the view, then
        // schedules the first, empty bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the instance lock because a scheduled rebind can run later
        // while other calls read them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; nothing is written to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
