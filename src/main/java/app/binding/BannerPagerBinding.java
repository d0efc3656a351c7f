/*
 * Binds the banner pager layout's views for data binding. The constructor has mapBindings fill six
 * view slots, the root plus five children mapped by id, and hands them to the superclass. It then
 * marks the binding dirty. The layout binds no variables, so executeBindings only clears
 * dirtyFlags, and hasPendingBindings reports whether that clear has happened since the last
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class BannerPagerBinding extends SponsorPagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // The second argument is the slot index in the bindings array. Slot 0 is the root, and the
        // constructor casts each slot to the type the superclass expects, for example slot 1 to
        // ViewPager2.
        sViewsWithIds.put(com.minovo.android.R.id.vp_banner, 1);
        sViewsWithIds.put(com.minovo.android.R.id.ll_banner_indicator, 2);
        sViewsWithIds.put(com.minovo.android.R.id.tv_banner_current, 3);
        sViewsWithIds.put(com.minovo.android.R.id.tv_banner_total, 4);
        sViewsWithIds.put(com.minovo.android.R.id.ll_banner_page, 5);
    }

    public BannerPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BannerPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[1]
            );
        this.rvMain.setTag(null);
        // Links the root view to this binding, then invalidateAll sets dirtyFlags and requests a
        // rebind, so the first pass is queued only after every view reference is in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is reported as handled and the value is
        // ignored.
        return true;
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
