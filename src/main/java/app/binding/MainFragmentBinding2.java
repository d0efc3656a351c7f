/*
 * Holds typed references to the views of the cell_main_elbelia_menu layout: a loading bar, a list,
 * two images, a root RelativeLayout, a button row, a recent-button view and a swipe-refresh
 * container. The constructor receives these views as arguments and stores each one under a renamed
 * field. Every bind or inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * one layout id. The shorter overloads supply the default component, a null parent or a false
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.views.BlockSwipeRefreshLayout;

/**
 * Abstract binding for R.layout.cell_main_elbelia_menu. It exposes view references only and has no bindable
 * variables.
 */
public abstract class MainFragmentBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageCommonBanner;
    @NonNull
    public final ImageView imageMainTop;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final ProgressBar progressCommon;
    @NonNull
    public final RecyclerView recyclerCommon;
    @NonNull
    public final BlockSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MainRecentButtonView viewRecentButton;

    /**
     * Arguments map to fields as follows: pbarCommonLoading to progressCommon, rvCommonList to
     * recyclerCommon, ivCommonBanner to imageCommonBanner, ivMainfragmentTop to imageMainTop,
     * rlCallView to layoutRoot, llBtns to layoutButtons, llMainfragmentRecent to viewRecentButton
     * and srlMainFragment to swipeRefresh.
     */
    public MainFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbarCommonLoading, RecyclerView rvCommonList, ImageView ivCommonBanner, ImageView ivMainfragmentTop, RelativeLayout rlCallView, LinearLayout llBtns, MainRecentButtonView llMainfragmentRecent, BlockSwipeRefreshLayout srlMainFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCommon = pbarCommonLoading;
        this.recyclerCommon = rvCommonList;
        this.imageCommonBanner = ivCommonBanner;
        this.imageMainTop = ivMainfragmentTop;
        this.layoutRoot = rlCallView;
        this.layoutButtons = llBtns;
        this.viewRecentButton = llMainfragmentRecent;
        this.swipeRefresh = srlMainFragment;
    }

    /**
     * Use this when the layout was inflated elsewhere, for example by a parent view, so the
     * references are looked up inside that view rather than created anew.
     */
    public static MainFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainFragmentBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.cell_main_elbelia_menu);
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against any
     * container until the caller adds the view.
     */
    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the root is attached to viewGroup, and viewGroup must then be non-null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (MainFragmentBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cell_main_elbelia_menu, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (MainFragmentBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cell_main_elbelia_menu, null, false, bindingComponent);
    }
}
