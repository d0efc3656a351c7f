/*
 * Binds a KnowItem row on top of the ShoppingNewsItemBinding view fields. setItem stores a
 * MainKnowVo.KnowItem, marks it dirty and requests a rebind. executeBindings later tags two views
 * with that item and hands its image URL to CustomBindingAdapter.loadMainRecomImage for
 * goodsImage. The dirty bits tie the two together: 0x1 means the item changed, 0x2 means
 * everything must be rebound, and any set bit means a bind is pending.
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

import com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo;

public class KnowItemBinding extends ShoppingNewsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
            // Maps four view ids to slots 2 to 5 of the array that mapBindings fills. The
            // constructor below reads those slots plus slots 0 and 1.
            sViewsWithIds.put(com.minovo.android.R.id.know_content_layout, 2);
            sViewsWithIds.put(com.minovo.android.R.id.know_divider, 3);
            sViewsWithIds.put(com.minovo.android.R.id.know_title, 4);
            sViewsWithIds.put(com.minovo.android.R.id.know_subtitle, 5);
    }

    public KnowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, which the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public KnowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[3]
        );
        // Sets these tags to null here. executeBindings later replaces them with the current item.
        this.imageItemLayout.setTag(null);
        this.goodsImage.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings runs even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 186 is accepted, and other ids return false. The value is cast to
            // KnowItem, so a value of any other type throws ClassCastException.
            if (186 == variableId) {
                setItem((MainKnowVo.KnowItem) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable MainKnowVo.KnowItem KnowVo) {
        this.item = KnowVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imgUrl1Item = null;
        com.minovo.android.act.main.mainFragment.gardanix.MainKnowVo.KnowItem knowVo1 = this.item;

        // Mask 0x3 covers both the item bit and the invalidate bit. With a null item, imgUrl1Item
        // stays null and both tags are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (knowVo1 != null) {
                // read item.imgUrl
                imgUrl1Item = knowVo1.getImg_url();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.imageItemLayout.setTag(knowVo1);
            this.goodsImage.setTag(knowVo1);
            com.minovo.android.binding.CustomBindingAdapter.loadMainRecomImage(this.goodsImage, imgUrl1Item);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
