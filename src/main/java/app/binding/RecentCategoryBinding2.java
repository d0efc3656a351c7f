/*
 * Declares the data-binding holder for the recent_category layout, exposing a RecyclerView and a
 * TextView that a runtime-created subclass supplies. Every static bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.recent_category and casts the result to
 * this type. Overloads without a component argument pass DataBindingUtil's default component, so
 * callers only need the deprecated forms to supply a custom one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class RecentCategoryBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView recentCategoryList;

    @androidx.annotation.NonNull
    public final TextView tempCategoryText;

    /**
     * The fields are final and set once here; localFieldCount goes to ViewDataBinding unchanged.
     */
    public RecentCategoryBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recentCategoryList, TextView tempCategoryText) {
        super(bindingComponent, root, localFieldCount);
        this.recentCategoryList = recentCategoryList;
        this.tempCategoryText = tempCategoryText;
    }

    public static RecentCategoryBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentCategoryBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // A null component is accepted; the runtime resolves the binding for the recent_category
        // layout ID, and the cast narrows it to this type.
        return (RecentCategoryBinding2) ViewDataBinding.bind(component, view, R.layout.recent_category);
    }

    @androidx.annotation.NonNull
    public static RecentCategoryBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecentCategoryBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecentCategoryBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root and attachToRoot are forwarded unchanged to the inflation.
        return (RecentCategoryBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.recent_category, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecentCategoryBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null root and false, so the result is detached and has no parent layout params.
        return (RecentCategoryBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.recent_category, null, false, component);
    }

}
