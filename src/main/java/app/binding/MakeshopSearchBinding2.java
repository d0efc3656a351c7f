/*
 * Declares the typed view fields and the two bindable variables of the makeshop_search
 * data-binding layout, and leaves how a new variable value is applied to a concrete subclass
 * through the abstract setters. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout, and both bind overloads end in ViewDataBinding.bind on an existing view. The
 * overloads without a component argument fill it from DataBindingUtil.getDefaultComponent(). The
 * cast on each result holds only when the binding class produced for the layout is a subclass of
 * this one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.browser.MakeshopListSearchActivity;

import sitelogin.SiteDefine;

public abstract class MakeshopSearchBinding2
extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout pickshopTitleLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView pickImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView searchClearImage;
    @NonNull
    public final LinearLayout pickshopItemsLayout;
    @NonNull
    public final LinearLayout pickshopListLayout;
    @NonNull
    public final LinearLayout searchNotiLayout;
    /**
     * listHeader is the binding of an included toolbar layout, not a plain view, so the toolbar's
     * own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding listHeader;
    @NonNull
    public final LinearLayout listSearchLayout;
    @NonNull
    public final RecyclerView recyclerSearch;
    @Bindable
    protected SiteDefine presenter;
    @Bindable
    protected MakeshopListSearchActivity activity;

    /**
     * _localFieldCount goes to the base class as the number of observable fields this binding
     * tracks; the remaining arguments are stored in the same order as the fields, without checks.
     */
    public MakeshopSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMakeshopPickshopTitle, EditText etMakeshopSearch, ImageView ivMakeshopPick, ImageView ivMakeshopSearch, ImageView ivMakeshopSearchClear, LinearLayout llMakeshopPickshopItems, LinearLayout llMakeshopPickshopList, LinearLayout llMakeshopSearchNoti, ToolbarBinding llMakeshoplistHeader, LinearLayout llMakeshoplistSearch, RecyclerView recyclerMakeshopsearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickshopTitleLayout = clMakeshopPickshopTitle;
        this.searchEdit = etMakeshopSearch;
        this.pickImage = ivMakeshopPick;
        this.searchImage = ivMakeshopSearch;
        this.searchClearImage = ivMakeshopSearchClear;
        this.pickshopItemsLayout = llMakeshopPickshopItems;
        this.pickshopListLayout = llMakeshopPickshopList;
        this.searchNotiLayout = llMakeshopSearchNoti;
        this.listHeader = llMakeshoplistHeader;
        this.listSearchLayout = llMakeshoplistSearch;
        this.recyclerSearch = recyclerMakeshopsearch;
    }

    @Nullable
    public SiteDefine getPresenter() {
        return this.presenter;
    }

    @Nullable
    public MakeshopListSearchActivity getActivity() {
        return this.activity;
    }

    public abstract void setPresenter(@Nullable SiteDefine presenter);

    public abstract void setActivity(@Nullable MakeshopListSearchActivity activity);

    @NonNull
    public static MakeshopSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, because the component overload it calls passes null
        // and false.
        return MakeshopSearchBinding2.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MakeshopSearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return MakeshopSearchBinding2.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MakeshopSearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MakeshopSearchBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.makeshop_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MakeshopSearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation as the four-argument overload but with no parent and no attaching, so the
        // caller adds the root to a hierarchy itself.
        return (MakeshopSearchBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.makeshop_search, null, false, component);
    }

    public static MakeshopSearchBinding2 bind(@NonNull View view) {
        return MakeshopSearchBinding2.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MakeshopSearchBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from makeshop_search instead of creating one.
        return (MakeshopSearchBinding2)ViewDataBinding.bind(component, view, R.layout.makeshop_search);
    }
}
