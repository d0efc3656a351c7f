/*
 * Binds one nullable string, date, to the text of tvDate inside a constraint layout root. setDate
 * and invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings
 * reads and clears those bits before it writes the text. Several setDate calls before a pass
 * therefore end in a single write of the last value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CurrentDateBinding extends DateTextBinding {
    @Nullable
    private java.lang.String date;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout dateText;

    /**
     * Bit 0x1 marks a change to date, and 0x2 is set by invalidateAll(). Starting at -1 makes the first executeBindings()
     * set the text.
     */
    public long mDirtyFlags = -1L;

    public CurrentDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root constraint layout and 1 is the date text view, and with
        // sViewsWithIds null both are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CurrentDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.dateText = (ConstraintLayout) bindings[0];
        this.dateText.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with 0x2, so the first pass writes the date, which stays
        // null until setDate is called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (44 == variableId) {
            setDate((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDate(@Nullable java.lang.String CurrentDateString) {
        this.date = CurrentDateString;
        synchronized (this) {
            // The string is stored before the bit is set, so whichever pass sees 0x1 also reads
            // this value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setDate that arrives mid-pass mark
        // the binding dirty again and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = this.date;

        // Either bit triggers the update, so invalidateAll() rewrites the text even if setDate was never
        // called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, date);
        }
    }

}
