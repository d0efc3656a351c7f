/*
 * Defines the typed binding for the white simple header: two ImageButtons and a title TextView,
 * which callers reach as public final fields. Instances come either from inflating the fixed
 * layout through the inflate overloads or from wrapping an existing view with bind. The overloads
 * without a component pass DataBindingUtil's default component on to their deprecated
 * counterparts. Those counterparts call ViewDataBinding with this layout's resource id. The
 * concrete subclass finds the views and hands them to the protected constructor.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Binding for view_mart_top_simple_header_white_pelvator. The root view is not exposed here, only the
 * two buttons and the title.
 */
public abstract class ViewMartTopSimpleHeaderWhitePelvatorBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the mapped views. It is final, so it never changes after construction.
     */
    @NonNull
    public final ImageButton btnEnurimartPelvatorBack2;
    /**
     * Filled from slot 3 of the mapped views, even though it is the second constructor parameter.
     */
    @NonNull
    public final ImageButton btnEnurimartPelvatorX;
    /**
     * Filled from slot 2 of the mapped views.
     */
    @NonNull
    public final TextView tvEnurimartPelvatorTitle;
    /**
     * Only the implementation subclass calls this, passing views it has already cast. The local
     * field count goes straight to ViewDataBinding for observable tracking.
     */
    protected ViewMartTopSimpleHeaderWhitePelvatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       ImageButton btnEnurimartPelvatorBack2,
                                                       ImageButton btnEnurimartPelvatorX,
                                                       TextView tvEnurimartPelvatorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnurimartPelvatorBack2 = btnEnurimartPelvatorBack2;
        this.btnEnurimartPelvatorX = btnEnurimartPelvatorX;
        this.tvEnurimartPelvatorTitle = tvEnurimartPelvatorTitle;
    }
    @NonNull
    public static ViewMartTopSimpleHeaderWhitePelvatorBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated header is
        // added to root as it is created.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMartTopSimpleHeaderWhitePelvatorBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot,
                                                                   @Nullable Object component) {
        // The layout is fixed to view_mart_top_simple_header_white_pelvator. root may be null only
        // when attachToRoot is false.
        return ViewDataBinding.<ViewMartTopSimpleHeaderWhitePelvatorBinding>inflateInternal(inflater, R.layout.view_mart_top_simple_header_white_pelvator, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMartTopSimpleHeaderWhitePelvatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must add the returned root to a view
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMartTopSimpleHeaderWhitePelvatorBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Passing null and false makes this the unparented form: layout params that depend on a
        // parent are not resolved during inflation.
        return ViewDataBinding.<ViewMartTopSimpleHeaderWhitePelvatorBinding>inflateInternal(inflater, R.layout.view_mart_top_simple_header_white_pelvator, null, false, component);
    }
    public static ViewMartTopSimpleHeaderWhitePelvatorBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMartTopSimpleHeaderWhitePelvatorBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // ViewDataBinding.bind checks the view against this layout id and returns the matching
        // binding. The cast assumes that binding is this type.
        return (ViewMartTopSimpleHeaderWhitePelvatorBinding)bind(component, view, R.layout.view_mart_top_simple_header_white_pelvator);
    }
}
