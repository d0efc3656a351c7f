/*
 * Concrete binding for a layout with a RelativeLayout root and one ImageView. mapBindings fills a
 * two-slot array that the second constructor casts and passes to RecentItemBinding2. Like the
 * other generated bindings here, it keeps one dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * executeBindings() only clears flags, so this class never writes a value to any view.
 */
public class RelativeImageBinding extends RecentItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.x8 takes slot 1 because slot 0 holds the root, which is why mapBindings is given a
        // size of 2.
        sViewsWithIds.put(R.id.x8, 1);
    }

    public RelativeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }
    public RelativeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 matches onFieldChange returning false, since there are no
        // observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.recentItemLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any flag is pending. After construction this holds until executeBindings() runs.
     */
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
            // Sets only bit 0x1, the single flag this binding uses, then asks for a rebind.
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
        // No variables are declared, so every id is accepted and nothing is kept.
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
