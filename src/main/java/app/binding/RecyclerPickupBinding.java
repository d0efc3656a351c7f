/*
 * Passes the root RelativeLayout, the RecyclerView and the LinearLayout found by mapBindings to
 * BravatecFilterBinding2, and holds one variable, an LpListPresenter called filter. setVariable
 * routes variable id 234 to setFilter, which only stores the presenter. Nothing here reads
 * mFilter, and executeBindings just clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

import app.listing2.LpListPresenter;

public class RecyclerPickupBinding extends BravatecFilterBinding2 {
    @Nullable
    private LpListPresenter mFilter;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array: rv_packpickger fills slot 1 and
        // btn_scroll_top fills slot 2, while slot 0 holds the root.
        sViewsWithIds.put(R.id.rv_packpickger, 1);
        sViewsWithIds.put(R.id.btn_scroll_top, 2);
    }

    public long mDirtyFlags = -1;
    public RecyclerPickupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerPickupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot 2 as the LinearLayout, then slot 1 as the RecyclerView, then slot
        // 0 as the root RelativeLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tag on filterBackground before setRootTag tags the root.
        this.filterBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag value 2. After construction, hasPendingBindings returns true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves mFilter alone and returns false, so the caller sees the variable was
        // not handled.
        if (234 == variableId) {
            setFilter((LpListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable LpListPresenter Presenter) {
        // Stores the presenter only. It neither marks mDirtyFlags nor calls requestRebind, so no
        // rebind follows from this call.
        this.mFilter = Presenter;
    }
}
