/*
 * Declares two bindable values for the search_filter layout: a SearchConstants.SearchTag item and
 * a SearchRecentAdapter presenter. Each has an abstract setter and a getter that reads the m-field
 * back, and the class holds no view references. The inflate and bind overloads supply
 * DataBindingUtil's default component when none is given. They pass R.layout.search_filter to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public abstract class SearchFilterBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public com.minovo.android.act.main.search.SearchConstants.SearchTag mItem;

    /**
     * Both fields start null and are read back unchanged by getItem and getPresenter.
     */
    @androidx.databinding.Bindable
    public com.minovo.android.act.main.search.SearchRecentAdapter mPresenter;

    public SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getItem reads mItem directly, so it returns a new item only once the setItem implementation
     * has assigned mItem.
     */
    public abstract void setItem(@Nullable com.minovo.android.act.main.search.SearchConstants.SearchTag item);

    public abstract void setPresenter(@Nullable com.minovo.android.act.main.search.SearchRecentAdapter presenter);

    @Nullable
    public com.minovo.android.act.main.search.SearchConstants.SearchTag getItem() {
        return mItem;
    }

    @Nullable
    public com.minovo.android.act.main.search.SearchRecentAdapter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the root is created with no parent and left
        // unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_filter, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_filter, null, false, component);
    }

    public static SearchFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.search_filter.
        return (SearchFilterBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.search_filter);
    }

    // The last argument is not used.
    public SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        // Passes on only the first three arguments, so both constructors leave the binding in the
        // same state.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
