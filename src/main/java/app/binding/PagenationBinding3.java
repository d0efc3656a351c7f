/*
 * Binds a guide layout that has no data variables: it maps the header, title, subtitle, pager and
 * pagination views into the parent MainGuideBinding. mapBindings fills a six-slot array, with slot
 * 0 the root and slots 1 to 5 the views listed in sViewsWithIds, and the constructor passes those
 * slots on by index. invalidateAll marks the single dirty flag and asks for a rebind.
 * executeBindings clears that flag without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.act.main.mainFragment.common.PagenationView;
import com.minovo.android.R;

public class PagenationBinding3 extends MainGuideBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_header, 1);
        sViewsWithIds.put(R.id.guide_title, 2);
        sViewsWithIds.put(R.id.guide_subtitle, 3);
        sViewsWithIds.put(R.id.guide_pager, 4);
        sViewsWithIds.put(R.id.guide_pagination, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public PagenationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PagenationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the values put into sViewsWithIds; for example R.id.guide_pager
        // maps to 4, so bindings[4] is cast to ViewPager2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]
            , (PagenationView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]
            , (ViewPager2) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
}
