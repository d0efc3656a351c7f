/*
 * Abstract data-binding base for the additem_more layout that holds its single TextView and offers
 * static factories for it. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class AdditemMoreBinding extends ViewDataBinding {

    // Views
    @androidx.annotation.NonNull
    public final android.widget.TextView additemMore;

    /**
     * Called by the concrete subclass. root and localFieldCount go straight to ViewDataBinding,
     * and additemMore should be the TextView already found inside that root.
     */
    public AdditemMoreBinding(Object component, android.view.View root, int localFieldCount, android.widget.TextView additemMore) {
        super(component, root, localFieldCount);
        this.additemMore = additemMore;
    }

    @androidx.annotation.NonNull
    public static AdditemMoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, so inflating with no parent still
        // gets the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AdditemMoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
                                          @androidx.annotation.Nullable Object component) {
        // Inflates R.layout.additem_more into root, attaching only when attachToRoot is true, and
        // returns the binding that the library creates for that layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.additem_more, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static AdditemMoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AdditemMoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the four-argument form with a null parent and no attaching, so no parent layout
        // params are applied to the inflated root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.additem_more, null, false, component);
    }

    public static AdditemMoreBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdditemMoreBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view having been inflated from additem_more.
        return (AdditemMoreBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.additem_more);
    }
}
