/*
 * Fills a purchased-menu cell from a PurchasedMenuVO: its thumbnail URL goes through
 * CustomBindingAdapter.loadImage into the icon and its name into the label. setData stores the
 * record, sets dirty bit 0x1, notifies variable id 1 and requests a rebind. invalidateAll sets 0x2
 * instead. executeBindings takes and clears the flags under the lock and refreshes both views when
 * either bit is set.
 */
package com.minovo.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.mart.vo.PurchasedMenuVO;

public class CellPurchasedMenuItemBindingImpl extends CellPurchasedMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon background has no bound expression, so it is looked up by id into slot 3;
        // slots 0–2 come from layout tags.
        sViewsWithIds.put(R.id.mart_cate_icon_back, 3);
    }
    /**
     * All bits set at first, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public CellPurchasedMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CellPurchasedMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapping used, leaving the bound views untagged after construction.
        this.llMartCate.setTag(null);
        this.martCateIcon.setTag(null);
        this.martCateName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the icon and label are set even before setData runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so a full invalidate refreshes both
                // views.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the same id setData passes to notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setData((com.minovo.android.mart.vo.PurchasedMenuVO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable PurchasedMenuVO Data) {
        this.mData = Data;
        synchronized(this) {
            // Locked so that executeBindings cannot read and clear the flags between this write
            // and the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData arriving during this pass schedules another
            // rebind rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataThumbnail = null;
        com.minovo.android.mart.vo.PurchasedMenuVO data = mData;
        java.lang.String dataName = null;

        // 0x3 covers both the data bit and the invalidate bit; for example flags 0x1 after setData
        // give 0x1 & 0x3 = 1, so the reads run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves both strings null, which are then passed as null to the
                // image loader and the label.
                if (data != null) {
                    // read data.thumbnail
                    dataThumbnail = data.getThumbnail();
                    // read data.name
                    dataName = data.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes happen after the reads, so both views are updated in the same pass.
            com.minovo.android.binding.CustomBindingAdapter.loadImage(this.martCateIcon, dataThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.martCateName, dataName);
        }
    }
}
