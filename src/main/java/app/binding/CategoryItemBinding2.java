/*
 * Binds the item_category layout through data binding. It holds four fixed view references and
 * four bindable values: description, red-dot flag, selected flag and title. A concrete subclass
 * turns those values into view updates through the abstract setters. Callers get an instance from
 * an inflate overload, which creates the view tree, or from bind, which attaches to an already
 * inflated view. Both paths go through ViewDataBinding with the default binding component unless
 * one is passed.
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

public abstract class CategoryItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView checkItem;

    @NonNull
    public final ImageView imageCategory;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView textTitle;

    /**
     * These backing values start as null, so getShowRedDot and getSelected can return null as well
     * as true or false.
     */
    @Bindable
    public String mDescription;

    @Bindable
    public Boolean mShowRedDot;

    @Bindable
    public Boolean mSelected;

    @Bindable
    public String mTitle;

    /**
     * Stores the four views exactly as given. The binding component, root and local field count go
     * straight to ViewDataBinding.
     */
    public CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView checkItem, ImageView imageCategory, ConstraintLayout layoutRoot,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkItem = checkItem;
        this.imageCategory = imageCategory;
        this.layoutRoot = layoutRoot;
        this.textTitle = textTitle;
    }

    /**
     * Abstract, so each subclass decides how a new description reaches the views. Null is allowed.
     */
    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public abstract void setShowRedDot(@Nullable Boolean showRedDot);

    @Nullable
    public Boolean getShowRedDot() {
        return mShowRedDot;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Uses the default component. root and attachToRoot behave as in LayoutInflater, so with
     * attachToRoot false the root only supplies layout parameters.
     */
    @NonNull
    public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryItemBinding2>inflateInternal(inflater, com.minovo.android.R.layout.item_category, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the new root view gets no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CategoryItemBinding2>inflateInternal(inflater, com.minovo.android.R.layout.item_category, null, false, component);
    }

    /**
     * Attaches to a view already inflated from item_category instead of inflating a new one. The
     * two-argument form casts the library's result to this type.
     */
    public static CategoryItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (CategoryItemBinding2)bind(component, view, com.minovo.android.R.layout.item_category);
    }
}
