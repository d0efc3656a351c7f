/*
 * Concrete binding for a picker layout with a ConstraintLayout root and two variables: a
 * RecyclerView adapter (id 9), and an Integer (id 298) set through setCount and kept in the field
 * year. Each setter stores its value, ORs its own bit into mDirtyFlags (0x1 for the adapter, 0x2
 * for year), notifies the property id and requests a rebind. executeBindings snapshots and clears
 * the flags under the lock. It sets the adapter when 0x1 or the full-refresh bit 0x4 is set, and
 * sets the year label when 0x2 or 0x4 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerYearBinding extends CalendarPickerBinding  {
    @Nullable
    private java.lang.Integer year;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no variable are given fixed slots 3 to 6 of the bindings array;
        // slots 0 to 2 hold the root, the year TextView and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.layout_close, 3);
        sViewsWithIds.put(com.minovo.android.R.id.view_divider, 4);
        sViewsWithIds.put(com.minovo.android.R.id.layout_prev, 5);
        sViewsWithIds.put(com.minovo.android.R.id.layout_next, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public RecyclerYearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot each for indices 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RecyclerYearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 3
        // (layout_close) comes first, then slot 6 (layout_next), then slot 5 (layout_prev).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root is not passed to the superclass, so this class keeps its own reference taken
        // from slot 0.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.yearText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing loses nothing: 0x4 alone passes both the
                // 0x5 and 0x6 masks, so every binding reruns.
                mDirtyFlags = 0x4L;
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
        // Only ids 9 and 298 are handled; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (9 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (298 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Year) {
        // The value given to setCount is the one executeBindings turns into the year label.
        this.year = Year;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs afterwards adds its bit for
            // the next pass instead of having it cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        java.lang.Integer year = this.year;
        // Stays null when 0x6 is clear, but it is only written to the view under that same mask.
        java.lang.String yearLabel = null;

        // A null year is not rejected, because string concatenation turns it into the text null
        // followed by the suffix.
        if ((dirtyFlags & 0x6L) != 0) {
            // year followed by the Korean year suffix
            yearLabel = year + "\uB144";
        }
        // 0x5 is the adapter bit 0x1 plus the full-refresh bit 0x4; for example, after setCount
        // alone the flags are 0x2, so the adapter is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, yearLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): year
        flag 2 (0x4L): null
    flag mapping end*/
}
