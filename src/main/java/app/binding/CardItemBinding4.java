/*
 * Data binding for a search card layout with a title, an item row holding text and a delete
 * button, and a divider; all of these views are handed to RecentSearchItemBinding2. It binds no
 * variables: setVariable reports every id as set without storing anything. executeBindings only
 * clears the pending flag that invalidateAll raises in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class CardItemBinding4 extends RecentSearchItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.search_card, 1);
        VIEW_ID_MAP.put(R.id.search_card_title, 2);
        VIEW_ID_MAP.put(R.id.search_item_layout, 3);
        VIEW_ID_MAP.put(R.id.search_item_text, 4);
        VIEW_ID_MAP.put(R.id.search_delete_button, 5);
        VIEW_ID_MAP.put(R.id.search_item_divider, 6);
    }
    public long dirtyFlags = -1L;

    public CardItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slots 1 to 6 come from VIEW_ID_MAP and slot 0 is the RelativeLayout. The
        // superclass arguments follow the superclass's own parameter order, not slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }
    public CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.widget.ImageButton) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        // The tag on rootLayout is cleared before setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int startVariableId, @Nullable Object variable) {
        // Returns true for any id, although no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            // Bit 0 is the only flag here, and hasPendingBindings stays true from this point until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
