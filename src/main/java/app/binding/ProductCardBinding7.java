/*
 * Concrete binding for a product card layout with no bound variables, whose only job is mapping
 * the layout's views into the superclass fields. mapBindings() fills ten slots, the root first and
 * then the nine ids in sViewsWithIds, and the constructor passes all ten to the superclass in that
 * constructor's parameter order. With nothing to bind, executeBindings() and the other overrides
 * only set, clear or report a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public class ProductCardBinding7 extends ItemSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The number paired with each id is the bindings[] index the constructor reads, so the two
        // must change together.
        sViewsWithIds.put(R.id.viewBundle, 1);
        sViewsWithIds.put(R.id.ivProductCard, 2);
        sViewsWithIds.put(R.id.tvProductCardTitle, 3);
        sViewsWithIds.put(R.id.llProductCardContent, 4);
        sViewsWithIds.put(R.id.viewProductCardDivider, 5);
        sViewsWithIds.put(R.id.clProductCardInfo, 6);
        sViewsWithIds.put(R.id.fbProductCardTags, 7);
        sViewsWithIds.put(R.id.tvProductCardSub, 8);
        sViewsWithIds.put(R.id.mcvProductCard, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ProductCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in as the fourth view argument; the order is the superclass
        // constructor's, not the slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (FlexboxLayout) bindings[7]
                , (LinearLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (MaterialCardView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (View) bindings[5]
        );
        this.frameBottomBackground.setTag(null);
        setRootTag(root);
        // Sets the lone dirty bit 0x1 and requests a pass, so hasPendingBindings() stays true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is nothing to react to and false is
        // returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to apply, so executeBindings() only clears the pending flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L ;
        }
        requestRebind();
    }
}
