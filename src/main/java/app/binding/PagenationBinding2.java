/*
 * Data binding for a guide header layout with no variables. Five child views are found by id
 * through SPARSE_VIEWS and handed to the parent class, and slot 0 becomes rootLayout. mDirtyFlags
 * only tracks whether a bind pass is outstanding; executeBindings writes no values to views and
 * just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;

public class PagenationBinding2 extends MainGuideHeaderBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_VIEWS = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slots 1 to 5 hold these views; slot 0 is the root, six slots in all, matching the count
        // passed to mapBindings.
        SPARSE_VIEWS.put(R.id.ll_guide_header, 1);
        SPARSE_VIEWS.put(R.id.tv_guide_title, 2);
        SPARSE_VIEWS.put(R.id.tv_guide_more, 3);
        SPARSE_VIEWS.put(R.id.vp_guide, 4);
        SPARSE_VIEWS.put(R.id.pagenation_view, 5);
    }

    public PagenationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEWS));
    }

    public PagenationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (PagenationView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (ViewPager2) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Called from the constructor, so it replaces the initial -1 with 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
