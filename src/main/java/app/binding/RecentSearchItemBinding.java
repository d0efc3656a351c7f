/*
 * Binds one recent-search row to a RecentItemVo and to a SearchRecentAdapter that handles its
 * clicks. Each setter stores its value, sets one mask bit (1 for the item, 2 for the adapter),
 * notifies observers and asks for a rebind, and invalidateAll sets value 4. executeBindings copies
 * and clears the mask while holding the lock. It then shows the item's factory text and tags two
 * views with the item when the item changed, and installs a reused ItemClickListener on the same
 * two views when the adapter changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchRecentAdapter;
import com.minovo.android.vo.RecentDBVo;

import recent.RecentItemVo;

public class RecentSearchItemBinding extends RecentItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public ItemClickListener mClickListener;
    public long mDirtyFlags = -1L;

    public RecentSearchItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The view tree is collected into 9 slots. Slots 0, 1 and 2 come from binding tags, and
        // slots 3 to 8 come from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public RecentSearchItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1]);
        this.clRecentItemView.setTag(null);
        this.ivRecentitemSubscript.setTag(null);
        this.tvRecentItemSpmnm.setTag(null);
        setRootTag(view);
        // Sets the mask to 4, so the first executeBindings pass refreshes both the item views and
        // the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These two ids are also the property ids passed to notifyPropertyChanged by the setters.
        // Any other id returns false and nothing is stored.
        if (239 == variableId) {
            setViewModel((RecentItemVo) variable);
        } else if (253 != variableId) {
            return false;
        } else {
            setSearchModel((SearchRecentAdapter) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable RecentItemVo recentItemVo) {
        this.mViewModel = recentItemVo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of property 239 are told before the rebind is scheduled.
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setSearchModel(@Nullable SearchRecentAdapter searchRecentAdapter) {
        this.mSearchModel = searchRecentAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Work after the lock uses this copy, so a setter called during the pass sets bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecentItemVo recentItemVo = this.mViewModel;
        SearchRecentAdapter searchRecentAdapter = this.mSearchModel;
        // 5 is 1 or 4, so item views refresh after setViewModel or invalidateAll. For example, a
        // mask of 2 gives 2 & 5 = 0 and skips them.
        long viewModelDirty = dirtyFlags & 5;
        ItemClickListener itemClickListener = null;
        String factory;
        if (viewModelDirty != 0) {
            RecentDBVo recentDBVo;
            // Each step of getDbVo().jsonData.factory is checked for null, so a missing piece
            // leaves factory null and the text is cleared.
            if (recentItemVo != null) {
                recentDBVo = recentItemVo.getDbVo();
            } else {
                recentDBVo = null;
            }
            RecentDBVo.JsonData jsonData;
            if (recentDBVo != null) {
                jsonData = recentDBVo.jsonData;
            } else {
                jsonData = null;
            }
            if (jsonData != null) {
                factory = jsonData.factory;
            } else {
                factory = null;
            }
        } else {
            factory = null;
        }
        // 6 is 2 or 4, so the adapter work runs after setSearchModel or invalidateAll.
        long searchModelDirty = dirtyFlags & 6;
        // With a null adapter, itemClickListener stays null and the calls below remove any earlier
        // listener.
        if (searchModelDirty != 0 && searchRecentAdapter != null) {
            ItemClickListener listener = this.mClickListener;
            if (listener == null) {
                // Created only once and reused by later rebinds with the new adapter.
                listener = new ItemClickListener();
                this.mClickListener = listener;
            }
            itemClickListener = listener.withListener(searchRecentAdapter);
        }
        if (viewModelDirty != 0) {
            // Both clickable views carry the same item as their tag, so a handler that receives
            // the clicked view can get the item from it.
            this.clRecentItemView.setTag(recentItemVo);
            this.ivRecentitemSubscript.setTag(recentItemVo);
            TextViewBindingAdapter.setText(this.tvRecentItemSpmnm, factory);
        }
        if (searchModelDirty != 0) {
            this.clRecentItemView.setOnClickListener(itemClickListener);
            this.ivRecentitemSubscript.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Forwards view clicks to the adapter stored by withListener.
     */
    public static class ItemClickListener implements View.OnClickListener {
        public SearchRecentAdapter listener;

        @Override
        public void onClick(View view) {
            // Needs listener to be non-null. executeBindings installs this object only after
            // withListener has received a non-null adapter.
            this.listener.onClick(view);
        }

        public ItemClickListener withListener(SearchRecentAdapter searchRecentAdapter) {
            this.listener = searchRecentAdapter;
            // The field is overwritten even when the adapter is null. The null return makes the
            // caller set no listener.
            if (searchRecentAdapter == null) {
                return null;
            }
            return this;
        }
    }

    static {
        // Only views with no binding tag are listed. Their slot numbers must match the casts in
        // the constructor, for example slot 5 as the FrameLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_recent_image, 3);
        sViewsWithIds.put(R.id.iv_recent_image, 4);
        sViewsWithIds.put(R.id.fl_recent_image_cover, 5);
        sViewsWithIds.put(R.id.tv_recent_name, 6);
        sViewsWithIds.put(R.id.tv_recent_price, 7);
        sViewsWithIds.put(R.id.tv_recent_info, 8);
    }
}
