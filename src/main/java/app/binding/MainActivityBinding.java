/*
 * Connects the main screen layout to its views and to one bindable value, a RecyclerView.Adapter
 * for the ViewPager2. setAdapter, or setVariable with id 9, stores the adapter in the superclass
 * field mAdapter, ORs 1 into the dirty flags and requests a rebind. executeBindings then reads and
 * clears the flags under a lock and hands the adapter to viewPager when the value 1 or 2 is set.
 * The ten-slot array from mapBindings holds the root and the pager in slots 0 and 1, and slots 2
 * to 9 come from the id table in the static block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.views.BottomNavigationView;

public class MainActivityBinding extends MainTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings true until the first bind; the constructor's
     * invalidateAll then replaces the value with 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[8], (ConstraintLayout) bindings[2], (View) bindings[7], (MotionLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ViewPager2) bindings[1]);
        // The root is kept as a field of this class rather than passed to MainTabBinding; only the
        // root and the pager have their tags cleared, because the other views are found through
        // the id table.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.ll_mainTop, 2);
        sViewsWithIds.put(R.id.iv_main_callInfo, 3);
        sViewsWithIds.put(R.id.iv_main_huniInfo, 4);
        sViewsWithIds.put(R.id.iv_main_cartInfo, 5);
        sViewsWithIds.put(R.id.iv_main_mypageInfo, 6);
        sViewsWithIds.put(R.id.v_main_alarmInfo, 7);
        sViewsWithIds.put(R.id.iv_main_cartNoti, 8);
        sViewsWithIds.put(R.id.bottom_nav_view, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 9 returns false and leaves the adapter unchanged.
        if (9 != variableId) {
            return false;
        }
        setAdapter((RecyclerView.Adapter) variable);
        return true;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.mAdapter;
        // This also runs on the first pass, since invalidateAll's value 2 passes the mask, so
        // viewPager receives whatever adapter is stored, or null if none was set.
        if ((dirtyFlags & 3) != 0) {
            this.viewPager.setAdapter(adapter);
        }
    }
}
