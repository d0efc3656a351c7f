/*
 * Concrete data binding for a product item layout with one variable, a nullable Boolean that
 * decides whether mcMonthTag is shown. The short constructor maps the view tree into 15 slots and
 * passes them to GoodsItemBinding2. setVariable and setSelected store the value, set bit 0x1 and
 * request a rebind. invalidateAll sets bit 0x2, and either bit makes executeBindings apply VISIBLE
 * or GONE.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

@SuppressWarnings("unused")
public class ProductItemBinding3 extends GoodsItemBinding2 {
    /**
     * Null until set; executeBindings treats null like false.
     */
    @Nullable
    private Boolean mIsShowMonthPrice;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The ids below fill slots 2 to 14. Slots 0 and 1 have no id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // outstanding executeBindings() to run
    public long mDirtyFlags = -1L;

    public ProductItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indexes 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.goods_image_card, 2);
        sViewsWithIds.put(R.id.goods_image, 3);
        sViewsWithIds.put(R.id.goods_image_button, 4);
        sViewsWithIds.put(R.id.goods_info_layout, 5);
        sViewsWithIds.put(R.id.goods_title_text, 6);
        sViewsWithIds.put(R.id.goods_price_text, 7);
        sViewsWithIds.put(R.id.goods_price_layout, 8);
        sViewsWithIds.put(R.id.goods_label_text, 9);
        sViewsWithIds.put(R.id.goods_unit_text, 10);
        sViewsWithIds.put(R.id.goods_shop_text, 11);
        sViewsWithIds.put(R.id.goods_badge_layout, 12);
        sViewsWithIds.put(R.id.goods_badge_image, 13);
        sViewsWithIds.put(R.id.goods_icon_image, 14);
    }

    public ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[13],
                (com.google.android.material.card.MaterialCardView) bindings[2],
                (android.widget.ImageButton) bindings[4],
                (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[14],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[8],
                (com.google.android.material.card.MaterialCardView) bindings[1],
                (android.widget.TextView) bindings[9],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[10]);
        this.mcMonthTag.setTag(null);
        this.rlMain.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first executeBindings always applies
        // visibility. With mIsShowMonthPrice still null, mcMonthTag starts GONE.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id returns false. A value that is neither a
        // Boolean nor null throws ClassCastException.
        if (156 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean IsShowMonthPrice) {
        // The field is written before the lock, then bit 0x1 is set under it.
        // notifyPropertyChanged informs property listeners, and requestRebind schedules
        // executeBindings.
        this.mIsShowMonthPrice = IsShowMonthPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A setSelected call during this pass
            // therefore sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowMonthPrice = mIsShowMonthPrice;
        int isShowMonthPriceViewVISIBLEViewGONE = 0;

        // Runs when bit 0x1 (value set) or 0x2 (invalidateAll) is on. For example,
        // setSelected(true) leaves flags at 0x1, safeUnbox yields true and the tag becomes
        // VISIBLE. setSelected(null) yields false, which gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            boolean isShowMonthPriceBoolean = ViewDataBinding.safeUnbox(isShowMonthPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowMonthPriceBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read IsShowMonthPrice ? View.VISIBLE : View.GONE
            isShowMonthPriceViewVISIBLEViewGONE = (isShowMonthPriceBoolean) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mcMonthTag.setVisibility(isShowMonthPriceViewVISIBLEViewGONE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending 0x1. The value is not lost, because 0x2
            // alone makes executeBindings read and apply the current field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
