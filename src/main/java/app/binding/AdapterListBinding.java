/*
 * Binds a single RecyclerView adapter variable onto the recycler view of a list layout that also
 * holds a swipe-refresh container and an image. Setters record what changed as bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and pushes the adapter to the view. The constructor ends with invalidateAll, so the first pass
 * applies whatever adapter is present, even null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;

public class AdapterListBinding extends ListRefreshBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are mapped by id here; the root in slot 0 and
        // the recycler view in slot 1 are found by mapBindings through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cl_ad, 2);
        sViewsWithIds.put(R.id.iv_cl_postion, 3);
    }
    // bit 0: listAdapter, bit 1: invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    public AdapterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with only the invalidate bit, which is enough
        // because the adapter mask 0x3 includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setListAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mListAdapter = Adapter;
        synchronized(this) {
            // Bit 0 marks the adapter as changed; other pending bits are kept by the OR.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass marks fresh work instead of being lost; the adapter is read only after the
            // swap.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter listAdapter = mListAdapter;
        // Mask 0x3 is adapter or invalidate, so either setListAdapter or invalidateAll reaches
        // setAdapter, including a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(listAdapter);
        }
    }
}
