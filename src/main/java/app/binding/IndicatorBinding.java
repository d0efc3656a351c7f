/*
 * Data-binding holder for layout R.layout.recycler_item_month, exposing a RelativeLayout, a
 * RecyclerView and two plain Views, plus two bindable variables: an adapter and a visibility flag.
 * Setting those variables is left to the concrete subclass through the abstract setters, and the
 * getters read the stored fields. The inflate overloads go to ViewDataBinding.inflateInternal and
 * the bind overloads go to ViewDataBinding.bind, both with the same layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class IndicatorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout indicatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View indicatorView;
    @NonNull
    public final View lineView;
    // variables
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public Boolean mVisible;

    public IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutIndicator, RecyclerView recyclerview, View viewIndicator, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLayout = layoutIndicator;
        this.recyclerView = recyclerview;
        this.indicatorView = viewIndicator;
        this.lineView = viewLine;
    }

    /**
     * Abstract, so the subclass decides how the adapter is stored and when the bindings are
     * refreshed.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        // Returns null until something assigns mAdapter.
        return mAdapter;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        // A Boolean, not a boolean, so it can be null as well as true or false; callers unboxing
        // it must handle null.
        return mVisible;
    }

    @NonNull
    public static IndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's XML layout params are not applied until
        // it is added to a parent.
        return ((IndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_month, null, false, component));
    }

    @NonNull
    public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ((IndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_month, root, attachToRoot, component));
    }

    public static IndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for view is not an
        // IndicatorBinding.
        return (IndicatorBinding)bind(component, view, R.layout.recycler_item_month);
    }
}
