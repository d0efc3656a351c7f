/*
 * Holds typed references into the srp_main layout, among them custom bottom views, a list
 * RecyclerView, search bar parts and bottom sheet frames, together with the static factories that
 * create the binding. Each factory ends in ViewDataBinding.bind or inflateInternal, keyed by
 * R.layout.srp_main, and casts the concrete binding returned by the library to this type. One
 * member, floatSortBravaTec, is itself a binding, so its views are reached through it rather than
 * through fields here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.views.BlockSwipeRefreshLayout;
import com.minovo.android.views.BottomNavigationView;
import com.minovo.android.views.LpAiBottomView;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.views.bravatec.defaulttype.MinovoBravaTecDefaultView;
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView;

public abstract class SrpMainBinding extends ViewDataBinding {
    @NonNull
    public final LpAiBottomView bottomAiReviewView;
    @NonNull
    public final BottomNavigationView bottomNavView;
    @NonNull
    public final ImageView btnCommonTop;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final MinovoBravaTecDefaultView bravaTecView;
    @NonNull
    public final LinearLayout bottomSheetFrame;
    @NonNull
    public final FrameLayout bottomSheetBgFrame;
    @NonNull
    public final FrameLayout bottomSheetViewFrame;
    /**
     * As a binding object, its own views and variables live on SortFilterBinding2, not here.
     */
    @NonNull
    public final SortFilterBinding2 floatSortBravaTec;
    @NonNull
    public final LinearLayout gnbCateMyLayout;
    @NonNull
    public final ImageView searchClearIcon;
    @NonNull
    public final ImageView srpPrevIcon;
    @NonNull
    public final ConstraintLayout gnbListLayout;
    @NonNull
    public final BrandOfMonthPopView brandAdsPopup;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final MainRecentButtonView mainRecentButton;
    @NonNull
    public final LinearLayout searchBarLayout;
    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View middleLine;
    @NonNull
    public final LpProdModelBottomView prodModelBottomView;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final BlockSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView listTitleText;

    /**
     * Assigns each argument by position. Several parameters share a type, so swapping two of them,
     * such as any of the four ImageViews or four LinearLayouts, compiles without error.
     */
    public SrpMainBinding(Object bindingComponent, View root, int localFieldCount, LpAiBottomView bottomAiReviewView, BottomNavigationView bottomNavView, ImageView btnCommonTop, ImageView btnSearch, MinovoBravaTecDefaultView bravaTecView, LinearLayout bottomSheetFrame, FrameLayout bottomSheetBgFrame, FrameLayout bottomSheetViewFrame, SortFilterBinding2 floatSortBravaTec, LinearLayout gnbCateMyLayout, ImageView searchClearIcon, ImageView srpPrevIcon, ConstraintLayout gnbListLayout, BrandOfMonthPopView brandAdsPopup, LinearLayout buttonsLayout, MainRecentButtonView mainRecentButton, LinearLayout searchBarLayout, View middleLine, LpProdModelBottomView prodModelBottomView, RecyclerView listRecyclerView, BlockSwipeRefreshLayout swipeRefreshLayout, TextView listTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomAiReviewView = bottomAiReviewView;
        this.bottomNavView = bottomNavView;
        this.btnCommonTop = btnCommonTop;
        this.btnSearch = btnSearch;
        this.bravaTecView = bravaTecView;
        this.bottomSheetFrame = bottomSheetFrame;
        this.bottomSheetBgFrame = bottomSheetBgFrame;
        this.bottomSheetViewFrame = bottomSheetViewFrame;
        this.floatSortBravaTec = floatSortBravaTec;
        this.gnbCateMyLayout = gnbCateMyLayout;
        this.searchClearIcon = searchClearIcon;
        this.srpPrevIcon = srpPrevIcon;
        this.gnbListLayout = gnbListLayout;
        this.brandAdsPopup = brandAdsPopup;
        this.buttonsLayout = buttonsLayout;
        this.mainRecentButton = mainRecentButton;
        this.searchBarLayout = searchBarLayout;
        this.middleLine = middleLine;
        this.prodModelBottomView = prodModelBottomView;
        this.listRecyclerView = listRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.listTitleText = listTitleText;
    }

    public static SrpMainBinding bind(@NonNull View view) {
        // Uses the default component and binds to a view that already exists rather than inflating
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SrpMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete binding class the library builds.
        return (SrpMainBinding) ViewDataBinding.bind(component, view, R.layout.srp_main);
    }

    @NonNull
    public static SrpMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Ends in the two-argument component overload, with no parent and no attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SrpMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot false, viewGroup only supplies layout params, and the caller adds the
        // root.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SrpMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Inflation, parent handling and binding are all done inside the library for srp_main.
        return (SrpMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.srp_main, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SrpMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (SrpMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.srp_main, null, false, component);
    }
}
