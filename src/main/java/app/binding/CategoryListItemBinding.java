/*
 * Abstract data-binding holder for the category_list_item layout, which describes one category
 * row. It exposes eight views as final fields and eleven bindable values: three strings, one
 * RecyclerView.Adapter and seven boolean flags. Each bindable has an abstract setter for a
 * subclass to implement and a getter that only returns the field. A value therefore shows through
 * its getter only once something stores it in that field. Instances come from the static inflate
 * and bind overloads, which pass the category_list_item layout ID to ViewDataBinding. The shorter
 * overloads supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class CategoryListItemBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Parameter names differ from the field names; for example, imageCategory is stored in
     * categoryImage and rcv in itemRecyclerView. The mapping depends only on argument position.
     * Four ImageView slots share a type, and so do two ConstraintLayout slots, so a reordered call
     * would compile but wire the wrong views.
     */
    public CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageCategory, ImageView imageMore, ImageView imageMove, ImageView imageTag, ConstraintLayout layoutCategory, ConstraintLayout layoutRoot, RecyclerView rcv, TextView textCategory)
  {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImage = imageCategory;
        this.moreImage = imageMore;
        this.moveImage = imageMove;
        this.tagImage = imageTag;
        this.categoryLayout = layoutCategory;
        this.rootLayout = layoutRoot;
        this.itemRecyclerView = rcv;
        this.categoryText = textCategory;
    }
    @NonNull
    public final ImageView categoryImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ImageView moveImage;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final ConstraintLayout categoryLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView itemRecyclerView;
    @NonNull
    public final TextView categoryText;
    /**
     * These bindable fields are public and writable. Assigning one directly changes what its
     * getter returns without calling the abstract setter declared below.
     */
    @androidx.databinding.Bindable
    public RecyclerView.Adapter decoration;
    @androidx.databinding.Bindable
    public String labelText;
    @androidx.databinding.Bindable
    public boolean selectable;
    @androidx.databinding.Bindable
    public String subtitleText;
    @androidx.databinding.Bindable
    public boolean tagEnabled;
    @androidx.databinding.Bindable
    public boolean categoryEnabled;
    @androidx.databinding.Bindable
    public boolean moreEnabled;
    @androidx.databinding.Bindable
    public boolean moveEnabled;
    @androidx.databinding.Bindable
    public String titleText;
    @androidx.databinding.Bindable
    public boolean editable;
    @androidx.databinding.Bindable
    public boolean draggable;
    /**
     * The setters are abstract here, so the implementing subclass decides how each value reaches
     * the views. For the getters above to reflect a value, the implementation must also write it
     * to the matching field.
     */
    public abstract void setDecoration(@Nullable RecyclerView.Adapter decoration);
    public abstract void setLabelText(@Nullable String labelText);
    public abstract void setSelectable(boolean selectable);
    public abstract void setTagEnabled(boolean tagEnabled);
    public abstract void setCategoryEnabled(boolean categoryEnabled);
    public abstract void setMoreEnabled(boolean moreEnabled);
    public abstract void setMoveEnabled(boolean moveEnabled);
    public abstract void setSubtitleText(@Nullable String subtitleText);
    public abstract void setTitleText(@Nullable String titleText);
    public abstract void setEditable(boolean editable);
    public abstract void setDraggable(boolean draggable);

    @Nullable
    public RecyclerView.Adapter getDecoration() {
        return decoration;
    }

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    @Nullable
    public String getSubtitleText() {
        return subtitleText;
    }

    /**
     * Boolean flags use the is-prefix getter form and stay false, the Java field default, until
     * something stores a value.
     */
    public boolean isSelectable() {
        return selectable;
    }

    public boolean isCategoryEnabled() {
        return categoryEnabled;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isMoreEnabled() {
        return moreEnabled;
    }

    public boolean isMoveEnabled() {
        return moveEnabled;
    }

    public boolean isTagEnabled() {
        return tagEnabled;
    }

    public boolean isEditable() {
        return editable;
    }

    @Nullable
    public String getLabelText() {
        return labelText;
    }

    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (CategoryListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.category_list_item, null, false, _bindingComponent);
    }

    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated row is added to root immediately. A RecyclerView
        // expects row views that are not yet attached, so rows built for one are inflated with
        // false.
        return (CategoryListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.category_list_item, root, attachToRoot, bindingComponent);
    }

    public static CategoryListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that the binding created for category_list_item derives from this
        // class.
        return (CategoryListItemBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.category_list_item);
    }
}
