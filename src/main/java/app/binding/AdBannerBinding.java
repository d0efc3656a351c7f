/*
 * Holds the views of the main banner cell layout and the bindable values that a concrete subclass
 * fills in. The static inflate and bind methods create an instance either from that layout or from
 * a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding, so
 * every path ends in the same layout. The setters are abstract, so storing adapter, pageTitle,
 * pageDescription or autoPlay, and any rebind that follows, happens in the subclass; the getters
 * here only read back what it stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;

public abstract class AdBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnViewAllList;
    @NonNull
    public final ConstraintLayout clAdPlayCtrl;
    @NonNull
    public final ConstraintLayout frameMainAdPagerBg;
    @NonNull
    public final ImageView ivAdPlayCtrl;
    @Bindable
    protected RecyclerView.Adapter adapter;
    @NonNull
    public final ViewPager2 vpMainAdPage;
    @Bindable
    protected String pageTitle;
    @Bindable
    protected String pageDescription;
    @Bindable
    protected Boolean autoPlay;

    public AdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnViewAlllist
            , ConstraintLayout clAdPlayctrl
            , ConstraintLayout frameMainAdPagerBg
            , ImageView ivAdPlayctrl
            , ViewPager2 vpMainAdPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewAllList = btnViewAlllist;
        this.clAdPlayCtrl = clAdPlayctrl;
        this.frameMainAdPagerBg = frameMainAdPagerBg;
        this.ivAdPlayCtrl = ivAdPlayctrl;
        this.vpMainAdPage = vpMainAdPage;
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_nam_banner, null, false, component);
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_nam_banner, root, attachToRoot, component);
    }

    public static AdBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the banner cell layout.
        return (AdBannerBinding) ViewDataBinding.bind(component, view, R.layout.cell_main_nam_banner);
    }

    /**
     * Abstract: the subclass stores the adapter in the protected field that getAdapter returns.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Nullable
    public String getPageTitle() {
        return pageTitle;
    }

    public abstract void setPageTitle(@Nullable String PageTitle);

    @Nullable
    public Boolean getAutoPlay() {
        return autoPlay;
    }

    /**
     * Null is accepted here, and getAutoPlay then returns null rather than false, so callers must
     * unbox it with care.
     */
    public abstract void setAutoPlay(@Nullable Boolean IsAutoPlay);

    @Nullable
    public String getPageDescription() {
        return pageDescription;
    }

    public abstract void setPageDescription(@Nullable String PageDescription);
}
