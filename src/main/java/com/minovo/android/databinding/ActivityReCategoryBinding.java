/*
 * Gives typed access to the thirteen named views of activity_re_category, including two
 * RecyclerViews, a MaterialCardView, the project's ListToolbarView and MyAlarmView, and several
 * ImageViews and layouts. Static factories either inflate that layout, with
 * DataBindingUtil.getDefaultComponent() filled in when no component is given, or look up the
 * binding of an already inflated view; every path targets R.layout.activity_re_category. A
 * subclass resolves each view and passes it in through the protected constructor, which stores
 * them in final fields.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.ListToolbarView;
import com.minovo.android.views.MyAlarmView;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityReCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnCommonTop;

    @NonNull
    public final MaterialCardView cardDaecateList;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final RecyclerView cppReyclerview;

    /**
     * Held as a plain View, so anything beyond visibility or click handling needs a cast.
     */
    @NonNull
    public final View frameZzimAlert;

    @NonNull
    public final ImageView ivCategoryExpand;

    /**
     * Project view type; its behavior is defined by the MyAlarmView class, not here.
     */
    @NonNull
    public final MyAlarmView myAlarmCppView;

    @NonNull
    public final RecyclerView recyclerDaecate;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Project toolbar view; the field name is spelled as in the layout id toobarview.
     */
    @NonNull
    public final ListToolbarView toobarview;

    @NonNull
    public final ConstraintLayout toolBartLayout;

    @NonNull
    public final View viewBar;

    /**
     * Parameters follow field-name order, not slot order; for example btnCommonTop is second here
     * but comes from slot 13, so any change must keep both sides matched.
     */
    protected ActivityReCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, ImageView btnCommonTop, MaterialCardView cardDaecateList,
        TextView categoryTitle, RecyclerView cppReyclerview, View frameZzimAlert,
        ImageView ivCategoryExpand, MyAlarmView myAlarmCppView, RecyclerView recyclerDaecate,
        ConstraintLayout titleLayout, ListToolbarView toobarview, ConstraintLayout toolBartLayout,
        View viewBar) {
        // The base constructor must run first, so the fields are set only after the component and
        // root are recorded.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCommonTop = btnCommonTop;
        this.cardDaecateList = cardDaecateList;
        this.categoryTitle = categoryTitle;
        this.cppReyclerview = cppReyclerview;
        this.frameZzimAlert = frameZzimAlert;
        this.ivCategoryExpand = ivCategoryExpand;
        this.myAlarmCppView = myAlarmCppView;
        this.recyclerDaecate = recyclerDaecate;
        this.titleLayout = titleLayout;
        this.toobarview = toobarview;
        this.toolBartLayout = toolBartLayout;
        this.viewBar = viewBar;
    }

    @NonNull
    public static ActivityReCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component added here; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReCategoryBinding>inflateInternal(inflater, R.layout.activity_re_category, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root returned is not attached to any parent; the caller must add it, for example
        // through setContentView.
        return ViewDataBinding.<ActivityReCategoryBinding>inflateInternal(inflater, R.layout.activity_re_category, null, false, component);
    }

    /**
     * Looks up the binding of a view that was already inflated from activity_re_category.
     */
    public static ActivityReCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind resolving a binding for R.layout.activity_re_category.
        return (ActivityReCategoryBinding)bind(component, view, R.layout.activity_re_category);
    }
}
