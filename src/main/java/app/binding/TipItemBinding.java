/*
 * Concrete data binding for a tip item. It maps the inflated views into the slots that the
 * TipImageItemBinding superclass expects. It then keeps two variables, a TipResponse.TipItem and a
 * TipBannerAdapter.TipItemHolder, in step with the views. Each setter records a dirty bit and
 * requests a rebind; executeBindings later takes and clears the bits and updates only the views
 * those bits affect. The item becomes the tag of the root layout and the image and supplies
 * imageUrl2 for loading. The holder is the root's click target through one reused
 * TipClickListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

import app.ui.tip.TipBannerAdapter;
import app.ui.tip.TipResponse;

public class TipItemBinding extends TipImageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 2 to 7 in the bindings array. Slots 0 and 1 are not listed
     * here; they are the two views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.ll_text, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
    }
    /**
     * Cached listener. It is created on the first bind that has a holder and is then rebound to
     * each new holder instead of being recreated.
     */
    public TipClickListener mTipHandlerOnClickAndroidViewViewOnClickListener;

    public TipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, which the next constructor casts and passes to the
        // superclass in its own parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the tags these two views carry from the layout, before the bindings may store
        // tipVo in them.
        this.mClItem.setTag(null);
        this.mIvGoods.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 overlaps both masks used in executeBindings
                // (0x5 and 0x6), so it forces both the listener update and the tag and image
                // update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 280 and 279 return false so the caller knows the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException at the cast.
        if (280 == variableId) {
            setKeywordHandler((TipResponse.TipItem) variable);
        }
        else if (279 == variableId) {
            setTipHandler((TipBannerAdapter.TipItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeywordHandler(@Nullable TipResponse.TipItem TipVo) {
        this.mKeywordHandler = TipVo;
        synchronized(this) {
            // Bit 0x2 reaches only the tag and image block, because 0x2 & 0x6 is nonzero while 0x2
            // & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    @Override
    public void setTipHandler(@Nullable TipBannerAdapter.TipItemHolder TipItemHolder) {
        this.mTipHandler = TipItemHolder;
        synchronized(this) {
            // Bit 0x1 reaches only the click listener block, because 0x1 & 0x5 is nonzero while
            // 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so a setter that runs during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipVoImageUrl2 = null;
        TipBannerAdapter.TipItemHolder tipHandler = mTipHandler;
        TipClickListener tipHandlerOnClickAndroidViewViewOnClickListener = null;
        TipResponse.TipItem tipVo = mKeywordHandler;

        // Example: after only setTipHandler, dirtyFlags is 0x1. Then 0x1 & 0x5 = 0x1 runs this
        // block, while 0x1 & 0x6 = 0 skips the tag and image work below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (tipHandler != null) {
                // read tipHandler::onClick
                if (mTipHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mTipHandlerOnClickAndroidViewViewOnClickListener = new TipClickListener(0);
                }
                // This branch runs only with a non-null holder. A null holder leaves the local
                // listener null, so the root ends up with no click listener.
                tipHandlerOnClickAndroidViewViewOnClickListener = mTipHandlerOnClickAndroidViewViewOnClickListener.value(tipHandler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (tipVo != null) {
                // read tipVo.imageUrl2
                tipVoImageUrl2 = tipVo.getImageUrl2();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mClItem.setTag(tipVo);
            this.mIvGoods.setTag(tipVo);
            // With tipVo null, tipVoImageUrl2 stays null, so the image adapter receives null
            // rather than a stale URL.
            CustomBindingAdapter.loadMainRecomImage(this.mIvGoods, tipVoImageUrl2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here removes any earlier click listener from the root layout.
            this.mClItem.setOnClickListener(tipHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class TipClickListener implements android.view.View.OnClickListener{
        /**
         * The holder is set by value() and replaced on every bind that has a holder.
         */
        public TipBannerAdapter.TipItemHolder tipItemHolder;

        public TipClickListener() {

        }

        public TipClickListener value(TipBannerAdapter.TipItemHolder tipItemHolder) {
            this.tipItemHolder = tipItemHolder;
            // Returns null for a null holder, so the caller installs no listener.
            return tipItemHolder == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the current holder.
            this.tipItemHolder.onClick(arg0);
        }

        public TipClickListener(int unused) {
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipItemHolder
        flag 1 (0x2L): tipVo
        flag 2 (0x4L): all, set by invalidateAll
    flag mapping end*/
}
