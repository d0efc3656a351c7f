/*
 * Binds a card with a single image view to three string variables. They arrive through the
 * inherited setFirstText, setSecondText and setThirdText, or through setVariable ids 17, 81 and
 * 82, and are stored as a background color hex, an image ratio and an image URL. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings copies and clears the flags under the
 * lock and runs only the adapters whose bits are set, and the 0x8 bit from invalidateAll selects
 * all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ThumbnailCardBinding2 extends TripleTextCardBinding {
    @Nullable
    private String mBackgroundColorHex;
    @Nullable
    private String mImageRatio;
    @Nullable
    private String mImageUrl;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id, so mapBindings fills only slot 0, the card, and slot 1,
        // the image.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView mboundView1;

    public ThumbnailCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ThumbnailCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, passed to the superclass as rootCard.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.rootCard.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within all three masks, so the first pass applies background, ratio
                // and image together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects the setter that passes the same id to notifyPropertyChanged, and any
        // other id returns false.
        if (81 == variableId) {
            setSecondText((String) variable);
        }
        else if (17 == variableId) {
            setFirstText((String) variable);
        }
        else if (82 == variableId) {
            setThirdText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstText(@Nullable String BackgroundColorHex) {
        // Stores the value that becomes the card background and marks bit 0x2.
        this.mBackgroundColorHex = BackgroundColorHex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String ImageRatio) {
        // Stores the value that sets the image ratio and marks bit 0x1.
        this.mImageRatio = ImageRatio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ImageUrl) {
        // Stores the value that is loaded as the image and marks bit 0x4.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setter call made during this pass for the next pass.
            mDirtyFlags = 0;
        }
        String imageRatio = mImageRatio;
        String backgroundColorHex = mBackgroundColorHex;
        String imageUrl = mImageUrl;
        // Each mask is one variable's bit plus 0x8. Example: after only setThirdText the flags are
        // 0x4, so only 0xc matches and the image reloads without reapplying ratio or background.
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied to the root card, not to the image view.
            com.minovo.android.binding.CustomBindingAdapter.setCardBackgroundHex(this.rootCard, backgroundColorHex);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Ratio and image both target mboundView1. When both bits are set, the ratio is
            // applied before the image is loaded, because this block comes first.
            com.minovo.android.binding.CustomBindingAdapter.setConstraintRatio(this.mboundView1, imageRatio);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on bit 0x4 or 0x8, using the URL read from the field at the start of this pass;
            // the third argument is a fixed 0.
            com.minovo.android.binding.CustomBindingAdapter.loadImageWithRadius(this.mboundView1, imageUrl, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
