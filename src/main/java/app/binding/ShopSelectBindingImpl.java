/*
 * Binds a shop choice row: a selected flag that switches the card stroke, card background and name
 * text colors together, an image URL loaded center-cropped into an image view, and the shop name
 * text. Setters store a value, OR a bit into mDirtyFlags under the object's lock, announce the
 * change by id and request a rebind, and setVariable dispatches integer ids to them.
 * executeBindings takes and clears the flags in one locked step, then updates only the views whose
 * bit, or the invalidate-all bit 0x8, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShopSelectBindingImpl extends ShopSelectBinding  {
    @Nullable
    private String mImageUrl;
    /**
     * Primitive, so it starts false and the first pass shows the unselected colors.
     */
    private boolean mIsSelected;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 isSelected, 0x2 imageUrl, 0x4 shopName, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView imageView;

    /**
     * mapBindings collects four tagged views; the id map and includes are null.
     */
    public ShopSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 3 go to the base class as the root LinearLayout and the name text, and slots 1
     * and 2 fill the card and image fields declared here. All four tags are cleared before
     * invalidateAll schedules the first full pass.
     */
    public ShopSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.llShopSelect.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 alone is enough, because each mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // setSelected takes a primitive boolean here. A null variable for id 132 therefore
            // throws NullPointerException when the cast Boolean is unboxed.
            if (132 == variableId) {
                setSelected((Boolean) variable);
            }
            else if (82 == variableId) {
                setShopName((String) variable);
            }
            else if (262 == variableId) {
                setShopNameText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the value in mImageUrl under bit 0x2; executeBindings passes it to
     * loadImageCenterCrop on imageView.
     */
    @Override
    public void setShopName(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    /**
     * Stores mShopName under bit 0x4, which sets the text of tvShopName.
     */
    @Override
    public void setShopNameText(@Nullable String ShopName) {
        this.mShopName = ShopName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a setter called during the pass is
        // not lost; it marks work for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        String imageUrl = mImageUrl;
        String shopName = mShopName;
        int textColor;
        int cardBackgroundColor;
        int strokeColor;

        // Mask 0x9 is isSelected plus invalidate-all; with isSelected true the three selected
        // colors are chosen, with false the three normal ones.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }
            // The text color is resolved against tvShopName and the card colors against cardView,
            // each through its own view's context.
            textColor = getColorFromResource(tvShopName, isSelected
                    ? R.color.shopTextSelected
                    : R.color.shopTextNormal);
            cardBackgroundColor = getColorFromResource(cardView, isSelected
                    ? R.color.shopCardSelected
                    : R.color.shopCardNormal);
            strokeColor = getColorFromResource(cardView, isSelected
                    ? R.color.shopStrokeSelected
                    : R.color.shopStrokeNormal);
        } else {
            // These zeros never reach the views: the write below uses the same 0x9 mask as the
            // branch above.
            textColor = 0;
            strokeColor = 0;
            cardBackgroundColor = 0;
        }

        // Stroke, background and text color change together, so a row never shows a mix of
        // selected and normal colors.
        if ((dirtyFlags & 0x9L) != 0) {
                this.cardView.setStrokeColor(strokeColor);
                this.cardView.setCardBackgroundColor(cardBackgroundColor);
                this.tvShopName.setTextColor(textColor);
        }
        // Mask 0xa is imageUrl plus invalidate-all; a null URL is passed to the adapter as is.
        if ((dirtyFlags & 0xaL) != 0) {
                CustomBindingAdapter.loadImageCenterCrop(this.imageView, imageUrl);
        }
        // Mask 0xc is shopName plus invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.tvShopName, shopName);
        }
    }
}
