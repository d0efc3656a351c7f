/*
 * Concrete binding for a header row with two variables. goodsItem is a search option: its keyword
 * becomes the title text, and the option itself is stored as the tag of the root and of the link
 * text. titleVo is an adapter that receives clicks on the link. Each setter sets its own dirty bit
 * (0x1 or 0x2) and requests a rebind, while invalidateAll sets 0x4, which executeBindings treats
 * as a change to both. Clicks go through one reused HeaderClickListener that forwards them to the
 * current titleVo.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchConstants;
import com.minovo.android.act.main.search.SearchRecentAdapter;

public class SearchRecentHeaderBinding extends SearchGoodsTitleBinding{

    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slot 3, the image, is found by id; slots 0, 1 and 2 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mConstraintRoot;
    // variables
    public HeaderClickListener mHeaderClickListener;

    public SearchRecentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots, indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    public SearchRecentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first as the image, then slots 1 and 2 as the two text views, in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.mConstraintRoot = (ConstraintLayout) bindings[0];
        // These tags must be cleared because executeBindings() later stores goodsItem in the tags of the root
        // and of tvTitleLink.
        this.mConstraintRoot.setTag(null);
        this.tvSearchregoodsTitle.setTag(null);
        this.tvSearchregoodsTitleLink.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, and invalidateAll narrows that to the
        // full-rebind bit 0x4 before the first executeBindings().
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 241 and 253 select the two variables; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (241 == variableId) {
            setGoodsItem((SearchConstants.SearchOption) variable);
        }
        else if (253 == variableId) {
            setTitleVo((SearchRecentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsItem(@Nullable SearchConstants.SearchOption GoodsItem) {
        // Bit 0x1 marks only the keyword and tag bindings; the click listener is left as it is.
        this.goodsItem = GoodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setTitleVo(@Nullable SearchRecentAdapter TitleVo) {
        // Bit 0x2 marks only the click listener binding.
        this.titleVo = TitleVo;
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
        java.lang.String goodsItemKeyword = null;
        // Both fields are read once, so the text, tags and listener all come from the same
        // snapshot.
        SearchConstants.SearchOption goodsItem = this.goodsItem;
        SearchRecentAdapter titleVo = this.titleVo;
        SearchRecentHeaderBinding.HeaderClickListener titleVoOnClickPy = null;

        // 0x5 means goodsItem (0x1) or a full rebind (0x4). For example, setTitleVo alone leaves
        // dirtyFlags at 0x2, so this block and the text and tag update below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null goodsItem leaves the keyword null, so the title text and both tags are
                // set to null.
                if (goodsItem != null) {
                    // read goodsItem.keyword
                    goodsItemKeyword = goodsItem.getKeyword();
                }
        }
        // 0x6 means titleVo (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (titleVo != null) {
                    // The listener is created on first use and reused after that; setValue
                    // replaces the adapter it forwards to.
                    if (mHeaderClickListener == null) {
                        mHeaderClickListener = new SearchRecentHeaderBinding.HeaderClickListener();
                    }
                    // With a null titleVo this stays null, so the link's click listener is set to
                    // null below.
                    titleVoOnClickPy = mHeaderClickListener.setValue(titleVo);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mConstraintRoot.setTag(goodsItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchregoodsTitle, goodsItemKeyword);
            this.tvSearchregoodsTitleLink.setTag(goodsItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvSearchregoodsTitleLink.setOnClickListener(titleVoOnClickPy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x4, which matches both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        public SearchRecentAdapter mValue;
        /**
         * Returns null for a null value, so the caller installs no listener at all instead of one
         * with no adapter.
         */
        public HeaderClickListener setValue(SearchRecentAdapter value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the adapter currently held in mValue.
            this.mValue.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsItem
        flag 1 (0x2L): titleVo
        flag 2 (0x4L): null
    flag mapping end*/
}
