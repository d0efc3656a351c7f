/*
 * Binds a layout that shows one image and two lines of text. The constructor stores the ImageView
 * and both TextViews handed in by a concrete subclass. The static bind and inflate overloads all
 * resolve through ViewDataBinding with the same layout resource and cast the result to this type.
 * No bindable variables are declared here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public abstract class EmptySearchBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView emptyNotiImage;
    @NonNull
    public final TextView emptyPrimaryText;
    @NonNull
    public final TextView emptySecondaryText;

    /**
     * Parameter order maps to fields: the first TextView goes to emptyPrimaryText and the second
     * to emptySecondaryText, so swapping arguments at a call site swaps the two texts.
     */
    public EmptySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmptyNoti, TextView tvMakeshopSearchEm, TextView tvMakeshopSearchEm2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyNotiImage = ivEmptyNoti;
        this.emptyPrimaryText = tvMakeshopSearchEm;
        this.emptySecondaryText = tvMakeshopSearchEm2;
    }

    /**
     * Uses the default component from DataBindingUtil; the view is expected to be the root of the
     * layout resource named below.
     */
    public static EmptySearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EmptySearchBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.search_empty_noti);
    }

    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root; otherwise root only provides
     * layout parameters.
     */
    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EmptySearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_empty_noti, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null root and no attachment.
        return (EmptySearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_empty_noti, null, false, bindingComponent);
    }
}
