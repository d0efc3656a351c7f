/*
 * Holds the views of the bravatec_price_range layout: two price inputs, each with a clear icon,
 * and an apply card with its label. It also holds five bindable Boolean flags for focus, clearing
 * and applying. Each flag pairs an abstract setter, supplied by the concrete binding, with a
 * getter that just returns the stored field. Instances come from the static inflate and bind
 * methods, which pass the layout and a binding component to the data binding library.
 * DataBindingUtil's default component is used unless one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base for bravatec_price_range. The five flags are boxed Booleans, so each getter can
 * return null, and it does until the flag is first assigned. Callers that test them must allow for
 * null.
 */
public abstract class BravatecPriceRangeBinding extends ViewDataBinding {

    @NonNull
    public final EditText etEndPrice;

    @NonNull
    public final EditText etStartPrice;

    @NonNull
    public final ImageView ivEndClear;

    @NonNull
    public final ImageView ivStartClear;

    @NonNull
    public final MaterialCardView mcApply;

    @NonNull
    public final TextView tvApply;

    /**
     * Written through setApplyEnabled, and getApplyEnabled returns whatever was last stored here.
     */
    @androidx.databinding.Bindable
    public Boolean mApplyEnabled;

    @androidx.databinding.Bindable
    public Boolean mClearStartEnabled;

    @androidx.databinding.Bindable
    public Boolean mEndPriceFocused;

    @androidx.databinding.Bindable
    public Boolean mStartPriceFocused;

    @androidx.databinding.Bindable
    public Boolean mClearEndEnabled;

    /**
     * The parameter names differ from the field names, and each view parameter lands in the field
     * assigned on the same line below. For example, etBravatecSubviewEndprice becomes etEndPrice
     * and ivBravatecStartpriceClear becomes ivStartClear.
     */
    public BravatecPriceRangeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etBravatecSubviewEndprice, EditText etBravatecSubviewStartprice,
            ImageView ivBravatecEndpriceClear, ImageView ivBravatecStartpriceClear,
            MaterialCardView mcBravatecPricerangeApply,
            TextView tvBravatecPricerangeApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEndPrice = etBravatecSubviewEndprice;
        this.etStartPrice = etBravatecSubviewStartprice;
        this.ivEndClear = ivBravatecEndpriceClear;
        this.ivStartClear = ivBravatecStartpriceClear;
        this.mcApply = mcBravatecPricerangeApply;
        this.tvApply = tvBravatecPricerangeApply;
    }

    /**
     * The concrete subclass decides how the flag reaches the views, and the getter below only
     * reads the field.
     */
    public abstract void setApplyEnabled(@Nullable Boolean applyEnabled);

    @Nullable
    public Boolean getApplyEnabled() {
        return mApplyEnabled;
    }

    public abstract void setClearStartEnabled(@Nullable Boolean clearStartEnabled);

    @Nullable
    public Boolean getClearStartEnabled() {
        return mClearStartEnabled;
    }

    /**
     * Null is accepted here, as for the other four flags.
     */
    public abstract void setEndPriceFocused(@Nullable Boolean endPriceFocused);

    @Nullable
    public Boolean getEndPriceFocused() {
        return mEndPriceFocused;
    }
    public abstract void setStartPriceFocused(@Nullable Boolean startPriceFocused);

    @Nullable
    public Boolean getStartPriceFocused() {
        return mStartPriceFocused;
    }
    /**
     * Null is accepted here as well, and getClearEndEnabled hands back exactly what was stored.
     */
    public abstract void setClearEndEnabled(@Nullable Boolean clearEndEnabled);

    @Nullable
    public Boolean getClearEndEnabled() {
        return mClearEndEnabled;
    }

    /**
     * A convenience overload that supplies the default component before delegating.
     */
    @NonNull
    public static BravatecPriceRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BravatecPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BravatecPriceRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bravatec_price_range, null, false, component);
    }

    @NonNull
    @Deprecated
    public static BravatecPriceRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies the layout parameters, and it receives the view only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bravatec_price_range, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a bravatec_price_range layout for the cast to succeed.
     */
    public static BravatecPriceRangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecPriceRangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view through the library and casts it, and a null component
        // is allowed.
        return (BravatecPriceRangeBinding) ViewDataBinding.bind(component, view, R.layout.bravatec_price_range);
    }
}
