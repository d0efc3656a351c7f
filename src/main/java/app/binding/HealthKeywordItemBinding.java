/*
 * Concrete binding for one health keyword row, driven by two variables. A SearchAutoCorrectView
 * receives clicks, and a HealthKeyword supplies the image URL, the highlighted keyword text and a
 * name line. Each setter stores its value, sets its dirty bit, notifies property listeners and
 * requests a rebind. executeBindings later takes and clears the bits and redoes only the view
 * updates whose source changed, or all of them after invalidateAll. Clicks on
 * searchAutoHealthLayout and gotoLinkText reach the search view through one reused
 * SearchCorrectClickListener, and both views are tagged with the current keyword.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HealthKeywordItemBinding extends HealthKeywordBinding  {
    /**
     * Private copy of the keyword that executeBindings reads. setHealthKeyword writes it together
     * with the inherited mHealthKeyword, so after each call both fields hold the same object.
     */
    @Nullable
    private com.minovo.android.vo.HealthKeyword healthKeyword;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 6 to 9 are looked up by ID here. Slots 0 to 5 hold the root and the views the
        // constructor reads, making the ten slots requested below.
        sViewsWithIds.put(com.minovo.android.R.id.iv, 6);
        sViewsWithIds.put(com.minovo.android.R.id.float_sort_frame, 7);
        sViewsWithIds.put(com.minovo.android.R.id.barrier, 8);
        sViewsWithIds.put(com.minovo.android.R.id.view, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Created on the first rebind that has a search view, then reused. Later rebinds only change
     * its target instead of allocating a new listener.
     */
    public SearchCorrectClickListener mSearchCorrectAutoClickListener;
    // 0x1: search view changed, 0x2: keyword changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;
    public HealthKeywordItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HealthKeywordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.searchAutoHealthLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.gotoLinkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which both masks in executeBindings include, so the next
                // pass refreshes the click listeners and the keyword views together.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 251: search view variable, 77: health keyword variable
        boolean variableSet = true;
        // Any other variable ID leaves the state unchanged and returns false, telling the caller
        // that this binding has no such variable.
        if (251 == variableId) {
            setSearchAutoCorrectView((com.minovo.android.act.main.search.SearchAutoCorrectView) variable);
        }
        else if (77 == variableId) {
            setHealthKeyword((com.minovo.android.vo.HealthKeyword) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchAutoCorrectView(@Nullable com.minovo.android.act.main.search.SearchAutoCorrectView SearchAutoCorrectView) {
        this.mSearchAutoCorrectView = SearchAutoCorrectView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setHealthKeyword(@Nullable com.minovo.android.vo.HealthKeyword HealthKeyword) {
        // A chained assignment sets both fields to the same keyword.
        this.healthKeyword = this.mHealthKeyword = HealthKeyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared while holding the lock. A setter that runs during this
            // pass sets a fresh bit and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.minovo.android.act.main.search.SearchAutoCorrectView SearchAutoCorrectView = this.mSearchAutoCorrectView;
        com.minovo.android.vo.HealthKeyword healthKeyword = this.healthKeyword;
        java.lang.String dataBindingUtilCharConcatSrchKwdSrchSnmHealth = null;
        android.view.View.OnClickListener SearchAutoCorrectViewOnEventRelatedClickAndroidViewViewOnClickListener = null;
        java.lang.String healthKeywordGetSrchKwd = null;
        java.lang.String healthKeywordGetReqKeyword = null;
        java.lang.String healthKeywordGetSrchNm = null;
        java.lang.String healthKeywordGetSrchSnm = null;
        java.lang.String healthKeywordGetSrchImgurl = null;

        // Mask 0x5 matches a changed search view or a full invalidation. For example, a lone
        // setHealthKeyword call leaves the flags at 0x2, and 0x2 & 0x5 is 0, so the listeners are
        // left as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null search view the listener variable stays null, so the
                // setOnClickListener calls below remove any click handlers from both views.
                if (SearchAutoCorrectView != null) {
                    SearchAutoCorrectViewOnEventRelatedClickAndroidViewViewOnClickListener = ((mSearchCorrectAutoClickListener == null) ? (mSearchCorrectAutoClickListener = new SearchCorrectClickListener(0)) : mSearchCorrectAutoClickListener).setValue(SearchAutoCorrectView);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null keyword leaves all five strings null, yet the two concatenation calls
                // below still run with those null parts.
                if (healthKeyword != null) {
                    // read healthKeyword.srchKwd
                    healthKeywordGetSrchKwd = healthKeyword.getSrchKwd();
                    // read healthKeyword.reqKeyword
                    healthKeywordGetReqKeyword = healthKeyword.getReqKeyword();
                    // read healthKeyword.srchNm
                    healthKeywordGetSrchNm = healthKeyword.getSrchNm();
                    // read healthKeyword.srchSnm
                    healthKeywordGetSrchSnm = healthKeyword.getSrchSnm();
                    // read healthKeyword.srchImgurl
                    healthKeywordGetSrchImgurl = healthKeyword.getSrchImgurl();
                }

                // srchNm + " " + srchSnm
                healthKeywordGetSrchNm = text.TextFormatter.charConcat(healthKeywordGetSrchNm, " ");
                dataBindingUtilCharConcatSrchKwdSrchSnmHealth = text.TextFormatter.charConcat(healthKeywordGetSrchNm, healthKeywordGetSrchSnm);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.searchAutoHealthLayout.setOnClickListener(SearchAutoCorrectViewOnEventRelatedClickAndroidViewViewOnClickListener);
            this.gotoLinkText.setOnClickListener(SearchAutoCorrectViewOnEventRelatedClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.searchAutoHealthLayout.setTag(healthKeyword);
            com.minovo.android.binding.CustomBindingAdapter.loadImageCached(this.mboundView2, healthKeywordGetSrchImgurl);
            com.minovo.android.binding.CustomBindingAdapter.setColorStringWithHex(this.mboundView3, healthKeywordGetSrchKwd, healthKeywordGetReqKeyword, "#3588f3");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBindingUtilCharConcatSrchKwdSrchSnmHealth);
            // Both clickable views carry the current keyword as their tag, so the handler
            // receiving the click can read it from the view passed to onClick.
            this.gotoLinkText.setTag(healthKeyword);
        }
    }
    public static class SearchCorrectClickListener implements android.view.View.OnClickListener{
        public com.minovo.android.act.main.search.SearchAutoCorrectView value;
        public SearchCorrectClickListener() {
        }
        public SearchCorrectClickListener setValue(com.minovo.android.act.main.search.SearchAutoCorrectView value) {
            this.value = value;
            // Returns null for a null target, so no listener is installed whose onClick would call
            // a method on a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
        /**
         * The int argument is ignored; executeBindings creates the listener through this overload,
         * passing 0.
         */
        public SearchCorrectClickListener(int ignored) {
        }
    }
}
