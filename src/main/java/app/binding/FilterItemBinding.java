/*
 * Binds the filter_item layout: it holds the layout's single text view and a nullable selected
 * flag, and offers static factories that either inflate the layout or attach to a view that is
 * already inflated. Each factory without a component argument passes DataBindingUtil's default
 * component to a deprecated overload. That overload inflates or binds against R.layout.filter_item
 * and casts the result to this type. A subclass implements setSelected, and getSelected reads
 * mSelected back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class FilterItemBinding extends ViewDataBinding {
    @Bindable
    public Boolean mSelected;
    @NonNull
    public final TextView filterItemText;

    public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBravatecFilterItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterItemText = tvBravatecFilterItem;
    }
    /**
     * Inflates with no parent and without attaching, through the deprecated overload with the
     * default component, so the caller must add the returned root view itself.
     */
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return
        inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FilterItemBinding)inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
    }
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FilterItemBinding)inflateInternal(inflater, R.layout.filter_item, null, false, component);
    }

    public static FilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from filter_item; the cast
        // only holds for a view of that layout.
        return (FilterItemBinding)bind(component, view, R.layout.filter_item);
    }
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setSelected(@Nullable Boolean selected);
}
