/*
 * Data-binding holder whose inflate and bind methods all use the recycler_item_category_group
 * layout. It exposes a ConstraintLayout, an ImageView and a TextView from that layout, plus two
 * bindable variables: an adapter-typed category and a RecentCate keyword. Instances come from the
 * static overloads, which pass through ViewDataBinding with the default binding component unless
 * one is supplied. Values go in through abstract setters implemented by a subclass and come back
 * through getters over the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.entity.RecentCate;
import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchRecentCategoryHolder.RecentCategoryFlexListAdapter;

public abstract class RecentCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout recentCateLayout;

    @NonNull
    public final ImageView recentCateDelete;

    @NonNull
    public final TextView recentCateText;

    /**
     * Holds a RecentCategoryFlexListAdapter even though the property is named category;
     * setCategory and getCategory both use that type.
     */
    @Bindable
    public RecentCategoryFlexListAdapter mCategory;

    @Bindable
    public RecentCate mKeyword;

    public RecentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout recentCateLayout, ImageView recentCateDelete, TextView recentCateText) {
        // The resolved views are passed in and stored. The superclass takes the component, the
        // root and the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.recentCateLayout = recentCateLayout;
        this.recentCateDelete = recentCateDelete;
        this.recentCateText = recentCateText;
    }

    public abstract void setCategory(@Nullable RecentCategoryFlexListAdapter category);

    @Nullable
    public RecentCategoryFlexListAdapter getCategory() {
        return mCategory;
    }

    public abstract void setKeyword(@Nullable RecentCate keyword);

    @Nullable
    public RecentCate getKeyword() {
        return mKeyword;
    }

    @NonNull
    public static RecentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here is recycler_item_category_group, and the cast assumes that layout is
        // bound by a RecentCategoryBinding.
        return (RecentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_category_group, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RecentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_category_group, null, false, component);
    }

    public static RecentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from recycler_item_category_group, the same layout id
        // that inflate uses.
        return (RecentCategoryBinding)ViewDataBinding.bind(component, view, R.layout.recycler_item_category_group);
    }
}
