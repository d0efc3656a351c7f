/*
 * Binds a layout holding a ViewPager2 and a PagenationView, with no data variables. The
 * constructor casts the mapped slots, clears the root container's tag and calls invalidateAll.
 * Because nothing is bound, executeBindings only clears mDirtyFlags, and hasPendingBindings
 * reports true from construction or any invalidateAll until that happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.act.main.mainFragment.common.PagenationView;

public class PagenationPagerBinding extends NewsPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are looked up by id, and slot 0 is the tagged root, which gives the three
        // slots passed to mapBindings.
        sViewsWithIds.put(com.minovo.android.R.id.vp_news, 1);
        sViewsWithIds.put(com.minovo.android.R.id.pagenation_news, 2);
    }

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public PagenationPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PagenationPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero locally observed fields; the pager indicator and the pager are cast from slots 2
        // and 1.
        super(bindingComponent, root, 0
                , (PagenationView) bindings[2]
                , (ViewPager2) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId) {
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
            // Any nonzero value would do here: its only effect is to make hasPendingBindings true
            // until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
