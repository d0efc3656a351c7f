/*
 * A concrete binding on TipListBinding for a layout of four mapped views: the root LinearLayout in
 * slot 0 plus the three ids listed in the static block. It has no variables and no observed
 * fields, so its only state is a dirty flag; invalidateAll sets the flag to 1 and schedules a
 * rebind, and executeBindings sets it back to 0 without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RecyclerListBinding3 extends TipListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    // Dirty flags of the pending binding pass
    public long pendingFlags = -1;

    public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root, and 1 to 3 are ll_tip_list, tv_tip_list_title and rv_tip_list,
        // as in the table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the argument order: the arguments are passed as slot 1, the
        // LinearLayout, slot 3, the RecyclerView, and slot 2, the TextView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty right away, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, though no variable is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    // Binding indices of the views that carry ids
    static {
        viewsWithIds.put(R.id.ll_tip_list, 1);
        viewsWithIds.put(R.id.tv_tip_list_title, 2);
        viewsWithIds.put(R.id.rv_tip_list, 3);
    }
}
