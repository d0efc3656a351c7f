/*
 * Data binding for a knowledge-item card. setItem, directly or through setVariable, stores a
 * MainKnowVo.KnowItem, sets dirty bit 0x1 and requests a rebind. executeBindings later reads the
 * item's image URL and passes it to CustomBindingAdapter.loadImage for goodsImage. invalidateAll
 * sets bit 0x2 to force the same load. executeBindings updates goodsImage and no other view; the
 * rest are only looked up and passed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class GardaNixBinding2 extends ShoppingGoodsItemBinding {
    @Nullable
    private com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo.KnowItem item;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.know_item_frame, 2);
        sViewsWithIds.put(R.id.know_item_line, 3);
        sViewsWithIds.put(R.id.know_item_layout, 4);
        sViewsWithIds.put(R.id.know_item_first_text, 5);
        sViewsWithIds.put(R.id.know_item_second_text, 6);
    }

    public long dirtyFlags = -1;

    public GardaNixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GardaNixBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[3]
        );
        // Clears the tags mapBindings matched on, then schedules the first pass with
        // invalidateAll.
        this.itemLayout.setTag(null);
        this.goodsImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only marks a full refresh; both bits are in the 0x3 mask, so either setItem or
            // invalidateAll reloads the image.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 186 is accepted; any other id returns false and leaves the item unchanged.
        if (186 == variableId) {
            setItem((com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo.KnowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo.KnowItem KnowVo) {
        this.item = KnowVo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo.KnowItem item = this.item;
        java.lang.String itemImgUrl = null;

        // Example: setItem(null) sets 0x1, 0x1 & 0x3 is nonzero, so this block runs but skips the
        // read, and loadImage below is still called with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.imgUrl
                itemImgUrl = item.getImg_url();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            CustomBindingAdapter.loadImage(this.goodsImage, itemImgUrl);
        }
    }
}
