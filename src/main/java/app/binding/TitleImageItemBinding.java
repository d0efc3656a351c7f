/*
 * Binds two strings to a row: one is loaded into the etcIcon image and the other is set as the
 * etcText text. Each setter writes an EtcItemBinding field, sets one bit and requests a rebind.
 * executeBindings clears the bits under the lock and applies only the matching calls.
 * invalidateAll sets 0x4, which both masks contain.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleImageItemBinding extends EtcItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only etc_side_image is found by id, and it goes into slot 3; slots 0 to 2 come from binding
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.minovo.android.R.id.etc_side_image, 3);
    }

    public TitleImageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public TitleImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.etcIcon.setTag(null);
        this.etcText.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes id 281 to setEtcSubtitle and id 82 to setEtcTitle; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (281 == variableId) {
                setEtcSubtitle((java.lang.String) variable);
            }
            else if (82 == variableId) {
                setEtcTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Writes the etcTitle field; bit 0x1 reaches the 0x5 mask, which sets the text.
     */
    @Override
    public void setEtcSubtitle(@Nullable java.lang.String Title) {
        this.etcTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    /**
     * Writes the etcSubtitle field; bit 0x2 reaches the 0x6 mask, which loads the image.
     */
    @Override
    public void setEtcTitle(@Nullable java.lang.String ImageUrl) {
        this.etcSubtitle = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String etcTitle = this.etcTitle;
        java.lang.String etcSubtitle = this.etcSubtitle;

        // Example: setEtcTitle(url) alone leaves the flags at 0x2, so only this load runs and the
        // text is untouched. After invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadImage(this.etcIcon, etcSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etcText, etcTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
