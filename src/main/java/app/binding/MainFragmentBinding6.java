/*
 * Gives typed access to the views of main_fragment and creates bindings for that layout through
 * static factories. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.main_fragment and
 * cast the result. Being abstract, the class is instantiated only through a subclass, whose
 * constructor passes the views in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.views.BlockSwipeRefreshLayout;
import com.minovo.android.views.BottomNavigationView;
import com.minovo.android.views.LpAiBottomView;
import com.minovo.android.views.LpBottomView;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.views.bravatec.defaulttype.MinovoBravaTecDefaultView;
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView;

/**
 * Base binding for R.layout.main_fragment. It holds 24 final references that are set once in the
 * constructor and never reassigned.
 */
public abstract class MainFragmentBinding6 extends androidx.databinding.ViewDataBinding {


    /**
     * Arguments are positional and many share a type (LinearLayout, ImageView, FrameLayout, View).
     * A swapped pair still compiles and silently stores the wrong view.
     */
    public MainFragmentBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , LpAiBottomView bottomAiReviewHolder, LpBottomView bottomOptionViewHolder, BottomNavigationView bottomnavview, ImageView btnCommonTop, LinearLayout btnSearch, MinovoBravaTecDefaultView defaultSmartfinderview, LinearLayout frameBottomSheet, FrameLayout frameBottomSheetBg, FrameLayout frameBottomSheetView, SortFilterBinding2 frameFloatSortBravatec, LinearLayout ivGnbCateMy, ImageView ivGnbHeadMinovo, ImageView ivHeaderTitle, ConstraintLayout listGnbView, BrandOfMonthPopView llBrandAdsPopup, LinearLayout llBtns, LinearLayout llListviewTitle, MainRecentButtonView llMainfragmentRecent, LpProdModelBottomView prodModellistBottomViewHolder, RecyclerView recyclerView, BlockSwipeRefreshLayout swipeRefreshLayout, TextView tvListviewTitle, View viewGnb, View viewTemp)
      {
        // Java requires the super call first; ViewDataBinding keeps the root and prepares room for
        // _localFieldCount observed fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAiReviewHolder = bottomAiReviewHolder;
        this.bottomOptionViewHolder = bottomOptionViewHolder;
        this.bottomnavview = bottomnavview;
        this.btnCommonTop = btnCommonTop;
        this.btnSearch = btnSearch;
        this.defaultSmartfinderview = defaultSmartfinderview;
        this.frameBottomSheet = frameBottomSheet;
        this.frameBottomSheetBg = frameBottomSheetBg;
        this.frameBottomSheetView = frameBottomSheetView;
        // This is a nested binding of type SortFilterBinding2, not a View. Its views are reached
        // through it.
        this.frameFloatSortBravatec = frameFloatSortBravatec;
        // Typed as LinearLayout, unlike the ImageView fields that share its prefix.
        this.ivGnbCateMy = ivGnbCateMy;
        this.ivGnbHeadMinovo = ivGnbHeadMinovo;
        this.ivHeaderTitle = ivHeaderTitle;
        this.listGnbView = listGnbView;
        this.llBrandAdsPopup = llBrandAdsPopup;
        this.llBtns = llBtns;
        this.llListviewTitle = llListviewTitle;
        this.llMainfragmentRecent = llMainfragmentRecent;
        this.prodModellistBottomViewHolder = prodModellistBottomViewHolder;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvListviewTitle = tvListviewTitle;
        this.viewGnb = viewGnb;
        this.viewTemp = viewTemp;
    }

    /**
     * Declared after the constructor but still final, so each of these fields must be assigned
     * exactly once there; removing an assignment is a compile error.
     */
    @NonNull
    public final LpAiBottomView bottomAiReviewHolder;
    @NonNull
    public final LpBottomView bottomOptionViewHolder;
    @NonNull
    public final BottomNavigationView bottomnavview;
    @NonNull
    public final ImageView btnCommonTop;
    /**
     * A LinearLayout, not a button widget, so click handling is attached to the layout.
     */
    @NonNull
    public final LinearLayout btnSearch;
    @NonNull
    public final MinovoBravaTecDefaultView defaultSmartfinderview;
    /**
     * frameBottomSheet is a LinearLayout, while frameBottomSheetBg and frameBottomSheetView are
     * FrameLayouts; the shared prefix does not mean a shared type.
     */
    @NonNull
    public final LinearLayout frameBottomSheet;
    @NonNull
    public final FrameLayout frameBottomSheetBg;
    @NonNull
    public final FrameLayout frameBottomSheetView;
    @NonNull
    public final SortFilterBinding2 frameFloatSortBravatec;
    @NonNull
    public final LinearLayout ivGnbCateMy;
    @NonNull
    public final ImageView ivGnbHeadMinovo;
    @NonNull
    public final ImageView ivHeaderTitle;
    @NonNull
    public final ConstraintLayout listGnbView;
    /**
     * llBrandAdsPopup is a BrandOfMonthPopView and llMainfragmentRecent a MainRecentButtonView:
     * custom types despite sharing the prefix of the LinearLayout fields.
     */
    @NonNull
    public final BrandOfMonthPopView llBrandAdsPopup;
    @NonNull
    public final LinearLayout llBtns;
    @NonNull
    public final LinearLayout llListviewTitle;
    @NonNull
    public final MainRecentButtonView llMainfragmentRecent;
    /**
     * Like the two bottom fields at the top, this is a custom view type, not a RecyclerView
     * holder.
     */
    @NonNull
    public final LpProdModelBottomView prodModellistBottomViewHolder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BlockSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvListviewTitle;
    @NonNull
    public final View viewGnb;
    @NonNull
    public final View viewTemp;

    /**
     * With no parent given, the root's layout_ attributes are not applied as layout params, and
     * the caller must attach getRoot() itself.
     */
    @NonNull
    public static MainFragmentBinding6 inflate(@NonNull LayoutInflater layoutInflater) {
        // Default component, no parent, not attached.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, as the no-parent overload does, but with the
     * component the caller chose.
     */
    @Deprecated
    @NonNull
    public static MainFragmentBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // Every inflate overload resolves to R.layout.main_fragment, so the cast matches the
        // binding created for that layout.
        return (MainFragmentBinding6) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.main_fragment, null, false, _bindingComponent);
    }

    /**
     * When root is given, it supplies layout params for the inflated root; attachToRoot true also
     * adds the hierarchy to root, false leaves it detached.
     */
    @NonNull
    public static MainFragmentBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overload above routes here with the default component, so any change to how inflation
     * works belongs in this method.
     */
    @Deprecated
    @NonNull
    public static MainFragmentBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainFragmentBinding6) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an already inflated main_fragment hierarchy; the layout id
     * tells the library which binding to build over it.
     */
    public static MainFragmentBinding6 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentBinding6 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Same as bind(View), but with an explicitly chosen component.
        return (MainFragmentBinding6) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.main_fragment);
    }
}
