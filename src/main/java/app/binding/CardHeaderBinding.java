/*
 * Binds a layout with a root ConstraintLayout and three views located by id, and it has no
 * variables. mapBindings fills a four-slot array: slot 0 is the root, and slots 1 to 3 follow
 * viewsWithIds. The second constructor passes slots 3, 1 and 2 to the superclass. dirtyFlags only
 * records whether a binding pass is pending, and executeBindings clears it without writing to any
 * view.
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
import com.google.android.material.card.MaterialCardView;

public class CardHeaderBinding extends UnitTagBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_header_first, 1);
        viewsWithIds.put(R.id.text_card_header, 2);
        viewsWithIds.put(R.id.card_header_second, 3);
    }

    @NonNull
    public final ConstraintLayout layoutRoot;

    public CardHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root in slot 0 plus the three ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public CardHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in the order slot 3, slot 1, slot 2, so changing
        // viewsWithIds changes which view each parameter gets.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[3]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[2]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // mapBindings has already found the root, so its tag is cleared here; setRootTag then ties
        // this binding to root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor ends with invalidateAll, which overwrites this starting value with 1.
     */
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, because there is no variable to mark as changed.
            dirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending flag under the lock, which is the only effect of a binding pass
            // here.
            this.dirtyFlags = 0;
        }
    }
}
