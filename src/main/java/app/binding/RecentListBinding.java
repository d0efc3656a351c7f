/*
 * Binds the main list screen, a SwipeRefreshLayout with a RecyclerView, a loading bar, a top image
 * and a recent button, to a single variable: the RecyclerView adapter. setAdapter stores the
 * adapter and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags under the
 * lock and hands the stored adapter to the RecyclerView when either bit is set. Since the
 * constructor calls invalidateAll, the first pass sets the adapter even if setAdapter was never
 * called, and in that case it sets null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.act.main.MainRecentButtonView;

public class RecentListBinding extends MainFragmentBinding {
    /**
     * Holds the value from setAdapter until executeBindings applies it; it may be null.
     */
    @Nullable
    protected RecyclerView.Adapter mAdapter;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 come from ids, while slots 0 (the root) and 1 (the RecyclerView) are
        // tagged, which is why only those two have their tags cleared in the constructor.
        sViewsWithIds.put(com.minovo.android.R.id.swipe_refresh_main, 2);
        sViewsWithIds.put(com.minovo.android.R.id.ll_main_container, 3);
        sViewsWithIds.put(com.minovo.android.R.id.main_recent_button, 4);
        sViewsWithIds.put(com.minovo.android.R.id.iv_main_top, 5);
        sViewsWithIds.put(com.minovo.android.R.id.pb_main_loading, 6);
    }

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RecentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RecentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (MainRecentButtonView) bindings[4]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 matches the notifyPropertyChanged call in setAdapter. A value that is not a
        // RecyclerView.Adapter throws ClassCastException.
        if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter newVal) {
        this.mAdapter= newVal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit. Example: setAdapter(a)
        // gives 0x1, and 0x3 & 0x1 is nonzero, so a is set; a later pass with no setter call finds
        // 0 and leaves the current adapter in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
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
            // 0x2 is separate from the setter bit but falls inside the 0x3 mask, so a full
            // invalidation applies the stored adapter again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
