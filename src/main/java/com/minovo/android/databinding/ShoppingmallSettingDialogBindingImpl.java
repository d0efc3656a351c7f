/*
 * Resolves the eleven views of the shopping-mall settings dialog and passes them to the base
 * binding: two radio buttons, their radio group, a recycler view, images and layouts. Lookup uses
 * a static id-to-slot table. Because the layout binds no data, invalidation, the pending check and
 * executeBindings only move a dirty flag between set and cleared.
 */
package com.minovo.android.databinding;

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

/**
 * The layout has no variables or expressions, so this binding only resolves its views into fields.
 */
public class ShoppingmallSettingDialogBindingImpl extends ShoppingmallSettingDialogBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must line up with the cast positions in the private constructor. For
        // example, shopping_mall_dialog_switch is slot 10 and is cast to RadioGroup, so a
        // different view type in the layout would fail that cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connectable_shopping_mall, 1);
        sViewsWithIds.put(R.id.connected_shopping_mall, 2);
        sViewsWithIds.put(R.id.shopping_mall_dialog_banner, 3);
        sViewsWithIds.put(R.id.shopping_mall_dialog_close_btn, 4);
        sViewsWithIds.put(R.id.shoppingMallDialogContent, 5);
        sViewsWithIds.put(R.id.shoppingMallDialogDialogRecycerview, 6);
        sViewsWithIds.put(R.id.shoppingMallDialogLayout, 7);
        sViewsWithIds.put(R.id.shoppingMallDialogMainLayout, 8);
        sViewsWithIds.put(R.id.shopping_mall_dialog_setting_btn, 9);
        sViewsWithIds.put(R.id.shopping_mall_dialog_switch, 10);
        sViewsWithIds.put(R.id.shoppingMallDialogTitle, 11);
    }

    /**
     * -1L marks everything dirty before the constructor runs; invalidateAll then sets the single
     * bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ShoppingmallSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are allocated; indices 1 to 11 hold the mapped views, and index 0 is not
        // handed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ShoppingmallSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count: no observables are registered, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[9]
                , (RadioGroup) bindings[10]
                , (ConstraintLayout) bindings[11]
                );
        // The root tag must be set before invalidateAll so the view can be traced back to this
        // binding when the rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write consistent with hasPendingBindings and executeBindings,
        // which read or clear it under the same lock.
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
        // Returns true for any id without storing the value, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind; afterwards hasPendingBindings reports false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
