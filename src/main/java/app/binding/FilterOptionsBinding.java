/*
 * Binds the views of one list row to five nullable Boolean values through the data binding
 * runtime. Each setter stores its value, sets one bit in dirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose masks overlap them. setVariable lets generic callers reach the same setters by integer id.
 * invalidateAll sets 0x20, a bit that every mask in executeBindings contains, so it forces a full
 * refresh.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public class FilterOptionsBinding extends BravatecSublistBinding {
    /**
     * Written by setHealth; it decides whether bottomLine is VISIBLE or GONE.
     */
    @Nullable
    private Boolean isAllChecked;
    /**
     * Written by setShowErrorView; it picks one of two color resources for rootLayout's
     * background.
     */
    @Nullable
    private Boolean isFilter;
    /**
     * Written by setShowLeft; it drives the visibility of bannerImage, monthText and
     * sublistCheckText.
     */
    @Nullable
    private Boolean isMonth;
    /**
     * Written by setShowRight; it decides whether popCard is VISIBLE or GONE.
     */
    @Nullable
    private Boolean isPopular;
    /**
     * Written by setShowSearchIcon; it picks the check icon drawable and both check text colors.
     */
    @Nullable
    private Boolean isSelect;

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 8 to 11 of the bindings array, so mapBindings places those views
     * by id; it fills the other slots itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView bannerImage;

    /**
     * Pending-change bits, read and written only inside synchronized(this): 0x1 isPopular, 0x2
     * isAllChecked, 0x4 isSelect, 0x8 isMonth, 0x10 isFilter, and 0x20 set by invalidateAll.
     */
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.sublistLayout, 8);
        sViewsWithIds.put(com.minovo.android.R.id.sublistContentLayout, 9);
        sViewsWithIds.put(com.minovo.android.R.id.sublistLinearLayout, 10);
        sViewsWithIds.put(com.minovo.android.R.id.sublistImage, 11);
    }

    public FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, indices 0 to 11, matching the highest index the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FilterOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields. Each array slot is cast to the view type the
        // superclass expects, so a layout whose view at a slot has another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (MaterialCardView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[7]
        );
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to find each bound view; this runs only after every
        // slot has been read.
        this.sublistCheckIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[2];
        this.bannerImage.setTag(null);
        this.popCard.setTag(null);
        this.monthText.setTag(null);
        this.sublistCheckText.setTag(null);
        this.sublistCheckTextCount.setTag(null);
        this.bottomLine.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with 0x20 and schedules the first
        // executeBindings, which then writes every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x20 from invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id is the same id its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value that is not a Boolean throws ClassCastException.
        if (125 == variableId) {
            setShowRight((Boolean) variable);
        } else if (90 == variableId) {
            setHealth((Boolean) variable);
        } else if (131 == variableId) {
            setShowSearchIcon((Boolean) variable);
        } else if (119 == variableId) {
            setShowLeft((Boolean) variable);
        } else if (101 == variableId) {
            setShowErrorView((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; nothing is skipped, because
            // 0x20 appears in every mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the local field count is 0, so a field
        // change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. A setter called while the views are
        // being written sets fresh bits for another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isPopular = this.isPopular;
        Boolean isAllChecked = this.isAllChecked;
        int propMonthDrawableInt = 0;
        int propFilterDrawableInt = 0;
        Boolean isSelect = this.isSelect;
        int propSelectTextColorInt = 0;
        int adTypeKey1 = 0;
        int propMonthTextColorInt = 0;
        int propSelectTextColorInt2 = 0;
        int popCardVisibility = 0;
        Drawable selectBackgroundDrawable = null;
        Boolean isMonth = this.isMonth;
        Boolean isFilter = this.isFilter;


        // 0x28 is the isMonth bit 0x8 plus 0x20. Example: setShowLeft(false) alone leaves 0x8, so
        // only this block and its writes below run; they hide bannerImage and monthText and show
        // sublistCheckText.
        long monthf = dirtyFlags & 0x28L;
        if (monthf != 0) {
            // safeUnbox turns null into false, so an unset isMonth hides the banner and shows the
            // check text.
            boolean monthBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isMonth);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= monthBoolean1 ? 32896L : 16448L;
            }
            // The banner and month text show only when
            // isMonth is true, and the check text only when it is false.
            if (monthBoolean1) {
                propMonthDrawableInt = View.VISIBLE;
            } else {
                propMonthDrawableInt = View.GONE;
            }
            if (monthBoolean1) {
                propFilterDrawableInt = View.GONE;
            } else {
                propFilterDrawableInt = View.VISIBLE;
            }
        }
        // 0x30 is the isFilter bit 0x10 plus 0x20. The color is resolved through rootLayout, the
        // same view that receives it.
        long filterf = dirtyFlags & 0x30L;
        if (filterf != 0) {
            boolean filterBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isFilter);
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= filterBoolean1 ? 8192L : 4096L;
            }
            if (filterBoolean1) {
                propSelectTextColorInt = getColorFromResource(rootLayout, com.minovo.android.R.color.c_FF146EF5);
            } else {
                propSelectTextColorInt = getColorFromResource(rootLayout, com.minovo.android.R.color.c_F2F2F2);
            }
        }
        // 0x24 is the isSelect bit 0x4 plus 0x20. Both text colors and the icon come from the same
        // boolean, so they always switch together; a null isSelect takes the unselected resources.
        long selectf = dirtyFlags & 0x24L;
        if (selectf != 0) {
            boolean selectBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= selectBoolean1 ? 2752512L : 1376256L;
            }
            if (selectBoolean1) {
                propSelectTextColorInt2 = getColorFromResource(sublistCheckTextCount, com.minovo.android.R.color.c_FFFFFFFF);
                propMonthTextColorInt = getColorFromResource(sublistCheckText, com.minovo.android.R.color.c_FFFFFFFF);
            } else {
                propSelectTextColorInt2 = getColorFromResource(sublistCheckTextCount, com.minovo.android.R.color.c_FF000000);
                propMonthTextColorInt = getColorFromResource(sublistCheckText, com.minovo.android.R.color.c_FF666666);
            }
            if (selectBoolean1) {
                selectBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sublistCheckIcon.getContext(), com.minovo.android.R.drawable.checked_button_select);
            } else {
                selectBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sublistCheckIcon.getContext(), com.minovo.android.R.drawable.btn_select);
            }
        }
        // 0x21 is the isPopular bit 0x1 plus 0x20; a null isPopular hides popCard.
        long popf = dirtyFlags & 0x21L;
        if (popf != 0) {
            boolean popBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isPopular);
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= popBoolean1 ? 2048L : 1024L;
            }
            if (popBoolean1) {
                popCardVisibility = View.VISIBLE;
            } else {
                popCardVisibility = View.GONE;
            }
        }
        // 0x22 is the isAllChecked bit 0x2 plus 0x20; the visibility computed here is applied to
        // bottomLine.
        long healthf = dirtyFlags & 0x22L;
        if (healthf != 0) {
            boolean isAllCheckedBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isAllChecked);
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= isAllCheckedBoolean1 ? 512L : 256L;
            }
            if (isAllCheckedBoolean1) {
                adTypeKey1 = View.VISIBLE;
            } else {
                adTypeKey1 = View.GONE;
            }
        }
        // Each write repeats the mask of the block that computed its value. The locals' default of
        // 0 or null is therefore applied only when that block has not run, which never happens.
        if ((dirtyFlags & 0x24L) != 0) {
            this.sublistCheckIcon.setImageDrawable(selectBackgroundDrawable);
            this.sublistCheckText.setTextColor(propMonthTextColorInt);
            this.sublistCheckTextCount.setTextColor(propSelectTextColorInt2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A new ColorDrawable is built on every isFilter change or full refresh.
            this.rootLayout.setBackground(new ColorDrawable(propSelectTextColorInt));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bannerImage.setVisibility(propMonthDrawableInt);
            this.monthText.setVisibility(propMonthDrawableInt);
            // sublistCheckText gets its visibility from isMonth here and its color from isSelect
            // above, so it depends on both.
            this.sublistCheckText.setVisibility(propFilterDrawableInt);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.popCard.setVisibility(popCardVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.bottomLine.setVisibility(adTypeKey1);
        }
    }

    @Override
    public void setHealth(@Nullable Boolean IsAllChecked) {
        // Stores into isAllChecked and sets bit 0x2, which limits the next pass to the bottomLine
        // update. The id 90 is the one setVariable routes back to this method.
        this.isAllChecked = IsAllChecked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        // Bits from several setter calls build up until executeBindings clears them in one pass.
        super.requestRebind();
    }

    @Override
    public void setShowErrorView(@Nullable Boolean IsFilter) {
        // Stores into isFilter and sets bit 0x10, which limits the next pass to the background
        // color.
        this.isFilter = IsFilter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setShowLeft(@Nullable Boolean IsMonth) {
        // Stores into isMonth and sets bit 0x8, which limits the next pass to the three visibility
        // writes.
        this.isMonth = IsMonth;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setShowRight(@Nullable Boolean IsPopular) {
        // Stores into isPopular and sets bit 0x1, which limits the next pass to popCard's
        // visibility.
        this.isPopular = IsPopular;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setShowSearchIcon(@Nullable Boolean IsSelect) {
        // Stores into isSelect and sets bit 0x4, which limits the next pass to the icon and the
        // two text colors.
        this.isSelect = IsSelect;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

}
