/*
 * Gives the search screen typed access to its back button, two search buttons, back container,
 * search icon, clear icon, auto-correct view, text field, pager and tabs, plus one bindable
 * Boolean, searchVisible. The factories inflate or bind search_fragment through ViewDataBinding
 * and cast the result to this type. The view references are fixed at construction, while
 * searchVisible is read by a getter and set through a setter that a subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ImageView searchButtonAlt;

    @NonNull
    public final LinearLayout searchBack;

    @NonNull
    public final ImageView gnbSearchIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final SearchAutoCorrectView autoCorrectView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ViewPager2 searchPager;

    @NonNull
    public final TabLayout searchTabs;

    /**
     * Boxed, so the value is null until assigned; unboxing the getter's result without a null
     * check throws.
     */
    @Bindable
    protected Boolean searchVisible;

    /**
     * Parameters map to fields by position. searchButton and searchButtonAlt are both ImageView,
     * as are gnbSearchIcon and clearIcon, so swapping arguments among them compiles but
     * cross-wires the views.
     */
    public SearchFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageButton btnPrev,
            ImageView btnSearch,
            ImageView btnSearch2,
            LinearLayout frameSearchBack,
            ImageView gnbSearch,
            ImageView ivSearchClear,
            SearchAutoCorrectView llAutocorrectView,
            EditText searchEdit,
            ViewPager2 searchFrag,
            TabLayout searchTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = btnPrev;
        this.searchButton = btnSearch;
        this.searchButtonAlt = btnSearch2;
        this.searchBack = frameSearchBack;
        this.gnbSearchIcon = gnbSearch;
        this.clearIcon = ivSearchClear;
        this.autoCorrectView = llAutocorrectView;
        this.searchEdit = searchEdit;
        this.searchPager = searchFrag;
        this.searchTabs = searchTab;
    }

    @Nullable
    public Boolean getSearchVisible() {
        return this.searchVisible;
    }

    /**
     * Abstract; the subclass defines what changing visibility does to the views.
     */
    public abstract void setSearchVisible(
            @Nullable Boolean searchVisible);

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, null parent, not attached; the caller adds the root.
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot true adds the inflated root to root;
        // false leaves that to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchFragmentBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Explicit-component variant of the parentless inflate; the layout is fixed to
        // search_fragment here.
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_fragment, null, false, component);
    }

    public static SearchFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view passed in must be a search_fragment root for the cast to hold.
        return (SearchFragmentBinding) ViewDataBinding.bind(component, view, R.layout.search_fragment);
    }
}
