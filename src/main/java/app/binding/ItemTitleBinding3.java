/*
 * Binds five variables to a row made of a root ConstraintLayout, an icon ImageView and a text
 * view. Two integers set the root's start and end margins, one string loads the icon and another
 * sets the text. The setters write fields whose names differ from their own: setMarginTop fills
 * iconResId, setIconResId fills textColor and setTextColor fills marginTop. executeBindings reads
 * those fields, so the parity of textColor decides which margin value goes to which side. Each
 * adapter runs only when its inputs' bits, or the full-rebind bit, are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTitleBinding3 extends ServiceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public ItemTitleBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root layout, the icon and the text. The
        // slots are passed to the parent constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

                , (android.widget.ImageView) bindings[1]

                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.serviceIcon.setTag(null);
        this.serviceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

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
            // 0x20 is the full-rebind bit, present in every mask read by executeBindings().
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id and returns false for ids this layout does not use. A
        // value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (51 == variableId) {
            setMarginTop((Integer) variable);
        } else if (85 == variableId) {
            setIconResId((Integer) variable);
        } else if (82 == variableId) {
            setSubText((String) variable);
        } else if (281 == variableId) {
            setTitleText((String) variable);
        } else if (211 == variableId) {
            setTextColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMarginTop(@Nullable Integer DefaultMarginValue) {
        // Stored in iconResId, which executeBindings uses as one of the two margin values. Its
        // dirty bit is 0x1.
        this.iconResId = DefaultMarginValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setIconResId(@Nullable Integer Index) {
        // Stored in textColor. executeBindings uses only its parity, which is why bit 0x2 is part
        // of the margin mask 0x33.
        this.textColor = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setSubText(@Nullable String ImageUrl) {
        // Stored in subText, which is loaded into serviceIcon under mask 0x24.
        this.subText = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable Integer MarginValue) {
        // Stored in marginTop, the other margin value. Its dirty bit is 0x10.
        this.marginTop = MarginValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String Title) {
        // Stored in titleText, which is set on serviceText under mask 0x28.
        this.titleText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconResId = this.iconResId;
        java.lang.Integer textColor = this.textColor;
        java.lang.String subText = this.subText;
        java.lang.String titleText = this.titleText;
        java.lang.Integer marginTop = this.marginTop;
        boolean textColorAndroidDatabindingInterpaminy2 = false;
        java.lang.Integer textColorMarginTopMarginTopAppPrimaryMarginTopAndroidDatabindingInterpaminy10;

        // 0x33 combines the bits of both margin values, the parity source and the full rebind. A
        // change to any one of them reapplies both margins.
        if ((dirtyFlags & 0x33L) != 0) {
            // odd indices swap the two margin values
            textColorAndroidDatabindingInterpaminy2 = androidx.databinding.ViewDataBinding.safeUnbox(textColor) % 2 == 1;
            if ((dirtyFlags & 0x33L) != 0) {
                if (textColorAndroidDatabindingInterpaminy2) {
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }

            // Example: with iconResId 8, marginTop 16 and textColor 3, the start margin is 16 and
            // the end margin is 8. With textColor 2, the start margin is 8 and the end margin is
            // 16.
            if (textColorAndroidDatabindingInterpaminy2) {
                textColorMarginTopMarginTopAppPrimaryMarginTopAndroidDatabindingInterpaminy10 = iconResId;
                iconResId = marginTop;
            } else {
                textColorMarginTopMarginTopAppPrimaryMarginTopAndroidDatabindingInterpaminy10 = marginTop;
            }
        } else {
            // Both values are nulled here, but they are never applied, because the adapter calls
            // below use the same 0x33 guard.
            textColorMarginTopMarginTopAppPrimaryMarginTopAndroidDatabindingInterpaminy10 = null;
            iconResId = null;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setStartMarginPxOnGroup(this.rootLayout, iconResId);
            com.minovo.android.binding.CustomBindingAdapter.setMarginEndPx(this.rootLayout, textColorMarginTopMarginTopAppPrimaryMarginTopAndroidDatabindingInterpaminy10);
        }
        // 0x24 is the subText bit plus the full-rebind bit.
        if ((dirtyFlags & 0x24L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadImage(this.serviceIcon, subText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, titleText);
        }
    }

}
