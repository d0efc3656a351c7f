/*
 * Abstract data binding for R.layout.recycler_list that exposes its RecyclerView and a bindable
 * adapter property. getAdapter reads the protected field. setAdapter must be implemented by the
 * concrete subclass that the inflate and bind factories return. The factories without a component
 * fill in DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unused")
public abstract class RecyclerBinding2 extends ViewDataBinding {

    public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter recyclerview is stored as recyclerView. No adapter is set here, so
        // getAdapter returns null until a subclass assigns the field.
        this.recyclerView = recyclerview;
    }

    @Bindable
    protected RecyclerView.Adapter adapter;

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Abstract: each concrete subclass decides how the adapter is stored and applied.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // The result is cast to this type, so a binding of another type throws ClassCastException.
        return (RecyclerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_list, null, false, component);
    }

    public static RecyclerBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerBinding2)ViewDataBinding.bind(component, view, R.layout.recycler_list);
    }
}
