/*
 * Shows or hides layoutMore from one expanded flag, using the dirty-bit cycle. setExpanded stores
 * the value, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * applies visibility when either bit is set. tvTitle is located through the id map, but no binding
 * writes to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class MoreButtonBinding extends ExpandableTitleBinding {
    private boolean expanded;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Places tvTitle, found by its id, in slot 2 of the three-slot array built by mapBindings.
        sparseIntArray.put(R.id.tvTitle, 2);
    }

    public long dirtyFlags = -1;

    public MoreButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MoreButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        this.layoutMore.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // expanded starts false, so this first pass hides layoutMore.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3 that executeBindings tests, so this forces the
            // visibility update.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (158 == variableId) {
            handled = true;
            // Unboxes the value, so a null passed for id 158 throws NullPointerException.
            setExpanded(((Boolean) variable).booleanValue());
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses id 158, the same id setVariable accepts.
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Zero is View.VISIBLE, which is kept unless the flag is false.
        int visibility = 0;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setExpanded that runs
            // afterwards schedules its own pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        if ((flags & 3) != 0) {
            if (expanded) {
                flags |= 8;
            } else {
                flags |= 4;
            }
        }
        // The more layout is only shown while expanded
        if ((flags & 3) != 0) {
            if (!expanded) {
                // A collapsed layoutMore takes no space. VISIBLE is used
                // when expanded.
                visibility = View.GONE;
            }
            this.layoutMore.setVisibility(visibility);
        }
    }
}
