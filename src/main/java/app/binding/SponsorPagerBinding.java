/*
 * Gives typed access to two LinearLayouts, a RelativeLayout, two TextViews and a ViewPager2
 * through a data-binding base class that declares no bindable variables. Every static entry point
 * ends in ViewDataBinding: bind for an existing view, or inflateInternal for a new one. Overloads
 * that take no component fill in DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;

/**
 * Abstract data binding for R.layout.c2. Instances come from ViewDataBinding.bind or
 * inflateInternal, never from this constructor directly.
 */
public abstract class SponsorPagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPagerNext;
    @NonNull
    public final LinearLayout llSponsorCnt;
    @NonNull
    public final RelativeLayout rvMain;
    @NonNull
    public final TextView tvSponsorCurrent;
    @NonNull
    public final TextView tvSponsorTotal;
    @NonNull
    public final ViewPager2 vpSupertopList;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the view arguments
     * are stored as given, with no null checks.
     */
    public SponsorPagerBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout llPagerNext,
            LinearLayout llSponsorCnt,
            RelativeLayout rvMain,
            TextView tvSponsorCurrent,
            TextView tvSponsorTotal,
            ViewPager2 vpSupertopList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPagerNext = llPagerNext;
        this.llSponsorCnt = llSponsorCnt;
        this.rvMain = rvMain;
        this.tvSponsorCurrent = tvSponsorCurrent;
        this.tvSponsorTotal = tvSponsorTotal;
        this.vpSupertopList = vpSupertopList;
    }

    public static SponsorPagerBinding bind(@NonNull View view) {
        // Wraps a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SponsorPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to R.layout.c2. The result is cast to this type.
        return (SponsorPagerBinding)ViewDataBinding.bind(component, view, R.layout.c2);
    }

    @NonNull
    public static SponsorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SponsorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated parent-aware route. Passing a root with attachToRoot false gives the
        // view the parent's layout params without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SponsorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding made for R.layout.c2 extends this class.
        return (SponsorPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SponsorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: a null root and attachToRoot false mean the view gets no layout
        // params from a parent.
        return (SponsorPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c2, null, false, component);
    }
}
