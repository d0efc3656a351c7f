/*
 * Abstract base for a data binding over the subscript_empty layout, exposing an image view, a
 * linear layout and two bindable variables, a handler and a data object. Instances come from the
 * static inflate and bind methods, which go through ViewDataBinding's inflateInternal or bind with
 * a binding component, so any object returned is a concrete subclass. That subclass implements the
 * two setters, while the getters here only read back the fields those setters store.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.subscription.main.EmptyBannerViewHolder;
import com.minovo.android.subscription.vo.SubscriptListData;

public abstract class SubscriptEmptyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView emptyBannerView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Marked bindable so data binding treats it as a property; it stays null until
     * setSubscriptHandler is called.
     */
    @androidx.databinding.Bindable
    public EmptyBannerViewHolder subscriptHandler;

    @androidx.databinding.Bindable
    public SubscriptListData.LayerContent subscriptData;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
     * tracks.
     */
    public SubscriptEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView emptyBannerView, LinearLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyBannerView = emptyBannerView;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static SubscriptEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // The non-deprecated overloads fill in DataBindingUtil's default component and then call
        // the deprecated ones.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscriptEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Which concrete class is created is decided by the data binding runtime from the layout
        // id; the cast relies on that class extending this one.
        return (SubscriptEmptyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.subscript_empty, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SubscriptEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return (SubscriptEmptyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.subscript_empty, null, false, component);
    }

    public static SubscriptEmptyBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from the subscript_empty layout, since that layout id is
        // passed along with it.
        return (SubscriptEmptyBinding) androidx.databinding.ViewDataBinding.bind(component, view,
                R.layout.subscript_empty);
    }

    @Nullable
    public EmptyBannerViewHolder getSubscriptHandler() {
        return subscriptHandler;
    }

    @Nullable
    public SubscriptListData.LayerContent getSubscriptData() {
        return subscriptData;
    }

    /**
     * Subclasses store the new value and decide how it leads to rebinding; getSubscriptHandler
     * reads the same field.
     */
    public abstract void setSubscriptHandler(@Nullable EmptyBannerViewHolder subscriptHandler);

    public abstract void setSubscriptData(@Nullable SubscriptListData.LayerContent subscriptData);
}
