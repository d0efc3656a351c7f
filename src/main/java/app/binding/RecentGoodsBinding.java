/*
 * Concrete binding for a layout with a FrameLayout root, a RecyclerView and a ProgressBar. The
 * constructor maps the view tree into three slots, passes the list and progress views up to
 * SearchRecentBinding and keeps the root here. It accepts a view model under variable id 254 but
 * binds nothing from it, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SeachRecentGoodsViewModel;

public class RecentGoodsBinding extends SearchRecentBinding{

    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    

    static {
        // Slots 1 and 2 are found by id; slot 0, the root, is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_recent_goods, 1);
        sViewsWithIds.put(R.id.progress_recent_goods, 2);
    }
    // views
    @NonNull
    public final FrameLayout mRootFrame;

    public RecentGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: 0 the root frame, 1 the recycler and 2 the progress bar, matching the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public RecentGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
        );
        this.mRootFrame = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag is applied to the root.
        this.mRootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller learns this binding has no such variable;
            // a value of the wrong type throws ClassCastException.
            if (254 == variableId) {
                setViewModel((SeachRecentGoodsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setViewModel(@Nullable SeachRecentGoodsViewModel viewModel) {
        // Stores the view model only. No dirty bit is set, and no view in executeBindings() reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so the pending bits are simply discarded.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial all-ones value; hasPendingBindings then reports true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
