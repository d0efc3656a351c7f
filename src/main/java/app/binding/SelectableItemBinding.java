/*
 * Binds one Boolean layout variable, filterFlag (id 131), to the styling of filterText in a filter
 * item row. setFilterFlag stores the value, sets dirty bit 0x1, notifies listeners and requests a
 * rebind. executeBindings then clears the flags under the lock and, when bit 0x1 or the
 * full-rebind bit 0x2 is set, passes the flag to CustomBindingAdapter.setBoldStyle and sets the
 * text color. True picks the blue color resource; false or null picks color_33. The other views
 * are only held as references.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectableItemBinding extends BravatecFilterItemBinding3 {
    @Nullable
    private java.lang.Boolean mFilterFlag;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // right_check and ll_rank are placed by id in slots 2 and 3; slots 0 and 1, the root and
        // filterText, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.right_check, 2);
        sViewsWithIds.put(com.minovo.android.R.id.ll_rank, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SelectableItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, one slot for each view of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange always returns false. Views go to the superclass
        // in its parameter order: slot 3, slot 2, then slot 1, which becomes filterText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and on filterText, the view executeBindings() writes to.
        this.rootLayout.setTag(null);
        this.filterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask tested in executeBindings(), so a full rebind applies both style and color.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 131 is recognised. A non-Boolean value throws ClassCastException at the cast,
        // and any other id returns false.
        if (131 == variableId) {
            setFilterFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterFlag(@Nullable java.lang.Boolean IsSelect) {
        // Bit 0x1 lies in the 0x3 mask, so the next pass restyles filterText.
        this.mFilterFlag = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change made during this pass is kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean filterFlag = mFilterFlag;
        int filterFlagViewColorBlue = 0;
        boolean filterFlagBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read filterFlag
                filterFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(filterFlag);
            // filterFlagBoolean is false when filterFlag is null. The 0x8 and 0x4 bits only mark
            // the chosen branch on the local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if(filterFlagBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // getColorFromResource resolves the color through filterText's resources; a true
                // flag gives the blue color and a null flag gives color_33.
                if (filterFlagBoolean) {
                    filterFlagViewColorBlue = androidx.databinding.ViewDataBinding.getColorFromResource(this.filterText, com.minovo.android.R.color.blue);
                } else {
                    filterFlagViewColorBlue = androidx.databinding.ViewDataBinding.getColorFromResource(this.filterText, com.minovo.android.R.color.color_33);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Bold style and color are applied together, both from the same unboxed flag, so they
            // cannot disagree.
            com.minovo.android.binding.CustomBindingAdapter.setBoldStyle(this.filterText, filterFlagBoolean);
            this.filterText.setTextColor(filterFlagViewColorBlue);
        }
    }
    // bit 0x1: filterFlag, 0x2: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
