/*
 * Concrete binding for an empty recent-search row whose only view is its root ConstraintLayout.
 * Two variables drive it. A SearchConstants.SearchTag is stored by executeBindings as the root's
 * tag, and a SearchRecentAdapter receives the root's clicks through a reused SearchClickListener.
 * Setters and setVariable record dirty bits and request a rebind. executeBindings snapshots and
 * clears those bits under the lock and touches the root only for the inputs that changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.act.main.search.SearchConstants;
import com.minovo.android.act.main.search.SearchRecentAdapter;

public class RecentSearchEmptyBinding extends SearchFilterBinding {
    @Nullable
    private SearchConstants.SearchTag recentItemEmpty;
    @Nullable
    private SearchRecentAdapter searchReGoodsAdapter;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public SearchClickListener clickListener;

    public RecentSearchEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RecentSearchEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 adapter, 0x2 item and 0x4 full refresh. The masks below pair each
            // input bit with 0x4, so a new binding applies both values on its first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // Listener Stub Implementations

    public static class SearchClickListener implements android.view.View.OnClickListener {
        public SearchRecentAdapter adapter;

        public SearchClickListener() {
        }

        /**
         * Points this one shared listener at the given adapter. Returning null for a null adapter
         * lets executeBindings clear the root's click listener rather than install this one.
         */
        public RecentSearchEmptyBinding.SearchClickListener withAdapter(SearchRecentAdapter adapter) {
            this.adapter = adapter;
            return adapter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever adapter was last set through withAdapter.
            this.adapter.onClick(arg0);
        }

        /**
         * executeBindings uses this constructor to create the listener lazily, and the argument is
         * ignored.
         */
        public SearchClickListener(int unused) {
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. A value of the wrong type fails its
        // cast.
        if (253 == variableId) {
            setPresenter((SearchRecentAdapter) variable);
        } else if (240 == variableId) {
            setItem((SearchConstants.SearchTag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchConstants.SearchTag RecentItemEmpty) {
        this.recentItemEmpty = RecentItemEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable SearchRecentAdapter SearchReGoodsAdapter) {
        this.searchReGoodsAdapter = SearchReGoodsAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchRecentAdapter searchReGoodsAdapter = this.searchReGoodsAdapter;
        SearchConstants.SearchTag recentItemEmpty = this.recentItemEmpty;

        RecentSearchEmptyBinding.SearchClickListener searchReGoodsAdapterOnClick = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // If the adapter is null, the listener local stays null. For example,
            // setPresenter(null) sets bit 0x1, this branch is skipped, and the step below calls
            // setOnClickListener(null), which removes any earlier listener.
            if (searchReGoodsAdapter != null) {
                // one listener instance is reused and pointed at the current adapter
                searchReGoodsAdapterOnClick = (((clickListener == null) ? (clickListener = new SearchClickListener(0)) : clickListener).withAdapter(searchReGoodsAdapter));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item clears the root's tag.
            this.rootLayout.setTag(recentItemEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs whenever the adapter bit or the full-refresh bit is set, so the root
            // always holds a listener for the current adapter, or none.
            this.rootLayout.setOnClickListener(searchReGoodsAdapterOnClick);
        }
    }
}
