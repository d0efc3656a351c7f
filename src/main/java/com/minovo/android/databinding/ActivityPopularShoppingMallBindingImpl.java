/*
 * Concrete binding for activity_popular_shopping_mall. mapBindings fills a three-slot array: the
 * root at 0, then toolbar and popular_shopping_recyclerView at the slots given in the static
 * table. The root becomes the parent's popularShoppingMain field, so no separate root field is
 * kept. With no layout variables, one dirty bit is set by invalidateAll in the constructor and
 * cleared by executeBindings, and no view is updated in between.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ActivityPopularShoppingMallBindingImpl extends ActivityPopularShoppingMallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar gets slot 1 and the list gets slot 2; the constructor reads bindings[1] and
        // bindings[2] to match.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.popular_shopping_recyclerView, 2);
    }

    public ActivityPopularShoppingMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers index 0 for the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPopularShoppingMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // popularShoppingMain is the root (bindings[0]), so this clears the root's tag before
        // setRootTag records the binding.
        popularShoppingMain.setTag(null);
        setRootTag(root);
        // Forces one initial pass so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock used by invalidateAll, so a concurrent invalidation is
        // not half-applied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
