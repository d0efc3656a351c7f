/*
 * Holds typed references to a banner layout's close button, bottom background, indicator row,
 * today section, its label and a ViewPager2 for images. It also keeps three bindable values: a
 * title, a subtitle and a Boolean todayChecked. The setters are abstract and filled in by a
 * concrete subclass, while the getters read the protected fields. The static overloads resolve the
 * default component and inflate or bind R.layout.today_banner through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;

public abstract class TodayBannerBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final ConstraintLayout frameBottomBackground;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final ConstraintLayout llToday;

    @NonNull
    public final TextView tvToday;

    /**
     * Pages are shown through this ViewPager2; no adapter is set in this class, so the caller must
     * supply one.
     */
    @NonNull
    public final ViewPager2 vpImage;

    @Bindable
    protected String titleText;

    /**
     * Boxed Boolean, so getTodayChecked can return null as well as true or false.
     */
    @Bindable
    protected Boolean todayChecked;

    @Bindable
    protected String subtitleText;

    /**
     * The views are resolved by the caller and stored unchanged; two of them share the
     * ConstraintLayout type and two share TextView, so swapping arguments would compile but wire
     * the wrong view.
     */
    public TodayBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, ConstraintLayout frameBottomBackground, LinearLayout llIndicator, ConstraintLayout llToday,
            TextView tvToday, ViewPager2 vpImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.frameBottomBackground = frameBottomBackground;
        this.llIndicator = llIndicator;
        this.llToday = llToday;
        this.tvToday = tvToday;
        this.vpImage = vpImage;
    }

    /**
     * Abstract: the concrete subclass stores titleText, and getTitleText returns null until it
     * does.
     */
    public abstract void setTitleText(@Nullable String titleText);

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    /**
     * Abstract like the other setters; a null argument is allowed by the annotation.
     */
    public abstract void setTodayChecked(@Nullable Boolean todayChecked);

    @Nullable
    public Boolean getTodayChecked() {
        return todayChecked;
    }

    public abstract void setSubtitleText(@Nullable String subtitleText);

    @Nullable
    public String getSubtitleText() {
        return subtitleText;
    }

    @NonNull
    public static TodayBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the @Deprecated two-argument overload, filling in the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TodayBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the @Deprecated four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TodayBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The result of inflateInternal is cast, so today_banner must map to this binding class.
        return ((TodayBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.today_banner, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static TodayBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent; the caller must attach getRoot() itself.
        return ((TodayBannerBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.today_banner, null, false, component));
    }

    public static TodayBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TodayBannerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a today_banner layout.
        return (TodayBannerBinding)ViewDataBinding.bind(component, view, R.layout.today_banner);
    }
}
