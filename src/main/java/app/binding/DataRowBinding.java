/*
 * Binds the views of a shop-login row that has no variables and no observed fields, so a rebind
 * only clears a dirty flag. The one-argument constructor scans the root with mapBindings into a
 * six-slot array. Slots 1 to 5 are filled through viewIdIndexMap and slot 0 holds the root. The
 * slots are then passed to the superclass by position.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class DataRowBinding extends ShopLoginBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Maps view ids to their index in the bindings array.
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true before the first executeBindings.
     * invalidateAll sets it to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.iv_shoplogin, 1);
        viewIdIndexMap.put(R.id.v_shoplogin_line, 2);
        viewIdIndexMap.put(R.id.tv_shoplogin_title, 3);
        viewIdIndexMap.put(R.id.tv_shoplogin_desc, 4);
        viewIdIndexMap.put(R.id.divider_shoplogin, 5);
    }

    public DataRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root LinearLayout, and indexes 1 to 5 come from the id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndexMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public DataRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a view id whose view is of a
        // different type makes this line throw ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[2]);
        // The root's tag is cleared, then the binding is stored on the root with setRootTag. The
        // final invalidateAll marks the binding dirty and asks for the first rebind.
        this.llShoplogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
