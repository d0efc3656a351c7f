/*
 * Concrete binding for a card item layout with thumbnail, logo, title, price, discount, delivery,
 * shop-name and badge views under a RelativeLayout root. mapBindings uses the viewIds table to put
 * the 17 views found by id into slots 1 to 17, with slot 0 as the root. The constructor passes
 * those slots to the superclass in its parameter order. No expressions are bound: executeBindings
 * only clears the dirty flag, and invalidateAll sets it to 1 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.minovo.android.R;

public class MultiCardBinding extends MakeshopCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public MultiCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    public MultiCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by index rather than in id order, for example slot 3 (card_item) first.
        // Reordering them would give views to the wrong superclass fields.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[3], (FrameLayout)bindings[1], (RelativeLayout)bindings[5], (ImageView)bindings[4], (ImageView)bindings[7], (LinearLayout)bindings[14], (LinearLayout)bindings[13], (MaterialCardView)bindings[6], (RelativeLayout)bindings[2], (TextView)bindings[17], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[15], (TextView)bindings[8], (TextView)bindings[12], (View)bindings[16]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, which matches the count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        viewIds.put(R.id.frame_thumbnail, 1);
        viewIds.put(R.id.relative_item, 2);
        viewIds.put(R.id.card_item, 3);
        viewIds.put(R.id.image_thumbnail, 4);
        viewIds.put(R.id.layout_info, 5);
        viewIds.put(R.id.card_logo, 6);
        viewIds.put(R.id.image_logo, 7);
        viewIds.put(R.id.text_title, 8);
        viewIds.put(R.id.text_price, 9);
        viewIds.put(R.id.text_discount, 10);
        viewIds.put(R.id.text_price_unit, 11);
        viewIds.put(R.id.text_shop_name, 12);
        viewIds.put(R.id.layout_price, 13);
        viewIds.put(R.id.layout_discount, 14);
        viewIds.put(R.id.text_delivery, 15);
        viewIds.put(R.id.view_divider, 16);
        viewIds.put(R.id.text_badge, 17);
    }
}
