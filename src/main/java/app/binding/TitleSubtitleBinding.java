/*
 * Binds an image URL, title, subtitle, badge flag and last-line flag onto an item row whose root,
 * image, two texts and shopping-guide label come from a five-slot view array. Each setter stores
 * its value, sets one bit of mDirtyFlags under the lock, notifies the property ID and requests a
 * rebind. executeBindings takes and clears the bits, derives the label visibility and bottom
 * margin, and writes each view only when one of its bits was pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleSubtitleBinding extends ItemContentBinding  {
    @Nullable
    private Boolean mIsLastLine;
    @Nullable
    private Boolean mIsShoppingGuide;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex = null;

    /**
     * Bits: 0x1 image URL, 0x2 badge flag, 0x4 subtitle, 0x8 title, 0x10 last-line flag, 0x20 full
     * rebind; every mask in executeBindings includes 0x20, so invalidateAll refreshes all five
     * views.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.TextView tvShoppingGuide;


    public TitleSubtitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5-slot array is read by the second constructor as slot 0 root, 1 image, 2
        // shopping-guide label, and 3 and 4 the texts passed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
    }

    public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mItemContentSubTitle.setTag(null);
        this.mItemContentTitle.setTag(null);
        this.mItemImageView.setTag(null);
        this.mLayoutRoot.setTag(null);
        this.tvShoppingGuide = (android.widget.TextView) bindings[2];
        this.tvShoppingGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // IDs are matched as plain ints; an unknown ID changes nothing and returns false, and a
        // value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (275 == variableId) {
            setSubTitle((String) variable);
        }
        else if (140 == variableId) {
            setBadge((Boolean) variable);
        }
        else if (82 == variableId) {
            setImageUrl((String) variable);
        }
        else if (281 == variableId) {
            setTitle((String) variable);
        }
        else if (114 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable Boolean IsShoppingGuide) {
        // setBadge stores the shopping-guide flag, and setSelected stores the last-line flag.
        this.mIsShoppingGuide = IsShoppingGuide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean IsLastLine) {
        this.mIsLastLine = IsLastLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass queue its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean isShoppingGuide = mIsShoppingGuide;
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;
        java.lang.Boolean isLastLine = mIsLastLine;

        long shoppingGuideDirty = dirtyFlags & 0x22L;
        // The label is visible only when the badge flag is true; false and null, which unboxes to
        // false, give GONE. The VISIBLE default never reaches the view alone, because the write
        // uses the same 0x22 mask.
        int shoppingGuideVisibility = View.VISIBLE;
        if (shoppingGuideDirty != 0L) {
            boolean isShoppingGuideUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isShoppingGuide);
            if (shoppingGuideDirty != 0L) {
                dirtyFlags |= isShoppingGuideUnbox ? 128L : 64L;
            }
            if (!isShoppingGuideUnbox) {
                shoppingGuideVisibility = View.GONE;
            }
        }

        long lastLineDirty = dirtyFlags & 0x30L;
        float marginBottom;
        if (lastLineDirty != 0L) {
            // A null last-line flag counts as false and picks the regular bottom margin; true
            // picks the last-row dimension.
            boolean isLastLineUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLastLine);
            if (lastLineDirty != 0L) {
                dirtyFlags |= isLastLineUnbox ? 512L : 256L;
            }
            marginBottom = this.mLayoutRoot.getResources().getDimension(isLastLineUnbox
                    ? com.minovo.android.R.dimen.item_content_margin_bottom_last
                    : com.minovo.android.R.dimen.item_content_margin_bottom);
        } else {
            // Placeholder only; the margin is written under the same 0x30 mask that computed it.
            marginBottom = 0.0F;
        }

        // Text and image writes need no derived values, so each follows only its own bit and the
        // full-rebind bit; a title change alone (0x8) rewrites only the title.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemContentSubTitle, subTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemContentTitle, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadImageCached(this.mItemImageView, imageUrl);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setMarginBottomDp(this.mLayoutRoot, marginBottom);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvShoppingGuide.setVisibility(shoppingGuideVisibility);
        }
    }
}
