/*
 * Binds a pick list item: a keyword detail becomes the tag of the item's container, and the
 * adapter's item view holder becomes its click handler. Each setter stores its value in a private
 * field, sets a dirty bit under the object's lock, announces the change and requests a rebind.
 * executeBindings() takes and clears the mask and reapplies only what the set bits call for. Bit
 * 0x1 is the detail, 0x2 the holder and 0x4 a full invalidation, which the constructor sets so the
 * first pass applies both.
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

import app.keyword.MainPickAdapter;
import app.keyword.PickData;

public class MainPickBinding extends PickItemBinding2  {
    /**
     * Written only by setGoodsItem() and read by executeBindings(), which stores it as the
     * container's tag.
     */
    @Nullable
    private PickData.KeywordDetail goodsItem;
    /**
     * Written only by setSearchKeyword(); a null value leaves the container with no click handler
     * after the next pass.
     */
    @Nullable
    private MainPickAdapter.ItemViewHolder searchKeyword;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewCornerLeft, 1);
        sViewsWithIds.put(R.id.ivPickItem, 2);
        sViewsWithIds.put(R.id.ll_pick_text, 3);
        sViewsWithIds.put(R.id.tvPickItemText, 4);
        sViewsWithIds.put(R.id.tvPickItemSubText, 5);
        sViewsWithIds.put(R.id.tvPickItemMoreButton, 6);
    }

    // listeners
    public MainPickClickListener mClickListener;

    /**
     * All bits are set until the first executeBindings(), so the first pass applies the tag and the listener.
     */
    public long mDirtyFlags = -1L;

    public MainPickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six ids from sViewsWithIds in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MainPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order rather than the slot numbers.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[3]
        );
        this.clPickItem.setTag(null);
        setRootTag(root);
        // Sets 0x4 in place of the -1 start value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids must match the ones the setters pass to notifyPropertyChanged(). Unknown ids return false.
        if (194 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException rather than
            // return false.
            setGoodsItem((PickData.KeywordDetail) variable);
        }
        else if (195 == variableId) {
            setSearchKeyword((MainPickAdapter.ItemViewHolder) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setGoodsItem(@Nullable PickData.KeywordDetail goodsItem) {
        this.goodsItem = goodsItem;
        synchronized(this) {
            // The bit is set under the lock because executeBindings() reads and clears mDirtyFlags inside the
            // same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setSearchKeyword(@Nullable MainPickAdapter.ItemViewHolder searchKeyword) {
        this.searchKeyword = searchKeyword;
        synchronized(this) {
            // Bit 0x2 only makes the next pass rebuild the click handler; the tag check (mask 0x5)
            // is false for this bit alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the mask and zeroing it together means a setter that runs during the pass
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickData.KeywordDetail goodsItem = this.goodsItem;
        MainPickAdapter.ItemViewHolder searchKeyword = this.searchKeyword;
        MainPickClickListener searchKeywordOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 holds for a holder change or an invalidation. Example: setGoodsItem(d) alone
        // leaves 0x1, so 0x1 & 0x6 is 0 and the click handler is untouched, while 0x1 & 0x5
        // rewrites the tag.
        if ((dirtyFlags & 0x6L) != 0) {
                // Without a holder the listener stays null, and the container's click handler is
                // cleared below. The single MainPickClickListener is made on first need and
                // afterwards only has its holder replaced.
                if (searchKeyword != null) {
                    // read searchKeyword::onClick
                    searchKeywordOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new MainPickClickListener()) : mClickListener).setValue(searchKeyword));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.clPickItem.setTag(goodsItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clPickItem.setOnClickListener(searchKeywordOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class MainPickClickListener implements View.OnClickListener{
        public MainPickAdapter.ItemViewHolder mValue;

        public MainPickClickListener setValue(MainPickAdapter.ItemViewHolder value) {
            this.mValue = value;
            // A null holder yields null, so no handler gets installed that would have nothing to
            // forward to.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the holder's onClick.
            this.mValue.onClick(arg0);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sets neither variable bit but still satisfies both the 0x5 and 0x6 checks in
            // executeBindings().
            mDirtyFlags = 0x4L ;
        }
        requestRebind();
    }
}
