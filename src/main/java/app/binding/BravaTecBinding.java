/*
 * Binds a header panel of sort labels, a search box and two included sub-item layouts to five
 * nullable Boolean variables. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of the bits under the object lock,
 * clears them, and recomputes and applies only the view properties whose mask overlaps that
 * snapshot. The two included bindings are registered as contained bindings, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to them too. The
 * constructor depends on mapBindings having run first, because every view field is taken from a
 * fixed slot of the array it returns.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class BravaTecBinding extends BravaTecBaseBinding {

    /**
     * Describes 17 binding slots, the full size of the array that mapBindings fills; the static
     * block below records which slots hold included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1, the sub-item LinearLayout, hosts two includes whose binding objects
        // land in slots 8 and 9, matching the AdditemMoreBinding and SearchHeaderBinding2 casts in
        // the constructor.
        sIncludes.setIncludes(1, new String[]{"cell_bravatec_subitem_additem", "cell_bravatec_subitem_close"},
                new int[]{8, 9},
                new int[]{com.minovo.android.R.layout.cell_bravatec_subitem_additem,
                        com.minovo.android.R.layout.cell_bravatec_subitem_close});
        // Views found by id take slots 10 to 16 and tagged views take slots 0 to 7, so together
        // with the two include slots all 17 entries are covered.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.ll_bravatec_header, 10);
        sViewsWithIds.put(com.minovo.android.R.id.v_bravatec_divider, 11);
        sViewsWithIds.put(com.minovo.android.R.id.ll_bravatec_content, 12);
        sViewsWithIds.put(com.minovo.android.R.id.et_bravatec_search, 13);
        sViewsWithIds.put(com.minovo.android.R.id.rv_bravatec, 14);
        sViewsWithIds.put(com.minovo.android.R.id.v_bravatec_search_line, 15);
        sViewsWithIds.put(com.minovo.android.R.id.ll_bravatec_footer, 16);
    }

    // dirty bits: 0x1/0x2 included layouts, 0x4..0x40 variables, 0x80 rebinds everything
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mRootView;

    @NonNull
    public final LinearLayout mSubItemLayout;

    @NonNull
    public final LinearLayout mSearchLayout;

    @NonNull
    public final MaterialCardView mSearchCardView;

    /**
     * Lets mapBindings walk the tree under root and collect the 17 views and include bindings
     * before the main constructor casts them.
     */
    public BravaTecBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public BravaTecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, one per included layout, which
        // onFieldChange receives as local ids 0 and 1. Each array slot is cast to the type the
        // base constructor expects at that position, so slot order and argument order must stay in
        // step.
        super(bindingComponent, root, 2
            , (EditText) bindings[13]
            , (View) bindings[15]
            , (ImageView) bindings[7]
            , (View) bindings[11]
            , (LinearLayout) bindings[16]
            , (AdditemMoreBinding) bindings[8]
            , (SearchHeaderBinding2) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Mapped tagged views have their tag reset to null; only the root is tagged again, by
        // setRootTag, which ties this binding to the root view.
        this.searchDeleteIcon.setTag(null);
        // Registering each include as a contained binding routes its change notifications to
        // onFieldChange below.
        setContainedBinding(this.subItemAddLayout);
        setContainedBinding(this.subItemCloseLayout);
        this.sortingTitleLayout.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mSubItemLayout = (LinearLayout) bindings[1];
        this.mSubItemLayout.setTag(null);
        this.mSearchLayout = (LinearLayout) bindings[5];
        this.mSearchLayout.setTag(null);
        this.mSearchCardView = (MaterialCardView) bindings[6];
        this.mSearchCardView.setTag(null);
        this.popularSortText.setTag(null);
        this.textSortText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every property, even if no
        // setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask tested in executeBindings contains 0x80;
                // earlier variable bits are dropped since every property will be recomputed
                // anyway.
                mDirtyFlags = 0x80L;
        }
        // Each include keeps its own dirty state, so each is invalidated separately before a
        // single rebind is requested for this binding.
        subItemAddLayout.invalidateAll();
        subItemCloseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in either include counts; the lock guards only this object's flags,
        // and each include checks its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subItemAddLayout.hasPendingBindings()) {
            return true;
        }
        if (subItemCloseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false without touching any state. A non-Boolean value for a known id
        // throws ClassCastException at the cast.
        if (178 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (177 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (170 == variableId) {
            setSortEnabled((Boolean) variable);
        }
        else if (129 == variableId) {
            setSearchEnabled((Boolean) variable);
        }
        else if (179 == variableId) {
            setFilterEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchEnabled(@Nullable Boolean isSearchOff) {
        this.mIsSearchOff = isSearchOff;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setSortEnabled(@Nullable Boolean isSortOff) {
        this.mIsSortOff = isSortOff;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean isTextKorea) {
        this.mIsTextKorea = isTextKorea;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean isTextPopular) {
        this.mIsTextPopular = isTextPopular;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setFilterEnabled(@Nullable Boolean isTextSearching) {
        this.mIsTextSearching = isTextSearching;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // Local id 0 is the add-item include and 1 is the close include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onSubitemAddItemChanged((AdditemMoreBinding) object, fieldId);
            case 1 :
                return onSubitemCloseChanged((SearchHeaderBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the include sets bit 0x1 and returns true. executeBindings never tests
     * 0x1 or 0x2, but the bit keeps hasPendingBindings true until the next pass, and that pass
     * always runs both includes.
     */
    public final boolean onSubitemAddItemChanged(AdditemMoreBinding SubitemAddItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the close include the same way as the add-item include, using bit 0x2.
     */
    public final boolean onSubitemCloseChanged(SearchHeaderBinding2 SubitemClose, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives both includes the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.subItemAddLayout.setLifecycleOwner(lifecycleOwner);
        this.subItemCloseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing the bits under the lock means a setter called during
        // the pass sets fresh bits that cause another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every property in this pass uses one
        // consistent value.
        java.lang.Boolean isTextPopular = mIsTextPopular;
        java.lang.Boolean isTextKorea = mIsTextKorea;
        java.lang.Boolean isSortOff = mIsSortOff;
        java.lang.Boolean isSearchOff = mIsSearchOff;
        java.lang.Boolean isTextSearching = mIsTextSearching;

        // Each block tests its own variable bit together with 0x80. Example: after
        // setLoading(true) the snapshot is 0x4, so 0x84 matches and popularSortText is restyled,
        // while 0x88, 0x90, 0xa0 and 0xc0 all give zero and their views are left as they are.
        long textPopularFlags = dirtyFlags & 0x84L;
        boolean isTextPopularBoolean;
        int popularSortTextColor;
        if (textPopularFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable gets the default
            // color.
            isTextPopularBoolean = ViewDataBinding.safeUnbox(isTextPopular);
            if (textPopularFlags != 0) {
                // These branch bits lie outside every mask tested below, so they do not change
                // which views get updated.
                dirtyFlags |= isTextPopularBoolean ? 32768L : 16384L;
            }
            popularSortTextColor = ViewDataBinding.getColorFromResource(popularSortText,
                    isTextPopularBoolean ? com.minovo.android.R.color.text_selected : com.minovo.android.R.color.text_default);
        } else {
            // These fallback values are never applied, because the matching apply step tests the
            // same mask that was zero here.
            isTextPopularBoolean = false;
            popularSortTextColor = 0;
        }

        long textKoreaFlags = dirtyFlags & 0x88L;
        boolean isTextKoreaBoolean;
        int textSortTextColor;
        if (textKoreaFlags != 0) {
            isTextKoreaBoolean = ViewDataBinding.safeUnbox(isTextKorea);
            if (textKoreaFlags != 0) {
                dirtyFlags |= isTextKoreaBoolean ? 2048L : 1024L;
            }
            textSortTextColor = ViewDataBinding.getColorFromResource(textSortText,
                    isTextKoreaBoolean ? com.minovo.android.R.color.text_selected : com.minovo.android.R.color.text_default);
        } else {
            isTextKoreaBoolean = false;
            textSortTextColor = 0;
        }

        long sortOffFlags = dirtyFlags & 0x90L;
        int sortingTitleLayoutVisibility;
        if (sortOffFlags != 0) {
            boolean isSortOffBoolean = ViewDataBinding.safeUnbox(isSortOff);
            if (sortOffFlags != 0) {
                dirtyFlags |= isSortOffBoolean ? 131072L : 65536L;
            }
            if (isSortOffBoolean) {
                // A true isSortOff hides the sorting
                // title.
                sortingTitleLayoutVisibility = View.GONE;
            } else {
                sortingTitleLayoutVisibility = View.VISIBLE;
            }
        } else {
            // Like the other fallbacks, this VISIBLE is only a placeholder, since the 0x90 check
            // below skips the view when this branch runs.
            sortingTitleLayoutVisibility = View.VISIBLE;
        }

        long searchOffFlags = dirtyFlags & 0xa0L;
        int searchLayoutVisibility;
        if (searchOffFlags != 0) {
            boolean isSearchOffBoolean = ViewDataBinding.safeUnbox(isSearchOff);
            if (searchOffFlags != 0) {
                dirtyFlags |= isSearchOffBoolean ? 512L : 256L;
            }
            if (isSearchOffBoolean) {
                searchLayoutVisibility = View.GONE;
            } else {
                searchLayoutVisibility = View.VISIBLE;
            }
        } else {
            searchLayoutVisibility = View.VISIBLE;
        }

        long textSearchingFlags = dirtyFlags & 0xc0L;
        int searchCardStrokeColor;
        int searchDeleteIconVisibility;
        if (textSearchingFlags != 0) {
            // True shows the delete icon and switches the card stroke to the focused color; false
            // or null hides the icon and uses the default stroke.
            boolean isTextSearchingBoolean = ViewDataBinding.safeUnbox(isTextSearching);
            if (textSearchingFlags != 0) {
                dirtyFlags |= isTextSearchingBoolean ? 532480L : 266240L;
            }
            searchCardStrokeColor = ViewDataBinding.getColorFromResource(mSearchCardView,
                    isTextSearchingBoolean ? com.minovo.android.R.color.stroke_focused : com.minovo.android.R.color.stroke_default);
            searchDeleteIconVisibility = isTextSearchingBoolean ? View.VISIBLE : View.GONE;
        } else {
            searchDeleteIconVisibility = View.VISIBLE;
            searchCardStrokeColor = 0;
        }

        // Views are written only after all values are computed, and each write is guarded by the
        // same mask used to compute its value.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.searchDeleteIcon.setVisibility(searchDeleteIconVisibility);
            this.mSearchCardView.setStrokeColor(searchCardStrokeColor);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.sortingTitleLayout.setVisibility(sortingTitleLayoutVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mSearchLayout.setVisibility(searchLayoutVisibility);
        }
        if ((0x84L & dirtyFlags) != 0) {
            // setBoldStyle receives the unboxed flag, so a null variable is handled the same as
            // false.
            CustomBindingAdapter.setBoldStyle(this.popularSortText, isTextPopularBoolean);
            this.popularSortText.setTextColor(popularSortTextColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            CustomBindingAdapter.setBoldStyle(this.textSortText, isTextKoreaBoolean);
            this.textSortText.setTextColor(textSortTextColor);
        }
        // Both included layouts go through executeBindingsOn on every pass, whatever bits were set
        // here.
        executeBindingsOn(subItemAddLayout);
        executeBindingsOn(subItemCloseLayout);
    }
}
