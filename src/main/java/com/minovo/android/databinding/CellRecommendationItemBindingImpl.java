/*
 * Connects the recommendation-cell views to their fields without binding any data, because the
 * layout has no expressions. The constructor maps thirteen views into the bindings array by id,
 * passes them to the superclass and schedules one bind. That bind only clears the dirty flags, so
 * the views keep whatever the layout or the caller sets on them. setVariable stores nothing.
 */
package com.minovo.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class CellRecommendationItemBindingImpl extends CellRecommendationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers every non-root view by id, slots 1 to 12; the root takes slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_good_thumbnail_layout, 1);
        sViewsWithIds.put(R.id.item_good_thumbnail, 2);
        sViewsWithIds.put(R.id.item_good_thumbnail_filter, 3);
        sViewsWithIds.put(R.id.item_good_logo, 4);
        sViewsWithIds.put(R.id.item_good_name, 5);
        sViewsWithIds.put(R.id.item_good_price, 6);
        sViewsWithIds.put(R.id.item_good_price_hint, 7);
        sViewsWithIds.put(R.id.item_good_gram, 8);
        sViewsWithIds.put(R.id.star_icon, 9);
        sViewsWithIds.put(R.id.start_rating, 10);
        sViewsWithIds.put(R.id.start_total, 11);
        sViewsWithIds.put(R.id.item_good_insert_cart, 12);
    }
    /**
     * All bits set at first, so the binding is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public CellRecommendationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CellRecommendationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Only the root carries a tag here, so it is the only view cleared.
        this.frameGood.setTag(null);
        setRootTag(root);
        // Schedules the single bind that clears the flags; no view content changes as a result.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; 0x1 is the only bit this class
                // uses.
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
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        // Returns true for every id without storing the value, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        // The only work is resetting the flags, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
