/*
 * Binds one card item, with an image, a title text and a price text, to five variables using the
 * data binding dirty-flag scheme. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies the property change and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views whose masks intersect them. Bit 0x20 comes from
 * invalidateAll and is part of every mask, so a full invalidate refreshes the margins, the image,
 * the visibility and both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class PriceCardBinding extends CouponItemBinding {
    @Nullable
    private Boolean hasBadge;
    @Nullable
    private Boolean hasDiscount;
    @Nullable
    private String price;
    @Nullable
    private String subtitle;
    @Nullable
    private String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps these two ids to binding indices 4 and 5, so mapBindings finds them by id; they
        // fill the last two of the six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 4);
        sViewsWithIds.put(R.id.card_layout, 5);
    }

    /**
     * Bit layout: 0x1 setPrice, 0x2 setHasBadge, 0x4 setTitle, 0x8 setHasDiscount, 0x10
     * setSubtitle, 0x20 invalidateAll. The initial -1 keeps hasPendingBindings true until the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;

    public PriceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The super call receives bindings[0] as the MaterialCardView root, [1] as the image, [5] as
     * cardLayout and [4] as the position view. Slots [2] and [3] become titleText and priceText.
     */
    public PriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (MaterialCardView) bindings[0]
                , (View) bindings[4]
        );

        this.couponImage.setTag(null);
        this.cardLayout.setTag(null);

        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts the raw variable to the setter's type, so a value of the wrong type
        // for a known id throws ClassCastException. Unknown ids return false.
        if (85 == variableId) {
            setPrice((String) variable);
        }
        else if (102 == variableId) {
            setHasBadge((Boolean) variable);
        }
        else if (82 == variableId) {
            setTitle((String) variable);
        }
        else if (112 == variableId) {
            setHasDiscount((Boolean) variable);
        }
        else if (235 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable String Index) {
        this.subtitle = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setHasBadge(@Nullable Boolean IsFirst) {
        this.hasBadge = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String ImageUrl) {
        this.title = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setHasDiscount(@Nullable Boolean IsLast) {
        this.hasDiscount = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are read once into locals, and every view update below uses these copies.
        String subtitle = this.subtitle;
        Boolean hasBadge = this.hasBadge;
        String title = this.title;
        Boolean hasDiscount = this.hasDiscount;
        String price = this.price;

        float javaLangObjectRoot = 0f;
        float javaLangObjectRootPojAndroidGetDimensionDimenN = 0f;
        boolean androidxDatabindingSafeUnboxHasBadge = false;
        boolean androidxDatabindingSafeUnboxHasDiscount = false;

        // A null hasBadge unboxes to false, so an unset badge uses card_start_margin, while TRUE
        // switches to card_edge_margin. Both are read from cardLayout's resources as pixel values.
        if ((dirtyFlags & 0x22L) != 0) {

                if (hasBadge != null) {
                    androidxDatabindingSafeUnboxHasBadge = safeUnbox(hasBadge);
                }
            if((dirtyFlags & 0x22L) != 0) {
                // These extra bits in the local copy only record which dimension branch was taken.
                if(androidxDatabindingSafeUnboxHasBadge) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // start margin of the card, depending on whether it is the first item
            javaLangObjectRoot = androidxDatabindingSafeUnboxHasBadge ? cardLayout.getResources().getDimension(R.dimen.card_edge_margin) : cardLayout.getResources().getDimension(R.dimen.card_start_margin);
        }
        // The end side follows the same pattern: a null or FALSE hasDiscount gives
        // card_end_margin, and TRUE gives card_edge_margin.
        if ((dirtyFlags & 0x28L) != 0) {

                if (hasDiscount != null) {
                    androidxDatabindingSafeUnboxHasDiscount = safeUnbox(hasDiscount);
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingSafeUnboxHasDiscount) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // end margin of the card, depending on whether it is the last item
            javaLangObjectRootPojAndroidGetDimensionDimenN = androidxDatabindingSafeUnboxHasDiscount ? cardLayout.getResources().getDimension(R.dimen.card_edge_margin) : cardLayout.getResources().getDimension(R.dimen.card_end_margin);
        }
        // Runs on bit 0x4 or the invalidate bit. The title string is both the source for loadImage
        // on couponImage and the value tested by setVisibleIfNotEmpty on cardLayout.
        if ((dirtyFlags & 0x24L) != 0) {
            CustomBindingAdapter.loadImage(this.couponImage, title);
            CustomBindingAdapter.setVisibleIfNotEmpty(this.cardLayout, title);
        }
        // Each margin is applied only for its own bit, so a setHasBadge call leaves the end margin
        // untouched, and vice versa.
        if ((dirtyFlags & 0x22L) != 0) {
            CustomBindingAdapter.setStartMarginDp(this.cardLayout, javaLangObjectRoot);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            CustomBindingAdapter.setMarginEndDp(this.cardLayout, javaLangObjectRootPojAndroidGetDimensionDimenN);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
    }
}
