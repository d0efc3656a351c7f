/*
 * Binds a layout with no bound variables. It maps thirteen id'd views plus slot 0 into
 * MainHomeBinding's fields and keeps a single dirty flag. The two-argument constructor runs
 * mapBindings into a 14-slot array, and the array constructor casts each slot. Because there are
 * no expressions, executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public class MainHomeBinding2 extends MainHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Maps each view id to its slot. Slots must stay unique, below 14 and equal to the index each
     * cast reads, or the wrong view or a ClassCastException results.
     */
    static
    {
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.gnb_view, 3);
        sViewsWithIds.put(R.id.main_tab_layout, 4);
        sViewsWithIds.put(R.id.main_tab_divider, 5);
        sViewsWithIds.put(R.id.home_tab_expandable_view, 6);
        sViewsWithIds.put(R.id.iv_home_top, 7);
        sViewsWithIds.put(R.id.main_view_pager, 8);
        sViewsWithIds.put(R.id.fl_home_container, 9);
        sViewsWithIds.put(R.id.cl_home_bottom, 10);
        sViewsWithIds.put(R.id.cv_home_toast, 11);
        sViewsWithIds.put(R.id.tv_home_toast, 12);
        sViewsWithIds.put(R.id.ll_home_toast, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public MainHomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MainHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow MainHomeBinding's parameter order, not slot order; for example,
        // bindings[2] (AppBarLayout) comes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.minovo.android.views.GNBView434) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.minovo.android.act.main.MainHomeTabExpandableView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.minovo.android.util.BlockViewPager) bindings[8]
            , (com.minovo.android.views.TabLayoutMinovo) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the tag is cleared, and setRootTag then records this binding on the root
        // so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means rebind everything; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
