/*
 * Provides a data-binding base type with typed references to an ImageView, a RelativeLayout, a
 * RecyclerView, a TextView and a View, plus a stored adapter. A concrete subclass that the
 * data-binding framework creates for the layout implements setAdapter. The static bind and inflate
 * methods go through ViewDataBinding, which returns that subclass cast to this type. Overloads
 * that take no component use DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Abstract data binding for R.layout.cell_main_car. It declares a single bindable variable, adapter.
 */
public abstract class LogoIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final RelativeLayout layoutIndicator;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewIndicator;
    /**
     * Protected so the concrete subclass can store the value from setAdapter; getAdapter only
     * reads it and returns null until something has been stored.
     */
    @Bindable
    protected RecyclerView.Adapter adapter;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the view arguments
     * are stored as given, with no null checks.
     */
    public LogoIndicatorBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imageLogo,
            RelativeLayout layoutIndicator,
            RecyclerView recyclerview,
            TextView textTitle, View viewIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.layoutIndicator = layoutIndicator;
        this.recyclerview = recyclerview;
        this.textTitle = textTitle;
        this.viewIndicator = viewIndicator;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    /**
     * Left to the concrete subclass, which decides how the value reaches the RecyclerView.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public static LogoIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogoIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout ID; the cast holds only if
        // that binding extends this class.
        return (LogoIndicatorBinding)ViewDataBinding.bind(component, view, R.layout.cell_main_car);
    }

    @NonNull
    public static LogoIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogoIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LogoIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LogoIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_car, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LogoIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, which gives a
        // detached view tree.
        return (LogoIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_main_car, null, false, component);
    }
}
