/*
 * Abstract data-binding base for the linear_layout2 layout that exposes its LinearLayoutCompat
 * root to subclasses. Every static factory leads into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The casts rely on the library returning an instance of a
 * subclass of this type for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat linearRoot;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its per-field observer tracking from
     * it; the root view arrives already looked up by the subclass.
     */
    public LinearLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat layoutGraph) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearRoot = layoutGraph;
    }

    @NonNull
    public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root gets no parent layout params; use the
        // ViewGroup overload when those params matter.
        return (LinearLayoutBinding2)ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.linear_layout2, (ViewGroup)null, false, component);
    }

    @NonNull
    public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LinearLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LinearLayoutBinding2)ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.linear_layout2, root, attachToRoot, component);
    }

    public static LinearLayoutBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinearLayoutBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from linear_layout2, so that the library's lookup
        // yields a binding of this type.
        return (LinearLayoutBinding2)ViewDataBinding.bind(component, view, com.minovo.android.R.layout.linear_layout2);
    }
}
