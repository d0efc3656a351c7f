/*
 * Binds a ConstraintLayout root that includes the cell_lp_card layout and holds a title TextView,
 * tracking its state in one long of dirty bits. mapBindings fills three slots: 0 is the root, 1
 * the included card binding and 2 the title, and the constructors hand these to the parent. A
 * change in the included binding sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears
 * all bits and then asks the included binding to run its own pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class CardContainerBinding extends SrpLpCardBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        // Slot 0, the root, includes cell_lp_card, and that layout's binding lands in slot 1.
        includes.setIncludes(0, new String[]{"cell_lp_card"},
                new int[]{1}, new int[]{R.layout.cell_lp_card});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.srp_lp_card_title, 2);
    }

    @NonNull
    public final ConstraintLayout container;
    /**
     * Starts with every bit set, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public CardContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseViewIds));
    }

    public CardContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LpCardBinding3) bindings[1], (TextView) bindings[2]);
        setContainedBinding(this.cellLpCard);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCellLpCardChanged((LpCardBinding3) object, fieldId);
        }
        return false;
    }

    public final boolean onCellLpCardChanged(LpCardBinding3 cellLpCard, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty; any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        this.cellLpCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.cellLpCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidating the child as well means both layers rebind on the next pass.
        this.cellLpCard.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.cellLpCard.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
