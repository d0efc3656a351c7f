/*
 * Abstract data-binding base for the thumbnail layout. It exposes an ImageView and the root
 * ConstraintLayout, plus three bindable strings: title, subtitle and image URL. The static bind
 * and inflate overloads hand R.layout.thumbnail to the data-binding library and cast the result;
 * those without a component use the default from DataBindingUtil. The setters are abstract, so a
 * concrete binding decides how each string reaches the views, and the getters only read the
 * protected fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivThumbnail;

    @Bindable // variable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String imageUrl;


    /**
     * Both final view fields are assigned here even though layoutRoot is declared below the
     * constructor; Java does not require declaration before the constructor.
     */
    public ThumbnailBinding(Object bindingComponent,
                            View root,
                            int fieldAllCount,
                            ImageView ivThumbnail,
                            ConstraintLayout layoutRoot) {
        // fieldAllCount goes to ViewDataBinding as the number of observable fields it watches.
        super(bindingComponent, root, fieldAllCount);
        this.ivThumbnail = ivThumbnail;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public final ConstraintLayout layoutRoot;


    public static ThumbnailBinding bind(@NonNull View view) {
        // Falls back to the default component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThumbnailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ThumbnailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.thumbnail);
    }


    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the library through the two-argument overload, with a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent,
                                           @Nullable Object bindingComponent) {
        // Whether the root is added to the parent is left to inflateInternal, based on
        // attachToParent.
        return (ThumbnailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.thumbnail
                , parent
                , attachToParent
                , bindingComponent
        );
    }


    @Deprecated
    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ThumbnailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.thumbnail,
                null,
                false,
                bindingComponent
        );
    }


    /**
     * Abstract; getTitle below returns the protected field, which is null until a setter writes
     * it.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }


    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }


    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
}
