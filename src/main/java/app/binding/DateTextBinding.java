/*
 * Gives typed access to the date_text layout: one TextView plus one nullable String variable for
 * layout expressions. Each static factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.date_text. The forms without a component argument pass on whatever default component
 * DataBindingUtil currently holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public abstract class DateTextBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public String mDate;

    @NonNull
    public final TextView tvDate;

    /**
     * The TextView comes from the caller's view mapping, already located. _localFieldCount tells
     * the base class how many observable fields it has to track.
     */
    public DateTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = textDate;
    }

    public static DateTextBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateTextBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a view tree inflated from date_text; any
        // other layout yields a different binding type.
        return (DateTextBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.date_text);
    }

    @NonNull
    public static DateTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateTextBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared abstract, so the concrete binding class decides how storing a date updates the
     * TextView.
     */
    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return this.mDate;
    }

    @Deprecated
    @NonNull
    public static DateTextBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DateTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.date_text, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DateTextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree with no parent layout params
        // applied; callers add it to a parent themselves.
        return (DateTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.date_text, null, false, component);
    }
}
