/*
 * Binds four inputs to a plan card. A popular flag shows or hides a badge card, and a selected
 * flag picks the stroke and title colors. A title string fills the title text, and a month flag
 * switches between showing the image and month text or the title. Setters set 0x1 (popular), 0x2
 * (selected), 0x4 (title) or 0x8 (month) and request a rebind, while invalidateAll sets 0x10. Each
 * mask in executeBindings pairs one input's bit with 0x10, so a full rebind refreshes every view
 * and a setter refreshes only its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public class PlanItemBinding extends CalendarMonthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    public long mDirtyFlags = -1L;

    public PlanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Six slots with no id map. The constructor casts slot 0 to the root layout, 1 and 5
            // to cards, 2 to the image, and 3 and 4 to text views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, mIncludes, mViewsWithIds));
    }
    public PlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (MaterialCardView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.cardItem.setTag(null);
        this.cardPop.setTag(null);
        this.textMonth.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 125 sets the popular flag, 131 the selected flag, 281 the title and 119 the month
        // flag. The three flag setters take a primitive boolean, so a null value for those ids
        // throws NullPointerException while unboxing. A value of the wrong type throws
        // ClassCastException, and other ids return false.
        boolean variableSet = true;
        // 125: IsPopular, 131: IsSelect, 281: Title, 119: IsMonth
        if (125 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (131 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (281 == variableId) {
            setTitle((String) variable);
        }
        else if (119 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;

        } 
        return variableSet;
    }

    @Override
    public void setVisible(boolean IsMonth) {
        this.visible = IsMonth;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean IsPopular) {
        this.expanded = IsPopular;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean IsSelect) {
        this.checked = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared, so a setter running during this pass
        // leaves a fresh bit and its value is applied again on the next pass.
        boolean IsPopular   = this.expanded;
        boolean IsSelect   = this.checked;
        String Title   = this.title;
        boolean IsMonth   = this.visible;
        int valueIsMonthViewVisibleViewGone = 0;
        int valueIsMonthViewGoneViewVisible = 0;
        int valueIsPopularViewVisibleViewGone = 0;
        int valueIsSelectAndroidColorColorSelectedAndroidColorColorUnselectedStroke = 0;
        int valueIsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText = 0;

        // Example: setExpanded(false) leaves bits 0x1. Since 0x1 & 0x11 is nonzero, the badge
        // visibility becomes View.GONE. No other mask matches, so colors, text and month views
        // stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= (IsPopular) ? 0x4000L : 0x2000L;
            }
            if (IsPopular) {
                valueIsPopularViewVisibleViewGone = View.VISIBLE;
            }
            else {
                valueIsPopularViewVisibleViewGone = View.GONE;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= (IsSelect) ? 0x1400L : 0x0a00L;
            }
            // A selected card draws its stroke in colorSelected, otherwise in
            // colorUnselectedStroke, resolved to a color int rather than a resource id.
            valueIsSelectAndroidColorColorSelectedAndroidColorColorUnselectedStroke = ViewDataBinding.getColorFromResource(this.cardItem,
                    IsSelect ? R.color.colorSelected : R.color.colorUnselectedStroke);
            {
                int IsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText = 0;

                if (IsSelect) {
                    IsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText = R.color.colorSelected;
                }
                else {
                    IsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText = R.color.colorUnselectedText;
                }


                valueIsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText = ViewDataBinding.getColorFromResource(this.textTitle, IsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= (IsMonth) ? 0x140L : 0xa0L;
            }
            // The two values are opposite: month mode shows the image and month text and hides the
            // title, and otherwise the reverse.
            valueIsMonthViewVisibleViewGone = IsMonth ? View.VISIBLE : View.GONE;
            valueIsMonthViewGoneViewVisible = IsMonth ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.imageView.setVisibility(valueIsMonthViewVisibleViewGone);
            this.textMonth.setVisibility(valueIsMonthViewVisibleViewGone);
            // textTitle's visibility, color and text are set under three different masks, so each
            // changes only when its own input does.
            this.textTitle.setVisibility(valueIsMonthViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.cardItem.setStrokeColor(valueIsSelectAndroidColorColorSelectedAndroidColorColorUnselectedStroke);
            this.textTitle.setTextColor(valueIsSelectAndroidColorColorSelectedAndroidColorColorUnselectedText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.cardPop.setVisibility(valueIsPopularViewVisibleViewGone);
        }
        // Mask 0x14 covers the title bit and the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, Title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 drops any single-field bits, since every mask in executeBindings
            // already includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
