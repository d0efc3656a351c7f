/*
 * Data-binding implementation for a layout with a ConstraintLayout root and three mapped child
 * views, which are passed up to MoreLayoutBinding2. The constructors map the view tree into a
 * four-slot array, hand the child slots to the superclass and mark everything dirty. The binding
 * has no variables, so executeBindings only clears the dirty flags and writes nothing to the
 * views.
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
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ImageListItemBinding extends MoreLayoutBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x1
     * before any bind pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_more, 1);
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
    }

    /**
     * This constructor uses the provided bindable component and View root.
     * * @param bindingComponent The binding component responsible for two-way binding operations.
     * * @param root The view root.
     */
    public ImageListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count: the root plus the three ids registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    public ImageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);

        // Links this binding to root so it can be found from the view later.
        setRootTag(root);

        invalidateAll();
    }

    /**
     * There are no variables here; every id is accepted and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags. With nothing to write, hasPendingBindings reports false afterwards
     * until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
