/*
 * Wraps the bravatec_sort layout so a screen can reach its search box, sort labels, loading area
 * and sub-list as typed fields instead of looking views up by id. The static factories either
 * inflate the layout or bind an inflated root through ViewDataBinding, then cast the result to
 * this type. The view references are fixed at construction. The five Boolean flags sit in
 * protected fields that the getters read and that are assigned through setters a subclass must
 * implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Data-binding holder for bravatec_sort. subItemAddLayout and subItemCloseLayout are nested
 * bindings, not views.
 */
public abstract class BravatecSortBinding extends ViewDataBinding {

    @NonNull
    public final EditText sortSearchText;

    @NonNull
    public final View filterMargin;

    @NonNull
    public final ImageView sortDeleteIcon;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final AdditemMoreBinding subItemAddLayout;

    @NonNull
    public final SearchHeaderBinding2 subItemCloseLayout;

    @NonNull
    public final LinearLayout searchTextLayout;

    @NonNull
    public final LinearLayout sortSearchLayout;

    @NonNull
    public final LinearLayout sortingTitleLayout;

    @NonNull
    public final RecyclerView sublistRecycler;

    @NonNull
    public final TextView popularSortText;

    @NonNull
    public final TextView textSortText;

    /**
     * Boolean is boxed, so each flag has three states: null before anything assigns it, then true
     * or false. Unboxing a getter's result without a null check throws NullPointerException.
     */
    @Bindable
    protected Boolean sortEnabled;

    @Bindable
    protected Boolean searchEnabled;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected Boolean loading;

    @Bindable
    protected Boolean filterEnabled;

    /**
     * Arguments map to fields by position. Several share a type (the LinearLayouts, the plain
     * Views), so swapping two of them still compiles but points a field at the wrong view.
     */
    public BravatecSortBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            EditText etBravatecSortTextSearch,
            View filterMarginView,
            ImageView ivBravatecSortTextDelete,
            View line,
            LinearLayout llLoading,
            AdditemMoreBinding llMartfinderSubitemAdditem,
            SearchHeaderBinding2 llMartfinderSubitemClose,
            LinearLayout llSearchtext,
            LinearLayout llBravatecSpecviewSearchsort,
            LinearLayout llSortingTitle,
            RecyclerView recyclerBravatecSpecviewSublist,
            TextView tvBravatecSublistPopularSort,
            TextView tvBravatecSublistTextSort) {
        // The base class is set up first, with the component, root and local field count passed
        // through unchanged, before this class stores its own references.
        super(_bindingComponent, _root, _localFieldCount);
        this.sortSearchText = etBravatecSortTextSearch;
        this.filterMargin = filterMarginView;
        this.sortDeleteIcon = ivBravatecSortTextDelete;
        this.line = line;
        this.loadingLayout = llLoading;
        this.subItemAddLayout = llMartfinderSubitemAdditem;
        this.subItemCloseLayout = llMartfinderSubitemClose;
        this.searchTextLayout = llSearchtext;
        this.sortSearchLayout = llBravatecSpecviewSearchsort;
        this.sortingTitleLayout = llSortingTitle;
        this.sublistRecycler = recyclerBravatecSpecviewSublist;
        this.popularSortText = tvBravatecSublistPopularSort;
        this.textSortText = tvBravatecSublistTextSort;
    }

    /**
     * Returns the field as stored, so the result is null until something assigns it.
     */
    @Nullable
    public Boolean getSortEnabled() {
        return this.sortEnabled;
    }

    @Nullable
    public Boolean getSearchEnabled() {
        return this.searchEnabled;
    }

    @Nullable
    public Boolean getFilterEnabled() {
        return this.filterEnabled;
    }

    @Nullable
    public Boolean getLoading() {
        return this.loading;
    }

    @Nullable
    public Boolean getSelected() {
        return this.selected;
    }

    /**
     * Abstract, so what each setter does to the views is defined by the concrete subclass; this
     * class only declares the contract and the backing fields.
     */
    public abstract void setSearchEnabled(
            @Nullable Boolean searchEnabled);

    public abstract void setSortEnabled(
            @Nullable Boolean sortEnabled);

    public abstract void setSelected(
            @Nullable Boolean selected);

    public abstract void setLoading(
            @Nullable Boolean loading);

    public abstract void setFilterEnabled(
            @Nullable Boolean filterEnabled);

    /**
     * No parent and no attachment, with the default component, so the caller must add the returned
     * root to a hierarchy itself.
     */
    @NonNull
    public static BravatecSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component. A non-null root supplies layout parameters, and
     * attachToRoot decides whether the new root is added to it.
     */
    @NonNull
    public static BravatecSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BravatecSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Always inflates bravatec_sort, so the cast matches this layout.
        return (BravatecSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bravatec_sort, root, attachToRoot, component);
    }

    /**
     * Same as inflate with a null root and attachToRoot false, but the caller picks the binding
     * component.
     */
    @Deprecated
    @NonNull
    public static BravatecSortBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BravatecSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bravatec_sort, null, false, component);
    }

    /**
     * The view must be the root of an inflated bravatec_sort layout.
     */
    public static BravatecSortBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecSortBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding chooses the binding class by this layout id, so the cast holds only for
        // a view inflated from bravatec_sort.
        return (BravatecSortBinding) ViewDataBinding.bind(component, view, R.layout.bravatec_sort);
    }
}
