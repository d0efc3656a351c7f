/*
 * Gathers the filter screen's thirteen view references, two of them nested bindings for the
 * included add-item and close bars, and five nullable Boolean flags set through abstract setters.
 * The references are final and filled only in the constructor, in the order of its parameters. The
 * setters' names differ from the flags; the parameter names show the pairing, for example
 * setSearchEnabled takes isSearchOff and setLoading takes isTextPopular.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the bravatec filter screen: search box, sort texts, the two included sub-item bars and the result list.
 */
public abstract class BravaTecBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText etBravatecSearch;

    @NonNull
    public final View vBravatecSearchLine;

    @NonNull
    public final ImageView searchDeleteIcon;

    @NonNull
    public final View vBravatecDivider;

    @NonNull
    public final LinearLayout llBravatecFooter;

    /**
     * A binding object rather than a View, so the included bar's views are reached through it.
     */
    @NonNull
    public final AdditemMoreBinding subItemAddLayout;

    @NonNull
    public final SearchHeaderBinding2 subItemCloseLayout;

    @NonNull
    public final LinearLayout llBravatecContent;

    @NonNull
    public final LinearLayout llBravatecHeader;

    @NonNull
    public final LinearLayout sortingTitleLayout;

    @NonNull
    public final RecyclerView rvBravatec;

    @NonNull
    public final TextView popularSortText;

    @NonNull
    public final TextView textSortText;

    /**
     * Each of these five flags is a boxed Boolean, so it can be null as well as true or false, and
     * code that unboxes one must handle null.
     */
    @Bindable
    protected Boolean mIsSearchOff;

    @Bindable
    protected Boolean mIsSortOff;

    @Bindable
    protected Boolean mIsTextKorea;

    @Bindable
    protected Boolean mIsTextPopular;

    @Bindable
    protected Boolean mIsTextSearching;

    /**
     * Four LinearLayouts and two plain Views sit among these parameters, so argument order alone
     * decides which field each one lands in.
     */
    protected BravaTecBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etBravatecSearch, View vBravatecSearchLine, ImageView searchDeleteIcon, View vBravatecDivider, LinearLayout llBravatecFooter, AdditemMoreBinding subItemAddLayout, SearchHeaderBinding2 subItemCloseLayout, LinearLayout llBravatecContent, LinearLayout llBravatecHeader, LinearLayout sortingTitleLayout, RecyclerView rvBravatec, TextView popularSortText, TextView textSortText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBravatecSearch = etBravatecSearch;
        this.vBravatecSearchLine = vBravatecSearchLine;
        this.searchDeleteIcon = searchDeleteIcon;
        this.vBravatecDivider = vBravatecDivider;
        this.llBravatecFooter = llBravatecFooter;
        this.subItemAddLayout = subItemAddLayout;
        this.subItemCloseLayout = subItemCloseLayout;
        this.llBravatecContent = llBravatecContent;
        this.llBravatecHeader = llBravatecHeader;
        this.sortingTitleLayout = sortingTitleLayout;
        this.rvBravatec = rvBravatec;
        this.popularSortText = popularSortText;
        this.textSortText = textSortText;
    }

    /**
     * Setting a flag changes no view in this class; any effect depends on the subclass's
     * implementation.
     */
    public abstract void setSearchEnabled(@Nullable Boolean isSearchOff);

    public abstract void setSortEnabled(@Nullable Boolean isSortOff);

    public abstract void setSelected(@Nullable Boolean isTextKorea);

    public abstract void setLoading(@Nullable Boolean isTextPopular);

    public abstract void setFilterEnabled(@Nullable Boolean isTextSearching);
}
