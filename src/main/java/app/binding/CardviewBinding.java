/*
 * Abstract data-binding base for the cardview layout, holding the MaterialCardView and two
 * bindable strings, title and subtitle, whose setters a concrete subclass implements. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.cardview and casts the result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.minovo.android.R;

public abstract class CardviewBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    /**
     * fieldCount goes straight to ViewDataBinding as the number of observable local fields the
     * subclass tracks. The card view is stored as given.
     */
    public CardviewBinding(Object component, View root, int fieldCount, MaterialCardView layoutCardview) {
        super(component, root, fieldCount);
        this.cardView = layoutCardview;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Returns the field as stored, which is null until a subclass setter assigns it.
     */
    @Nullable
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public static CardviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cardview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CardviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cardview, (ViewGroup)null, false, component);
    }

    public static CardviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding created for R.layout.cardview. The cast assumes that layout's
        // binding is a CardviewBinding subclass.
        return (CardviewBinding)ViewDataBinding.bind(component, view, R.layout.cardview);
    }
}
