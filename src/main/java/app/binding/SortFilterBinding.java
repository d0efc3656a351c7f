/*
 * Binding for a sort and filter dialog layout: ten views located by id, plus the root, are handed
 * to the parent class, which exposes them as fields such as shoppingMallDialogMainLayout. The
 * constructor calls invalidateAll, and the only state is a single dirty flag that the first
 * executeBindings clears.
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

/**
 * Binding with no variables. Every view is fixed, so executeBindings has nothing to apply.
 */
public class SortFilterBinding extends ShoppingMallDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_top_layout, 1);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_title_layout, 2);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_title_icon, 3);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_arrow_icon, 4);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_option_layout, 5);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_option_icon, 6);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_radio_group, 7);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_first_radio, 8);
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_second_radio, 9);
        // The ids fill slots 1 to 10, so mapBindings below needs 11 slots; slot 0 is the root.
        sViewsWithIds.put(com.minovo.android.R.id.sort_filter_list, 10);
    }
    /**
     * Starts at -1 so the binding reads as pending even before invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public SortFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SortFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slot indices jump
        // around, and each must pair with the view type it is cast to. Slot 0, the root
        // ConstraintLayout, is passed as the parent's main layout.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (RadioGroup) bindings[7]
            , (ConstraintLayout) bindings[2]
            );
        // The root's tag is cleared after mapping so it is free for other uses.
        this.shoppingMallDialogMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0 is the only flag. It keeps hasPendingBindings true until the first executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to the base class, so no observable change ever arrives
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions, so clearing the flag is all a pass does. hasPendingBindings returns
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
