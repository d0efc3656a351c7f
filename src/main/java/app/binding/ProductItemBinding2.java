/*
 * Concrete card binding that turns six nullable values into text and visibility on a product card.
 * Each setter stores its value, sets one dirty bit, notifies its property id and requests a
 * rebind. setVariable routes generic ids to those setters. executeBindings snapshots and clears
 * the dirty bits under the lock and derives visibilities from the three Booleans, reading null as
 * false. It then updates only the views whose inputs changed.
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

import com.minovo.android.binding.CustomBindingAdapter;

public class ProductItemBinding2 extends DeliveryCardBinding {
    /**
     * These fields back the setters below. The field a setter writes does not always share its
     * name: setPrice writes titleText, setDeliveryText writes price, setShopName writes tagText,
     * setStarVisible writes isTag and setRocketAvailable writes isShowDeliveryOption.
     */
    @Nullable
    private Boolean isNaver;
    @Nullable
    private Boolean isShowDeliveryOption;
    @Nullable
    private Boolean isTag;
    @Nullable
    private String price;
    @Nullable
    private String tagText;
    @Nullable
    private String titleText;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 through 19 come from these ids. Slots 0 through 8 are views mapBindings finds by
        // their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.cardStarInclude, 9);
        sViewsWithIds.put(com.minovo.android.R.id.cardThumbnail, 10);
        sViewsWithIds.put(com.minovo.android.R.id.ivThumbnail, 11);
        sViewsWithIds.put(com.minovo.android.R.id.clCardContent, 12);
        sViewsWithIds.put(com.minovo.android.R.id.tvCardSubtitle, 13);
        sViewsWithIds.put(com.minovo.android.R.id.ivCardLogo, 14);
        sViewsWithIds.put(com.minovo.android.R.id.ivCardBadge, 15);
        sViewsWithIds.put(com.minovo.android.R.id.ivCardArrow, 16);
        sViewsWithIds.put(com.minovo.android.R.id.tvCardInfo, 17);
        sViewsWithIds.put(com.minovo.android.R.id.tvCardLabel, 18);
        sViewsWithIds.put(com.minovo.android.R.id.flowCardTags, 19);
    }

    // views
    @NonNull
    public final TextView tvTagText;

    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, numbered 0 through 19 as read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is an included star layout and gets its own ItemStarBinding only if it is
        // present. Every other slot is cast to the view type the superclass expects at that
        // parameter position.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , bindings[9] != null ? ItemStarBinding.bind((View) bindings[9]) : null
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
        );
        // These are the views executeBindings writes to, plus llMain in slot 0. Their mapping tags
        // are cleared once the views are held in fields.
        this.clTag.setTag(null);
        this.groupDeliveryAll.setTag(null);
        this.llCardStar.setTag(null);
        this.llMain.setTag(null);
        // tvTagText is the only view field declared in this class, and it receives the text stored
        // by setShopName.
        this.tvTagText = (TextView) bindings[2];
        this.tvTagText.setTag(null);
        this.tvDeliveryOption.setTag(null);
        this.tvDeliveryPrice.setTag(null);
        this.tvLpCardMainName.setTag(null);
        this.tvLpCardMainPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so the next
            // pass recomputes and applies every value, and a new binding fills all views on its
            // first pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. A value of the wrong type fails its
        // cast with ClassCastException.
        if (290 == variableId) {
            setPrice((String) variable);
        } else if (121 == variableId) {
            setNpayAvailable((Boolean) variable);
        } else if (235 == variableId) {
            setDeliveryText((String) variable);
        } else if (175 == variableId) {
            setStarVisible((Boolean) variable);
        } else if (277 == variableId) {
            setShopName((String) variable);
        } else if (149 == variableId) {
            setRocketAvailable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNpayAvailable(@Nullable Boolean IsNaver) {
        this.isNaver = IsNaver;
        synchronized (this) {
            // Setter bits are 0x1 titleText, 0x2 isNaver, 0x4 price, 0x8 isTag, 0x10 tagText and
            // 0x20 isShowDeliveryOption. Each setter ORs only its own bit, so views that do not
            // depend on it are skipped on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setRocketAvailable(@Nullable Boolean IsShowDeliveryOption) {
        this.isShowDeliveryOption = IsShowDeliveryOption;
        synchronized (this) {
            // Setting only this bit still triggers the 0x62 recomputation, because
            // tvDeliveryOption also depends on isNaver.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setStarVisible(@Nullable Boolean IsTag) {
        this.isTag = IsTag;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setDeliveryText(@Nullable String Price) {
        this.price = Price;
        synchronized (this) {
            // The raw string is formatted later by CustomBindingAdapter.setCommaNumberText, not
            // here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setShopName(@Nullable String TagText) {
        this.tagText = TagText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one set of values even if a setter
        // runs meanwhile.
        java.lang.String titleText = this.titleText;
        java.lang.Boolean isNaver = this.isNaver;
        java.lang.String price = this.price;
        java.lang.Boolean isTag = this.isTag;
        java.lang.String tagText = this.tagText;
        java.lang.Boolean isShowDeliveryOption = this.isShowDeliveryOption;

        // The defaults below are only applied to views under the same masks that compute them, so
        // an unchanged input never pushes a default onto the screen.
        boolean isNaverUnboxed = false;
        int isNaverViewVisibleViewGone = 0;
        boolean isTagUnboxed = false;
        int isTagViewVisibleViewGone = 0;
        boolean isShowDeliveryOptionUnboxed = false;
        boolean isNaverAndShowDeliveryOption = false;
        int deliveryOptionViewVisibleViewGone = 0;

        // 0x62 combines isNaver, isShowDeliveryOption and full refresh, which are all the inputs
        // the delivery-option visibility depends on.
        if ((dirtyFlags & 0x62L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isNaver hides its views.
            isNaverUnboxed = ViewDataBinding.safeUnbox(isNaver);
            // Bits 0x80 through 0x4000 are set only inside this pass to record which branch each
            // Boolean took. Of these, only 0x4000 is read again, at the delivery-option step.
            if ((dirtyFlags & 0x42L) != 0) {
                if (isNaverUnboxed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (isNaverUnboxed) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // For example, isNaver true gives VISIBLE, and false or null gives GONE, for the
                // three views updated under 0x42.
                isNaverViewVisibleViewGone = ((isNaverUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            isTagUnboxed = ViewDataBinding.safeUnbox(isTag);
            if ((dirtyFlags & 0x48L) != 0) {
                if (isTagUnboxed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A null or false isTag hides clTag.
            isTagViewVisibleViewGone = ((isTagUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the delivery option flag is only read while isNaver is true
        if ((dirtyFlags & 0x4000L) != 0) {
            isShowDeliveryOptionUnboxed = ViewDataBinding.safeUnbox(isShowDeliveryOption);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // For example, isNaver true with isShowDeliveryOption true gives VISIBLE. isNaver
            // false gives GONE whatever the option holds, because the option was never unboxed and
            // stays false.
            isNaverAndShowDeliveryOption = ((isNaverUnboxed) ? (isShowDeliveryOptionUnboxed) : (false));
            if ((dirtyFlags & 0x62L) != 0) {
                if (isNaverAndShowDeliveryOption) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            deliveryOptionViewVisibleViewGone = ((isNaverAndShowDeliveryOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x48L) != 0) {
            this.clTag.setVisibility(isTagViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.groupDeliveryAll.setVisibility(isNaverViewVisibleViewGone);
            this.llCardStar.setVisibility(isNaverViewVisibleViewGone);
            this.tvDeliveryPrice.setVisibility(isNaverViewVisibleViewGone);
        }
        // tagText is applied when setShopName set bit 0x10 or on full refresh.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvTagText, tagText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.tvDeliveryOption.setVisibility(deliveryOptionViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // titleText, written by setPrice, fills the card's name text.
            TextViewBindingAdapter.setText(this.tvLpCardMainName, titleText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // price, written by setDeliveryText, is passed unformatted to the custom adapter,
            // which renders it in the price view.
            CustomBindingAdapter.setCommaNumberText(this.tvLpCardMainPrice, price);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
