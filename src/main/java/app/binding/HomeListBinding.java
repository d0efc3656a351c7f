/*
 * Binds a list item whose fourteen child views are located purely by id and given nothing to
 * display: there are no variables, and executeBindings only clears the dirty flags. The bindings
 * array has fifteen slots, with the root ConstraintLayout in slot 0 and the ids mapped to slots 1
 * to 14. invalidateAll just marks one bit, so hasPendingBindings reports work until the next pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeListBinding extends ListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These slot numbers must agree with the indices read in the three-argument constructor; a
     * mismatch would hand a view of the wrong type to a cast and throw ClassCastException.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.minovo.android.R.id.list_row_first, 1);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_first_title, 2);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_first_subtitle, 3);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_second, 4);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_second_text, 5);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_third, 6);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_third_text, 7);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_fourth, 8);
        sViewsWithIds.put(com.minovo.android.R.id.list_row_fourth_text, 9);
        sViewsWithIds.put(com.minovo.android.R.id.list_guideline_end, 10);
        sViewsWithIds.put(com.minovo.android.R.id.list_guideline_start, 11);
        sViewsWithIds.put(com.minovo.android.R.id.list_bottom_layout, 12);
        sViewsWithIds.put(com.minovo.android.R.id.list_bottom_image, 13);
        sViewsWithIds.put(com.minovo.android.R.id.list_bottom_text, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order of ListItemBinding's constructor parameters, not in slot
     * order, so each cast must line up with the parameter it fills.
     */
    public HomeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the only view kept in this class; its tag is cleared once it has been read
        // from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every id and returns true without storing anything, as no variable fields exist here
     * to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * Nothing is bound, so clearing the flags under the lock is the whole pass; afterwards
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
