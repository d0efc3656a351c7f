/*
 * Binds the price_summary layout, a ConstraintLayout root with one title TextView, to four layout
 * variables: a title String and three Boolean flags. bind attaches to an existing view tree and
 * the inflate forms create one. The short forms supply DataBindingUtil's default component. The
 * setters are abstract and the getters return each field as last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public abstract class PriceSummaryBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public String mTitle;

    @androidx.databinding.Bindable
    public Boolean mShowBadge;

    @androidx.databinding.Bindable
    public Boolean mShowIcon;

    @androidx.databinding.Bindable
    public Boolean mShowDivider;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvTitle;

    /**
     * The root and title arrive positionally, the ConstraintLayout first and then the TextView.
     */
    public PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }

    public static PriceSummaryBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PriceSummaryBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from price_summary.
        return (PriceSummaryBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.price_summary);
    }

    @NonNull
    public static PriceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriceSummaryBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The flag setters take nullable values, so null can be stored and read back unchanged through
     * the matching getter.
     */
    public abstract void setShowBadge(@Nullable Boolean showBadge);

    public abstract void setShowIcon(@Nullable Boolean showIcon);

    public abstract void setShowDivider(@Nullable Boolean showDivider);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public Boolean getShowBadge() {
        // Returns the boxed field without defaulting null to false.
        return this.mShowBadge;
    }

    @Nullable
    public Boolean getShowIcon() {
        return this.mShowIcon;
    }

    @Nullable
    public Boolean getShowDivider() {
        return this.mShowDivider;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Deprecated
    @NonNull
    public static PriceSummaryBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true it also becomes the parent of
        // the inflated summary.
        return (PriceSummaryBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.price_summary, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PriceSummaryBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false give a summary with no parent, for the caller to attach.
        return (PriceSummaryBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.price_summary, null, false, component);
    }
}
