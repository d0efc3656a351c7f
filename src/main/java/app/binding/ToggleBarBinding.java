/*
 * Binds a title string and two booleans into a header bar: the title goes into a text view and
 * each boolean shows or hides one button container. Each setter stores its value, sets its own
 * dirty bit under the object's lock, notifies listeners and requests a rebind. executeBindings
 * takes and clears the bits in one locked step, derives View.VISIBLE or View.GONE for each flag
 * and writes only to views whose bit, or the full-refresh bit, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Each of the three variables owns one dirty bit, so executeBindings touches only the views whose values
 * changed, or all of them on a full refresh.
 */
public class ToggleBarBinding extends HeaderBinding3 {
    private boolean alarmEnabled;
    private boolean backEnabled;
    @Nullable
    private String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.toggle_bar_button_layout, 4);
        // These ids fill slots 4 and 5, while slots 0 to 3 are filled without an id entry; the
        // array is sized 6, one past the highest slot.
        sViewsWithIds.put(com.minovo.android.R.id.toggle_bar_button, 5);
    }
    // bit 0: title, bit 1: alarm button, bit 2: close button, bit 3: everything
    public long mDirtyFlags = -1L;

    public ToggleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToggleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters come in their own order, so slot 5, the image button, comes first and
        // the root in slot 0 comes fifth.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Tags are cleared on the four views that mapBindings found without an id entry.
        this.alarmLayout.setTag(null);
        this.closeLayout.setTag(null);
        this.headerRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has changes to apply.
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
            // Only the full-refresh bit is set, and each mask in executeBindings includes it, so
            // all three views are written.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (281 == variableId) {
            setTitle((String) variable);
        }
        else if (141 == variableId) {
            // The cast unboxes a Boolean, so a null value throws here.
            setAlarmEnabled((boolean) variable);
        }
        else if (147 == variableId) {
            setBackEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        // The bit is set under the same lock executeBindings uses, so a change made while executeBindings runs survives for
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setAlarmEnabled(boolean IsShowAlarmButton) {
        this.alarmEnabled = IsShowAlarmButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setBackEnabled(boolean IsShowCloseButton) {
        this.backEnabled = IsShowCloseButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so a value newer than its bit may be applied
        // now and then applied again on the next pass with the same result.
        java.lang.String title = this.title;
        int alarmLayoutAndroidVisibilityGone = 0;
        int backEnabledViewVisibleViewGone = 0;
        boolean alarmEnabled = this.alarmEnabled;
        boolean backEnabled = this.backEnabled;

        // 0xa is the alarm bit plus the full-refresh bit: after setAlarmEnabled(false) the flags
        // are 2, 2 & 0xa is 2, so the alarm container gets View.GONE while the close button and
        // the title are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                if (alarmEnabled) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                alarmLayoutAndroidVisibilityGone = alarmEnabled ? View.VISIBLE : View.GONE;
        }
        // 0xc pairs the close bit 4 with the full-refresh bit 8.
        if ((dirtyFlags & 0xcL) != 0) {
                if (backEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                backEnabledViewVisibleViewGone = backEnabled ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.alarmLayout.setVisibility(alarmLayoutAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeLayout.setVisibility(backEnabledViewVisibleViewGone);
        }
        // 0x9 pairs the title bit 1 with bit 8, so a change to the title alone writes only the
        // text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
