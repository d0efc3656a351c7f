/*
 * Data-binding implementation that wires an included sub-binding, a ViewPager2 and the bindable
 * adapter and needAlarmGrant values to their views. Setters record a value, set its dirty bit and
 * request a rebind. executeBindings later snapshots and clears the bits and applies only the view
 * updates whose bits are set. The included binding is registered as contained, and invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.tabs.TabLayout;

public class MainBindingImpl extends ActivityTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; slot 1 contains one included layout whose binding is placed in
        // slot 3, which the constructor casts to AlarmGrantBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"cell_bravatec_more_button"}, new int[]{3}, new int[]{R.layout.cell_bravatec_more_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.layout_back, 6);
        sViewsWithIds.put(R.id.layout_setting, 7);
        sViewsWithIds.put(R.id.img_btn_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
    }
    /**
     * Bits: 0x1 included binding changed, 0x2 adapter, 0x4 needAlarmGrant, 0x8 full invalidate;
     * 0x10 and 0x20 are set inside executeBindings to record which branch of the boolean was
     * taken.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final ConstraintLayout contentContainer;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0, which onFieldChange ties to
        // the included binding.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[4]
            , (ImageButton) bindings[8]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (AlarmGrantBinding) bindings[3]
            , (LinearLayout) bindings[7]
            , (TabLayout) bindings[10]
            , (TextView) bindings[9]
            , (ViewPager2) bindings[2]
            );
        setContainedBinding(this.layoutNeedAlarmGrant);
        this.rootConstraint = (ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask tested in executeBindings includes it, so a full
                // invalidate reapplies visibility, adapter and the constants.
                mDirtyFlags = 0x8L;
        }
        this.layoutNeedAlarmGrant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNeedAlarmGrant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the adapter and 152 is needAlarmGrant; any other id is refused by
        // returning false.
        if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (152 == variableId) {
            // The value is unboxed to boolean, so a null Boolean throws NullPointerException.
            setNeedAlarmGrant((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutNeedAlarmGrant.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setNeedAlarmGrant(boolean IsShowGrantLayout) {
        this.mNeedAlarmGrant = IsShowGrantLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNeedAlarmGrant((AlarmGrantBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutNeedAlarmGrant(AlarmGrantBinding LayoutNeedAlarmGrant, int fieldId) {
        // Only field id 0 marks this binding dirty; returning true tells the library the change
        // was handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean local$needAlarmGrant = false;
        RecyclerView.Adapter adapter = null;
        int layoutNeedAlarmGrantBooleanViewGONEViewVISIBLE = 0;
        // Bits are copied and cleared under the lock, then applied outside it, so a setter running
        // during this pass sets fresh bits that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        local$needAlarmGrant = mNeedAlarmGrant;
        adapter = mAdapter;

        // 0xc means needAlarmGrant changed or full invalidate. Example: after
        // setNeedAlarmGrant(false) only 0x4 is set, so the included root becomes GONE while the
        // 0x8 constants and the 0xa adapter step are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= local$needAlarmGrant ? 0x20L : 0x10L;
            }

            layoutNeedAlarmGrantBooleanViewGONEViewVISIBLE = ((local$needAlarmGrant) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutNeedAlarmGrant.setIsShowCloseButton(true);
            // Runs only on full invalidate, so the close button flag and an offscreen page limit
            // of 5 are applied once per invalidate rather than per change.
            CustomBindingAdapter.setOffscreenPageLimit(this.viewPager, 5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutNeedAlarmGrant.getRoot().setVisibility(layoutNeedAlarmGrantBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.viewPager.setAdapter(adapter);
        }
        // Always runs so the included binding applies its own pending changes in the same pass.
        ViewDataBinding.executeBindingsOn(layoutNeedAlarmGrant);
    }
}
