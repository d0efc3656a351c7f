/*
 * Abstract data-binding base for the use_emoney layout that exposes four views and two bindable
 * variables, a RecyclerView adapter and a title string. The concrete subclass implements the
 * setters and writes the protected fields, and the getters return them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind.
 * Overloads without a component pass DataBindingUtil's default.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class UseEmoneyBinding extends ViewDataBinding {

    // Views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout emoneyLayout;
    /**
     * The adapter variable is stored separately; this class never attaches it to this list.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Display target for the title variable, though this base class never copies title into it.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    /**
     * Exposed as a plain View, so no widget-specific methods are available without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View marginView;

    // Variables
    @androidx.databinding.Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /**
     * Null until the subclass stores a value through setTitle.
     */
    @androidx.databinding.Bindable
    protected String title;

    /**
     * Views are taken in the order emoneyLayout, recycler, titleView, marginView, and each must
     * belong to root.
     */
    public UseEmoneyBinding(Object component, android.view.View root, int localFieldCount, android.widget.LinearLayout emoneyLayout, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView titleView, android.view.View marginView) {
        super(component, root, localFieldCount);
        this.emoneyLayout = emoneyLayout;
        this.recycler = recycler;
        this.titleView = titleView;
        this.marginView = marginView;
    }

    @androidx.annotation.NonNull
    public static UseEmoneyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the deprecated two-argument form so a parentless inflate still receives the default
        // component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static UseEmoneyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
                                          @androidx.annotation.Nullable Object component) {
        // Inflates R.layout.use_emoney, attaching to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.use_emoney, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UseEmoneyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UseEmoneyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with a null parent and no attaching.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.use_emoney, null, false, component);
    }

    public static UseEmoneyBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UseEmoneyBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view having been inflated from use_emoney.
        return (UseEmoneyBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.use_emoney);
    }

    // Variables
    public abstract void setAdapter(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);
    @androidx.annotation.Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        // Returns the last adapter the subclass stored, and null before any setAdapter call.
        return adapter;
    }
    /**
     * Accepts null, which leaves the title variable empty.
     */
    public abstract void setTitle(@androidx.annotation.Nullable String title);
    @androidx.annotation.Nullable
    public String getTitle() {
        return title;
    }
}
