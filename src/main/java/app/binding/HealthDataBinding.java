/*
 * Binds the header and footer titles of a health data object into two TextViews on a screen that
 * also holds a tab layout, a list, a main layout and a progress bar. The constructor maps the
 * layout into a seven-slot array, passes the slots to the parent binding, clears the tags on the
 * views it writes, and marks everything dirty. setHealthData, directly or through setVariable,
 * records the change in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those flags under the object's lock and writes both titles.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;

public class HealthDataBinding extends MainHealthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Views found by id go to slots 3 to 6; slots 0 to 2 hold the root, the footer view and
        // the title view, which the constructor reads by index.
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.mainLayout, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1;

    public HealthDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering indexes 0 through 6 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public HealthDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (android.widget.ProgressBar) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (com.google.android.material.tabs.TabLayout) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 on its own still passes the 0x3 test in
            // executeBindings, so a full refresh rewrites both titles from the current healthData.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setHealthData itself notifies; any other id returns false. The
        // cast throws ClassCastException for a value of another type.
        if (192 == variableId) {
            setHealthData((com.minovo.android.vo.ResponseAllHealthData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHealthData(@Nullable com.minovo.android.vo.ResponseAllHealthData MainHealthVo) {
        // The field is written before the flag is set, so the rebind that the flag triggers reads
        // the new object.
        this.healthData = MainHealthVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.minovo.android.vo.ResponseAllHealthData healthData = this.healthData;
        java.lang.String healthDataFooterTitleValue = null;
        java.lang.String healthDataHeaderTitleValue = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // When healthData is null, both strings stay null, and the setText calls below
                // clear the two TextViews instead of keeping the old text.
                if (healthData != null) {
                    // read healthData.footerTitleValue
                    healthDataFooterTitleValue = healthData.getFooterTitle();
                    // read healthData.headerTitleValue
                    healthDataHeaderTitleValue = healthData.getHeaderTitle();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.moreView, healthDataFooterTitleValue);
            TextViewBindingAdapter.setText(this.titleView, healthDataHeaderTitleValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): healthData
        flag 1 (0x2L): null
    flag mapping end*/
}
