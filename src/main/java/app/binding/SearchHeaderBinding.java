/*
 * Binds one nullable Boolean to a search header, choosing which of two search buttons is shown and
 * which background the search icon gets. setSearchVisible stores the value both here and in
 * SearchFragmentBinding's searchVisible, sets bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2. executeBindings reacts to either bit with the same 0x3 mask, so a full pass and a single
 * change do the same work.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchHeaderBinding extends SearchFragmentBinding {
    /**
     * Local copy read by executeBindings; the superclass field receives the same value in the
     * setter.
     */
    @Nullable
    private java.lang.Boolean mSearchVisible;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Seven ids fill slots 4 to 10 of an eleven-slot array; the root at slot 0 and slots 1 to 3
     * come from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.minovo.android.R.id.search_input_layout, 4);
        sViewsWithIds.put(com.minovo.android.R.id.search_image_button, 5);
        sViewsWithIds.put(com.minovo.android.R.id.search_edit_text, 6);
        sViewsWithIds.put(com.minovo.android.R.id.search_option_image, 7);
        sViewsWithIds.put(com.minovo.android.R.id.search_tab_layout, 8);
        sViewsWithIds.put(com.minovo.android.R.id.search_view_pager, 9);
        sViewsWithIds.put(com.minovo.android.R.id.search_auto_correct_view, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SearchHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }
    /**
     * Arguments follow SearchFragmentBinding's constructor parameter order, not slot order, so
     * each cast must match the parameter it fills.
     */
    public SearchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.minovo.android.act.main.search.SearchAutoCorrectView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            );
        this.searchButton.setTag(null);
        this.searchButtonAlt.setTag(null);
        this.gnbSearchIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 110 is handled; a value that is not a Boolean throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (110 == variableId) {
                setSearchVisible((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Writing super.searchVisible as well keeps the superclass field in step with the value bound
     * here.
     */
    @Override
    public void setSearchVisible(@Nullable java.lang.Boolean IsKeywordEmpty) {
        this.mSearchVisible = IsKeywordEmpty;
        super.searchVisible = IsKeywordEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlag = 0;
        synchronized(this) {
            currentDirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean javaLangObjectNullBoolean = mSearchVisible;
        boolean javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue = false;
        int androidViewViewVISIBLEAndAndroidViewViewGONE = 0;
        int androidViewViewVISIBLEAndAndroidViewViewGONEJavaLangObjectNullBoolean = 0;
        android.graphics.drawable.Drawable gnbSearchIconAndroidDrawableSearchBlueAndroidDrawableSearchWhite = null;

        // safeUnbox maps null to false. Example: setSearchVisible(null) gives flags 0x1, so the
        // block runs with false: searchButton becomes GONE, searchButtonAlt becomes VISIBLE, and
        // the icon gets search_icon_bg.
        if ((currentDirtyFlag & 0x3L) != 0) {
            javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangObjectNullBoolean);
            if((currentDirtyFlag & 0x3L) != 0) {
                if(javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue) {
                        currentDirtyFlag |= 0x28L;
                }
                else {
                        currentDirtyFlag |= 0x14L;
                }
            }
            // Only the chosen drawable is loaded, using the icon view's own context; true picks
            // search_icon_bg_keyword_empty.
            gnbSearchIconAndroidDrawableSearchBlueAndroidDrawableSearchWhite = javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(gnbSearchIcon.getContext(), com.minovo.android.R.drawable.search_icon_bg_keyword_empty) : androidx.appcompat.content.res.AppCompatResources.getDrawable(gnbSearchIcon.getContext(), com.minovo.android.R.drawable.search_icon_bg);
            androidViewViewVISIBLEAndAndroidViewViewGONEJavaLangObjectNullBoolean = ((javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((currentDirtyFlag & 0x3L) != 0) {
                if(javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue) {
                        currentDirtyFlag |= 0x40L;
                }
                else {
                        currentDirtyFlag |= 0x80L;
                }
            }
            // This is the inverse of the visibility computed above, so exactly one of the two
            // buttons is VISIBLE after each pass.
            androidViewViewVISIBLEAndAndroidViewViewGONE = ((javaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three views are updated together whenever either bit is set, since each depends only
        // on the one Boolean.
        if ((currentDirtyFlag & 0x3L) != 0) {
            this.searchButton.setVisibility(androidViewViewVISIBLEAndAndroidViewViewGONEJavaLangObjectNullBoolean);
            this.searchButtonAlt.setVisibility(androidViewViewVISIBLEAndAndroidViewViewGONE);
            this.gnbSearchIcon.setBackground(gnbSearchIconAndroidDrawableSearchBlueAndroidDrawableSearchWhite);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    /**
     * Assigning 0x2 replaces any pending bits, but it still falls inside the 0x3 mask, so the next
     * pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
