/*
 * Abstract data-binding base for the view_recycler_list_ad layout, holding its RecyclerView and a
 * bindable adapter whose setter a concrete subclass implements. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    @Bindable
    protected RecyclerView.Adapter adapter;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the RecyclerView as given and passes fieldCount to ViewDataBinding unchanged.
     */
    public RecyclerListBinding4(Object component, View root, int fieldCount, RecyclerView recyclerviewOsAd) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerviewOsAd;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    /**
     * Returns the adapter field, which is null until a subclass setter assigns it.
     */
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerListBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.view_recycler_list_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (RecyclerListBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.view_recycler_list_ad, (ViewGroup)null, false, component);
    }

    public static RecyclerListBinding4 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerListBinding4 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.view_recycler_list_ad is a
        // RecyclerListBinding4 subclass.
        return (RecyclerListBinding4)ViewDataBinding.bind(component, view, R.layout.view_recycler_list_ad);
    }
}
