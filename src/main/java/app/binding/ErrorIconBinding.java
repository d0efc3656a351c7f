/*
 * Typed view holder for the error_icon layout. It exposes the inflated ImageView and a bindable
 * error-message string, which a subclass pushes into the views through setErrorMessage. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * error_icon layout id. The overloads without a component argument substitute DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView errorIcon;

    @Bindable
    public String mErrorMessage;

    public ErrorIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView errorIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorIcon = errorIcon;
    }

    /**
     * Abstract here. getErrorMessage reads mErrorMessage, so an implementation has to write that
     * field for the getter to report the value.
     */
    public abstract void setErrorMessage(@Nullable String errorMessage);

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @NonNull
    public static ErrorIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ErrorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ErrorIconBinding) ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.error_icon, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static ErrorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ErrorIconBinding) ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.error_icon, root, attachToRoot, component);
    }

    @Deprecated
    public static ErrorIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view, and the cast assumes that view was inflated from
        // error_icon.
        return (ErrorIconBinding) ViewDataBinding.bind(component, view, com.minovo.android.R.layout.error_icon);
    }
}
