/*
 * Binds a header layout that has views but no bindable variables, so the dirty flags here only
 * record whether a first pass is still due. The eight-slot array from mapBindings holds the
 * RelativeLayout root in slot 0. Slots 1 to 7 hold views found through the id table, and the
 * constructor passes them on to CartEditHeaderBinding. invalidateAll sets the flags to 1, and
 * executeBindings only clears them without writing anything to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class SearchHeaderBinding4 extends CartEditHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    public SearchHeaderBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SearchHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 4 is passed first, then slots 3, 2,
        // 7, 1, 5 and 6.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.ll_cartEdit_SmartPlusOrder, 1);
        sViewsWithIds.put(R.id.ll_cartEdit_Tab2, 2);
        sViewsWithIds.put(R.id.tv_cartEdit_tab2_select, 3);
        sViewsWithIds.put(R.id.tv_cartEdit_tab1_select, 4);
        sViewsWithIds.put(R.id.ll_cartEdit_tab1, 5);
        sViewsWithIds.put(R.id.tv_cartEdit_smartTag, 6);
        sViewsWithIds.put(R.id.tv_cartEdit_tab2_delete, 7);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
