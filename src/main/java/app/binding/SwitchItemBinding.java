/*
 * Binds a settings screen whose only bound value is the state of the push switch. setPushEnabled
 * stores the flag in mIsChecked and in the inherited pushEnabled field, marks bit 0x1 and requests
 * a rebind. executeBindings then copies mIsChecked onto pushSwitch through
 * CompoundButtonBindingAdapter. invalidateAll marks bit 0x2 instead, and executeBindings acts on
 * either bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class SwitchItemBinding extends SettingsBinding {
    /**
     * The value that executeBindings reads; it stays false until setPushEnabled runs.
     */
    private boolean mIsChecked;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * 0x1 marks a changed switch value and 0x2 a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Only slots 0 and 1 are found by tag; every other view is found through these ids, at
        // slots 2 to 9 of the ten-element array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.layoutBody, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutItem1, 6);
        sViewsWithIds.put(R.id.layoutItem2, 7);
        sViewsWithIds.put(R.id.layoutItem3, 8);
        sViewsWithIds.put(R.id.layoutItem4, 9);
    }
    
    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable is watched, and onFieldChange
        // returns false to match.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // pushSwitch is slot 1, the only view that executeBindings writes to.
        this.pushSwitch.setTag(null);
        setRootTag(root);
        // Invalidate All.
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a Boolean throws ClassCastException in
        // the cast.
        if (92 == variableId) {
            setPushEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPushEnabled(boolean IsChecked) {
        // Both fields receive the same value, so the inherited pushEnabled field matches the one
        // used for binding.
        this.mIsChecked = this.pushEnabled = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        
        super.notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setPushEnabled during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isChecked = mIsChecked;
        // 0x3 covers both bits, so the switch is set after a value change and after invalidateAll,
        // including the first pass after construction.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, isChecked);
        }
    }
}
