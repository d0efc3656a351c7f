/*
 * Binds a recommended-goods item (RecomResponse.RecomVo) and a click handler
 * (RecomVoAdapter.RecomVoViewHolder) onto one product card: its image, name and price text, view
 * tags and click listeners. Setters store the value, set their dirty bit under the lock and
 * request a rebind. executeBindings takes the bits and redoes only the groups those bits touch.
 * One OnClickListenerImpl is created on first need and retargeted on later passes, so a handler
 * can change without creating a new listener object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import app.recommend.RecomResponse;
import app.recommend.RecomVoAdapter;

public class RecomItemBinding extends RecomGoodsBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 hold the id-only views; slots 0 to 3 are views with expressions, found by
        // their tags. The super call reorders all eight into the parent's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_review, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.mall_name, 6);
        sViewsWithIds.put(R.id.goods_price, 7);
    }
    /**
     * Cached listener reused across passes; it stays null until a non-null handler is first bound.
     */
    public OnClickListenerImpl mGoodsHandlerOnClickAndroidViewVi;
    // bit 0: goodsItem, bit 1: goodsHandler, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    public RecomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RecomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.goodsRoot.setTag(null);
        this.goodsImage.setTag(null);
        this.goodsName.setTag(null);
        this.goodsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 is enough, since both masks 0x5 and 0x6 include it.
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
        if (244 == variableId) {
            setGoodsItem((RecomResponse.RecomVo) variable);
        }
        else if (196 == variableId) {
            setGoodsHandler((RecomVoAdapter.RecomVoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsHandler(@Nullable RecomVoAdapter.RecomVoViewHolder MainRecomItemView) {
        this.mGoodsHandler = MainRecomItemView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setGoodsItem(@Nullable RecomResponse.RecomVo RecomVo) {
        this.mGoodsItem = RecomVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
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
            mDirtyFlags = 0;
        }
        RecomResponse.RecomVo goodsItem = mGoodsItem;
        RecomVoAdapter.RecomVoViewHolder goodsHandler = mGoodsHandler;
        java.lang.String goodsItemModelName = null;
        java.lang.String goodsItemImageSrc = null;
        java.lang.String goodsItemMinPrice2 = null;

        OnClickListenerImpl goodsHandlerOnClickAndroidViewVi = null;

        // Mask 0x5 is item or invalidate. Example: setGoodsItem alone leaves flags at 0x1, so this
        // block runs and the 0x6 blocks do not, leaving the listeners untouched. A null item keeps
        // the three strings null, so the views are reset rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItem != null) {
                    goodsItemModelName = goodsItem.getModelName();
                    goodsItemImageSrc = goodsItem.getImageSrc();
                    goodsItemMinPrice2 = goodsItem.getMinPrice2();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (goodsHandler != null) {
                    // This line is reached only for a non-null handler; when the handler is null
                    // the local stays null and the listeners are cleared below.
                    goodsHandlerOnClickAndroidViewVi = (((mGoodsHandlerOnClickAndroidViewVi == null) ? (mGoodsHandlerOnClickAndroidViewVi = new OnClickListenerImpl(0)) : mGoodsHandlerOnClickAndroidViewVi).setValue(goodsHandler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Every view touched here gets the bound item as its tag, or null when there is none,
            // replacing the tags cleared in the constructor.
            this.goodsRoot.setTag(goodsItem);
            this.goodsImage.setTag(goodsItem);
            CustomBindingAdapter.loadMainRecomImage(this.goodsImage, goodsItemImageSrc);
            this.goodsName.setTag(goodsItem);
            TextViewBindingAdapter.setText(this.goodsName, goodsItemModelName);
            this.goodsPrice.setTag(goodsItem);
            CustomBindingAdapter.setMoneyFromString(this.goodsPrice, goodsItemMinPrice2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the root and goodsName receive the listener; goodsImage and goodsPrice do not.
            this.goodsRoot.setOnClickListener(goodsHandlerOnClickAndroidViewVi);
            this.goodsName.setOnClickListener(goodsHandlerOnClickAndroidViewVi);
        }
    }
    /**
     * Listener that forwards clicks to its current value. It is changed in place, so every view
     * holding it follows the latest handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public RecomVoAdapter.RecomVoViewHolder value;

        public OnClickListenerImpl() {}

        public OnClickListenerImpl setValue(RecomVoAdapter.RecomVoViewHolder value) {
            this.value = value;
            // Returning null for a null value lets callers pass the result straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             this.value.onClick(arg0); 
        }

        /**
         * The argument is unused; executeBindings calls this form with 0.
         */
        public OnClickListenerImpl(int ignored) {}
    }
}
