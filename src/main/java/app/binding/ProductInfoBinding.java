/*
 * Binding for product_info: a ConstraintLayout and a View, plus three bindable strings (title,
 * subtitle, badge) that the layout can read. The getters return the stored fields, the setters are
 * left to a subclass, and the static factories create instances through ViewDataBinding for the
 * product_info resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ProductInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final View viewLine;

    /**
     * Each string field stays null until assigned, so readers of the getters must allow null.
     */
    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    @Bindable
    protected String badge;

    /**
     * Both view arguments are stored as given, matched by position; nothing is looked up here.
     */
    public ProductInfoBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout layoutRoot,
            View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.viewLine = viewLine;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Nullable
    public String getBadge() {
        return this.badge;
    }

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Abstract, so a concrete subclass decides how a new title is stored and pushed to the views.
     */
    public abstract void setTitle(
            @Nullable String title);

    public abstract void setSubtitle(
            @Nullable String subtitle);

    public abstract void setBadge(
            @Nullable String badge);

    @NonNull
    public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the root is returned unattached.
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast is sound only because product_info maps to this class; changing the layout id
        // here breaks it.
        return (ProductInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProductInfoBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ProductInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_info, null, false, component);
    }

    public static ProductInfoBinding bind(@NonNull View view) {
        // Expects an already inflated product_info root and binds it with the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductInfoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ProductInfoBinding) ViewDataBinding.bind(component, view, R.layout.product_info);
    }
}
