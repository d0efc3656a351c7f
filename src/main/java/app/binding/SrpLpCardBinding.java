/*
 * Declares the binding type for the srp_lp_card layout. It holds a nested LpCardBinding3 for the
 * card and a hint TextView. Each bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.srp_lp_card, and the shorter forms fill in DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class SrpLpCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A binding object of its own rather than a view, so the card's views are reached through it.
     */
    @NonNull
    public final app.binding.LpCardBinding3 cellLpCard;
    @NonNull
    public final android.widget.TextView srpDHint;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and both parts are stored as given.
     */
    public SrpLpCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, app.binding.LpCardBinding3 cellLpCard, android.widget.TextView srpDHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellLpCard = cellLpCard;
        this.srpDHint = srpDHint;
    }

    public static app.binding.SrpLpCardBinding bind(@NonNull android.view.View view) {
        // Delegates to the two-argument form, passing the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.binding.SrpLpCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from srp_lp_card.
        return (app.binding.SrpLpCardBinding) ViewDataBinding.bind(component, view, R.layout.srp_lp_card);
    }

    @NonNull
    public static app.binding.SrpLpCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.binding.SrpLpCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static app.binding.SrpLpCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true.
        return (app.binding.SrpLpCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.srp_lp_card, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static app.binding.SrpLpCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned view
        // itself.
        return (app.binding.SrpLpCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.srp_lp_card, null, false, component);
    }
}
