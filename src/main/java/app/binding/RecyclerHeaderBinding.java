/*
 * A concrete binding built on PointsMoreBinding for a layout that includes a ToolbarBinding header
 * and holds a RecyclerView. It registers the header as a contained binding and passes the
 * lifecycle owner, invalidation, pending checks and execution on to it, so the header rebinds
 * together with this binding. Its own flags use two bits: invalidateAll sets the value 2, a header
 * change on field 0 sets bit 1, and executeBindings clears both before running the header's
 * pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RecyclerHeaderBinding extends PointsMoreBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    // Dirty flags of the pending binding pass
    public long pendingFlags = -1;

    public RecyclerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the included header binding and 2 the
        // recycler_view list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; onFieldChange treats slot 0 as the header binding.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (ToolbarBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Makes the header a child binding, so it runs as part of this binding's passes.
        setContainedBinding(this.viewTopHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down after the base class has taken it, so both bindings follow the
        // same lifecycle.
        this.viewTopHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        // Resetting only this binding would leave the header's views stale, so the header is
        // invalidated too before the rebind is scheduled.
        this.viewTopHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released; the header keeps its own flags.
        if (this.viewTopHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
        // The header's pending bindings run only after this binding's flags are cleared.
        executeBindingsOn(this.viewTopHeader);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewTopHeader((ToolbarBinding) object, fieldId);
    }

    public final boolean onChangeViewTopHeader(ToolbarBinding ViewTopHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the header as changed until the next executeBindings; for example, after
            // invalidateAll the flags are 2, and a header change makes them 3.
            this.pendingFlags |= 1;
        }
        return true;
    }

    // The header layout is included at index 1; the list keeps its own id
    static {
        includedLayouts.setIncludes(0, new String[]{"view_top_simple_header"}, new int[]{1}, new int[]{R.layout.view_top_simple_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 2);
    }
}
