/*
 * Concrete binding for an ad layout that resolves four views by id or root position and stores an
 * item variable without reacting to it. The constructor fills the superclass's three views from
 * the bindings array and keeps the LinearLayout root itself. It then calls invalidateAll(), which
 * raises bit 0x2 and requests a rebind. After the next executeBindings() zeroes the flags,
 * hasPendingBindings() returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

/**
 * Binds no expressions. executeBindings() only clears the dirty flags and writes no view.
 */
public class NativeAdBindingImpl extends BannerAdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers decide which cast below receives each view, and slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nas_bg_cl, 1);
        sViewsWithIds.put(R.id.native_ad_view, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public NativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 1 (R.id.nas_bg_cl), then slot 3 (R.id.close_iv), then slot
        // 2 (R.id.native_ad_view).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.gfpsdk.GfpNativeSimpleAdView) bindings[2]
            );
        // The root is held in this class rather than in the superclass, and its tag is cleared
        // once it is resolved.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll() call lowers it to 0x2.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 193 is accepted, and the value is cast to NaverNamVo.Smart, so a value
        // of another type throws ClassCastException.
        if (193 == variableId) {
            setItem((app.shopping.model.NaverNamVo.Smart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.shopping.model.NaverNamVo.Smart Item) {
        // Only stores the item: no dirty bit, notification or rebind follows, which matches
        // executeBindings() writing no views.
        this.item = Item;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1, and the flag stays nonzero until the next
                // executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a bind is pending. The check runs under the lock used by executeBindings() and invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
