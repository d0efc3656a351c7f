/*
 * Data binding for a layout that holds a native ad view. The constructor reads two slots from the
 * bindings array: it passes the ad view to NativeAdBinding and keeps slot 0 as contentLayout. Its
 * only variable is the ad item, which setAdItem stores without marking anything dirty.
 * executeBindings writes nothing to the views and only clears the pending flag that invalidateAll
 * raises.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import app.shopping.model.NaverNamVo;

public class AdItemBinding extends NativeAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // The ad view fills slot 1 of the bindings array, and slot 0 becomes contentLayout.
        VIEW_ID_MAP.put(R.id.native_ad_view, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public AdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    public AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.naver.gfpsdk.GfpNativeSimpleAdView) bindings[1]
                );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int startVariableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 193 is accepted. The value must be a NaverNamVo or the cast throws.
        if (193 == startVariableId) {
            setAdItem((NaverNamVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdItem(@Nullable NaverNamVo AdItem) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not report this update.
        this.adItem = AdItem;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
