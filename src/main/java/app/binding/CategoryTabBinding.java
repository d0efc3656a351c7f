/*
 * Binds a tab cell: its title text, a selected or normal background and text color, and start and
 * end margins that switch to an edge margin on the first and last tab. Four setters each store a
 * value, OR a bit into mDirtyFlags under the object's lock, announce the change by id and request
 * a rebind, and setVariable dispatches integer ids to them. executeBindings takes and clears the
 * flags in one locked step. It derives colors, drawables and margins only for the groups whose
 * bit, or the invalidate-all bit 0x10, is set, then writes those groups to the views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CategoryTabBinding extends CategoryTabBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 isSelected, 0x2 isFirst, 0x4 isLast, 0x8 title, 0x10 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings finds two views under root; with no id map and no includes, both come from
     * layout tags.
     */
    public CategoryTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout and slot 1 the title; clearing their tags and calling
     * invalidateAll prepares the first full pass.
     */
    public CategoryTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which every mask in executeBindings includes, so one call refreshes
     * background, color, both margins and title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag, including the initial all-ones value, reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; a value of the wrong type for a known id throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (132 == variableId) {
                setIsSelected((Boolean) variable);
            }
            else if (102 == variableId) {
                setIsFirst((Boolean) variable);
            }
            else if (112 == variableId) {
                setIsLast((Boolean) variable);
            }
            else if (281 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsFirst(@Nullable Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing under the lock means a setter called mid-binding marks work for the
        // next pass rather than being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;
        Boolean isFirst = mIsFirst;
        Boolean isLast = mIsLast;
        String title = mTitle;
        int titleTextColor;
        Drawable rootBackground;

        // Mask 0x11 is isSelected plus invalidate-all; safeUnbox maps a null isSelected to false,
        // so an unset tab shows the normal color and background.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean selected = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x11L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            // The color is looked up against tvTitle and the drawable against layoutRoot's
            // context.
            titleTextColor = getColorFromResource(tvTitle, selected
                    ? R.color.tabTextSelected
                    : R.color.tabTextNormal);
            rootBackground = AppCompatResources.getDrawable(layoutRoot.getContext(), selected
                    ? R.drawable.tabBackgroundSelected
                    : R.drawable.tabBackgroundNormal);
        } else {
            // These defaults are never written: the write step below uses the same 0x11 mask as
            // the branch that computes real values.
            titleTextColor = 0;
            rootBackground = null;
        }

        float endMargin = 0.0F;
        float startMargin;
        // Mask 0x12 is isFirst plus invalidate-all; a null isFirst counts as false and yields the
        // ordinary start margin.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean first = ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x12L) != 0) {
                if(first) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the first tab uses the edge margin at its start
            startMargin = layoutRoot.getResources().getDimension(first
                    ? R.dimen.tabEdgeMargin
                    : R.dimen.tabStartMargin);
        } else {
            startMargin = 0.0F;
        }

        // Mask 0x14 is isLast plus invalidate-all; when skipped, endMargin keeps 0 but is not
        // applied either. A single tab that is both first and last gets tabEdgeMargin at both
        // ends.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean last = ViewDataBinding.safeUnbox(isLast);
            if((dirtyFlags & 0x14L) != 0) {
                if(last) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // the last tab uses the edge margin at its end
            endMargin = layoutRoot.getResources().getDimension(last
                    ? R.dimen.tabEdgeMargin
                    : R.dimen.tabEndMargin);
        }

        // getDimension returns a float in pixels, and that value is passed unchanged to the margin
        // adapters.
        if ((dirtyFlags & 0x12L) != 0) {
                CustomBindingAdapter.setStartMarginDp(this.layoutRoot, startMargin);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                CustomBindingAdapter.setMarginEndDp(this.layoutRoot, endMargin);
        }
        // Background and text color share one mask, so a selection change always updates them
        // together.
        if ((dirtyFlags & 0x11L) != 0) {
                this.layoutRoot.setBackground(rootBackground);
                this.tvTitle.setTextColor(titleTextColor);
        }
        // Mask 0x18 is title plus invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {
                TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
