/*
 * A concrete binding that extends BannerBinding with one variable, an image URL, and loads it into
 * bannerImage through CustomBindingAdapter.loadImageFit. The setter records a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and applies
 * only what changed. The constructor clears the view tags, ties the binding to the root and calls
 * invalidateAll, which schedules a first pass that passes the URL along, or null if none has been
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.binding.CustomBindingAdapter;

public class ImageUrlBinding2 extends BannerBinding {
    @Nullable
    private String mImageUrl;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 means the URL changed and 0x2 means a full rebind. Starting with all bits set keeps
     * hasPendingBindings true from construction on.
     */
    public long mDirtyFlags = -1L;

    public ImageUrlBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two bound views into an array, with the root layout at
        // index 0 and the image at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    public ImageUrlBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        this.bannerImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id makes this method return false, which tells the caller this
        // binding does not hold that variable.
        if (82 == variableId) {
            setBannerUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits inside the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.mImageUrl;

        // The mask 0x3 covers both a URL change and invalidateAll. For example, after setBannerUrl
        // alone dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the image is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.loadImageFit(this.bannerImage, imageUrl);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind
                // bit, which the 0x3 mask still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
