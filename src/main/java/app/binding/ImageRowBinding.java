/*
 * Concrete binding for a layout whose six inner views are found by id, with no bind expressions.
 * The constructor maps the tree into a seven-slot array: slot 0 is the root RelativeLayout, and
 * the rest are handed to the parent binding in its own parameter order. The dirty flag only
 * records that a pass is pending, and executeBindings clears it without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public class ImageRowBinding extends SplashBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the bindings array, 1 to 6; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_ReactChange, 1);
        sViewsWithIds.put(R.id.subscribe_layout, 2);
        sViewsWithIds.put(R.id.iv_Subscribe, 3);
        sViewsWithIds.put(R.id.rl_ReactChange, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.badge_today, 6);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ImageRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slots 2, 1, 4, 3, 5, 6.
        // Each cast must match the layout's view type at that id, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The initial -1 is overwritten with 0x1 by the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // A single bit marks the whole binding dirty; hasPendingBindings reports true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unhandled
        return true;
    }
}
