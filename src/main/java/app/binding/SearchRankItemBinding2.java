/*
 * Binds one search ranking row to a MainSearchRankVo.Keyword. setKeyword stores the keyword here
 * and in the inherited keyword field, sets bit 0x1 and requests a rebind. executeBindings takes a
 * snapshot of the flags, clears them, reads the keyword text and writes it to tvKeyword.
 * invalidateAll, called from the constructor, sets 0x2, so the text is written on the first pass
 * even before any keyword arrives.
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
import androidx.databinding.ViewDataBinding;

import com.minovo.android.vo.MainSearchRankVo;

public class SearchRankItemBinding2 extends SearchRankItemBinding {
    /**
     * Read by executeBindings; setKeyword updates the inherited keyword field at the same time.
     */
    @Nullable
    private MainSearchRankVo.Keyword mKeyword;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The rank text and the icon are found by id in slots 2 and 3; slots 0 and 1 are the
        // tagged card layout and keyword text.
        sViewsWithIds.put(com.minovo.android.R.id.tv_search_rank, 2);
        sViewsWithIds.put(com.minovo.android.R.id.iv_search_rank, 3);
    }

    public long mDirtyFlags = -1L;

    public SearchRankItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchRankItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                ,(ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.searchCardLayout.setTag(null);
        this.tvKeyword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 201 matches the notifyPropertyChanged call in setKeyword; any other id returns false
        // and changes nothing.
        if (201 == variableId) {
            setKeyword((MainSearchRankVo.Keyword) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyword(@Nullable MainSearchRankVo.Keyword newVal) {
        this.mKeyword= newVal;
        // Keeps the base class's field in step, so code that reads it through the base type sees
        // the same keyword.
        super.keyword = newVal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainSearchRankVo.Keyword keyword = mKeyword;
        java.lang.String keywordTextToString = null;
        java.lang.String keywordText = null;

        // Both the setter bit 0x1 and the invalidation bit 0x2 lead here. If the keyword or its
        // text is null, keywordTextToString stays null, and null is what gets passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (keyword != null) {
                // read keyword.keywordText
                keywordText = keyword.getKeyword();
            }


            if (keywordText != null) {
                // read keyword.keywordText.toString()
                keywordTextToString = keywordText.toString();
            }
        }
        // Uses the same mask as the block above, so the text is written only in a pass that has
        // just computed it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, keywordTextToString);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
