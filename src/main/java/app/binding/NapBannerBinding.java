/*
 * Abstract binding for the nap banner cell, exposing its single RelativeLayout and static
 * factories that either inflate the cell layout or bind a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * so every path resolves against the same layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class NapBannerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlNapBanner;

    public NapBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rlNapBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlNapBanner = rlNapBanner;
    }

    @NonNull
    public static NapBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NapBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attach false gives a detached view that gets no layout
        // params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_nap_banner, null, false, component);
    }

    @NonNull
    public static NapBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true adds the inflated view to root, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NapBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_nap_banner, root, attachToRoot, component);
    }

    public static NapBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NapBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the nap banner cell layout.
        return (NapBannerBinding) ViewDataBinding.bind(component, view, R.layout.cell_nap_banner);
    }

}
