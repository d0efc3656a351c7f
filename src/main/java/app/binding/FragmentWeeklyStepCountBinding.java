/*
 * Binds the fragment_weekly_step_count layout. It holds a final reference to each of the layout's
 * views, keeps step, banner, flag, adapter and text values as bindable fields, and exposes a
 * getter for each value. Writing those values is left to a subclass through the abstract setters,
 * so this class alone never pushes anything into the views. The static inflate methods create the
 * views from the layout, and bind wraps views already inflated from it. Both go through
 * ViewDataBinding and use DataBindingUtil's default binding component unless the caller passes
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.ResponseStepInfo;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentWeeklyStepCountBinding extends ViewDataBinding {

    /**
     * Each bindable value is null until a subclass setter stores it, and its getter below returns
     * the field as it stands.
     */
    @Bindable
    protected String stepCount;

    @Bindable

    protected String stepTitle;

    /**
     * This field is public, unlike most of the bindable values, so code can read or assign it
     * without the getter or the stepInfo setter. A direct assignment does not pass through the
     * subclass's setter.
     */
    @Bindable
    public ResponseStepInfo   stepInfo;

    @Bindable
    protected ResponseStepInfo.Banner banner;

    @Bindable
    protected Boolean flag;

    @Bindable
    public String distanceText;

    @Bindable
    public String calorieText;

    /**
     * This is stored only as a value; nothing in this class attaches it to itemViewPager or to any
     * other view.
     */
    @Bindable
    protected RecyclerView.Adapter itemAdapter;

    @Bindable
    public  String goalText;

    /**
     * Receives the constructor's clLayoutInfo argument.
     */
    @NonNull
    public final ConstraintLayout stepInfoLayout;

    /**
     * This is the binding object of a nested layout, passed in whole rather than as a single view.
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
    public final TextView textWalkCntSubTitle;

    @NonNull
    public final TextView textWalkCntTitle;

    /**
     * Receives the constructor's tvStepMonthText argument.
     */
    @NonNull
    public final TextView stepMonthText;

    @NonNull
    public final View vLine;

    @NonNull
    public final View viewLine;

    /**
     * Receives the constructor's viewpager argument.
     */
    @NonNull
    public final RecyclerView itemViewPager;


    /**
     * Arguments are assigned purely by position, and many share a type: five ConstraintLayouts,
     * two LinearLayoutCompats, three ImageViews and twelve TextViews. A caller that swaps two of
     * the same type still compiles but wires the fields to the wrong views.
     */
    public FragmentWeeklyStepCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout clLayoutInfo,
                                             FooterExpandBinding footer,
                                             ImageView imageBadge,
                                             ImageView imageInfo1,
                                             ImageView imageInfo2,
                                             LinearLayoutCompat layoutCal,
                                             LinearLayoutCompat layoutDistance,
                                             ConstraintLayout layoutInfo,
                                             ConstraintLayout layoutInfo2,
                                             ConstraintLayout layoutInfo3,
                                             ConstraintLayout layoutInfo4,
                                             MaterialCardView layoutInfo5,
                                             TextView textEmoney,
                                             TextView textEmoneySub,
                                             TextView textGoalCount,
                                             TextView textGoalCountSub,
                                             TextView textHealthBadge,
                                             TextView textHealthBadgeSub,
                                             TextView textInfoTitle1,
                                             TextView textInfoTitle2,
                                             TextView textInfoTitle3,
                                             TextView textWalkCntSubTitle,
                                             TextView textWalkCntTitle,
                                             TextView tvStepMonthText,
                                             View vLine,
                                             View viewLine,
                                             RecyclerView viewpager) {
        // The base constructor must run first; it receives the binding component, the root view
        // and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.stepInfoLayout = clLayoutInfo;
        this.footer = footer;
        this.imageBadge = imageBadge;
        this.imageInfo1 = imageInfo1;
        this.imageInfo2 = imageInfo2;
        this.layoutCal = layoutCal;
        this.layoutDistance = layoutDistance;
        this.layoutInfo = layoutInfo;
        this.layoutInfo2 = layoutInfo2;
        this.layoutInfo3 = layoutInfo3;
        this.layoutInfo4 = layoutInfo4;
        this.layoutInfo5 = layoutInfo5;
        this.textEmoney = textEmoney;
        this.textEmoneySub = textEmoneySub;
        this.textGoalCount = textGoalCount;
        this.textGoalCountSub = textGoalCountSub;
        this.textHealthBadge = textHealthBadge;
        this.textHealthBadgeSub = textHealthBadgeSub;
        this.textInfoTitle1 = textInfoTitle1;
        this.textInfoTitle2 = textInfoTitle2;
        this.textInfoTitle3 = textInfoTitle3;
        this.textWalkCntSubTitle = textWalkCntSubTitle;
        this.textWalkCntTitle = textWalkCntTitle;
        this.stepMonthText = tvStepMonthText;
        this.vLine = vLine;
        this.viewLine = viewLine;
        this.itemViewPager = viewpager;

    }



    /**
     * Each getter returns whatever was last stored, or null; none of them reads anything back from
     * the views.
     */
    @Nullable
    public RecyclerView.Adapter getItemAdapter() {
        return itemAdapter;
    }


    @Nullable
    public ResponseStepInfo.Banner getBanner() {
        return banner;
    }
    @Nullable
    public Boolean getFlag() {
        return flag;
    }

    @Nullable
    public String getStepCount() {
        return stepCount;
    }



    @Nullable
    public String getDistanceText() {
        return distanceText;
    }


    @Nullable
    public String getCalorieText() {
        return calorieText;
    }

    @Nullable
    public String getGoalText() {
        return goalText;
    }

    @Nullable
    public String getStepTitle() {
        return stepTitle;
    }


    @Nullable
    public ResponseStepInfo getStepInfo() {
        return stepInfo;
    }



    /**
     * These are abstract, so whether setting a value refreshes the views depends entirely on the
     * subclass; here they only fix the signatures.
     */
    public abstract void setItemAdapter(@Nullable RecyclerView.Adapter itemAdapter);

    public abstract void setBanner(@Nullable ResponseStepInfo.Banner Banner);
    public abstract void setFlag(@Nullable Boolean flag);
    public abstract void setStepCount(@Nullable String stepCount);
    public abstract void setStepTitle(@Nullable String StepTitle);
    /**
     * These four setters are named after their fields without a set prefix, and a caller passes
     * the new value directly, for example distanceText("1.2 km").
     */
    public abstract void stepInfo(@Nullable ResponseStepInfo stpInfo);
    public abstract void distanceText(@Nullable String stpInfo);
    public abstract void calorieText(@Nullable String stpInfo);
    public abstract void goalText(@Nullable String stpInfo);


    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentWeeklyStepCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWeeklyStepCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater applies no parent layout params to the layout's top
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weekly_step_count, null, false, component);
    }


    /**
     * If attachToRoot is true and root is non-null, the inflated views are added to root during
     * inflation.
     */
    @NonNull
    public static FragmentWeeklyStepCountBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWeeklyStepCountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weekly_step_count,
                root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from fragment_weekly_step_count, using the default binding
     * component.
     */
    public static FragmentWeeklyStepCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeeklyStepCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so a binding of any other class
        // raises ClassCastException here.
        return (FragmentWeeklyStepCountBinding) ViewDataBinding.bind(component, view, R.layout.fragment_weekly_step_count);
    }



}
