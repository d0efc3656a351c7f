/*
 * Data-binding holder for layout R.layout.recycler_liner, giving typed access to a LinearLayout, a
 * RecyclerView and a plain View. The abstract class only fixes those fields. Its inflate overloads
 * go to ViewDataBinding.inflateInternal and its bind overloads go to ViewDataBinding.bind, both
 * with the same layout id, and each result is cast to this type. Callers that give no component
 * get DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class BravatecSelectorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final RecyclerView bravatecSelector;
    @NonNull
    public final View topLine;

    /**
     * recyclerBravatecSelector is stored as bravatecSelector. topLine is a plain View, so
     * only View methods apply to it.
     */
    public BravatecSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout centerLayout, RecyclerView recyclerBravatecSelector, View topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLayout = centerLayout;
        this.bravatecSelector = recyclerBravatecSelector;
        this.topLine = topLine;
    }

    @NonNull
    public static BravatecSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BravatecSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's XML layout params are not applied until
        // it is added to a parent.
        return ((BravatecSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_liner, null, false, component));
    }

    @NonNull
    public static BravatecSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BravatecSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Passing root lets LayoutInflater build layout params for that parent even when
        // attachToRoot is false.
        return ((BravatecSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_liner, root, attachToRoot, component));
    }

    public static BravatecSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for view is not a
        // BravatecSelectorBinding.
        return (BravatecSelectorBinding)bind(component, view, R.layout.recycler_liner);
    }
}
