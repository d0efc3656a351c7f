/*
 * Binds a product card's values to its views. Each tracked setter writes a field inherited from
 * ProductCardBinding6, ORs its own bit into mDirtyFlags under the object lock, notifies its
 * property id and requests a rebind; setVariable routes generic variable ids to these setters.
 * executeBindings takes and clears the bits in one locked step, then recomputes and pushes only
 * the views whose inputs changed, testing each bit together with 0x4000, the bit invalidateAll
 * sets. Setter names and the fields they write differ, for example setUnit writes price, so trace
 * a view by field and bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import text.TextFormatter;

public class GoodsItemBinding3 extends  ProductCardBinding6{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_goods, 12);
        sViewsWithIds.put(R.id.flow_goods, 13);
        sViewsWithIds.put(R.id.layout_goods_info, 14);
        sViewsWithIds.put(R.id.text_goods_info, 15);
        sViewsWithIds.put(R.id.layout_goods_detail, 16);
        sViewsWithIds.put(R.id.layout_goods_content, 17);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final Flow flowTags;

    public GoodsItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an 18-slot array, which the
        // next constructor casts slot by slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public GoodsItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,   Object[] bindings) {
        // The casts are positional: each slot index must match the type and order the superclass
        // constructor expects, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[12]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tag each bound view carried so mapBindings could place it; from here on the
        // views are reached through fields.
        this.imageDeliveryType.setTag(null);
        this.imageProduct.setTag(null);
        this.imageSubscribe.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutSubscribe.setTag(null);
        // tvRank and flowTags are fields of this class rather than the superclass, so they are
        // assigned only after the super call.
        this.tvRank = (android.widget.TextView) bindings[3];
        this.tvRank.setTag(null);
        this.flowTags = (androidx.constraintlayout.helper.widget.Flow) bindings[9];
        this.flowTags.setTag(null);
        this.textBadge.setTag(null);
        this.textDeliveryFee.setTag(null);
        this.textDeliveryOption.setTag(null);
        this.textPrice.setTag(null);
        this.textTitle.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll marks every block dirty so
        // the first executeBindings fills all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeliveryFee(@Nullable String BbsNum) {
        this.deliveryFee = BbsNum;
    }
    @Override
    public void setDeliveryOption(@Nullable String BbsPointAverage) {
        this.deliveryOption = BbsPointAverage;
    }
    @Override
    public void setSubtitle(@Nullable String DeliveryFee) {
        // Stored in subscribeText under bit 0x80, which executeBindings sends to textDeliveryFee
        // through setDeliveryFeeText.
        this.subscribeText = DeliveryFee;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable String DeliveryOption) {
        // Stored in imageUrl under bit 0x4; executeBindings sets it as the text of
        // textDeliveryOption.
        this.imageUrl = DeliveryOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSubscribeText(@Nullable String DeliveryType) {
        // Stored in unit under bit 0x200, which drives both the delivery image and whether
        // flowTags is shown.
        this.unit = DeliveryType;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable String GoodsName) {
        // Stored in price under bit 0x10; price shares the 0x4012 block with badge, so changing
        // either recomputes the title text.
        this.price = GoodsName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setImageUrl(@Nullable String GoodsPrice) {
        // Stored in priceWon under bit 0x2000; only the textPrice view block tests that bit.
        this.priceWon = GoodsPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String ImageUrl) {
        // Stored in title under bit 0x20, which is handed to the image loader for imageProduct.
        this.title = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setRank(@Nullable Integer Index) {
        this.rank = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setLowestPrice(@Nullable Boolean IsShowIndex) {
        // Stored in subscribed under bit 0x1, which controls textBadge visibility; a null value
        // unboxes to false, so textBadge becomes GONE.
        this.subscribed = IsShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setFreeShipping(@Nullable Boolean IsShowSubscribe) {
        // Stored in freeShipping under bit 0x800, which shows or hides layoutSubscribe.
        this.freeShipping = IsShowSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(@Nullable Boolean IsSubscribe) {
        // Stored in lowestPrice under bit 0x400, which picks the on or off backgrounds for
        // layoutSubscribe and imageSubscribe.
        this.lowestPrice = IsSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String MallCount) {
        this.subtitle = MallCount;
    }
    @Override
    public void setPriceWon(@Nullable String ShopName) {
        // Stored in badge under bit 0x2; together with price it decides the title text, and it is
        // also passed to bindBoldText.
        this.badge = ShopName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setLowestPrice((Boolean) variable);
        }
        else if (262 == variableId) {
            setPriceWon((String) variable);
        }
        else if (54 == variableId) {
            setBadge((String) variable);
        }
        else if (85 == variableId) {
            setRank((Integer) variable);
        }
        else if (74 == variableId) {
            setUnit((String) variable);
        }
        else if (82 == variableId) {
            setTitle((String) variable);
        }
        else if (206 == variableId) {
            setPrice((String) variable);
        }
        else if (53 == variableId) {
            setSubtitle((String) variable);
        }
        else if (25 == variableId) {
            setDeliveryFee((String) variable);
        }
        else if (55 == variableId) {
            setSubscribeText((String) variable);
        }
        else if (174 == variableId) {
            setSubscribed((Boolean) variable);
        }
        else if (166 == variableId) {
            setFreeShipping((Boolean) variable);
        }
        else if (26 == variableId) {
            setDeliveryOption((String) variable);
        }
        else if (75 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing in one locked step means a setter that runs during this pass leaves
        // its bit for the next pass rather than losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every block in this pass works from the same values.
        java.lang.Boolean subscribed = this.subscribed;
        int rankInt = 0;
        java.lang.String rankText = null;
        android.graphics.drawable.Drawable badgeDrawable = null;
        android.graphics.drawable.Drawable subsciredDrawable = null;
        android.graphics.drawable.Drawable subsciredTextDrawable = null;
        boolean rankBoolean = false;
        int subsciredVisibility = 0;
        int flowTagVisibility = 0;
        int layoutBadgeVisibility = 0;
        java.lang.String badge = this.badge;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String textPrice = null;
        java.lang.Integer rank = this.rank;
        java.lang.String price = this.price;
        boolean checkBadgeBoolean = false;
        java.lang.String textTitle = this.title;
        java.lang.String subscribeText = this.subscribeText;
        java.lang.String unit = this.unit;
        java.lang.Boolean lowestPrice = this.lowestPrice;
        java.lang.Boolean freeShppingBoolean = this.freeShipping;
        java.lang.String textTitleBadge = null;
        java.lang.String priceWon2 = this.priceWon;

        if ((dirtyFlags & 0x4001L) != 0) {
            boolean subscribedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(subscribed);
            if((dirtyFlags & 0x4001L) != 0) {
                if(subscribedBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                layoutBadgeVisibility = ((subscribedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4012L) != 0) {


                // A null badge and an empty badge both give length 0, so checkBadgeBoolean is
                // false and price is used unchanged.
                int badgeLength = (badge != null) ? (badge.length()) : 0;
                checkBadgeBoolean = (badgeLength) > (0);
            if((dirtyFlags & 0x4012L) != 0) {
                if(checkBadgeBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x4008L) != 0) {


                // safeUnbox turns a null rank into 0, which is below 4, so it shows "0" on the
                // bg_rank_top background; rank 2 also gets bg_rank_top, while rank 4 gets
                // bg_rank_normal.
                rankInt = androidx.databinding.ViewDataBinding.safeUnbox(rank);

                // the first three ranks use a different badge background
                rankBoolean = (rankInt) < (4);
            if((dirtyFlags & 0x4008L) != 0) {
                if(rankBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }



                    rankText = Integer.toString(rankInt);

                    badgeDrawable = AppCompatResources.getDrawable(this.textBadge.getContext()
                            , ((rankBoolean) ? (R.drawable.bg_rank_top) : (R.drawable.bg_rank_normal)));
        }

        if ((dirtyFlags & 0x4200L) != 0) {


                // A null or empty unit hides flowTags with GONE; any non-empty unit shows it.
                int unitLength = (unit != null) ? (unit.length()) : 0;
                boolean unitBoolean = (unitLength) > (0);
            if((dirtyFlags & 0x4200L) != 0) {
                if(unitBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                flowTagVisibility = ((unitBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4400L) != 0) {


                // A null lowestPrice unboxes to false and selects the off drawables.
                boolean lowestPriceBoolean = androidx.databinding.ViewDataBinding.safeUnbox(lowestPrice);
            if((dirtyFlags & 0x4400L) != 0) {
                if(lowestPriceBoolean) {
                        dirtyFlags |= 0x10010000L;
                }
                else {
                        dirtyFlags |= 0x8008000L;
                }
            }


                subsciredDrawable = AppCompatResources.getDrawable(this.layoutSubscribe.getContext()
                        , ((lowestPriceBoolean) ? (R.drawable.bg_subscribe_on) : (R.drawable.bg_subscribe_off)));
                subsciredTextDrawable = AppCompatResources.getDrawable(this.imageSubscribe.getContext()
                        , ((lowestPriceBoolean) ? (R.drawable.ic_subscribe_on) : (R.drawable.ic_subscribe_off)));
        }
        if ((dirtyFlags & 0x4800L) != 0) {


                boolean freeShppingTempBoolean = androidx.databinding.ViewDataBinding.safeUnbox(freeShppingBoolean);
            if((dirtyFlags & 0x4800L) != 0) {
                if(freeShppingTempBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                subsciredVisibility = ((freeShppingTempBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // a non-empty badge is put in front of the text, separated by a space
        if ((dirtyFlags & 0x40000L) != 0) {
            // No setter and not invalidateAll sets bit 0x40000; it is set earlier in this same
            // pass only when the badge block ran and found a non-empty badge.
            textTitleBadge = TextFormatter.join(TextFormatter.join(badge, " "), price);
        }
        if ((dirtyFlags & 0x4012L) != 0) {

                // This local textPrice is the title string, not the textPrice view; it stays null
                // when the 0x4012 block is skipped, but its only use below is guarded by the same
                // mask.
                textPrice = ((checkBadgeBoolean) ? (textTitleBadge) : (price));
        }

        if ((dirtyFlags & 0x4200L) != 0) {

            CustomBindingAdapter.loadDeliveryImage(this.imageDeliveryType, unit, 16);
            this.flowTags.setVisibility(flowTagVisibility);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

            // The local textTitle holds the title field and is passed to the image loader for
            // imageProduct, not set as text.
            CustomBindingAdapter.loadImageWithLazyRetry(this.imageProduct, textTitle);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            imageSubscribe.setBackground(subsciredTextDrawable);
            this.layoutSubscribe.setBackground(subsciredDrawable);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            this.layoutSubscribe.setVisibility(subsciredVisibility);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            TextViewBindingAdapter.setText(this.tvRank, rankText);
            this.textBadge.setBackground(badgeDrawable);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            this.textBadge.setVisibility(layoutBadgeVisibility);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

                CustomBindingAdapter.setDeliveryFeeText(this.textDeliveryFee, subscribeText);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            TextViewBindingAdapter.setText(this.textDeliveryOption, imageUrl);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Here textPrice is the view, and it shows priceWon as formatted by setCommaNumberText
            // rather than the title string computed above.
            CustomBindingAdapter.setCommaNumberText(this.textPrice, priceWon2);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            // bindBoldText receives the computed title text and the raw badge together.
            CustomBindingAdapter.bindBoldText(this.textTitle, textPrice, badge);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings clears the bits, including right after
            // construction because of invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 is part of every mask tested in executeBindings, so this forces all blocks to
            // run; assigning instead of ORing drops other pending bits, which 0x4000 already
            // covers.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }
}
