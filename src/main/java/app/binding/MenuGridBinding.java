/*
 * Binds a menu-grid layout with a LinearLayout root and seven tracked child views, but no
 * variables or expressions. The constructor maps eight slots with ViewDataBinding.mapBindings,
 * hands them to FooterExpandBinding in that class's parameter order, and marks the binding dirty.
 * executeBindings only resets the flags, since nothing is bound.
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

public class MenuGridBinding extends  FooterExpandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slot numbers in the bindings array. Slot 0 is not in this map and holds the
     * root, as the cast of bindings[0] to LinearLayout shows, so the seven entries cover slots 1
     * to 7.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.menu_grid_first_layout, 1);
        viewIdMap.put(R.id.menu_grid_first_text, 2);
        viewIdMap.put(R.id.menu_grid_image, 3);
        viewIdMap.put(R.id.menu_grid_second_layout, 4);
        viewIdMap.put(R.id.menu_grid_third_layout, 5);
        viewIdMap.put(R.id.menu_grid_fourth_layout, 6);
        viewIdMap.put(R.id.menu_grid_second_text, 7);
    }

    public long dirtyFlags = -1L;

    public MenuGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    public MenuGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: the image from slot
        // 3 comes first and the root from slot 0 is fourth. Adding a view means keeping its slot
        // number and its parameter position in step.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]);
        footerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any earlier bits, which does no harm here because
            // 0x1 already triggers the full, empty pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
