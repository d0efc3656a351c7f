/*
 * A concrete binding for a layout of nine mapped views with no bindable variables: it casts the
 * views found under the root into the fields of ShoppingMallInitBinding and keeps only a dirty
 * flag. invalidateAll sets the flag and requests a rebind, and executeBindings just clears it, so
 * a binding pass changes no view. hasPendingBindings reports whether the flag is nonzero.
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

public class ConstraintContentBinding extends ShoppingMallInitBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Dirty flags of the pending binding pass
    public long pendingFlags = -1;

    public ConstraintContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array: slot 0 is the root, and slots 1 through 8 come
        // from the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public ConstraintContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the view its id names; changing an index in the id
        // table without changing these casts puts views in the wrong fields or fails the cast.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[8], (ImageView) bindings[4], (TextView) bindings[7], (ConstraintLayout) bindings[2]);
        // Clears the layout tag that mapBindings used to find this view.
        this.mainLayout.setTag((Object) null);
        setRootTag(root);
        // Starts dirty, so the first scheduled pass runs executeBindings once.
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
        // No variable is stored, yet any id is reported as accepted.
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
        // The local field count is 0, so nothing is observed and no change can mark the binding
        // dirty.
        return false;
    }

    // Binding indices of the views that carry ids
    static {
        viewsWithIds.put(R.id.layout_mall_header, 1);
        viewsWithIds.put(R.id.layout_mall_item, 2);
        viewsWithIds.put(R.id.iv_mall_arrow, 3);
        viewsWithIds.put(R.id.iv_mall_check, 4);
        viewsWithIds.put(R.id.layout_mall_content, 5);
        viewsWithIds.put(R.id.iv_mall_logo, 6);
        viewsWithIds.put(R.id.tv_mall_desc, 7);
        viewsWithIds.put(R.id.tv_mall_name, 8);
    }
}
