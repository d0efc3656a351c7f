/*
 * Drives a month label from two Boolean flags and a title string. Each setter stores its value,
 * sets one dirty bit under the instance lock and requests a rebind. executeBindings later
 * snapshots and clears the bits and touches only the views whose inputs changed. secondFlag is bit
 * 1, firstFlag bit 2 and title bit 4. Bit 8 from invalidateAll is inside every mask, so the
 * constructor's call forces a first pass that applies all three.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class MonthTitleBinding extends DateLayoutBinding {
    @Nullable
    private Boolean firstFlag;
    @Nullable
    private Boolean secondFlag;
    @Nullable
    private String title;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView monthText;
    /**
     * The constructor's invalidateAll overwrites this with 8 before any pass runs.
     */
    public long dirtyFlags = -1;

    public MonthTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a three-slot array of views with no id map, which the other constructor unpacks
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MonthTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the tags left on these views by the mapping step.
        this.layoutDate.setTag(null);
        this.layoutRoot.setTag(null);
        this.monthText = (TextView) bindings[2];
        this.monthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (its local field count is 0), so nothing
        // arrives here that needs a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged. Any other id returns
        // false and leaves state unchanged.
        if (132 == variableId) {
            setSecondFlag((Boolean) variable);
        } else if (94 == variableId) {
            setFirstFlag((Boolean) variable);
        } else if (216 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public void setFirstFlag(@Nullable Boolean firstFlag) {
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // also sees the value.
        this.firstFlag = firstFlag;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(@Nullable Boolean secondFlag) {
        this.secondFlag = secondFlag;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean enabled;
        int textColor;
        Drawable drawable;
        String monthLabel = null;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter running
            // afterwards sets its bit again and gets its own pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean secondFlag = this.secondFlag;
        Boolean firstFlag = this.firstFlag;
        String title = this.title;
        // Selection state drives the background and the text color
        long selectionFlags = flags & 9;
        if (selectionFlags != 0) {
            // safeUnbox maps a null flag to false, so an unset secondFlag gives the unselected
            // drawable and color.
            boolean selected = ViewDataBinding.safeUnbox(secondFlag);
            if (selectionFlags != 0) {
                flags |= selected ? 160 : 80;
            }
            if (selected) {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layoutRoot.getContext(), R.drawable.selectedBackground);
            } else {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layoutRoot.getContext(), R.drawable.unselectedBackground);
            }
            if (selected) {
                textColor = ViewDataBinding.getColorFromResource(this.monthText, R.color.selectedTextColor);
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.monthText, R.color.unselectedTextColor);
            }
        } else {
            textColor = 0;
            drawable = null;
        }
        long enableFlags = flags & 10;
        if (enableFlags != 0) {
            // A null firstFlag likewise counts as false here.
            enabled = ViewDataBinding.safeUnbox(firstFlag);
        } else {
            enabled = false;
        }
        long monthFlags = flags & 12;
        // Runs for a title change or a full rebind. A null title is concatenated as the four
        // letters null.
        if (monthFlags != 0) {
            // Month number followed by the Korean month suffix
            monthLabel = title + "\uc6d4";
        }
        if (enableFlags != 0) {
            // Both layouts receive the same value, derived from firstFlag.
            CustomBindingAdapter.setCalendarAlpha(this.layoutDate, enabled);
            CustomBindingAdapter.setCalendarAlpha(this.layoutRoot, enabled);
        }
        // Uses the same mask as selectionFlags, so drawable and textColor were computed above
        // whenever this block runs.
        if ((flags & 9) != 0) {
            this.layoutRoot.setBackground(drawable);
            this.monthText.setTextColor(textColor);
        }
        if (monthFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, monthLabel);
        }
    }
}
