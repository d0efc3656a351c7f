/*
 * Holds the views of the subscribe_main layout, which include a card, many text, image and layout
 * views, a CustomLineChart with three range controls named 1m, 3m and 6m, and two barriers, plus
 * two bindable Boolean flags. The static factories work like those of the other bindings here but
 * have distinct names. inflate and inflateWithRoot supply DataBindingUtil's default component and
 * delegate to inflateWithComponent and inflateWithRootAndComponent. bind delegates to
 * bindWithComponent. Each of these passes R.layout.subscribe_main to the data binding library and
 * casts the result, so the layout must map to this binding class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.github.mikephil.charting.charts.CustomLineChart;
import com.google.android.material.card.MaterialCardView;

public abstract class SubscribeMainBinding2 extends ViewDataBinding {

    /**
     * Both flags are boxed Booleans, so getOptionFlag and getSubscribeFlag return null until a
     * value has been assigned.
     */
    @Bindable
    protected Boolean optionFlag;

    @Bindable
    protected Boolean subscribeFlag;

    /**
     * The two Barrier fields are kept as references like any other view; the class itself sets
     * nothing on them.
     */
    @NonNull
    public final Barrier barrierMain;

    @NonNull
    public final Barrier barrierUnder;

    @NonNull
    public final MaterialCardView cardSubscItem;

    @NonNull
    public final ImageView checkItemSubs;

    @NonNull
    public final ConstraintLayout chartEmptyLayout;

    @NonNull
    public final ConstraintLayout closeLayout;

    @NonNull
    public final ConstraintLayout subscribeExpandLayout;

    @NonNull
    public final ConstraintLayout subscribeOptionsLayout;

    @NonNull
    public final ImageView emptyNotiIcon;

    @NonNull
    public final ImageView ivOptionMore;

    @NonNull
    public final ImageView ivOptionRank;

    @NonNull
    public final ImageView ivSubscItem;

    /**
     * Typed as the charting library's CustomLineChart, so the chart view in the layout must be of
     * that class for the library's view cast to succeed.
     */
    @NonNull
    public final CustomLineChart chartView;

    @NonNull
    public final LinearLayout graphMoreLayout;

    @NonNull
    public final LinearLayout llPlnotype;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llSubscBottomBtn;

    @NonNull
    public final LinearLayout llSubscInfo;

    @NonNull
    public final MaterialCardView mcMonthTag;

    @NonNull
    public final ConstraintLayout reportCardLayout;

    @NonNull
    public final RelativeLayout rlBtn1m;

    @NonNull
    public final RelativeLayout rlBtn3m;

    @NonNull
    public final RelativeLayout rlBtn6m;

    @NonNull
    public final ConstraintLayout rlSubscribeMain;

    @NonNull
    public final RelativeLayout rlSubscriptChartCtrl;

    @NonNull
    public final TextView tvBbsnum;

    @NonNull
    public final TextView tvBbsnumTypeC;

    @NonNull
    public final TextView tvBbspoint;

    @NonNull
    public final TextView tvBtn1m;

    @NonNull
    public final TextView tvBtn3m;

    @NonNull
    public final TextView tvBtn6m;

    @NonNull
    public final TextView tvBtnGoCategory;

    @NonNull
    public final TextView tvCompareT;

    @NonNull
    public final TextView tvExtraPriceText;

    @NonNull
    public final TextView tvGoodsname;

    @NonNull
    public final TextView tvMarkerView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvOptionCount;

    @NonNull
    public final TextView tvOptionPrice;

    @NonNull
    public final TextView tvOptionUnittext;

    @NonNull
    public final TextView tvRestocking;

    @NonNull
    public final TextView tvShopname;

    @NonNull
    public final TextView tvSubMainPrice;

    @NonNull
    public final TextView tvSubMainWon;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final View vBinder;

    @NonNull
    public final View button1mView;

    @NonNull
    public final View button3mView;

    @NonNull
    public final View button6mView;

    @NonNull
    public final View vMarkerCircle;

    @NonNull
    public final View vMarkerView;

    @NonNull
    public final View vUnderbinder;

    @NonNull
    public final View vUndermagin;

    /**
     * The flag setters are abstract. How each flag reaches its views is decided by the
     * implementing subclass.
     */
    public abstract void setOptionFlag(@Nullable Boolean optionFlag);

    public abstract void setSubscribeFlag(@Nullable Boolean subscribeFlag);

    /**
     * Arguments are positional, with twenty TextViews, eight plain Views, seven ConstraintLayouts,
     * five RelativeLayouts, five LinearLayouts and five ImageViews. Because so many share a type,
     * a reordering in the caller would compile but bind the wrong views, so edit this list and its
     * caller together.
     */
    public SubscribeMainBinding2(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, Barrier barrierUnder,
            MaterialCardView cardSubscItem, ImageView checkItemSubs, ConstraintLayout clChartEmpty,
            ConstraintLayout clClose, ConstraintLayout clSubscribeExpand, ConstraintLayout clSubscribeOptions,
            ImageView ivEmptyNoti, ImageView ivOptionMore, ImageView ivOptionRank, ImageView ivSubscItem,
            CustomLineChart lineChartMain, LinearLayout llGraphMore, LinearLayout llPlnotype, LinearLayout llPrice,
            LinearLayout llSubscBottomBtn, LinearLayout llSubscInfo, MaterialCardView mcMonthTag,
            ConstraintLayout reportCardLayout, RelativeLayout rlBtn1m, RelativeLayout rlBtn3m, RelativeLayout rlBtn6m,
            ConstraintLayout rlSubscribeMain, RelativeLayout rlSubscriptChartCtrl, TextView tvBbsnum,
            TextView tvBbsnumTypeC, TextView tvBbspoint, TextView tvBtn1m, TextView tvBtn3m, TextView tvBtn6m,
            TextView tvBtnGoCategory, TextView tvCompareT, TextView tvExtraPriceText, TextView tvGoodsname,
            TextView tvMarkerView, TextView tvMore, TextView tvOptionCount, TextView tvOptionPrice,
            TextView tvOptionUnittext, TextView tvRestocking, TextView tvShopname, TextView tvSubMainPrice,
            TextView tvSubMainWon, TextView tvUnit, View vBinder, View vBtn1m, View vBtn3m, View vBtn6m,
            View vMarkerCircle, View vMarkerView, View vUnderbinder, View vUndermagin) {
        super(_bindingComponent, _root, _localFieldCount);
        // Several fields are renamed from their parameters: barrier becomes barrierMain,
        // clChartEmpty becomes chartEmptyLayout, clClose becomes closeLayout, ivEmptyNoti becomes
        // emptyNotiIcon, lineChartMain becomes chartView and llGraphMore becomes graphMoreLayout.
        // Match fields by these assignments, not by name.
        this.barrierMain = barrier;
        this.barrierUnder = barrierUnder;
        this.cardSubscItem = cardSubscItem;
        this.checkItemSubs = checkItemSubs;
        this.chartEmptyLayout = clChartEmpty;
        this.closeLayout = clClose;
        this.subscribeExpandLayout = clSubscribeExpand;
        this.subscribeOptionsLayout = clSubscribeOptions;
        this.emptyNotiIcon = ivEmptyNoti;
        this.ivOptionMore = ivOptionMore;
        this.ivOptionRank = ivOptionRank;
        this.ivSubscItem = ivSubscItem;
        this.chartView = lineChartMain;
        this.graphMoreLayout = llGraphMore;
        this.llPlnotype = llPlnotype;
        this.llPrice = llPrice;
        this.llSubscBottomBtn = llSubscBottomBtn;
        this.llSubscInfo = llSubscInfo;
        this.mcMonthTag = mcMonthTag;
        this.reportCardLayout = reportCardLayout;
        this.rlBtn1m = rlBtn1m;
        this.rlBtn3m = rlBtn3m;
        this.rlBtn6m = rlBtn6m;
        this.rlSubscribeMain = rlSubscribeMain;
        this.rlSubscriptChartCtrl = rlSubscriptChartCtrl;
        this.tvBbsnum = tvBbsnum;
        this.tvBbsnumTypeC = tvBbsnumTypeC;
        this.tvBbspoint = tvBbspoint;
        this.tvBtn1m = tvBtn1m;
        this.tvBtn3m = tvBtn3m;
        this.tvBtn6m = tvBtn6m;
        this.tvBtnGoCategory = tvBtnGoCategory;
        this.tvCompareT = tvCompareT;
        this.tvExtraPriceText = tvExtraPriceText;
        this.tvGoodsname = tvGoodsname;
        this.tvMarkerView = tvMarkerView;
        this.tvMore = tvMore;
        this.tvOptionCount = tvOptionCount;
        this.tvOptionPrice = tvOptionPrice;
        this.tvOptionUnittext = tvOptionUnittext;
        this.tvRestocking = tvRestocking;
        this.tvShopname = tvShopname;
        this.tvSubMainPrice = tvSubMainPrice;
        this.tvSubMainWon = tvSubMainWon;
        this.tvUnit = tvUnit;
        this.vBinder = vBinder;
        // The three vBtn arguments fill the buttonNmView fields in the same 1m, 3m, 6m order used
        // for the rlBtn and tvBtn fields above.
        this.button1mView = vBtn1m;
        this.button3mView = vBtn3m;
        this.button6mView = vBtn6m;
        this.vMarkerCircle = vMarkerCircle;
        this.vMarkerView = vMarkerView;
        this.vUnderbinder = vUnderbinder;
        this.vUndermagin = vUndermagin;
    }

    @NonNull
    public static SubscribeMainBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component with no parent, so the returned root is not attached to any
        // container.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeMainBinding2 inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is true, the library adds the inflated tree to viewGroup; otherwise
        // viewGroup only supplies layout params.
        return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscribeMainBinding2 inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if R.layout.subscribe_main produces this binding class. Any other
        // layout here throws ClassCastException.
        return (SubscribeMainBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_main, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SubscribeMainBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as inflateWithRootAndComponent with a null parent and attachToRoot false.
        return (SubscribeMainBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_main, null, false, component);
    }

    public static SubscribeMainBinding2 bind(@NonNull View view) {
        // Supplies the default component and delegates to bindWithComponent.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeMainBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from subscribe_main. The cast
        // throws ClassCastException if the library produces a different binding class for that
        // layout.
        return (SubscribeMainBinding2) ViewDataBinding.bind(component, view, R.layout.subscribe_main);
    }

    @Nullable
    public Boolean getOptionFlag() {
        return this.optionFlag;
    }

    @Nullable
    public Boolean getSubscribeFlag() {
        return this.subscribeFlag;
    }
}
