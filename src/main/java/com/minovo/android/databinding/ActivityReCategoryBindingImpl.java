/*
 * Concrete binding for activity_re_category that assigns each of thirteen view ids a slot from 1
 * to 13, with the root ConstraintLayout at slot 0. mapBindings fills a fourteen-element array from
 * that table, and the private constructor casts each slot to its view type and passes it to the
 * abstract parent. With no layout variables, binding state is a single dirty bit: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without changing any view.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ActivityReCategoryBindingImpl extends ActivityReCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are assigned here and read back by index below; adding or moving a view means
        // changing both places together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_zzim_alert, 1);
        sViewsWithIds.put(R.id.tool_bart_layout, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.category_title, 5);
        sViewsWithIds.put(R.id.iv_category_expand, 6);
        sViewsWithIds.put(R.id.card_daecate_list, 7);
        sViewsWithIds.put(R.id.recycler_daecate, 8);
        sViewsWithIds.put(R.id.view_bar, 9);
        sViewsWithIds.put(R.id.cpp_reyclerview, 10);
        sViewsWithIds.put(R.id.my_alarm_cpp_view, 11);
        // toobarview gets slot 12 and is cast to ListToolbarView; if the layout declares a
        // different class there, the cast throws ClassCastException.
        sViewsWithIds.put(R.id.toobarview, 12);
        sViewsWithIds.put(R.id.btn_common_top, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is one root slot plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityReCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the widget classes in the layout, and the slot chosen for each
        // argument must match the parent's parameter order, e.g. bindings[7] becomes the
        // MaterialCardView cardDaecateList.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.minovo.android.views.MyAlarmView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.minovo.android.views.ListToolbarView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because there are no variables whose changes need separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock used for writes, so a concurrent invalidateAll is
        // seen at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there are never
        // changes to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view needs updating because there are no bound
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
