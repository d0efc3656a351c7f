/*
 * Concrete binding for an alarm menu row: it maps the row's views out of the inflated layout,
 * hands them to the abstract parent and accepts one variable, the alarm menu item. setAlarmMenu
 * only stores the item in the parent's field and marks nothing dirty. executeBindings just clears
 * the dirty flags, so no view is updated from the item here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.MyAlarmMenuListVo;

public class AlarmMenuItemBinding2 extends AlarmMenuItemBinding {
    @Nullable
    private MyAlarmMenuListVo alarmMenu;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarmMenuName, 1);
        sViewsWithIds.put(R.id.alarmMenuIcon, 2);
    }

    public long mDirtyFlags = -1L;

    public AlarmMenuItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the layout at index 0, and the two id-mapped views
        // at the indexes given in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AlarmMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.alarmNameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit and is nonzero, so hasPendingBindings reports true
            // until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 48 is the only id accepted; any other id returns false, so the caller can
        // tell it was not handled.
        if (48 == variableId) {
            setAlarmMenu((MyAlarmMenuListVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlarmMenu(@Nullable MyAlarmMenuListVo Data) {
        super.mAlarmMenu = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
