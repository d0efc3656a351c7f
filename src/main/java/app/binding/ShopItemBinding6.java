/*
 * Binds a shop list row. executeBindings sets a click listener on shoplistLayout that forwards
 * clicks to the ShopViewHolder set as prodItem, and stores the ListSpecVo.ShopValue as that
 * layout's tag. The setters and invalidateAll only record bits in dirtyFlags under a lock and
 * request a rebind; executeBindings later reads and clears those bits to decide which updates to
 * apply. Bit 0x1 marks prodItem, 0x2 marks shopValue and 0x4 marks a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.views.bravatec.prod.ShopViewHolder;

public class ShopItemBinding6 extends BaseShopItemBinding  {
    @Nullable
    private ShopViewHolder prodItem;
    @Nullable
    private ListSpecVo.ShopValue shopValue;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.shop_name, 3);
        sViewsWithIds.put(R.id.rank_title, 4);
        sViewsWithIds.put(R.id.price, 5);
    }

    public ShopClickListener shopClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then replaces the value with 0x4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ShopItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ShopItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views. shoplistLayout's tag slot is
        // reused later for shopValue.
        this.shoplistLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Routes by variable id: 261 goes to setProdItem and 263 to setShopValue. Any other id
        // returns false, telling the caller that this binding has no such variable.
        boolean variableSet = true;
        if (261 == variableId) {
            setProdItem((ShopViewHolder) variable);
        }
        else if (263 == variableId) {
            setShopValue((ListSpecVo.ShopValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProdItem(@Nullable ShopViewHolder shopListHolder) {
        this.prodItem = shopListHolder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setShopValue(@Nullable ListSpecVo.ShopValue shopValue) {
        this.shopValue = shopValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and resets the flags under the lock, so a setter that runs while bindings are
        // being applied sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopViewHolder prodItem = this.prodItem;
        ListSpecVo.ShopValue shopValue = this.shopValue;
        ShopClickListener prodItemOnClickAndroidViewViewOnClickListener = null;

        // Example: after only setShopValue the flags are 0x2. Since 0x2 & 0x5 is 0 the listener is
        // left alone, while 0x2 & 0x6 is 2, so the tag is updated.
        if ((dirtyFlags & 0x5L) != 0) {
                if (prodItem != null) {
                    // reuse a single listener instance that forwards clicks to the holder
                    prodItemOnClickAndroidViewViewOnClickListener = (((this.shopClickListener == null) ? (this.shopClickListener = new ShopClickListener()) : this.shopClickListener).setValue(prodItem));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When prodItem is null the listener stays null, so this call removes any click
            // handler left from an earlier item.
            this.shoplistLayout.setOnClickListener(prodItemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.shoplistLayout.setTag(shopValue);
        }
    }

    public static class ShopClickListener implements android.view.View.OnClickListener{
        public ShopViewHolder holder;
        public ShopClickListener setValue(ShopViewHolder value) {
            this.holder = value;
            // Returns null for a null holder, so the caller installs no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            holder.onClick(arg0);
        }
    }
}
