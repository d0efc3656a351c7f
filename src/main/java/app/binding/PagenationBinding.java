/*
 * Maps the paging layout's root and five child views, found by id, into the binding and accepts a
 * PagenationView variable. setPagenationView only keeps the reference, and executeBindings only
 * clears the dirty bits. As a result, binding passes leave every view as it is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;

public class PagenationBinding extends PagingBinding {
    @Nullable
    private PagenationView pagenationView;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id gets a fixed slot from 1 to 5 in the six-slot array. Slot 0 is the root, which
        // has no entry here and becomes pagenationRoot.
        sparseIntArray.put(R.id.prevPageLayout, 1);
        sparseIntArray.put(R.id.pagingLayout, 2);
        sparseIntArray.put(R.id.currentPageText, 3);
        sparseIntArray.put(R.id.totalPageText, 4);
        sparseIntArray.put(R.id.nextPageLayout, 5);
    }

    @NonNull
    public final ConstraintLayout pagenationRoot;
    public long dirtyFlags = -1;

    public PagenationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PagenationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order 5, 1, 2, 3, 4, so argument position does not
        // follow slot number.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[1],
                (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.pagenationRoot = (ConstraintLayout) bindings[0];
        this.pagenationRoot.setTag(null);
        setRootTag(root);
        // Sets bit 2, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (226 == variableId) {
            handled = true;
            // Any non-null value of another type fails the cast, while null is stored as is.
            setPagenationView((PagenationView) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setPagenationView(@Nullable PagenationView pagenationView) {
        // Sets no dirty bit and requests no rebind.
        this.pagenationView = pagenationView;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, a pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
