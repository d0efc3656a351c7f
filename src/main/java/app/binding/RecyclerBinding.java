/*
 * Gives typed access to a layout made of a root ConstraintLayout and a RecyclerView, plus a
 * bindable adapter variable. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, using
 * DataBindingUtil's default component when none is passed. The adapter is read through a plain
 * getter, but setAdapter is abstract, so a concrete subclass must store the value and apply it to
 * the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    /**
     * Stores the views found by the framework. rcv becomes the recyclerView field.
     */
    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutRoot, RecyclerView rcv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.recyclerView = rcv;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component. With a null root, attachToRoot has nothing to
        // attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. The cast requires the layout resource to produce a
        // binding of this type.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_recycle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not resolved and nothing is
        // attached.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_recycle, null, false, component);
    }

    public static RecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must have been inflated from this same layout resource.
        return (RecyclerBinding) ViewDataBinding.bind(component, view, R.layout.frag_recycle);
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The getter only returns mAdapter; applying a new adapter is left to the concrete subclass.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
