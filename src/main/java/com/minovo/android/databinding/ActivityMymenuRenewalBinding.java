/*
 * Gives typed access to the views of the activity_mymenu_renewal layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * sibling, so control always ends in inflateInternal or the base bind with
 * R.layout.activity_mymenu_renewal. The constructor stores views that a subclass has already
 * resolved, after the base class records the component, root and local field count.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class ActivityMymenuRenewalBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView myMenuRecyclerView;

    @NonNull
    public final ProgressBar mymenuLoading;

    @NonNull
    public final ConstraintLayout mymenuLoadingLayout;

    @NonNull
    public final View viewHeaderLine;

    @NonNull
    public final View viewTopMymenuHeader;

    /**
     * All five fields are final and marked NonNull, so the subclass must resolve every view before
     * calling this constructor.
     */
    protected ActivityMymenuRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView myMenuRecyclerView, ProgressBar mymenuLoading, ConstraintLayout mymenuLoadingLayout,
        View viewHeaderLine, View viewTopMymenuHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myMenuRecyclerView = myMenuRecyclerView;
        this.mymenuLoading = mymenuLoading;
        this.mymenuLoadingLayout = mymenuLoadingLayout;
        this.viewHeaderLine = viewHeaderLine;
        this.viewTopMymenuHeader = viewTopMymenuHeader;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static ActivityMymenuRenewalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; the four-argument overload
        // below does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMymenuRenewalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMymenuRenewalBinding>inflateInternal(inflater, R.layout.activity_mymenu_renewal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMymenuRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMymenuRenewalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means no parent layout parameters apply to the root, and
        // the caller must attach the view.
        return ViewDataBinding.<ActivityMymenuRenewalBinding>inflateInternal(inflater, R.layout.activity_mymenu_renewal, null, false, component);
    }

    /**
     * For a view already inflated from activity_mymenu_renewal, this returns its binding instead
     * of inflating again.
     */
    public static ActivityMymenuRenewalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMymenuRenewalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from activity_mymenu_renewal, because the base
        // lookup is keyed by that layout id.
        return (ActivityMymenuRenewalBinding)bind(component, view, R.layout.activity_mymenu_renewal);
    }
}
