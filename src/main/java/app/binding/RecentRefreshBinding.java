/*
 * Concrete binding that drives a RecyclerView's adapter and a value applied to a
 * SwipeRefreshLayout. Each setter stores its value, sets its own dirty bit, notifies observers and
 * requests a re-bind. executeBindings takes and clears the bits under the lock, then applies only
 * the parts whose bits are set. setVariable routes the numeric variable ids to these setters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;

public class RecentRefreshBinding extends RecentListBinding2 {
    @Nullable
    private RecyclerView.Adapter mAdapter;
    @Nullable
    private Float mProgress;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without bind expressions are listed here (slots 3 to 6). Slots 1 and 2, the
     * refresh layout and the recycler, have bind expressions and are located by tag during
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recent_empty_text, 3);
        sViewsWithIds.put(R.id.main_recent_button, 4);
        sViewsWithIds.put(R.id.rd_DownBaseIconView, 5);
        sViewsWithIds.put(R.id.rd_DownLoading, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecentRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two tagged views and the four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RecentRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (MainRecentButtonView) bindings[4]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find these bound views.
        this.recycler.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the adapter, 0x2 is the progress value and 0x4 is a full invalidation. The
     * initial -1 is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        Float progress = mProgress;

        // 0x5 is the adapter bit or a full invalidation. For example, after setAdapter alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the adapter is applied, while 0x1 & 0x6 is 0, so
        // the margin step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recycler.setAdapter(adapter);
        }
        // 0x6 is the progress bit or a full invalidation; after invalidateAll, 0x4 passes both
        // checks.
        if ((dirtyFlags & 0x6L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setHorizontalMarginDp(this.refreshLayout, progress);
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
            // Full invalidation re-applies both the adapter and the progress value on the next
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ids of the layout's binding variables: 9 = adapter, 209 = progress
        boolean variableSet = true;
        if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (209 == variableId) {
            setProgress((Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // adapter.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Float progress) {
        this.mProgress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
}
