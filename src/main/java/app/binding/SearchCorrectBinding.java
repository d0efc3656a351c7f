/*
 * Binds a SearchAutoVo.CategoryKeyword and a SearchAutoCorrectView onto the root ConstraintLayout.
 * The keyword becomes the root's tag, and clicks on the root go to the correct view. Setters set
 * bit 1 for the keyword or bit 2 for the view and request a rebind; invalidateAll sets bit 4,
 * which masks 5 and 6 both include. executeBindings reads and clears the bits under the lock,
 * installs the listener before writing the tag, and reuses one cached SearchCorrectClickListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public class SearchCorrectBinding extends SearchAutoCategoryBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Made on the first pass that has a non-null view, then re-pointed on later passes.
     */
    public SearchCorrectBinding.SearchCorrectClickListener clickListener;
    /**
     * Dirty bits: 1 means the keyword changed, 2 the correct view changed, 4 a full rebind.
     */
    public long mDirtyFlags;

    public SearchCorrectBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots: the root at 0 and the three IDs from sViewsWithIds at 1 to 3.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public SearchCorrectBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[2], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the root tag so it holds only the keyword written in executeBindings.
        this.layoutCategory.setTag((Object) null);
        this.setRootTag(view);
        // Flags become 4, so the first pass sets both the listener and the tag.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // IDs match the notifyPropertyChanged calls in the setters; any other ID returns false.
        if (2 == variableId) {
            this.setAutoCorrectModel((SearchAutoVo.CategoryKeyword) value);
        } else if (251 == variableId) {
            this.setAutoCorrectView((SearchAutoCorrectView) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setAutoCorrectModel(@Nullable SearchAutoVo.CategoryKeyword AutoCorrectModel) {
        // Stored in the superclass field; the view sees it only after the scheduled pass.
        this.autoCorrectModel = AutoCorrectModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAutoCorrectView(@Nullable SearchAutoCorrectView CorrectView) {
        // A null view here removes click handling on the next pass.
        this.autoCorrectView = CorrectView;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock keeps bits set during the pass for the next one.
            this.mDirtyFlags = 0L;
        }

        SearchAutoVo.CategoryKeyword autoCorrectModel = this.autoCorrectModel;
        SearchAutoCorrectView correctView = this.autoCorrectView;
        // bit 1: keyword changed, bit 2: correct view changed
        long modelChanged = 5L & dirtyFlags;
        // Example: after setAutoCorrectView alone, flags 2 give viewChanged 2 and modelChanged 0,
        // so only the listener is replaced.
        long viewChanged = dirtyFlags & 6L;
        SearchCorrectBinding.SearchCorrectClickListener searchCorrectClickListener;
        if (viewChanged != 0L && correctView != null) {
            SearchCorrectBinding.SearchCorrectClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new SearchCorrectBinding.SearchCorrectClickListener(0);
                this.clickListener = listener;
            }

            // Returns the cached listener, now pointing at correctView.
            searchCorrectClickListener = listener.setAutoCorrectView(correctView);
        } else {
            // Used only when viewChanged is set, where null detaches the old listener.
            searchCorrectClickListener = null;
        }

        if (viewChanged != 0L) {
            this.layoutCategory.setOnClickListener(searchCorrectClickListener);
        }

        if (modelChanged != 0L) {
            // Written whenever bit 1 or 4 is set, including when the keyword is null.
            this.layoutCategory.setTag(autoCorrectModel);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 so that one pass applies everything, whatever bits were pending.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is handled.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.ll_category, 1);
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.view_category, 3);
    }

    /**
     * Forwards clicks to the SearchAutoCorrectView it currently holds.
     */
    public static class SearchCorrectClickListener implements View.OnClickListener {
        public SearchAutoCorrectView correctView;

        public SearchCorrectClickListener() {
        }

        public SearchCorrectBinding.SearchCorrectClickListener setAutoCorrectView(SearchAutoCorrectView correctView) {
            this.correctView = correctView;
            // Null for a null view, so the binding can install the result directly.
            return correctView == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.correctView.onClick(view);
        }

        // used when the binding creates its cached listener
        public SearchCorrectClickListener(int ignored) {
        }
    }
}
