/*
 * Binds two string variables to a card. One variable sets the constraint ratio of the
 * MaterialCardView and the other loads an image into an ImageView. Each setter stores its value in
 * an inherited field, ORs in one dirty bit and requests a rebind. executeBindings takes and clears
 * the flags under the lock and calls only the adapters whose bits are set. Bit 0x4 is the
 * full-rebind bit set by invalidateAll, so the first pass runs both adapters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardImageBinding4 extends CardviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public CardImageBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array: slot 0 is the root
        // ConstraintLayout, slot 1 the card and slot 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CardImageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (com.google.android.material.card.MaterialCardView) bindings[1]
        );
        this.cardView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIvImage = (android.widget.ImageView) bindings[2];
        this.mIvImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    @NonNull
    public final android.widget.ImageView mIvImage;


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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setTitle((String) variable);
        } else if (82 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String ImageRatio) {
        // setTitle writes the inherited subtitle field, which executeBindings passes to
        // setConstraintRatio. Its dirty bit is 0x1.
        this.subtitle = ImageRatio;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String ImageUrl) {
        // setSubtitle writes the inherited title field, which executeBindings passes to
        // loadLongImage. Its dirty bit is 0x2.
        this.title = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one synchronized block means that a setter running
            // during this pass sets a fresh bit and requests another rebind, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;

        // 0x5 is the ratio bit plus the full-rebind bit. Example: after only setSubtitle the flags
        // are 0x2, so this call is skipped and only the image reloads.
        if ((dirtyFlags & 0x5L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setConstraintRatio(this.cardView, subtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadLongImage(this.mIvImage, title);
        }
    }

}
