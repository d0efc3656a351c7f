/*
 * Data-binding holder for the calendar_date layout. It exposes two ConstraintLayouts, a
 * CalendarCircleProgressView and a TextView from that layout, plus one bindable DateItem.
 * Instances come from the static inflate or bind overloads, which all pass R.layout.calendar_date
 * to ViewDataBinding and fall back to the default binding component. The date enters through the
 * abstract setDate, implemented by a subclass, and getDate returns the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.views.progress.CalendarCircleProgressView;
import com.minovo.android.vo.DateItem;

public abstract class CalendarDateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CalendarCircleProgressView progressView;

    @NonNull
    public final TextView dateText;

    /**
     * Null until setDate runs or a caller assigns it, because nothing in this class initializes
     * it.
     */
    @Bindable
    public DateItem mDate;

    public CalendarDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout dateLayout, ConstraintLayout rootLayout,
            CalendarCircleProgressView progressView, TextView dateText) {
        // The view references arrive already resolved, so this constructor only records them after
        // the superclass setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLayout = dateLayout;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.dateText = dateText;
    }

    public abstract void setDate(@Nullable DateItem date);

    @Nullable
    public DateItem getDate() {
        return mDate;
    }

    @NonNull
    public static CalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Pass a non-null root with attachToRoot true to add the
        // layout to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CalendarDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_date, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CalendarDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CalendarDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_date, null, false, component);
    }

    public static CalendarDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding associated with view for calendar_date. The cast assumes that
        // layout's binding is a CalendarDateBinding.
        return (CalendarDateBinding)ViewDataBinding.bind(component, view, R.layout.calendar_date);
    }
}
