/*
 * Binds a selected flag and a title string onto a card and its title text. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock. Bit 0x1 marks the flag, 0x2 the title and 0x4 a full rebind,
 * so colors are refreshed under mask 0x5 and the text under mask 0x6.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public class AiResultBinding extends FilterCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds = null;
    // views
    @NonNull
    public final TextView titleText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4, so
     * the first executeBindings applies both the colors and the title.
     */
    private long mDirtyFlags = -1L;

    public AiResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Asks mapBindings for two view slots: slot 0 is the card root and slot 1 the title
            // text, as the other constructor casts them.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, mIncludes, mViewsWithIds));
    }
    public AiResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
        );
        this.cardRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: AiPositive, 11: AiTitle
        if (10 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (11 == variableId) {
            setNickName((String) variable);
        }
        else {
            variableSet = false;

        } 
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean AiPositive) {
        this.checked = AiPositive;
        // The lock pairs with the read-and-clear in executeBindings, so a bit set here is either
        // taken by the current pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setNickName(@Nullable String AiTitle) {
        this.nickName = AiTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean AiPositive   = this.checked;
        String AiTitle   = this.nickName;
        int AndroidColorAndroidStringRes0 = 0;
        int AndroidColorAndroidStringRes1 = 0;

        // safeUnbox turns a null flag into false, so an unset flag shows the unselected colors.
        boolean aiPositiveValue = ViewDataBinding.safeUnbox(AiPositive);

        // Example: after setChecked(true) alone the bits are 0x1. Since 0x1 & 0x5 is nonzero, both
        // colors are recomputed as colorSelected and colorSelectedBackground. Since 0x1 & 0x6 is
        // zero, the title text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (aiPositiveValue) ? 0x50L : 0x28L;
            }
            // text color
            {
                int valueCheckedAndroidColorColorSelectedAndroidColorColorUnselected = 0;

                if (aiPositiveValue) {
                    valueCheckedAndroidColorColorSelectedAndroidColorColorUnselected = R.color.colorSelected;
                }
                else {
                    valueCheckedAndroidColorColorSelectedAndroidColorColorUnselected = R.color.colorUnselected;
                }


                // getColorFromResource resolves the resource id through the view's context, giving
                // the packed color int that setTextColor expects.
                AndroidColorAndroidStringRes0 = ViewDataBinding.getColorFromResource(this.titleText, valueCheckedAndroidColorColorSelectedAndroidColorColorUnselected);
            }
            // card background color
            {
                int valueCheckedAndroidColorColorSelectedBackgroundAndroidColorColorUnselectedBackground = 0;

                if (aiPositiveValue) {
                    valueCheckedAndroidColorColorSelectedBackgroundAndroidColorColorUnselectedBackground = R.color.colorSelectedBackground;
                }
                else {
                    valueCheckedAndroidColorColorSelectedBackgroundAndroidColorColorUnselectedBackground = R.color.colorUnselectedBackground;
                }


                AndroidColorAndroidStringRes1 = ViewDataBinding.getColorFromResource(this.cardRoot, valueCheckedAndroidColorColorSelectedBackgroundAndroidColorColorUnselectedBackground);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.cardRoot.setCardBackgroundColor(AndroidColorAndroidStringRes1);
            this.titleText.setTextColor(AndroidColorAndroidStringRes0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, AiTitle);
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
            // Assigns rather than ORs, because the full-rebind bit alone already satisfies both
            // masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
