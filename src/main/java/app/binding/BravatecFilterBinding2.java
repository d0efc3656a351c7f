/*
 * Every inflate overload delegates to ViewDataBinding.inflateInternal with
 * R.layout.bravatec_filter, and every bind overload delegates to ViewDataBinding.bind. The
 * overloads that omit a component fill in DataBindingUtil's default. The presenter is stored in
 * the protected filter field, which only the subclass's setFilter writes, and getFilter reads it
 * back.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import app.listing2.LpListPresenter;

/**
 * Data-binding base for R.layout.bravatec_filter. Its one bindable variable, filter, holds an
 * LpListPresenter, and the concrete subclass implements setFilter.
 */
public abstract class BravatecFilterBinding2 extends ViewDataBinding {

    // Views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout filterMore;
    /**
     * List inside the filter layout; this class only exposes it and never sets an adapter on it.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Background container of the filter layout, passed in by the subclass along with the other
     * two views.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout filterBackground;

    // Variables
    @androidx.databinding.Bindable
    protected LpListPresenter filter;

    /**
     * The three views must come from the same inflated root; localFieldCount is handed unchanged
     * to ViewDataBinding.
     */
    public BravatecFilterBinding2(Object component, android.view.View root, int localFieldCount, android.widget.LinearLayout filterMore, androidx.recyclerview.widget.RecyclerView recycler, android.widget.RelativeLayout filterBackground) {
        super(component, root, localFieldCount);
        this.filterMore = filterMore;
        this.recycler = recycler;
        this.filterBackground = filterBackground;
    }

    @androidx.annotation.NonNull
    public static BravatecFilterBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, so a parentless inflate still
        // receives the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static BravatecFilterBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
                                          @androidx.annotation.Nullable Object component) {
        // Attaches to root only when attachToRoot is true; root may be null when attachToRoot is
        // false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.bravatec_filter, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static BravatecFilterBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Non-deprecated entry point that supplies the default component to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BravatecFilterBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with no attaching means the inflated root gets no parent layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.bravatec_filter, null, false, component);
    }

    public static BravatecFilterBinding2 bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecFilterBinding2 bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view was inflated from bravatec_filter.
        return (BravatecFilterBinding2) androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.bravatec_filter);
    }

    // Variables
    public abstract void setFilter(@androidx.annotation.Nullable LpListPresenter filter);
    @androidx.annotation.Nullable
    public LpListPresenter getFilter() {
        // Returns whatever the subclass last stored, and null before any setFilter call, because
        // the field starts null.
        return filter;
    }
}
