/*
 * Data binding for a pager layout that binds no data values. It maps the root LinearLayout, a
 * ViewPager2 and a PagenationView into MainPagerBinding fields. Its dirty flag only records
 * whether an executeBindings pass is still owed after invalidateAll.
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

public class PagenationPagerBinding2 extends MainPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    // views
    @NonNull
    public final LinearLayout mboundView0;

    static {
            // These fill slots 1 and 2 of the mapBindings array. Slot 0 is the root, which is read
            // into mboundView0.
            sViewsWithIds.put(com.minovo.android.R.id.main_view_pager, 1);
            sViewsWithIds.put(com.minovo.android.R.id.main_pagenation_view, 2);
    }

    public PagenationPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PagenationPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the PagenationView first and the ViewPager2 second, which is why
        // slot 2 comes before slot 1.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        // There are no values to bind, so a pass only clears the flags. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
