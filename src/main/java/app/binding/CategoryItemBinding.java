/*
 * Declares the view holder for the category_item layout: two fixed views plus four bindable values
 * (red-dot flag, checked flag, title and name) that the layout reads. The setters are abstract, so
 * a concrete subclass must store each value and schedule the rebind; the getters here only return
 * the stored field. The static methods either inflate category_item or wrap an existing view. Each
 * of them ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, with the default
 * component filled in when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CategoryItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView textCategory;
    @androidx.databinding.Bindable
    public boolean isRedDotShown;
    @androidx.databinding.Bindable
    public boolean isChecked;
    @androidx.databinding.Bindable
    public String categoryTitle;
    @androidx.databinding.Bindable
    public String categoryName;
    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutRoot, TextView textCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textCategory = textCategory;
    }

    /**
     * The four setters have no body here, so what changing a value does depends on the concrete
     * subclass; the getters below return only the fields.
     */
    public abstract void setRedDotShown(boolean RedDotShown);

    public abstract void setChecked(boolean Checked);

    public abstract void setCategoryTitle(@Nullable String CategoryTitle);

    public abstract void setCategoryName(@Nullable String CategoryName);

    public boolean isRedDotShown() {
        return isRedDotShown;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Nullable
    public String getCategoryTitle() {
        return categoryTitle;
    }

    @Nullable
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Wraps a view already inflated from category_item; the result is cast to CategoryItemBinding,
     * so a view bound through a different binding class throws ClassCastException.
     */
    public static CategoryItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passing parent lets inflation take its layout parameters even when attachToParent is
        // false.
        return (CategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.category_item, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CategoryItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.category_item, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static CategoryItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (CategoryItemBinding)ViewDataBinding.bind(component, view, R.layout.category_item);
    }
}
