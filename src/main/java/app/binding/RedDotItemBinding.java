/*
 * Reflects two booleans on a tag item: selected switches the layout background and the title color
 * between selected and default resources, and active shows or hides the icon. Setters store the
 * value, set a dirty bit, notify their property id and request a rebind. executeBindings reads and
 * clears the flags and recomputes only the affected group. All three views are found by their tags
 * alone, since sViewsWithIds is null and mapBindings fills three slots.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class RedDotItemBinding extends TabMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 selected, 0x2 active, 0x4 full refresh set by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RedDotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RedDotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.tagIcon.setTag(null);
        this.tagLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (132 == variableId) {
            // The Boolean is unboxed when passed on, so a null variable for either id throws
            // NullPointerException.
            setSelected((Boolean) variable);
        } else if (163 == variableId) {
            setActive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean IsSelected) {
        this.selected = IsSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean IsShowRedDot) {
        this.active = IsShowRedDot;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read even when only one changed; each group below is guarded by its own
        // mask.
        boolean selected = this.selected;
        boolean active = this.active;
        int titleTextColor = 0;
        Drawable tagLayoutBackground = null;
        // 0x5 is selected plus full refresh. For example, setActive alone leaves the flags at 0x2,
        // so this block is skipped and the background and title color stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }

            tagLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tagLayout.getContext(), selected ? R.drawable.tag_background_selected : R.drawable.tag_background_default);

            int titleColorId = 0;

            titleColorId = selected ? R.color.tag_text_selected : R.color.tag_text_default;

            // Resolves the chosen color resource id through the title view, turning it into the
            // color value setTextColor needs.
            titleTextColor = ViewDataBinding.getColorFromResource(this.title
            , titleColorId)
            ;
        }

        int tagIconVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (active) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
            tagIconVisibility = active ? View.VISIBLE : View.GONE;
        }
        if ((0x6L & dirtyFlags) != 0) {
            this.tagIcon.setVisibility(tagIconVisibility);
        }
        // View updates happen only after both values are computed; with the full-refresh bit 0x4
        // set, both this block and the icon block run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tagLayout.setBackground(tagLayoutBackground);
            this.title.setTextColor(titleTextColor);
        }
    }
}
