/*
 * Binds a layout whose root ConstraintLayout holds a RecyclerView, and exposes one variable, the
 * adapter, which it pushes into that RecyclerView. Two dirty bits drive the work: 0x1 means the
 * adapter was set, and 0x2 means everything was invalidated. setAdapter stores the value, marks
 * 0x1, notifies observers and requests a rebind. executeBindings then copies and clears the flags
 * and calls setAdapter on the view when either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapterBinding extends RecyclerBinding2 {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Null because both views are located through tags, not through ids.
        viewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the RecyclerView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public RecyclerAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on both views are cleared after mapBindings has found them through those tags.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; executeBindings tests mask 0x3, so this alone reapplies
            // the adapter, because 2 & 3 = 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 9 is the binding id of the adapter variable.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For any id other than the adapter's, this returns false and sets nothing.
        boolean variableSet = true;
        if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // ORs in bit 0x1, so a pending full-invalidate bit is kept; for example, 2 | 1 = 3.
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 9 before the rebind, so observers see the change even before the
        // view is updated.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them under the lock, then works outside it; a setAdapter
            // that arrives during the pass sets a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the adapter once, so the view gets the value as it was at the start of the pass.
        RecyclerView.Adapter adapter = this.adapter;
        // Either bit triggers the update, so the initial pass after construction also assigns the
        // adapter, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
