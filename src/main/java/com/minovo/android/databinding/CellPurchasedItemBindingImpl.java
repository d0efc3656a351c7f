/*
 * Binds one purchased-goods cell to two variables: a MartMoveBinding click handler and a
 * MinovoMartListGoodsVo goods record, whose name, unit, prices and image URL fill the cell's
 * views. Each setter stores its value, sets a dirty bit (0x1 for the event, 0x2 for the goods),
 * notifies and requests a rebind. executeBindings later takes and clears the bits under the same
 * lock and refreshes only the view groups those bits select. invalidateAll sets 0x4, which both
 * groups accept, so a full refresh happens. A single reusable OnClickListenerImpl forwards
 * item-layout clicks to the current event object.
 */
package com.minovo.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.util.binding.MartMoveBinding;

public class CellPurchasedItemBindingImpl extends CellPurchasedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no bound expression to fixed slots 6–13 of the bindings array;
     * slots 0–5 are the bound views, which mapBindings finds through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_good_thumbnail_layout, 6);
        sViewsWithIds.put(R.id.item_good_thumbnail_filter, 7);
        sViewsWithIds.put(R.id.item_good_original_price_hint, 8);
        sViewsWithIds.put(R.id.item_good_original_price_group, 9);
        sViewsWithIds.put(R.id.item_good_discount_rate, 10);
        sViewsWithIds.put(R.id.item_good_discount_price_hint, 11);
        sViewsWithIds.put(R.id.item_cart_button, 12);
        sViewsWithIds.put(R.id.cart_text, 13);
    }
    // OnClickListener
    private com.minovo.android.databinding.CellPurchasedItemBindingImpl.OnClickListenerImpl mEventOnClickListenerAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CellPurchasedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, so every index read in the private constructor
        // must be below 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CellPurchasedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order, and each
        // index must match the slot that the id map or the layout tags assign.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate these views during mapping; clearing them leaves the
        // views untagged once the binding is attached.
        this.itemGoodDiscountPrice.setTag(null);
        this.itemGoodOriginalPrice.setTag(null);
        this.itemGoodThumbnail.setTag(null);
        this.itemLayout.setTag(null);
        this.itemUnitHint.setTag(null);
        this.martCateName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even before either variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both masks used in executeBindings
                // (0x4 & 0x5 and 0x4 & 0x6 are nonzero), so both groups refresh.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 3 match the ids each setter passes to notifyPropertyChanged; any other id is
        // reported as not handled with false.
        if (2 == variableId) {
            setEvent((MartMoveBinding) variable);
        }
        else if (3 == variableId) {
            setGoodsData((com.minovo.android.mart.vo.MinovoMartListGoodsVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable MartMoveBinding Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and clear the flags, so
            // a bit set mid-bind is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setGoodsData(@Nullable com.minovo.android.mart.vo.MinovoMartListGoodsVo GoodsData) {
        this.mGoodsData = GoodsData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together: setters that run after this point mark a fresh rebind
            // instead of being cleared by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsDataGoodsNm = null;
        java.lang.String goodsDataPriceResourcesGetStringRStringIntGoodsDataPrice = null;
        java.lang.String goodsDataOriginPriceResourcesGetStringRStringIntGoodsDataOriginPrice = null;
        long goodsDataPrice = 0;
        long goodsDataOriginPrice = 0;
        java.lang.String goodsDataImgUrl = null;
        com.minovo.android.util.binding.MartMoveBinding event = mEvent;
        com.minovo.android.mart.vo.MinovoMartListGoodsVo goodsData = mGoodsData;
        java.lang.String goodsDataUnit = null;
        android.view.View.OnClickListener eventOnClickListenerAndroidViewViewOnClickListener = null;

        // 0x5 is the event bit plus the invalidate bit; after only setEvent the flags are 0x1, so
        // this branch runs while the 0x6 branch (0x1 & 0x6 == 0) leaves the goods views untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null event the local listener stays null, and the item layout's click
                // listener is then set to null.
                if (event != null) {
                    // read event::onClickListener
                    if (this.mEventOnClickListenerAndroidViewViewOnClickListener == null) { this.mEventOnClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    eventOnClickListenerAndroidViewViewOnClickListener = mEventOnClickListenerAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // 0x6 is the goods bit plus the invalidate bit, so a goods change alone refreshes the text
        // and image views but not the click listener.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null goods the strings stay null and both prices stay 0.
                if (goodsData != null) {
                    // read goodsData.goods_nm
                    goodsDataGoodsNm = goodsData.getGoods_nm();
                    // read goodsData.unit
                    goodsDataUnit = goodsData.getUnit();
                    // read goodsData.price
                    goodsDataPrice = goodsData.getPrice();
                    // read goodsData.origin_price
                    goodsDataOriginPrice = goodsData.getOrigin_price();
                    // read goodsData.img_url
                    goodsDataImgUrl = goodsData.getImg_url();
                }


                // read @{@string/_int(goodsData.price)}
                goodsDataPriceResourcesGetStringRStringIntGoodsDataPrice = this.itemGoodDiscountPrice.getResources().getString(R.string._int, goodsDataPrice);
                // read @{@string/_int(goodsData.origin_price)} + "원"
                goodsDataOriginPriceResourcesGetStringRStringIntGoodsDataOriginPrice = this.itemGoodOriginalPrice.getResources().getString(R.string._int, goodsDataOriginPrice) + "원";
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied after both reads finish, so views are written only once all values for this
            // pass are known.
            this.itemLayout.setOnClickListener(eventOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGoodDiscountPrice, goodsDataPriceResourcesGetStringRStringIntGoodsDataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGoodOriginalPrice, goodsDataOriginPriceResourcesGetStringRStringIntGoodsDataOriginPrice);
            com.minovo.android.binding.CustomBindingAdapter.loadImage(this.itemGoodThumbnail, goodsDataImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemUnitHint, goodsDataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.martCateName, goodsDataGoodsNm);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.minovo.android.util.binding.MartMoveBinding value;
        /**
         * Returns null for a null target, so callers that attach the result never attach a
         * listener with nothing behind it.
         */
        public OnClickListenerImpl setValue(com.minovo.android.util.binding.MartMoveBinding value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener installed while value was non-null, because a null
            // target makes setValue return null.
            value.onClickListener(arg0); 
        }
    }
}
