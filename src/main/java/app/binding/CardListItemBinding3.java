/*
 * Concrete binding for an item layout with no bound expressions. It finds eight views through
 * mapBindings and passes them, cast, to the PointItemBinding2 constructor. It then keeps a single
 * dirty bit: construction sets it, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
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
import com.google.android.material.card.MaterialCardView;

public class CardListItemBinding3 extends PointItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 to 7 of the bindings array. Slot 0 holds the root, so the array
     * size passed to mapBindings is 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Jg, 1);
        sViewsWithIds.put(R.id.ph, 2);
        sViewsWithIds.put(R.id.rh, 3);
        sViewsWithIds.put(R.id.qh, 4);
        sViewsWithIds.put(R.id.j0, 5);
        sViewsWithIds.put(R.id.U2, 6);
        sViewsWithIds.put(R.id.uc, 7);
    }

    public CardListItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    public CardListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observed fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (MaterialCardView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.cellLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and requests a rebind, so a
        // new binding reports pending work.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // pending-rebind flags; every bit is set until the first binding pass
    public long dirtyFlags = 0xffffffffffffffffL;
}
