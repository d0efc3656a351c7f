/*
 * Holds the views and bindable state of the calendar_month layout: two MaterialCardViews, a month
 * text, a title text, and four values (visible, expanded, title, checked). Callers get an instance
 * from an inflate overload, which creates the layout's views, or from bind, which wraps views that
 * already exist. Every overload ends in ViewDataBinding with R.layout.calendar_month. The getters
 * read protected fields, but the setters are abstract, so how a value reaches the views depends on
 * the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class CalendarMonthBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected boolean visible;
    @androidx.databinding.Bindable
    protected boolean expanded;
    @androidx.databinding.Bindable
    protected String title;
    @androidx.databinding.Bindable
    protected boolean checked;
    @NonNull
    public final MaterialCardView cardItem;
    @NonNull
    public final MaterialCardView cardPop;
    @NonNull
    public final TextView textMonth;
    @NonNull
    public final TextView textTitle;

    /**
     * Keeps the views already found in the layout in final fields; _localFieldCount is passed
     * through to ViewDataBinding unchanged.
     */
    public CalendarMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialCardView mcItem, MaterialCardView mcPop, TextView textMonth, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItem = mcItem;
        this.cardPop = mcPop;
        this.textMonth = textMonth;
        this.textTitle = tvTitle;
    }

    @NonNull
    public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the views come back detached from any view
        // group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument version; a null root with
        // attachToRoot false returns views that have no parent yet.
        return (CalendarMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_month, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return (CalendarMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_month, null, false,
                component);
    }

    public static CalendarMonthBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating one; the view is expected to come from
        // the calendar_month layout.
        return (CalendarMonthBinding) ViewDataBinding.bind(component, view, R.layout.calendar_month);
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return visible;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return expanded;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return checked;
    }
}
