/*
 * Binds a layout holding a RecyclerView to a single adapter variable. setAdapter, called directly
 * or through setVariable with id 9, stores the adapter, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears mDirtyFlags under the lock, then hands the adapter to
 * rvMainRecent when bit 0x1 or the invalidate bit 0x2 is set. Four views without expressions fill
 * slots 2 to 5, and slot 1 holds the list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RecentListBinding4 extends RecentListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id-only view to its slot in the bindings array, slots 2 to 5, and not to slot
        // 1, which the list takes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jk, 2);
        sViewsWithIds.put(R.id.fd, 3);
        sViewsWithIds.put(R.id.oe, 4);
        sViewsWithIds.put(R.id.v6, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RecentListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the list and 2 to 5 the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecentListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so the slots are passed
        // out of numeric order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.minovo.android.act.main.MainRecentButtonView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMainRecent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 is inside mask 0x3, the first pass applies whatever mAdapter holds
                // at that point, even if setAdapter was never called.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 9 is handled; any other id stores nothing and returns false.
        if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // The field is written before the lock, and only the dirty bit is set under it.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field and no change that calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while still holding the lock means a setAdapter call made during this pass
            // sets its bit for the next pass.
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.mAdapter;
        // Example: a setAdapter call after the first pass leaves the flags at 0x1, which matches
        // 0x3, so the adapter is reapplied even if it is the same instance.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvMainRecent.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
