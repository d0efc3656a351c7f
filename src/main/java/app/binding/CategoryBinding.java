/*
 * Concrete binding for a landing pager layout that has no bound variables; its only work is
 * mapping the layout's views into the fields its superclass expects. The constructor sizes a
 * mapping array of 11 slots, slot 0 for the root and slots 1 to 10 for the ids listed in
 * sViewsWithIds, and hands ten of them to the superclass in that constructor's parameter order.
 * Because nothing is bound, onFieldChange, setVariable and executeBindings do nothing beyond
 * reporting or clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class CategoryBinding extends LandingPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its slot in the array mapBindings() fills, which the constructor
        // reads by index; changing a number here means changing the matching bindings[] index
        // below.
        sViewsWithIds.put(R.id.clBravaTecView, 1);
        sViewsWithIds.put(R.id.landing_pager_arrow, 2);
        sViewsWithIds.put(R.id.landing_non_bravatec_tab, 3);
        sViewsWithIds.put(R.id.tvLandingTab1, 4);
        sViewsWithIds.put(R.id.tvLandingTab2, 5);
        sViewsWithIds.put(R.id.tvLandingTab3, 6);
        sViewsWithIds.put(R.id.tvLandingTab4, 7);
        sViewsWithIds.put(R.id.tvLandingTab5, 8);
        sViewsWithIds.put(R.id.clBravaTecOldView, 9);
        sViewsWithIds.put(R.id.landing_non_bravatec_tab_arrow, 10);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set at first, so hasPendingBindings() reports pending work until executeBindings() has run once.
     */
    public long mDirtyFlags = -1L;

    public CategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot numbers:
        // slot 3 comes first and slot 1 third, while slot 0 goes to rootLayout below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so the binding reports pending work
        // until that pass clears it.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 was passed to the superclass), so a change never
        // calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value and stores nothing, so callers get true even for ids this
        // layout does not use.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executeBindings() just clears the flags.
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
            // 0x1 is the only bit this binding ever uses.
            mDirtyFlags = 0x1L ;
        }
        requestRebind();
    }
}
