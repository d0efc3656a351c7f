/*
 * Binds a card layout (icon, title, subtitle, content row and two divider views) to the view
 * fields it inherits from ShopLoginBinding. It declares no variables, so no values are ever
 * written into those views. The second constructor receives a seven-slot array of views and hands
 * each slot to the superclass in the order that constructor expects. The only state is dirtyFlags:
 * invalidateAll sets it, hasPendingBindings reports whether it is nonzero, and executeBindings
 * clears it.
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

public class CardSubtitleBinding extends ShopLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each child view id to its slot in the bindings array that mapBindings fills. Slot 0
        // is not listed; the constructor reads it as the LinearLayout passed fourth to the
        // superclass.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    public CardSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length, covering slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public CardSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 6
        // (view_line) is passed first and slot 2 (view_divider) last.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        // Clears the tag on the slot-0 view once mapBindings has placed it in the array.
        this.llShoplogin.setTag(null);
        setRootTag(root);
        // The single dirty bit schedules one executeBindings pass, and that pass only resets the
        // flag.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to apply, so clearing the flag is the whole pass.
        // Afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
