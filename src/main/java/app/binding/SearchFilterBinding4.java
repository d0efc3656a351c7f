/*
 * Abstract data binding for the search_filter_fragment layout, created by static overloads either
 * from a fresh inflation or from a view already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component to the matching overload that takes one.
 * That overload does the work through ViewDataBinding and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class SearchFilterBinding4 extends androidx.databinding.ViewDataBinding {

    public SearchFilterBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SearchFilterBinding4 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFilterBinding4 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // There is no parent and no attaching, so the caller must place the returned root in its
        // own view hierarchy.
        return (SearchFilterBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_filter_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static SearchFilterBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFilterBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SearchFilterBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.search_filter_fragment, root, attachToRoot, bindingComponent);
    }

    public static SearchFilterBinding4 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFilterBinding4 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root inflated from search_filter_fragment, because the layout id
        // passed here picks which binding is built for it.
        return (SearchFilterBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.search_filter_fragment);
    }

    public SearchFilterBinding4(Object bindingComponent, View root, int localFieldCount, int ignored) {
        super(bindingComponent, root, localFieldCount);
    }
}
