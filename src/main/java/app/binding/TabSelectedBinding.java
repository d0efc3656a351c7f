/*
 * Concrete data binding for a category item. It passes a root ConstraintLayout and a category
 * TextView up to CategoryItemBinding and pushes four inputs into that TextView. Each setter stores
 * its value, sets one bit in mDirtyFlags and calls requestRebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only what they cover. setVariable routes
 * values by numeric ID to the same setters.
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
import com.minovo.android.binding.CustomBindingAdapter;

public class TabSelectedBinding extends CategoryItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each bit marks one pending change: 1 from setRedDotShown, 2 from setCategoryName, 4 from
     * setCategoryTitle, 8 from setChecked and 16 from invalidateAll. The constructor's
     * invalidateAll replaces the starting value with 16.
     */
    public long mDirtyFlags = -1L;

    public TabSelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TabSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Clearing the tags on the two views and then tagging the root with this binding lets the
        // root be mapped back to this instance. invalidateAll then schedules the first full pass.
        this.layoutRoot.setTag((Object) null);
        this.textCategory.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (132 == variableId) {
            // Each argument is cast and unboxed, so a null value for this ID or for 102 throws
            // NullPointerException. Any other ID returns false, which tells the caller the
            // variable was not taken.
            this.setRedDotShown((Boolean) variable);
        } else if (281 == variableId) {
            this.setCategoryName((String) variable);
        } else if (257 == variableId) {
            this.setCategoryTitle((String) variable);
        } else {
            if (102 != variableId) {
                return false;
            }

            this.setChecked((Boolean) variable);
        }

        return true;
    }

    @Override
    public void setChecked(boolean isFirst) {
        this.isRedDotShown = isFirst;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean checked = this.isChecked;
        String name = this.categoryName;
        String title = this.categoryTitle;
        boolean redDotShown = this.isRedDotShown;
        // 29: checked, title, red dot or full rebind; 18: name or full rebind
        long colorDirty = dirtyFlags & 29L;
        // If only setCategoryName was called, the flags are 2. 2 & 18 is 2, so the text is set,
        // while 2 & 29 is 0, so the color call is skipped.
        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.textCategory, name);
        }

        if (colorDirty != 0L) {
            CustomBindingAdapter.setTextColorDelayed(this.textCategory, checked, redDotShown, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setRedDotShown(boolean isSelected) {
        this.isChecked = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setCategoryTitle(@Nullable String selectedColor) {
        this.categoryTitle = selectedColor;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setCategoryName(@Nullable String title) {
        this.categoryName = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(281);
        super.requestRebind();
    }
}
