/*
 * Exposes static entry points that inflate or attach the bravatec_sublist_radio layout and return
 * a typed binding. Each overload without a component fills in DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one. That overload passes the layout resource
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Abstract binding for bravatec_sublist_radio. It holds three fixed view references and
 * declares no variables.
 */
public abstract class BravatecSublistRadioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView radioIcon;
    @NonNull
    public final LinearLayout starLayout;
    @NonNull
    public final TextView radioText;
    /**
     * Arguments come in layout order; ivBravatecSublistRadio, llBbsscoreStar and
     * tvBravatecSublistRadioText are stored as radioIcon, starLayout and radioText respectively.
     */
    public BravatecSublistRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBravatecSublistRadio, LinearLayout llBbsscoreStar,
        TextView tvBravatecSublistRadioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioIcon = ivBravatecSublistRadio;
        this.starLayout = llBbsscoreStar;
        this.radioText = tvBravatecSublistRadioText;
    }
    @NonNull
    public static BravatecSublistRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BravatecSublistRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BravatecSublistRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated views even when attachToRoot is false.
        return ((BravatecSublistRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bravatec_sublist_radio, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static BravatecSublistRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false for attach inflate the layout detached, so the caller must add
        // getRoot() to a parent itself.
        return ((BravatecSublistRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bravatec_sublist_radio, null, false, component));
    }
    public static BravatecSublistRadioBinding bind(@NonNull View view) {
        // Use this on a view that already holds this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BravatecSublistRadioBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a bravatec_sublist_radio layout.
        return ((BravatecSublistRadioBinding)ViewDataBinding.bind(component, view, R.layout.bravatec_sublist_radio));
    }
}
