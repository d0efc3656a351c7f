/*
 * Binds a product value and an adapter onto an item's root layout and its subscript layout. The
 * adapter becomes the click target of both through one reused RecomClickListener, and the product
 * becomes the tag of both. Setters set bit 0x1 (product) or 0x2 (adapter) and request a rebind,
 * and invalidateAll sets 0x4. executeBindings rewires listeners under mask 0x6 and tags under mask
 * 0x5.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.minovo.android.act.main.search.SearchConstants;
import com.minovo.android.act.main.search.SearchRecentAdapter;

public class RecomGoodsListBinding extends RecommendItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
            // Eight id-bearing views take slots 2 to 9. Slots 0 and 1 have no entry and are cast
            // by the constructor to the root ConstraintLayout and the LinearLayout.
            mViewsWithIds.put(R.id.rootRelative, 2);
            mViewsWithIds.put(R.id.itemImage, 3);
            mViewsWithIds.put(R.id.filterFrame, 4);
            mViewsWithIds.put(R.id.spmnmText, 5);
            mViewsWithIds.put(R.id.modelNameText, 6);
            mViewsWithIds.put(R.id.priceText, 7);
            mViewsWithIds.put(R.id.priceWonText, 8);
            mViewsWithIds.put(R.id.subscriptImage, 9);
    }

    public long mDirtyFlags = -1L;

    public RecomGoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, mIncludes, mViewsWithIds));
    }
    public RecomGoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.subscriptLayout.setTag(null);
        setRootTag(root);
        // A full rebind makes the first pass set both listeners and both tags.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 245 stores the product and 253 the adapter, each after a cast that throws
        // ClassCastException on another type. Other ids return false and change nothing.
        boolean variableSet = true;
        // 245: Recomgoods, 253: SearchReGoodsAdapter
        if (245 == variableId) {
            setItemHandler((SearchConstants.SearchProduct) variable);
        }
        else if (253 == variableId) {
            setItemModel((SearchRecentAdapter) variable);
        }
        else {
            variableSet = false;

        } 
        return variableSet;
    }

    @Override
    public void setItemHandler(@Nullable SearchConstants.SearchProduct Recomgoods) {
        this.itemHandler = Recomgoods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable SearchRecentAdapter SearchReGoodsAdapter) {
        this.itemModel = SearchReGoodsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchConstants.SearchProduct Recomgoods   = this.itemHandler;
        SearchRecentAdapter SearchReGoodsAdapter   = this.itemModel;
        RecomClickListener searchReGoodsAdapterOnClick = null;

        // Example: setItemModel(adapter) alone leaves bits 0x2, which hits 0x6 but not 0x5. Both
        // layouts get the listener, and their tags keep the earlier product.
        if ((dirtyFlags & 0x6L) != 0) {

            if (SearchReGoodsAdapter != null) {
                // reuse one listener that forwards clicks to the adapter
                if (mComMinovoAndroidActMainSearchSearchRecentAdapterOnclickAndroidXDatabindingViewDataBindingNull == null) {
                    // Built once on the first non-null adapter and re-pointed by setTarget on
                    // later passes, so both layouts share one instance.
                    mComMinovoAndroidActMainSearchSearchRecentAdapterOnclickAndroidXDatabindingViewDataBindingNull = new RecomClickListener();
                }
                searchReGoodsAdapterOnClick = mComMinovoAndroidActMainSearchSearchRecentAdapterOnclickAndroidXDatabindingViewDataBindingNull.setTarget(SearchReGoodsAdapter);

            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get the same listener. When the adapter is null the listener is null, and
            // earlier listeners are removed.
            this.rootLayout.setOnClickListener(searchReGoodsAdapterOnClick);
            this.subscriptLayout.setOnClickListener(searchReGoodsAdapterOnClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views carry the same product as their tag, so it can be read back with getTag
            // from either clicked view.
            this.rootLayout.setTag(Recomgoods);
            this.subscriptLayout.setTag(Recomgoods);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Forwards each click, with the clicked view, to the adapter setTarget last received.
     */
    public static class RecomClickListener implements android.view.View.OnClickListener{
        public SearchRecentAdapter target;
        public RecomClickListener setTarget(SearchRecentAdapter value) {
            this.target = value;
            // A null adapter yields a null listener, so the binding attaches no listener that has
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.target.onClick(arg0); 
        }
    }
    public RecomClickListener mComMinovoAndroidActMainSearchSearchRecentAdapterOnclickAndroidXDatabindingViewDataBindingNull;
}
