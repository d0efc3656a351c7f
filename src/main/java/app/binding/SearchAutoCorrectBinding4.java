/*
 * Binds a search row to two variables: the SearchAutoCorrectView that handles clicks and the
 * BrandKeyword item being shown. Each setter stores its value, sets its own dirty bit, notifies
 * observers and requests a rebind. executeBindings then reads both values once and updates only
 * the views whose inputs changed. The item's keyword becomes the keyword text, and the item itself
 * becomes the tag of the layout and of the link text. A reused listener forwards clicks on those
 * two views to the SearchAutoCorrectView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public class SearchAutoCorrectBinding4 extends OfficialSearchBinding {

    /**
     * There are no included layouts; each view in the 10-slot array comes from layout tags or the
     * id map below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider_top, 4);
        sViewsWithIds.put(R.id.view_divider_bottom, 5);
        sViewsWithIds.put(R.id.iv_official_arrow, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.tv_official_label, 8);
        sViewsWithIds.put(R.id.view_spacer, 9);
    }
    /**
     * Created on the first bind with a non-null view, then pointed at the new view on later binds
     * instead of being allocated again.
     */
    public SearchAutoCorrectBinding4.AutoCorrectClickListener mAutoCorrectViewOnClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SearchAutoCorrectBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SearchAutoCorrectBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[5]
            , (View) bindings[4]
            , (View) bindings[9]
            );
        this.officialLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.officialLinkText.setTag(null);
        this.officialKeywordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it matches both masks in executeBindings, so
                // the first pass sets the text, the tags and the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 251 and 30 are the ids the setters below notify with. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (251 == variableId) {
            setAutoCorrectView((SearchAutoCorrectView) variable);
        }
        else if (30 == variableId) {
            setSearchItem((SearchAutoVo.BrandKeyword) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(@Nullable SearchAutoVo.BrandKeyword BrandKeyword) {
        this.mSearchItem = BrandKeyword;
        synchronized(this) {
            // Only the searchItem bit is set, so the next pass leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setAutoCorrectView(@Nullable SearchAutoCorrectView SearchCorrectView) {
        this.mAutoCorrectView = SearchCorrectView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass marks
        // a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchAutoCorrectView autoCorrectView = mAutoCorrectView;
        SearchAutoVo.BrandKeyword searchItem = mSearchItem;
        java.lang.String goodsNameVal = null;
        SearchAutoCorrectBinding4.AutoCorrectClickListener autoCorrectViewOnClickAndroidViewViewOnClickListener = null;

        // 0x5 covers autoCorrectView (0x1) and full invalidation (0x4). If autoCorrectView is
        // null, the listener variable stays null and the click handlers are cleared below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (autoCorrectView != null) {
                    // read autoCorrectView::onClick
                    autoCorrectViewOnClickAndroidViewViewOnClickListener = (mAutoCorrectViewOnClickAndroidViewViewOnClickListener == null) ? (mAutoCorrectViewOnClickAndroidViewViewOnClickListener = new SearchAutoCorrectBinding4.AutoCorrectClickListener()).setValue(autoCorrectView) : mAutoCorrectViewOnClickAndroidViewViewOnClickListener.setValue(autoCorrectView);
                }
        }
        // 0x6 covers searchItem (0x2) and full invalidation (0x4). For example, after only
        // setSearchItem the flags are 0x2. 0x2 & 0x6 is nonzero, so the text and tags update,
        // while 0x2 & 0x5 is zero, so the listeners are not touched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves goodsNameVal null, which clears the keyword text.
                if (searchItem != null) {
                    // read searchItem.keyword
                    goodsNameVal = searchItem.getKeyword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The item is stored as the tag of both clickable views, so the click target can read
            // it from the view it receives.
            this.officialLayout.setTag(searchItem);
            this.officialLinkText.setTag(searchItem);
            TextViewBindingAdapter.setText(this.officialKeywordText, goodsNameVal);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // One listener instance serves both the layout and the link text.
            this.officialLayout.setOnClickListener(autoCorrectViewOnClickAndroidViewViewOnClickListener);
            this.officialLinkText.setOnClickListener(autoCorrectViewOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AutoCorrectClickListener implements View.OnClickListener{
        /**
         * The view that clicks are forwarded to. executeBindings only attaches the listener after
         * setValue was given a non-null view.
         */
        public SearchAutoCorrectView value;
        public AutoCorrectClickListener setValue(SearchAutoCorrectView value) {
            this.value = value;
            // For a null view this returns null instead of the listener, so no click handler would
            // be set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever executeBindings has attached this listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoCorrectView
        flag 1 (0x2L): searchItem
        flag 2 (0x4L): null
    flag mapping end*/
}
