/*
 * Binding for a layout with a progress bar, a swipe refresh container, a recycler view and several
 * other views, plus one included layout held as a SimpleLayoutBinding. It has no variables of its
 * own, so its dirty flag only records that a pass is owed. executeBindings clears the flag and
 * runs the included binding. invalidateAll and setLifecycleOwner are passed on to the included
 * binding so both stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.views.BlockSwipeRefreshLayout;

public class MainContentBinding2 extends MainFragmentBinding2 {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A single bit, 1, set by invalidateAll; no setter touches it.
     */
    public long mDirtyFlags;
    /**
     * Slot 1 of the bindings array, filled by mapBindings from the include declared in the static
     * block.
     */
    @Nullable
    public final SimpleLayoutBinding mboundView1;

    public MainContentBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // Nine slots: the root at 0, the included binding at 1 and seven IDs from sViewsWithIds at
        // 2 to 8.
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    public MainContentBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[7], (RelativeLayout) bindings[0], (LinearLayout) bindings[5], (MainRecentButtonView) bindings[6], (BlockSwipeRefreshLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.layoutRoot.setTag((Object) null);
        this.mboundView1 = (SimpleLayoutBinding) bindings[1];
        // Registers the included binding as contained by this one.
        this.setContainedBinding(this.mboundView1);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout also counts, since this binding's executeBindings is
        // what runs it.
        return this.mboundView1.hasPendingBindings() || false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding uses the same lifecycle as this one.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // None of this binding's own views depend on the flag, so it is just cleared.
            this.mDirtyFlags = 0L;
        }

        // only the included layout has bindings to run
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The included binding gets the same invalidateAll call before this binding's own requestRebind.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // The included view_hotdeal_error layout takes slot 1 under the root at index 0 and is
        // bound as SimpleLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"view_hotdeal_error"}, new int[]{1}, new int[]{R.layout.view_hotdeal_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 follow the casts in the three-argument constructor; for example, slot 4
        // becomes the RecyclerView.
        sViewsWithIds.put(R.id.pb_main, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.rv_main, 4);
        sViewsWithIds.put(R.id.ll_main, 5);
        sViewsWithIds.put(R.id.recent_button, 6);
        sViewsWithIds.put(R.id.iv_first, 7);
        sViewsWithIds.put(R.id.iv_second, 8);
    }
}
