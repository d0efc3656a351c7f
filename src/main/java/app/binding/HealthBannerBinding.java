/*
 * Binds the health_banner layout. It exposes ten views as final fields and seven nullable
 * variables: a RecyclerView adapter, a selected flag and five title strings. Static factories
 * inflate the layout or attach to an existing view. The forms without a component argument pass
 * DataBindingUtil's default component to deprecated overloads that build the binding for
 * R.layout.health_banner and cast it. Each getter returns its bindable field, and every setter is
 * abstract and implemented by a subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class HealthBannerBinding extends ViewDataBinding {
    /**
     * Adapter meant for itemList as seen by the layout; it starts null.
     */
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public String mFifthTitle;
    @Bindable
    public String mFourthTitle;
    @Bindable
    public String mThirdTitle;
    @Bindable
    public String mSecondTitle;
    @Bindable
    public String mFirstTitle;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView tabImage;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView healthMoreText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final View dividerLine;

    /**
     * Receives the layout's views in a fixed positional order and keeps each one in its field, so
     * the caller's argument order must match this list. localFieldCount tells the base class how
     * many observable fields the subclass watches.
     */
    public HealthBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBackground, ImageView ivBanner, ImageView ivTabImg,
        LinearLayout llMainsubsMore, RecyclerView recyclerView, TabLayout tabLayout, TextView textHealthMore,
        TextView textView2, TextView textView3, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = clBackground;
        this.bannerImage = ivBanner;
        this.tabImage = ivTabImg;
        this.moreLayout = llMainsubsMore;
        this.itemList = recyclerView;
        this.tabs = tabLayout;
        this.healthMoreText = textHealthMore;
        this.secondaryText = textView2;
        this.tertiaryText = textView3;
        this.dividerLine = viewLine;
    }
    /**
     * Inflates detached from any parent by way of the deprecated two-argument overload with the
     * default component.
     */
    @NonNull
    public static HealthBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return
        inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HealthBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.health_banner into root, attaching it only when
        // attachToRoot is true, and returns the binding built for it, cast here to this type.
        return (HealthBannerBinding)inflateInternal(inflater, R.layout.health_banner, root, attachToRoot, component);
    }
    @NonNull
    public static HealthBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HealthBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (HealthBannerBinding)inflateInternal(inflater, R.layout.health_banner, null, false, component);
    }

    /**
     * Attaches to a view already inflated from health_banner rather than inflating a new one.
     */
    public static HealthBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HealthBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (HealthBannerBinding)bind(component, view, R.layout.health_banner);
    }
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Subclass hook; getAdapter returns whatever is held in mAdapter.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    /**
     * Subclass hook for the selected flag that getSelected reads back.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public String getFifthTitle() {
        return mFifthTitle;
    }

    public abstract void setFifthTitle(@Nullable String fifthTitle);

    @Nullable
    public String getFourthTitle() {
        return mFourthTitle;
    }

    public abstract void setFourthTitle(@Nullable String fourthTitle);

    @Nullable
    public String getThirdTitle() {
        return mThirdTitle;
    }

    public abstract void setThirdTitle(@Nullable String thirdTitle);

    @Nullable
    public String getSecondTitle() {
        return mSecondTitle;
    }

    public abstract void setSecondTitle(@Nullable String secondTitle);

    @Nullable
    public String getFirstTitle() {
        return mFirstTitle;
    }

    public abstract void setFirstTitle(@Nullable String firstTitle);
}
