/*
 * Gives typed access to the views of activity_popular_shopping_mall, namely the root
 * ConstraintLayout, a RecyclerView and a toolbar held as a plain View, plus static inflate and
 * bind factories. Overloads that take no component add DataBindingUtil.getDefaultComponent() and
 * forward, so every path reaches inflateInternal or the base bind with
 * R.layout.activity_popular_shopping_mall. The constructor only stores views that a subclass has
 * already resolved.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class ActivityPopularShoppingMallBinding extends ViewDataBinding {
    /**
     * Unlike in layouts with a separate root field, the layout's root view is exposed here as a
     * public field.
     */
    @NonNull
    public final ConstraintLayout popularShoppingMain;

    @NonNull
    public final RecyclerView popularShoppingRecyclerView;

    /**
     * Typed as View, so any toolbar-specific call needs a cast to the concrete class used in the
     * layout.
     */
    @NonNull
    public final View toolbar;

    /**
     * Parameter order must match the order in which the subclass passes the views, or fields
     * receive the wrong views.
     */
    protected ActivityPopularShoppingMallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout popularShoppingMain,
        RecyclerView popularShoppingRecyclerView, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popularShoppingMain = popularShoppingMain;
        this.popularShoppingRecyclerView = popularShoppingRecyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPopularShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPopularShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPopularShoppingMallBinding>inflateInternal(inflater, R.layout.activity_popular_shopping_mall, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPopularShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPopularShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the root gets no parent layout parameters and stays detached.
        return ViewDataBinding.<ActivityPopularShoppingMallBinding>inflateInternal(inflater, R.layout.activity_popular_shopping_mall, null, false, component);
    }

    /**
     * Reuses a view already inflated from activity_popular_shopping_mall rather than inflating
     * again.
     */
    public static ActivityPopularShoppingMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPopularShoppingMallBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the base lookup found a binding for this layout id.
        return (ActivityPopularShoppingMallBinding)bind(component, view, R.layout.activity_popular_shopping_mall);
    }
}
