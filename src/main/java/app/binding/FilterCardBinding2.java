/*
 * Concrete binding for the price range filter card, which has two price fields with clear icons
 * and an apply card. Five Boolean variables arrive through setVariable or the named setters. Each
 * setter stores its value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them, then for each bit that is set, or
 * after a full invalidation, computes a visibility, drawable or colour and pushes it to the
 * matching view. A null Boolean unboxes as false, so an unset variable shows the hidden, default
 * or inactive state.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;

public class FilterCardBinding2 extends BravatecPriceRangeBinding {
    @Nullable
    private Boolean mIsEndFocus;
    @Nullable
    private Boolean mIsEndPrice;
    @Nullable
    private Boolean mIsPriceSearching;
    @Nullable
    private Boolean mIsStartFocus;
    @Nullable
    private Boolean mIsStartPrice;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only these three views are found by id, at slots 6 to 8; slots 0 to 5 are tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etStartPrice, 6);
        sViewsWithIds.put(R.id.etEndPrice, 7);
        sViewsWithIds.put(R.id.tvApply, 8);
    }

    /**
     * There is one bit per variable, 0x1 to 0x10, plus 0x20 for a full invalidation; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llPriceTop;
    @NonNull
    public final LinearLayout llPriceBottom;
    @NonNull
    public final LinearLayout llStartPrice;

    public FilterCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FilterCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the end and start price fields, the two clear icons, the apply card
        // and the apply label in its own parameter order, which is not slot order.
        super(bindingComponent, root, 0
                , (EditText) bindings[7]
                , (EditText) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (MaterialCardView) bindings[5]
                , (TextView) bindings[8]
        );
        // The tags that mapBindings used to find these views are cleared, and setRootTag then tags
        // the root so the binding can be found from it.
        this.ivEndClear.setTag(null);
        this.ivStartClear.setTag(null);
        this.llPriceTop = (LinearLayout) bindings[0];
        this.llPriceTop.setTag(null);
        this.llPriceBottom = (LinearLayout) bindings[1];
        this.llPriceBottom.setTag(null);
        this.llStartPrice = (LinearLayout) bindings[3];
        this.llStartPrice.setTag(null);
        this.mcApply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so a full invalidation
            // recomputes every view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 172, 126, 95, 171 and 96 are the only variables accepted; any other id returns false
        // and leaves the state untouched.
        if (172 == variableId) {
            setClearStartEnabled((Boolean) variable);
        } else if (126 == variableId) {
            setApplyEnabled((Boolean) variable);
        } else if (95 == variableId) {
            setEndPriceFocused((Boolean) variable);
        } else if (171 == variableId) {
            setClearEndEnabled((Boolean) variable);
        } else if (96 == variableId) {
            setStartPriceFocused((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify with
     * its variable id, then request a rebind. The bit is set before requestRebind so that the
     * pending executeBindings sees it.
     */
    @Override
    public void setClearStartEnabled(@Nullable Boolean IsStartPrice) {
        this.mIsStartPrice = IsStartPrice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setApplyEnabled(@Nullable Boolean IsPriceSearching) {
        this.mIsPriceSearching = IsPriceSearching;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setEndPriceFocused(@Nullable Boolean IsEndFocus) {
        this.mIsEndFocus = IsEndFocus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * The value is kept in mIsStartFocus, which executeBindings reads as clearEndEnabled to pick
     * the bottom row's background.
     */
    @Override
    public void setClearEndEnabled(@Nullable Boolean IsStartFocus) {
        this.mIsStartFocus = IsStartFocus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    /**
     * The value is kept in mIsEndPrice, which executeBindings reads as startPriceFocused to set
     * the visibility of the end clear icon.
     */
    @Override
    public void setStartPriceFocused(@Nullable Boolean IsEndPrice) {
        this.mIsEndPrice = IsEndPrice;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs meanwhile marks a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean clearStartEnabled = mIsStartPrice;
        java.lang.Boolean applyEnabled = mIsPriceSearching;
        java.lang.Boolean endPriceFocused = mIsEndFocus;
        java.lang.Boolean clearEndEnabled = mIsStartFocus;
        java.lang.Boolean startPriceFocused = mIsEndPrice;
        Drawable llEndPriceFocusViewLlAndroidDrawableDrawableFocusedLlEndPriceFocusViewLlAndroidDrawableDrawableDefault = null;
        int llClearEndBtnVisibilityViewGONEViewVISIBLE = 0;
        int llClearStartBtnVisibilityViewGONEViewVISIBLE = 0;
        int fillColor = 0;
        Drawable llEndPriceFocusViewLlAndroidDrawableDrawableDefault = null;
        int strokeColor = 0;

        // Mask 0x21 matches a change to the clear-start variable or a full invalidation. Example:
        // after setClearStartEnabled(true) with no other bit pending, dirtyFlags is 0x1, and 0x1 &
        // 0x21 is nonzero, so ivStartClear becomes VISIBLE while the other blocks are skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (ViewDataBinding.safeUnbox(clearStartEnabled)) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            llClearStartBtnVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(clearStartEnabled) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (ViewDataBinding.safeUnbox(applyEnabled)) {
                    dirtyFlags |= 0x2200L;
                } else {
                    dirtyFlags |= 0x1100L;
                }
            }

            // When enabled, fill and stroke both use the active colour; when disabled, they use
            // separate inactive fill and inactive stroke colours, all resolved from mcApply's
            // resources.
            fillColor = ViewDataBinding.safeUnbox(applyEnabled)
                    ? ViewDataBinding.getColorFromResource(this.mcApply, R.color.colorActive)
                    : ViewDataBinding.getColorFromResource(this.mcApply, R.color.colorInactive);
            strokeColor = ViewDataBinding.safeUnbox(applyEnabled)
                    ? ViewDataBinding.getColorFromResource(this.mcApply, R.color.colorActive)
                    : ViewDataBinding.getColorFromResource(this.mcApply, R.color.colorInactiveStroke);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (ViewDataBinding.safeUnbox(endPriceFocused)) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // The start row's background follows the end-focus variable: the focused drawable when
            // it is true and the default drawable otherwise.
            llEndPriceFocusViewLlAndroidDrawableDrawableFocusedLlEndPriceFocusViewLlAndroidDrawableDrawableDefault
                    = ViewDataBinding.safeUnbox(endPriceFocused)
                    ? AppCompatResources.getDrawable(llStartPrice.getContext(), R.drawable.drawableFocused)
                    : AppCompatResources.getDrawable(llStartPrice.getContext(), R.drawable.drawableDefault);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (ViewDataBinding.safeUnbox(clearEndEnabled)) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // The bottom row's background is picked the same way from clearEndEnabled, loaded with
            // llPriceBottom's context.
            llEndPriceFocusViewLlAndroidDrawableDrawableDefault = ViewDataBinding.safeUnbox(clearEndEnabled)
                    ? AppCompatResources.getDrawable(llPriceBottom.getContext(), R.drawable.drawableFocused)
                    : AppCompatResources.getDrawable(llPriceBottom.getContext(), R.drawable.drawableDefault);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (ViewDataBinding.safeUnbox(startPriceFocused)) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            llClearEndBtnVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(startPriceFocused) ? View.VISIBLE : View.GONE;
        }

        // The view writes are kept apart from the computations and happen only for dirty bits, so
        // an unchanged view is not touched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivEndClear.setVisibility(llClearEndBtnVisibilityViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            this.ivStartClear.setVisibility(llClearStartBtnVisibilityViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.llPriceBottom.setBackground(llEndPriceFocusViewLlAndroidDrawableDrawableDefault);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.llStartPrice.setBackground(llEndPriceFocusViewLlAndroidDrawableDrawableFocusedLlEndPriceFocusViewLlAndroidDrawableDrawableDefault);
        }

        // Fill and stroke are set together because both come from applyEnabled.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mcApply.setCardBackgroundColor(fillColor);
            this.mcApply.setStrokeColor(strokeColor);
        }
    }
}
