/*
 * Declares the typed view fields and the bindable selected value for a filter tab cell; a concrete
 * subclass supplies setSelected and the rebinding. Every bind and inflate overload funnels into
 * the library's bind or inflateInternal with the cell_lp_card_bravatec_filter layout. They use the
 * default binding component unless one is given, then cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base for the bravatecMidcate layout with one bindable Boolean, selected. Subclasses
 * implement setSelected.
 */
public abstract class BravatecTabBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and mutable, so it can be assigned without going through setSelected. getSelected
     * returns it as stored, which may be null.
     */
    @Bindable
    public java.lang.Boolean selected;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView label;
    @NonNull
    public final MaterialCardView indicator;

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    /**
     * The subclass hands in the three views after the library maps the layout. They are stored
     * under shorter names, and _localFieldCount goes straight to the base class.
     */
    public BravatecTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rlBravatecMidcate, TextView tvBravatecMidcate, MaterialCardView vTabIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = rlBravatecMidcate;
        this.label = tvBravatecMidcate;
        this.indicator = vTabIndicator;
    }

    public static BravatecTabBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecTabBinding bindWithComponent(@NonNull View root,
            @Nullable Object component) {
        // Uses the bravatecMidcate layout ID and casts the result to this type.
        return (BravatecTabBinding)bind(component, root, com.minovo.android.R.layout.cell_lp_card_bravatec_filter);
    }

    @NonNull
    public static BravatecTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BravatecTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent
        // and is left unattached.
        return (BravatecTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_card_bravatec_filter, null, false, component);
    }

    @NonNull
    public static BravatecTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BravatecTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding the library creates for this layout extends this
        // class; otherwise it throws ClassCastException.
        return (BravatecTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_lp_card_bravatec_filter, root, attachToRoot, component);
    }

    @Nullable
    public java.lang.Boolean getSelected() {
        return selected;
    }

}
