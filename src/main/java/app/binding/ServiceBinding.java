/*
 * Abstract data-binding base for the servicebody layout: a ConstraintLayout root with an icon and
 * a text view, plus five bindable values (top margin, title text, icon resource id, text color and
 * sub text). Concrete subclasses implement the setters and decide how the values reach the views,
 * while this class only stores them for the getters. Every static inflate and bind overload
 * resolves through ViewDataBinding with R.layout.servicebody.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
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

public abstract class ServiceBinding extends ViewDataBinding {
    /**
     * The bindable fields are boxed types so that null can mean no value. Each getter returns null
     * until a subclass setter assigns the field.
     */
    @Bindable
    protected Integer marginTop;
    @Bindable
    protected String titleText;
    @Bindable
    protected Integer iconResId;
    @Bindable
    protected Integer textColor;
    @Bindable
    protected String subText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView serviceIcon;
    @NonNull
    public final TextView serviceText;

    /**
     * The three views are stored as given, and fieldCount is passed to ViewDataBinding unchanged.
     */
    public ServiceBinding(Object component, View root, int fieldCount, ConstraintLayout layoutRoot, ImageView serviceIcon, TextView serviceText) {
        super(component, root, fieldCount);
        this.rootLayout = layoutRoot;
        this.serviceIcon = serviceIcon;
        this.serviceText = serviceText;
    }

    public abstract void setMarginTop(@Nullable Integer marginTop);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setIconResId(@Nullable Integer iconResId);

    public abstract void setTextColor(@Nullable Integer textColor);

    public abstract void setSubText(@Nullable String subText);

    @Nullable
    public Integer getIconResId() {
        return this.iconResId;
    }

    @Nullable
    public String getSubText() {
        return this.subText;
    }

    @Nullable
    public Integer getTextColor() {
        return this.textColor;
    }

    @Nullable
    public Integer getMarginTop() {
        return this.marginTop;
    }

    @Nullable
    public String getTitleText() {
        return this.titleText;
    }

    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.servicebody, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root view itself.
        return (ServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.servicebody, (ViewGroup)null, false, component);
    }

    public static ServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.servicebody is a ServiceBinding
        // subclass.
        return (ServiceBinding)ViewDataBinding.bind(component, view, R.layout.servicebody);
    }
}
