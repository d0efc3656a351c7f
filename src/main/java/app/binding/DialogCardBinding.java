/*
 * Pushes ten stored values (texts, color and drawable resource ids, and one boolean) onto a card's
 * title view, description view, two buttons and inner ConstraintLayout. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies its property id and requests a rebind. setVariable
 * routes a generic id to the matching setter. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose bit, or the 0x400 refresh bit from
 * invalidateAll, is present. What a setter changes is decided by the field and bit it writes, not
 * by its name: setDescription, for example, fills the title view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.binding.CustomBindingAdapter;

public class DialogCardBinding extends ItemDetailBinding  {
    /**
     * Drawable resource id applied as the inner ConstraintLayout's background, written by
     * setTitleTextSize under bit 0x100.
     */
    private int backgroundRes;
    @Nullable
    private java.lang.String firstText;
    private int firstTextColorRes;
    /**
     * Passed to CustomBindingAdapter.setVisibleFlag for the first button, written by
     * setShowHorizontalLine under bit 0x20.
     */
    private boolean isShowCancel;
    @Nullable
    private java.lang.String secondText;
    private int secondTextColorRes;
    private int titleColorRes;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title5 is located by id rather than by a binding tag, and mapBindings stores it at index
        // 6 of the seven-slot array.
        sViewsWithIds.put(com.minovo.android.R.id.title5, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout_x;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public DialogCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of seven views: tagged views
        // by their tag index and title5 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views. title5 was found by id, so it is
        // not touched here.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout_x = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout_x.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks every view for binding, so the first executeBindings pass applies all stored
        // values, including ones no setter has written yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. No update is lost, because
                // every mask in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the id its setter passes to notifyPropertyChanged, and any other id
        // returns false. The (int) and (boolean) casts unbox, so null for those ids throws
        // NullPointerException and a wrong type throws ClassCastException.
        if (288 == variableId) {
            setTitleTextColor((int) variable);
        }
        else if (57 == variableId) {
            setDescriptionTextColor((int) variable);
        }
        else if (66 == variableId) {
            setFirstButtonText((java.lang.String) variable);
        }
        else if (281 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setFirstButtonTextColor((int) variable);
        }
        else if (144 == variableId) {
            setShowHorizontalLine((boolean) variable);
        }
        else if (255 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setSecondButtonText((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setTitleTextSize((int) variable);
        }
        else if (256 == variableId) {
            setSecondButtonTextColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleTextColor(int TitleColorRes) {
        this.titleColorRes = TitleColorRes;
        synchronized(this) {
            // Bit 0x1 makes executeBindings resolve this color id and apply it to the title view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(288);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row coalesce into one pass that carries all their bits.
        super.requestRebind();
    }
    @Override
    public void setDescriptionTextColor(int DescriptionTextColor) {
        this.descriptionTextColor = DescriptionTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setFirstButtonText(@Nullable java.lang.String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Title) {
        // Stored as title under bit 0x8, which executeBindings applies to the title view, not to
        // the description view.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setFirstButtonTextColor(int FirstTextColorRes) {
        this.firstTextColorRes = FirstTextColorRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setShowHorizontalLine(boolean IsShowCancel) {
        // Bit 0x20 drives only the first button's visibility call.
        this.isShowCancel = IsShowCancel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String SecondText) {
        // Stored as secondText under bit 0x40, which executeBindings writes to the second button.
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonText(@Nullable java.lang.String Description) {
        // Stored as description under bit 0x80, which fills the description view.
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitleTextSize(int BackgroundRes) {
        // The int is used as a drawable resource id and set as the inner ConstraintLayout's
        // background under bit 0x100. No text size is changed.
        this.backgroundRes = BackgroundRes;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonTextColor(int SecondTextColorRes) {
        this.secondTextColorRes = SecondTextColorRes;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable is registered and there is
        // never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        int titleColorRes = this.titleColorRes;
        int descriptionTextColor = this.descriptionTextColor;
        java.lang.String firstText = this.firstText;
        java.lang.String title = this.title;
        int firstTextColorRes = this.firstTextColorRes;
        boolean isShowCancel = this.isShowCancel;
        java.lang.String secondText = this.secondText;
        java.lang.String description = this.description;
        int backgroundRes = this.backgroundRes;
        int secondTextColorRes = this.secondTextColorRes;
        int titleColor = 0;
        int descriptionColor = 0;
        int firstTextColor = 0;
        Drawable background = null;
        int secondTextColor = 0;

        // Each resource is resolved only when its own bit or 0x400 is set. For example, after
        // setFirstButtonTextColor alone the flags are 0x10, so only the two 0x410 checks pass, and
        // only the first button's color is resolved and applied. Resolution uses the root view's
        // context and needs the id to name an existing resource.
        if ((dirtyFlags & 0x401L) != 0) {
            titleColor = ContextCompat.getColor(getRoot().getContext(), titleColorRes);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            descriptionColor = ContextCompat.getColor(getRoot().getContext(), descriptionTextColor);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            firstTextColor = ContextCompat.getColor(getRoot().getContext(), firstTextColorRes);
        }
        // 0x500 is the backgroundRes bit (0x100) plus the refresh bit.
        if ((dirtyFlags & 0x500L) != 0) {
            background = ContextCompat.getDrawable(getRoot().getContext(), backgroundRes);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            secondTextColor = ContextCompat.getColor(getRoot().getContext(), secondTextColorRes);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // isShowCancel controls the first button only; the second button's visibility is not
            // bound here.
            CustomBindingAdapter.setVisibleFlag(this.firstButton, isShowCancel);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, firstText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.firstButton.setTextColor(firstTextColor);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, secondText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.secondButton.setTextColor(secondTextColor);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.constraintLayout_x.setBackground(background);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The blank check runs before the text is set, and both run under bit 0x80 from
            // setSecondButtonText.
            CustomBindingAdapter.setGoneIfBlank(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.descriptionView.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Bit 0x8, set by setDescription, drives both the title view's blank check and its
            // text.
            CustomBindingAdapter.setGoneIfBlank(this.titleView, title);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.titleView.setTextColor(titleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleColorRes
        flag 1 (0x2L): descriptionTextColor
        flag 2 (0x4L): firstText
        flag 3 (0x8L): title
        flag 4 (0x10L): firstTextColorRes
        flag 5 (0x20L): isShowCancel
        flag 6 (0x40L): secondText
        flag 7 (0x80L): description
        flag 8 (0x100L): backgroundRes
        flag 9 (0x200L): secondTextColorRes
        flag 10 (0x400L): null
    flag mapping end*/
}
