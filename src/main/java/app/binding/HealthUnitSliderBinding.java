/*
 * Declares the typed view references of the health_unit_slider layout: a RangeSlider with three
 * text labels, several image views, three MaterialCardViews, a RecyclerView and a few layouts and
 * texts. It has no bindable variables; the constructor only stores the views a subclass passes in
 * after the library maps the layout. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal with the health_unit_slider layout id, uses DataBindingUtil's default component
 * when the caller gives none, and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

public abstract class HealthUnitSliderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBadge;
    @NonNull
    public final ConstraintLayout flSlider;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView ivMaxPoint;
    @NonNull
    public final ImageView ivMinPoint;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llHealthUnit;
    @NonNull
    public final LinearLayout llPointText;
    @NonNull
    public final LinearLayout llSlider;
    @NonNull
    public final TextView maxSlider;
    @NonNull
    public final MaterialCardView mcBadge;
    @NonNull
    public final MaterialCardView mcGoPage;
    @NonNull
    public final MaterialCardView mcSearch;
    @NonNull
    public final TextView middleSlider;
    @NonNull
    public final TextView minSlider;
    /**
     * A Material RangeSlider, whose values are a list of floats, one per thumb.
     */
    @NonNull
    public final RangeSlider rangeSlider;
    /**
     * Nothing here sets an adapter or layout manager; the code using this binding must supply both
     * before the list can show rows.
     */
    @NonNull
    public final RecyclerView rvHealthUnit;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvKnows;
    @NonNull
    public final TextView tvLineText;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;

    /**
     * localFieldCount goes to ViewDataBinding, which uses it for the number of observable slots;
     * every view argument is stored as given, and none is checked for null.
     */
    public HealthUnitSliderBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clBadge, ConstraintLayout flSlider, ImageView imageView2, ImageView imageView3, ImageView ivMaxPoint, ImageView ivMinPoint, ImageView ivSearch, LinearLayout llHealthUnit, LinearLayout llPointText, LinearLayout llSlider, TextView maxSlider, MaterialCardView mcBadge, MaterialCardView mcGoPage, MaterialCardView mcSearch, TextView middleSlider, TextView minSlider, RangeSlider rangeSlider, RecyclerView rvHealthUnit, TextView tvBadge, TextView tvKnows, TextView tvLineText, TextView tvSubTitle, TextView tvTitle, View vLine) {
        super(bindingComponent, root, localFieldCount);
        this.clBadge = clBadge;
        this.flSlider = flSlider;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivMaxPoint = ivMaxPoint;
        this.ivMinPoint = ivMinPoint;
        this.ivSearch = ivSearch;
        this.llHealthUnit = llHealthUnit;
        this.llPointText = llPointText;
        this.llSlider = llSlider;
        this.maxSlider = maxSlider;
        this.mcBadge = mcBadge;
        this.mcGoPage = mcGoPage;
        this.mcSearch = mcSearch;
        this.middleSlider = middleSlider;
        this.minSlider = minSlider;
        this.rangeSlider = rangeSlider;
        this.rvHealthUnit = rvHealthUnit;
        this.tvBadge = tvBadge;
        this.tvKnows = tvKnows;
        this.tvLineText = tvLineText;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, which stays null unless the
     * app installs one.
     */
    public static HealthUnitSliderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HealthUnitSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the concrete binding by this layout id, so the view should be the root
        // of a health_unit_slider layout.
        return (HealthUnitSliderBinding) ViewDataBinding.bind(component, view, R.layout.health_unit_slider);
    }

    @NonNull
    public static HealthUnitSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates without a parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HealthUnitSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only takes effect when root is non-null; with a null root the view is
        // returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HealthUnitSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HealthUnitSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.health_unit_slider, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HealthUnitSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the layout's root params are not resolved against any container.
        return (HealthUnitSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.health_unit_slider, (ViewGroup) null, false, component);
    }
}
