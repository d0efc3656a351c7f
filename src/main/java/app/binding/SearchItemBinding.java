/*
 * Binds the point_item layout views to the PointItemBinding fields and tracks a single word of
 * dirty flags. mapBindings fills nine slots, with slot 0 the root ConstraintLayout and slots 1 to
 * 8 the ids in sparseViewIds. The second constructor casts these into the parent's parameter
 * order. No variables or observed fields exist, so executeBindings only clears the flags.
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

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public class SearchItemBinding extends PointItemBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.point_item_card, 1);
        sparseViewIds.put(R.id.point_item_image, 2);
        sparseViewIds.put(R.id.point_item_title, 3);
        sparseViewIds.put(R.id.point_item_subtitle, 4);
        sparseViewIds.put(R.id.point_item_info, 5);
        sparseViewIds.put(R.id.point_item_label, 6);
        sparseViewIds.put(R.id.point_item_divider, 7);
        sparseViewIds.put(R.id.point_item_line, 8);
    }

    /**
     * Starts with all bits set, becomes 1 after invalidateAll and 0 after executeBindings;
     * hasPendingBindings is true whenever it is non-zero.
     */
    public long dirtyFlags = -1L;

    public SearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sparseViewIds));
    }

    public SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order: label (slot 6) comes first and the root (slot 0)
        // second, so adding an id means matching the parent's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ConstraintLayout) bindings[0],
                (TextView) bindings[5], (View) bindings[8], (MaterialCardView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3],
                (View) bindings[7]);
        // cellLayout is a field of the parent; its tag is cleared after mapping.
        this.cellLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without keeping the value.
        return true;
    }

}
