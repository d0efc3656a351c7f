/*
 * Concrete data binding for a price layout whose root is a RelativeLayout and whose seven child
 * views go to the superclass constructor. The public constructor lets mapBindings fill an
 * eight-slot array, with slot 0 for the root and slots 1 to 7 from sViewsWithIds. The second
 * constructor then distributes those slots. mDirtyFlags, guarded by synchronized(this), is set by
 * invalidateAll and cleared by executeBindings, which binds no view values.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class PriceTextBinding extends SubscriptEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array.
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices must stay below the array size of 8 passed to mapBindings, and slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.cl_price_header, 1);
        sViewsWithIds.put(R.id.tv_price_unit, 2);
        sViewsWithIds.put(R.id.tv_price_value, 3);
        sViewsWithIds.put(R.id.tv_price_label, 4);
        sViewsWithIds.put(R.id.cl_price_footer, 5);
        sViewsWithIds.put(R.id.tv_price_notice, 6);
        sViewsWithIds.put(R.id.tv_price_extra, 7);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1;

    public PriceTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public PriceTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the index order: tv_price_label at
        // index 4 goes first, and cl_price_header at index 1 goes fifth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's own tag, then setRootTag ties this binding to root, before the
        // closing invalidateAll requests a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // rebinding
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
