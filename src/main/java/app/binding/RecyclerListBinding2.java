/*
 * A concrete BravatecSelectorBinding with no variables. The constructor maps four views, passes
 * three of them to the superclass and keeps the root ConstraintLayout in its own field. It then
 * marks itself dirty through invalidateAll, and executeBindings just clears that mark. dirtyFlags,
 * guarded by the instance lock, is its only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RecyclerListBinding2 extends BravatecSelectorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers for mapBindings are view_divider 1, layout_selector 2 and rv_selector 3. Slot
     * 0, which is not listed, holds the view cast to rootLayout.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: 2 to LinearLayout, 3 to RecyclerView and 1 to a plain View.
        // Each cast must agree with the id registered for that slot.
        super(bindingComponent, root, 0, (LinearLayout)bindings[2], (RecyclerView)bindings[3], (View)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        viewIds.put(R.id.view_divider, 1);
        viewIds.put(R.id.layout_selector, 2);
        viewIds.put(R.id.rv_selector, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true, and 1 is the only value this
            // class assigns.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // There are no values to apply, so executeBindings only clears the flag raised by invalidateAll. After
                // this, hasPendingBindings reports false.
                this.dirtyFlags = 0L;
        }

    }
}
