/*
 * Binds three values to a title row: showBadge picks the root's start margin, showIcon picks its
 * end margin, and title sets the text of tvTitle. Each of those setters stores its value, sets its
 * own dirty bit under the object's lock and requests a rebind. executeBindings takes and clears
 * the bits, then runs only the blocks whose own bit or the invalidateAll bit is set. Null Booleans
 * are unboxed to false, so an unset flag gets the same margin as false.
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
import com.minovo.android.R;

public class TitleItemBinding extends PriceSummaryBinding {
    @Nullable
    private java.lang.Boolean showBadge;
    @Nullable
    private java.lang.Boolean showDivider;
    @Nullable
    private java.lang.Boolean showIcon;
    @Nullable
    private java.lang.String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting with every bit set forces a full first pass. 0x2 is showBadge, 0x4 showIcon, 0x8
     * title, and 0x10 is set by invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root constraint layout and 1 is the title text view, both found
        // through binding tags since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x10, which matches all three masks, so the first pass applies
        // both margins and the title before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are checked one after another, and an id matching none returns false so the
        // caller knows this layout does not use it.
        if (132 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        } else if (102 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        } else if (112 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        } else if (281 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowDivider(@Nullable java.lang.Boolean IsSelected) {
        this.showDivider = IsSelected;
    }

    @Override
    public void setShowBadge(@Nullable java.lang.Boolean IsFirst) {
        // The value is stored before the bit is set, so the pass that sees 0x2 reads it; null is
        // allowed and later counts as false.
        this.showBadge = IsFirst;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable java.lang.Boolean IsLast) {
        this.showIcon = IsLast;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only bit 0x8 is set here, so the pass that follows rewrites the text and leaves both
        // margins untouched.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Taking and clearing the flags in one locked step lets a setter that runs mid-pass set a
        // new bit and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBadge = this.showBadge;
        java.lang.Boolean showIcon = this.showIcon;
        java.lang.String title = this.title;

        // Each mask pairs one setter bit with 0x10, so invalidateAll() reapplies all three blocks while a
        // single setter reapplies only its own. For example, after setTitle alone the flags are
        // 0x8, only 0x18 matches, and the margins stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {

            boolean showBadgeJavaLangObjectNull = false;
            int startMarginRes = 0;
            float showBadgeLayoutRootMarginStartShowBadgeFloat0fF0dimen8 = 0;
            float startMargin = 0;

            // safeUnbox turns null into false: for example, setShowBadge(null) followed by a pass
            // with flags 0x2 takes the spacing_regular branch.
            showBadgeJavaLangObjectNull = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x12L) != 0) {
                if (showBadgeJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            if (showBadgeJavaLangObjectNull) {
                startMarginRes = R.dimen.spacing_edge;
            } else {
                startMarginRes = R.dimen.spacing_regular;
            }
            // getDimension returns pixels, so the value handed to the margin adapter is already
            // scaled for the density.
            startMargin = this.layoutRoot.getResources().getDimension(startMarginRes);
            showBadgeLayoutRootMarginStartShowBadgeFloat0fF0dimen8 = startMargin;

            if ((dirtyFlags & 0x12L) != 0) {
                com.minovo.android.binding.CustomBindingAdapter.setStartMarginDp(this.layoutRoot, showBadgeLayoutRootMarginStartShowBadgeFloat0fF0dimen8);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            boolean showIconJavaLangObjectNull = false;
            int endMarginRes = 0;
            float showIconLayoutRootMarginEndShowIconFloat0fF0dimen4 = 0;
            float endMargin = 0;

            // As with the badge, null unboxes to false: showIcon true gives spacing_edge, and
            // false or null gives spacing_end.
            showIconJavaLangObjectNull = ViewDataBinding.safeUnbox(showIcon);
            if ((dirtyFlags & 0x14L) != 0) {
                if (showIconJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            if (showIconJavaLangObjectNull) {
                endMarginRes = R.dimen.spacing_edge;
            } else {
                endMarginRes = R.dimen.spacing_end;
            }
            endMargin = this.layoutRoot.getResources().getDimension(endMarginRes);
            showIconLayoutRootMarginEndShowIconFloat0fF0dimen4 = endMargin;

            if ((dirtyFlags & 0x14L) != 0) {
                com.minovo.android.binding.CustomBindingAdapter.setMarginEndDp(this.layoutRoot, showIconLayoutRootMarginEndShowIconFloat0fF0dimen4);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null title is passed unchanged to the text adapter.
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

}
