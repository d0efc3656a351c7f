/*
 * Binds three nullable strings to a banner row: a colour hex on the root layout, and an aspect
 * ratio and an image URL on its ImageView. Each setter stores a value, ORs in one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and runs only the
 * adapter calls whose masks overlap them. invalidateAll sets 0x8, which every mask contains, so
 * construction forces a full pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BannerItemBinding extends ProductInfoBinding {
    @Nullable
    private java.lang.String mBadge;
    @Nullable
    private java.lang.String mSubtitle;
    @Nullable
    private java.lang.String mTitle;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only banner_view is found by id, and it goes into slot 2; the root at slot 0 and the image
     * at slot 1 come from their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.minovo.android.R.id.banner_view, 2);
    }
    @NonNull
    public final android.widget.ImageView mboundView1;

    public BannerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes id 81 to setSubtitle, 17 to setTitle and 82 to setBadge, and returns false for any
     * other id. A value that is not a String throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (81 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (17 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (82 == variableId) {
                setBadge((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores into mTitle and sets bit 0x4, which the 0xc mask turns into an image load with radius
     * 0.
     */
    @Override
    public void setBadge(@Nullable java.lang.String ImageUrl) {
        this.mTitle = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x1 feeds the 0x9 mask, which sets the image's constraint ratio.
     */
    @Override
    public void setSubtitle(@Nullable java.lang.String ImageRatio) {
        this.mSubtitle = ImageRatio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Stores into mBadge; bit 0x2 feeds the 0xa mask, which colours the root background.
     */
    @Override
    public void setTitle(@Nullable java.lang.String BackgroundColorHex) {
        this.mBadge = BackgroundColorHex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Example: after setSubtitle alone the flags are 0x1, so only the 0x9 mask matches and only
     * the ratio is applied. After invalidateAll they are 0x8, and all three calls run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String badge = mBadge;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0xaL) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setBackgroundColorHex(this.layoutRoot, badge);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setConstraintRatio(this.mboundView1, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadImageWithRadius(this.mboundView1, title, 0);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
