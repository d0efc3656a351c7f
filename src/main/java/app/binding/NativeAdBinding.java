/*
 * Binds the native_ad layout, whose single exposed view is a GfpNativeSimpleAdView, to one layout
 * variable, adItem, of type NaverNamVo. A concrete subclass implements setAdItem and so decides
 * how the item reaches the ad view; getAdItem only returns what that setter stored, which is null
 * before the first call. Instances come from the inflate overloads, which build a new hierarchy,
 * or the bind overloads, which wrap an existing one; in both cases the component defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.shopping.model.NaverNamVo;

import com.minovo.android.R;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

public abstract class NativeAdBinding extends ViewDataBinding {

    /**
     * Written only through the subclass setter, since nothing here assigns it.
     */
    @Bindable
    protected NaverNamVo adItem;
    @NonNull
    public final GfpNativeSimpleAdView nativeAdView;

    /**
     * Only the ad view is kept as a field; no other view of native_ad is reachable through this
     * binding.
     */
    public NativeAdBinding(Object bindingComponent, View root, int localFieldCount, GfpNativeSimpleAdView gfpNativeSimpleAdView) {
        super(bindingComponent, root, localFieldCount);
        this.nativeAdView = gfpNativeSimpleAdView;
    }

    /**
     * Null is accepted and is read back unchanged by getAdItem.
     */
    public abstract void setAdItem(@Nullable NaverNamVo adItem);
    @Nullable
    public NaverNamVo getAdItem() { return this.adItem; }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while native_ad is bound to a subclass of this type.
        return (NativeAdBinding) inflateInternal(inflater, R.layout.native_ad, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NativeAdBinding) inflateInternal(inflater, R.layout.native_ad, null, false, component);
    }

    /**
     * Wraps a hierarchy already inflated from native_ad instead of creating views.
     */
    public static NativeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NativeAdBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (NativeAdBinding) bind(component,  view, R.layout.native_ad);
    }
}
