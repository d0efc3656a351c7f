/*
 * Concrete data binding for a related-item row that loads one image from a RelatedModelItem. The
 * constructor maps seventeen view slots through mapBindings, passes sixteen of them to the
 * OtherSpecItemBinding constructor and keeps slot 0 as the root LinearLayout. Setting the item,
 * directly or through setVariable with id 246, stores it, sets dirty bit 0x1, notifies observers
 * and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears
 * the flags, and if either bit is set it tags the image view with the item and loads the item's
 * image URL into it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.pelvator.RelatedData;
import com.google.android.material.card.MaterialCardView;

public class RelatedItemBinding extends OtherSpecItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clRelatedItem, 2);
        sViewsWithIds.put(R.id.cvRelatedImage, 3);
        sViewsWithIds.put(R.id.ivRelatedIcon, 4);
        sViewsWithIds.put(R.id.ivRelatedBadge, 5);
        sViewsWithIds.put(R.id.llRelatedInfo, 6);
        sViewsWithIds.put(R.id.tvRelatedInfoLabel, 7);
        sViewsWithIds.put(R.id.tvRelatedInfoValue, 8);
        sViewsWithIds.put(R.id.llRelatedDetail, 9);
        sViewsWithIds.put(R.id.tvRelatedDetailValue, 10);
        sViewsWithIds.put(R.id.tvRelatedDetailLabel, 11);
        sViewsWithIds.put(R.id.tvRelatedExtraValue, 12);
        sViewsWithIds.put(R.id.llRelatedExtra, 13);
        sViewsWithIds.put(R.id.tvRelatedExtraLabel, 14);
        sViewsWithIds.put(R.id.barrierRelated, 15);
        sViewsWithIds.put(R.id.tvRelatedBadge, 16);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so work counts as pending before the first binding pass.
     */
    public long mDirtyFlags = -1L;

    public RelatedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, slot 1 and the fifteen ids listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public RelatedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[15]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
        );
        // Clears the image view's tag before executeBindings uses it to hold the bound item.
        this.itemImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 246 is the same id that setRelatedModelItem passes to notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged.
        switch (variableId) {
            case 246: {
                this.setRelatedModelItem((RelatedData.RelatedModelItem) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRelatedModelItem(@Nullable RelatedData.RelatedModelItem Relmodelitem) {
        this.mRelatedModelItem = Relmodelitem;
        synchronized (this) {
            // ORs in bit 0x1 rather than assigning, so a pending invalidateAll bit survives until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, distinct from the item's bit 0x1, so a full refresh is recorded even
            // when the item has not changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /*
     flag mapping
      flag 0 (0x1L): relatedModelItem
        flag mapping end*/

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and resets them under one lock, so a change that arrives during
            // this pass sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RelatedData.RelatedModelItem relatedModelItem = mRelatedModelItem;

        java.lang.String relatedModelItemRelImageUrl = null;

        // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 is non-zero, so the image is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the URL stays null, and both the null URL and a null tag are passed
            // on below.
            if (relatedModelItem != null) {
                relatedModelItemRelImageUrl = relatedModelItem.getRel_imageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Keeps the bound item on the view itself, so code holding only the view can read the
            // item back from its tag.
            this.itemImage.setTag(relatedModelItem);
            CustomBindingAdapter.loadImage(this.itemImage, relatedModelItemRelImageUrl);
        }
    }
}
