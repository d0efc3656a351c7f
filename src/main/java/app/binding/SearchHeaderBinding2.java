/*
 * Provides the binding entry points for the search_header2 layout and declares no views or
 * bindable variables. Overloads without a component use DataBindingUtil's default one. Every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.search_header2,
 * cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public abstract class SearchHeaderBinding2 extends androidx.databinding.ViewDataBinding {

    public SearchHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SearchHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached root through the two-argument overload, which passes a null parent
        // and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root, and the returned binding still
        // refers to the inflated layout, not to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_header2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_header2, null, false, component);
    }

    public static SearchHeaderBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHeaderBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.search_header2.
        return (SearchHeaderBinding2)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.search_header2);
    }

    // The last argument is not used.
    public SearchHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        // Forwards only the first three arguments, so it behaves like the other constructor.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
