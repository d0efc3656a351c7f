/*
 * Binds the footer_ad_relay layout, a single ImageView, to two independent layout variables: an ad
 * relay item and a view holder. bind attaches to a view already inflated from that layout, while
 * the inflate forms create one. The short factory forms forward to the component-taking ones with
 * DataBindingUtil's default component. The two setters are abstract, and the getters return the
 * fields as last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.views.holder.AdRelayViewHolder;
import com.minovo.android.vo.AdRelayVo;

public abstract class FooterAdRelayBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public AdRelayVo.AdRelayInnerVo mAdRelay;

    @androidx.databinding.Bindable
    public AdRelayViewHolder mHolder;

    @NonNull
    public final ImageView ivAdRelay;

    public FooterAdRelayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFooterAdrelay) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter name differs from the field; whatever ImageView the caller maps from the
        // layout becomes ivAdRelay.
        this.ivAdRelay = ivFooterAdrelay;
    }

    public static FooterAdRelayBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterAdRelayBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is footer_ad_relay; a view from another
        // layout yields a different binding class.
        return (FooterAdRelayBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.footer_ad_relay);
    }

    @NonNull
    public static FooterAdRelayBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a view not attached to any parent, because inflateWithComponent passes a null
        // root and false.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterAdRelayBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdRelay(@Nullable AdRelayVo.AdRelayInnerVo adRelay);

    public abstract void setHolder(@Nullable AdRelayViewHolder holder);

    @Nullable
    public AdRelayVo.AdRelayInnerVo getAdRelay() {
        return this.mAdRelay;
    }

    @Nullable
    public AdRelayViewHolder getHolder() {
        return this.mHolder;
    }

    @Deprecated
    @NonNull
    public static FooterAdRelayBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params. When attachToRoot is true it also becomes the
        // parent that the inflated tree joins.
        return (FooterAdRelayBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.footer_ad_relay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FooterAdRelayBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FooterAdRelayBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.footer_ad_relay, null, false, component);
    }
}
