/*
 * Data-binding holder for the balloon_recycler layout. It keeps final references to a
 * LinearLayoutCompat, a ConstraintLayout and a RecyclerView from that layout, plus three bindable
 * variables: an adapter, a count and a label. Instances come from the static inflate overloads or
 * from bind on an existing view. Every overload reaches ViewDataBinding with
 * R.layout.balloon_recycler and uses the default binding component when none is passed. Values go
 * in through abstract setters, which a subclass implements, and come back through plain getters
 * over the m-prefixed fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class BalloonRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat balloonLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    /**
     * Boxed, so it holds null until a count is set, and a caller that unboxes it must handle null.
     */
    @Bindable
    public Integer mCount;

    @Bindable
    public String mLabel;

    public BalloonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat balloonLayout, ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        // The superclass takes the binding component, the root view and the number of observed
        // local fields. This constructor only stores views that were already resolved and does no
        // lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.balloonLayout = balloonLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setCount(@Nullable Integer count);

    @Nullable
    public Integer getCount() {
        return mCount;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @NonNull
    public static BalloonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component, which inflates with no
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BalloonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BalloonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. The cast assumes
        // balloon_recycler is bound by a BalloonRecyclerBinding.
        return (BalloonRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.balloon_recycler, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BalloonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BalloonRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.balloon_recycler, null, false, component);
    }

    public static BalloonRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalloonRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        return (BalloonRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.balloon_recycler);
    }
}
