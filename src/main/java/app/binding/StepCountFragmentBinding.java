/*
 * Declares the typed base for the fragment_daily_step_count data-binding layout: final references
 * to its views, including a nested footer binding, plus seven @Bindable variables. Each variable
 * has a concrete getter that returns the stored field and an abstract setter, so a subclass
 * decides how a new value reaches the views. The static inflate and bind methods call the data
 * binding runtime with that layout id and cast the result to this type. They use the default
 * binding component unless one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.views.chart.stepper.StepCountDailyChartView;
import com.minovo.android.vo.ResponseStepInfo;
import com.google.android.material.card.MaterialCardView;

public abstract class StepCountFragmentBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected String goalLabel;

    @Bindable
    protected String distanceLabel;

    /**
     * Public, unlike most of the variables, so callers can read it directly as well as through
     * getStepInfo.
     */
    @Bindable
    public ResponseStepInfo stepInfo;

    @Bindable
    protected ResponseStepInfo.Banner banner;

    /**
     * A nullable Boolean, so unset, true and false are three distinct states for the subclass
     * setter to handle.
     */
    @Bindable
    protected Boolean isPopular;

    @Bindable
    protected String dateLabel;

    /**
     * Public like stepInfo; the field itself is typed as RecyclerView.Adapter, with no item type.
     */
    @Bindable
    public RecyclerView.Adapter adapter;

    @NonNull
    public final ConstraintLayout clLayoutInfo;

    /**
     * The binding of an included layout, not a plain view; the included layout's views are reached
     * through it.
     */
    @NonNull
    public final FooterExpandBinding footer;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final ImageView imageInfo1;

    @NonNull
    public final ImageView imageInfo2;

    @NonNull
    public final LinearLayoutCompat layoutCal;

    @NonNull
    public final StepCountDailyChartView layoutChartView;

    @NonNull
    public final LinearLayoutCompat layoutDistance;

    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final ConstraintLayout layoutInfo2;

    @NonNull
    public final ConstraintLayout layoutInfo3;

    @NonNull
    public final ConstraintLayout layoutInfo4;

    @NonNull
    public final MaterialCardView layoutInfo5;

    @NonNull
    public final RelativeLayout layoutLeft;

    @NonNull
    public final ConstraintLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutRight;

    @NonNull
    public final TextView textEmoney;

    @NonNull
    public final TextView textEmoneySub;

    @NonNull
    public final TextView textGoalCount;

    @NonNull
    public final TextView textGoalCountSub;

    @NonNull
    public final TextView textHealthBadge;

    @NonNull
    public final TextView textHealthBadgeSub;

    @NonNull
    public final TextView textInfoTitle1;

    @NonNull
    public final TextView textInfoTitle2;

    @NonNull
    public final TextView textInfoTitle3;

    @NonNull
    public final TextView tvStepMonthText;

    @NonNull
    public final View vLine;

    @NonNull
    public final View viewLine;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Only stores the views it is given; _localFieldCount passes unchanged to ViewDataBinding.
     */
    public StepCountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clLayoutInfo
            , FooterExpandBinding footer
            , ImageView imageBadge
            , ImageView imageInfo1
            , ImageView imageInfo2
            , LinearLayoutCompat layoutCal
            , StepCountDailyChartView layoutChartView
            , LinearLayoutCompat layoutDistance
            , ConstraintLayout layoutInfo
            , ConstraintLayout layoutInfo2
            , ConstraintLayout layoutInfo3
            , ConstraintLayout layoutInfo4
            , MaterialCardView layoutInfo5
            , RelativeLayout layoutLeft
            , ConstraintLayout layoutParent
            , RelativeLayout layoutRight
            , TextView textEmoney
            , TextView textEmoneySub
            , TextView textGoalCount
            , TextView textGoalCountSub
            , TextView textHealthBadge
            , TextView textHealthBadgeSub
            , TextView textInfoTitle1
            , TextView textInfoTitle2
            , TextView textInfoTitle3
            , TextView tvStepMonthText
            , View vLine
            , View viewLine
            , ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayoutInfo = clLayoutInfo;
        this.footer = footer;
        this.imageBadge = imageBadge;
        this.imageInfo1 = imageInfo1;
        this.imageInfo2 = imageInfo2;
        this.layoutCal = layoutCal;
        this.layoutChartView = layoutChartView;
        this.layoutDistance = layoutDistance;
        this.layoutInfo = layoutInfo;
        this.layoutInfo2 = layoutInfo2;
        this.layoutInfo3 = layoutInfo3;
        this.layoutInfo4 = layoutInfo4;
        this.layoutInfo5 = layoutInfo5;
        this.layoutLeft = layoutLeft;
        this.layoutParent = layoutParent;
        this.layoutRight = layoutRight;
        this.textEmoney = textEmoney;
        this.textEmoneySub = textEmoneySub;
        this.textGoalCount = textGoalCount;
        this.textGoalCountSub = textGoalCountSub;
        this.textHealthBadge = textHealthBadge;
        this.textHealthBadgeSub = textHealthBadgeSub;
        this.textInfoTitle1 = textInfoTitle1;
        this.textInfoTitle2 = textInfoTitle2;
        this.textInfoTitle3 = textInfoTitle3;
        this.tvStepMonthText = tvStepMonthText;
        this.vLine = vLine;
        this.viewLine = viewLine;
        this.viewpager = viewpager;
    }

    /**
     * Each variable pairs an abstract setter with a getter that returns the field as last stored;
     * a field starts as null.
     */
    public abstract void setGoalLabel(@Nullable String goalLabel);

    @Nullable
    public String getGoalLabel() {
        return goalLabel;
    }

    public abstract void setDistanceLabel(@Nullable String distanceLabel);

    @Nullable
    public String getDistanceLabel() {
        return distanceLabel;
    }

    /**
     * stepInfo has a getter too, even though the field is public.
     */
    public abstract void setStepInfo(@Nullable ResponseStepInfo stepInfo);

    @Nullable
    public ResponseStepInfo getStepInfo() {
        return stepInfo;
    }

    public abstract void setBanner(@Nullable ResponseStepInfo.Banner banner);

    @Nullable
    public ResponseStepInfo.Banner getBanner() {
        return banner;
    }

    public abstract void setIsPopular(@Nullable Boolean isPopular);

    @Nullable
    public Boolean getIsPopular() {
        return isPopular;
    }

    public abstract void setDateLabel(@Nullable String dateLabel);

    @Nullable
    public String getDateLabel() {
        return dateLabel;
    }

    /**
     * The adapter is stored like the other variables; the subclass decides when it is attached to
     * a view.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static StepCountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, so it inflates with no
        // parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepCountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StepCountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attach false means the root's layout_* attributes are not resolved
        // against a container.
        return (StepCountFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.fragment_daily_step_count, null, false, component);
    }

    @Deprecated
    @NonNull
    public static StepCountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding, so the cast fails if this layout id maps to
        // another binding class.
        return (StepCountFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.fragment_daily_step_count, root, attachToRoot, component);
    }

    public static StepCountFragmentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepCountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime's argument order is component, view, then layout id; the result is cast the
        // same way as in inflate.
        return (StepCountFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.fragment_daily_step_count);
    }

}
