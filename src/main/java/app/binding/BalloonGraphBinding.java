/*
 * Gives typed access to the views of a data-bound layout and holds two bindable text variables, a
 * balloon text and a graph title. Callers get an instance through the inflate or bind factories.
 * All of these end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource, using DataBindingUtil's default component unless one is passed. The constructor only
 * stores the view references it receives. The variables are read through plain getters, but their
 * setters are abstract, so storing a value and refreshing the views is left to a concrete
 * subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class BalloonGraphBinding extends ViewDataBinding {
    @NonNull
    public final ImageView balloonArrow;

    @NonNull
    public final LinearLayoutCompat layoutBalloon;

    @NonNull
    public final LinearLayoutCompat layoutGraph;

    @NonNull
    public final TextView textHour1;

    @NonNull
    public final TextView textHour2;

    @NonNull
    public final TextView textHour3;

    @NonNull
    public final TextView textHour4;

    @NonNull
    public final TextView textHour5;

    @NonNull
    public final TextView textTitle;

    @Bindable
    public String mBalloonText;

    @Bindable
    public String mGraphTitle;

    /**
     * Receives views that the binding machinery has already located. The first three arguments go
     * straight to ViewDataBinding, where _localFieldCount is the number of observable local fields
     * it should track.
     */
    public BalloonGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBalloonArrow, LinearLayoutCompat layoutBalloon,
            LinearLayoutCompat layoutGraph, TextView textHour1, TextView textHour2,
            TextView textHour3, TextView textHour4, TextView textHour5, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balloonArrow = imageBalloonArrow;
        this.layoutBalloon = layoutBalloon;
        this.layoutGraph = layoutGraph;
        this.textHour1 = textHour1;
        this.textHour2 = textHour2;
        this.textHour3 = textHour3;
        this.textHour4 = textHour4;
        this.textHour5 = textHour5;
        this.textTitle = textTitle;
    }

    @NonNull
    public static BalloonGraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component. root may be null, and then attachToRoot has no
        // parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BalloonGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BalloonGraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. The result is cast, so the layout resource must yield
        // a binding of this type or a ClassCastException follows.
        return (BalloonGraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BalloonGraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root element's layout params are not resolved and
        // nothing is attached.
        return (BalloonGraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push, null, false, component);
    }

    public static BalloonGraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalloonGraphBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of creating one, so the view must come from this
        // same layout resource.
        return (BalloonGraphBinding) ViewDataBinding.bind(component, view, R.layout.dialog_push);
    }

    @Nullable
    public String getBalloonText() {
        return mBalloonText;
    }

    /**
     * The getter above only returns the field; storing the value and scheduling a rebind happen in
     * the concrete subclass.
     */
    public abstract void setBalloonText(@Nullable String BalloonText);

    @Nullable
    public String getGraphTitle() {
        return mGraphTitle;
    }

    public abstract void setGraphTitle(@Nullable String GraphTitle);
}
