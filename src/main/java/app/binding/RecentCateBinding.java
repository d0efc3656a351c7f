/*
 * Holds a recent-category row binding that accepts two variables, an adapter and a RecentCate
 * item, without pushing either into a view. setVariable routes the two ids to setters that only
 * store into inherited fields. executeBindings just clears the dirty flags, so after the first
 * pass hasPendingBindings reports false until invalidateAll sets bit 0x4 again.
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

import app.entity.RecentCate;
import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchRecentCategoryHolder.RecentCategoryFlexListAdapter;

public class RecentCateBinding extends RecentCategoryBinding {
    @Nullable
    private RecentCategoryFlexListAdapter category;
    @Nullable
    private RecentCate keyword;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two ids fill binding slots 1 and 2 through id lookup. mapBindings sizes the array
        // to 3, with slot 0 for the root.
        sViewsWithIds.put(R.id.recent_cate_layout, 1);
        sViewsWithIds.put(R.id.recent_cate_img_delete, 2);
    }

    public long mDirtyFlags = -1L;

    public RecentCateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecentCateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );

        // Only recentCateLayout has its binding tag cleared here; setRootTag then tags the root
        // with this binding.
        this.recentCateLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 238 selects the adapter setter and 242 the item setter. An object of the wrong type for
        // either id throws ClassCastException.
        if (238 == variableId) {
            setCategory((RecentCategoryFlexListAdapter) variable);
        }
        else if (242 == variableId) {
            setKeyword((RecentCate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable RecentCategoryFlexListAdapter RecentCateFlexAdapter) {
        // Stores into the inherited mCategory without touching mDirtyFlags or requesting a rebind,
        // so this call schedules no refresh.
        this.mCategory = RecentCateFlexAdapter;
    }
    @Override
    public void setKeyword(@Nullable RecentCate RecentcateItem) {
        this.mKeyword = RecentcateItem;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only resets mDirtyFlags under the lock, which is what
        // makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
