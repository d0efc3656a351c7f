package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.helper.CallbackHelper;
import app.wellavik.CarGridAdapter;
import app.wellavik.CarItem;

/**
 * Binds one CarItem into the car item layout and sends clicks on layoutItem to the CarItemBinder
 * with the item and both positions. Setters mark bits in mDirtyFlags, and executeBindings() applies the marked
 * changes.
 */
public class MainCarItemBinding extends RecomGoodsBinding implements CallbackHelper.Callbacks {
    @Nullable
    private CarItem mData;
    @Nullable
    private CarGridAdapter.CarItemBinder mListener;
    @Nullable
    private CarGridAdapter.CarItemViewHolder mMainCarItemView;
    @Nullable
    private Integer mPosition;
    @Nullable
    private Integer mRealPosition;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 to 5 hold bound views. These three id-only views take
        // slots 6 to 8, so mapBindings needs 9 slots.
        sViewsWithIds.put(com.minovo.android.R.id.rl_car_item, 6);
        sViewsWithIds.put(com.minovo.android.R.id.v_car_item_divider, 7);
        sViewsWithIds.put(com.minovo.android.R.id.cl_car_item_info, 8);
    }
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvContent;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public MainCarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MainCarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // These tags are cleared after mapping. executeBindings() later reuses the tags of layoutItem,
        // ivCarImage and tvSummary to hold the CarItem.
        this.recommendCarLayout.setTag(null);
        this.carImage.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.layoutContent.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.recomgoodsNameText.setTag(null);
        this.recomgoodsPriceText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() so that a binding pass attaches a non-null listener.
        // onCallbackClick ignores the source id 1.
        mCallback = new CallbackHelper(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails the cast, but null is
        // accepted.
        if (229 == variableId) {
            setTopMargin((Integer) variable);
        }
        else if (237 == variableId) {
            setBottomMargin((Integer) variable);
        }
        else if (190 == variableId) {
            setGoodsItem((CarGridAdapter.CarItemViewHolder) variable);
        }
        else if (189 == variableId) {
            setCarFilter((CarGridAdapter.CarItemBinder) variable);
        }
        else if (48 == variableId) {
            setCarItem((CarItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopMargin(@Nullable Integer Position) {
        // This marks only 0x1, which executeBindings() ignores, so no view changes. The value is read at click
        // time.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public void setBottomMargin(@Nullable Integer RealPosition) {
        this.mRealPosition = RealPosition;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    public void setGoodsItem(@Nullable CarGridAdapter.CarItemViewHolder MainCarItemView) {
        // No flag or notification is needed because neither executeBindings() nor onCallbackClick reads this
        // field.
        this.mMainCarItemView = MainCarItemView;
    }

    @Override
    public void setCarFilter(@Nullable CarGridAdapter.CarItemBinder Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setCarItem(@Nullable CarItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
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
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time, so a click reports the latest values. A null listener
        // drops the click, while a null model or null positions are passed through.
        Integer topMargin = mPosition;
        CarGridAdapter.CarItemBinder carFilter = mListener;
        Integer realPosition = mRealPosition;
        CarItem model = mData;

        if (carFilter != null) {
            carFilter.bind(model, topMargin, realPosition);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during the pass re-marks its bit
        // for the next pass, so the change isn't lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarItem model = mData;
        int stickerVisibility = 0;
        java.lang.String carNextSticker = null;
        java.lang.String carNextTitle = null;
        java.lang.String carNextSpecSummary = null;

        // 0x30 is data (0x10) plus invalidate-all (0x20). Changes to position or listener alone
        // skip this block.
        if ((dirtyFlags & 0x30L) != 0) {
            if (model != null) {
                carNextTitle = model.getTitle();
                carNextSpecSummary = model.getSummary();
                carNextSticker = model.getSticker();
            }
            boolean stickerEmpty = false;
            // A null sticker counts as not empty and stays visible. Example: "" gives GONE, but
            // null or "new" keeps the row shown.
            if (carNextSticker != null) {
                stickerEmpty = carNextSticker.isEmpty();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= stickerEmpty ? 0x80L : 0x40L;
            }
            // an empty sticker text hides the sticker row
            if (stickerEmpty) {
                stickerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.recommendCarLayout.setTag(model);
            this.carImage.setTag(model);
            this.layoutContent.setVisibility(stickerVisibility);
            TextViewBindingAdapter.setText(this.tvContent, carNextSticker);
            TextViewBindingAdapter.setText(this.recomgoodsNameText, carNextTitle);
            this.recomgoodsPriceText.setTag(model);
            TextViewBindingAdapter.setText(this.recomgoodsPriceText, carNextSpecSummary);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.recommendCarLayout.setOnClickListener(mCallback);
        }
    }
    /**
     * All bits start set, so hasPendingBindings() is true until the constructor's invalidateAll() narrows the
     * flags to 0x20.
     */
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): realPosition
        flag 3 (0x8L): listener
        flag 4 (0x10L): data
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): sticker not empty
        flag 7 (0x80L): sticker empty
    flag mapping end*/
}
