/*
 * Declares the data-binding type for R.layout.item_content. It holds four views from the layout
 * and five bindable variables: title, subtitle, image URL, selected and badge. The setters are
 * left abstract for a concrete subclass, and the getters return the stored fields. The static
 * inflate and bind methods all go through ViewDataBinding, using either DataBindingUtil's default
 * component or one the caller passes, and cast the result to this type.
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

import com.minovo.android.R;

/**
 * Abstract because the setters that push values into the views live in a concrete subclass;
 * callers hold this type.
 */
public abstract class ItemContentBinding extends ViewDataBinding {


    // variables
    @Bindable
    public String mSubTitle;
    /**
     * Boxed Boolean, so a variable can be null as well as true or false; the getter returns
     * whatever the subclass last stored.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Boolean mBadge;
    @Bindable
    public String mImageUrl;
    @Bindable
    public String mTitle;

    @NonNull
    public final TextView mItemContentSubTitle;
    @NonNull
    public final TextView mItemContentTitle;
    @NonNull
    public final ImageView mItemImageView;
    @NonNull
    public final ConstraintLayout mLayoutRoot;

    /**
     * The binding component, root and local field count go to ViewDataBinding; the four views are
     * stored as given.
     */
    public ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemContentSubTitle
        , TextView itemContentTitle
        , ImageView itemImageView
        , ConstraintLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mItemContentSubTitle = itemContentSubTitle;
        this.mItemContentTitle = itemContentTitle;
        this.mItemImageView = itemImageView;
        this.mLayoutRoot = layoutRoot;
    }

    /**
     * Getters only read the public fields, so a value shows up through them only after the
     * subclass's setter has stored it.
     */
    public abstract void setSubTitle(@Nullable String aSubTitle);

    @Nullable
    public String getSubTitle() {
        return mSubTitle;
    }
    public abstract void setSelected(@Nullable Boolean aSelected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }
    public abstract void setBadge(@Nullable Boolean aBadge);

    @Nullable
    public Boolean getBadge() {
        return mBadge;
    }
    public abstract void setImageUrl(@Nullable String aImageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    public abstract void setTitle(@Nullable String aTitle);

    @Nullable
    public String getTitle() {
        return mTitle;
    }


    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload for callers that pass their own component. The result is cast to
     * ItemContentBinding, so a binding of another type for this layout would throw
     * ClassCastException.
     */
    @Deprecated
    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
    }
    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, like the three-argument overload given a
        // null root.
        return (ItemContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_content, null, false, component);
    }
    public static ItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view as item_content, so the view must have been inflated from that
        // layout.
        return (ItemContentBinding) ViewDataBinding.bind(component, view, R.layout.item_content);
    }
}
