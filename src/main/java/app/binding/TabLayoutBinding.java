/*
 * Binds a tabbed header layout whose only bound variable is a RecyclerView adapter for a
 * ViewPager2. The constructor maps nine views, seven of them through sViewsWithIds and two through
 * binding tags. It hands most of them to the superclass, then schedules a full rebind. setAdapter
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the mask under the
 * lock, sets the page limit only on a full rebind, and sets the adapter when either bit is
 * present.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBinding extends TabHeaderBinding {
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    private boolean mEnabled;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a layout id to its slot in the bindings array; slot 0 (the root) and slot 1
     * (the pager) are found by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.appbar, 2);
        sViewsWithIds.put(com.minovo.android.R.id.options_sort_sub_text, 3);
        sViewsWithIds.put(com.minovo.android.R.id.detail_sort, 4);
        sViewsWithIds.put(com.minovo.android.R.id.search_option, 5);
        sViewsWithIds.put(com.minovo.android.R.id.button_sub_category, 6);
        sViewsWithIds.put(com.minovo.android.R.id.text_more_option, 7);
        sViewsWithIds.put(com.minovo.android.R.id.tab_layout, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    // Bit 0: adapter, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public TabLayoutBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager in slot 1 and slots 2 through 8 go to the superclass; only the root layout in
        // slot 0 is kept as a field here.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[2], (ImageButton) bindings[6],
                (LinearLayout) bindings[4], (RelativeLayout) bindings[3], (LinearLayout) bindings[5],
                (TabLayout) bindings[8], (TextView) bindings[7], (ViewPager2) bindings[1]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Only the two views found by tag have their tags cleared.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x4 is the full-rebind bit, and it is the only bit that applies the offscreen page
            // limit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 152 routes to setEnabled and id 9 to setAdapter; any other id returns false.
        if (152 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (9 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the lock lets a setAdapter call made during this pass set a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // On the first pass the mask is 0x4: 0x4 & 0x4 sets the page limit to 3, and 0x4 & 0x5
        // also sets the adapter, which is null if setAdapter was never called.
        if((dirtyFlags & 0x4L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setOffscreenPageLimit(this.viewPager, 3);
        }
        // After only setAdapter the mask is 0x1, so the page limit is left alone and only the
        // adapter is replaced.
        if((dirtyFlags & 0x5L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
    }
}
