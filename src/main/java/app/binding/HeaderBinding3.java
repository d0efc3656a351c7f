/*
 * Declares the typed base for the layout_common_header layout: six view references fixed at
 * construction plus three bindable values that the getters read directly. Subclasses must
 * implement the three setters, so any update of the header views from those values happens there.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout and casts the result to this type. Those that take no
 * component use the default DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class HeaderBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout alarmLayout;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout closeLayout;
    @NonNull
    public final ConstraintLayout headerRoot;
    @NonNull
    public final TextView titleView;

    /**
     * The getters return these fields as they stand, so they are only as current as the subclass
     * setters keep them.
     */
    @Bindable
    public boolean mAlarmEnabled;
    @Bindable
    public boolean mBackEnabled;
    @Bindable
    public String mTitle;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes the set of observed fields
     * a subclass may register.
     */
    public HeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgBtnBack2, LinearLayout layoutAlarm, LinearLayout layoutBack, LinearLayout layoutClose, ConstraintLayout layoutHeaderRoot, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = imgBtnBack2;
        this.alarmLayout = layoutAlarm;
        this.backLayout = layoutBack;
        this.closeLayout = layoutClose;
        this.headerRoot = layoutHeaderRoot;
        this.titleView = tvTitle;
    }

    public abstract void setAlarmEnabled(boolean s);

    public abstract void setBackEnabled(boolean s);

    public abstract void setTitle(@Nullable String s);

    public boolean isAlarmEnabled() {
        return mAlarmEnabled;
    }

    public boolean isBackEnabled() {
        return mBackEnabled;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // HeaderBinding3.
        return ((HeaderBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_header, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((HeaderBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_header, null, false, component));
    }

    public static HeaderBinding3 bind(@NonNull View view) {
        // Binds an already inflated header view using the default component instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderBinding3 bind(@NonNull View view, @Nullable Object component) {
        return (HeaderBinding3) ViewDataBinding.bind(component, view, R.layout.layout_common_header);
    }
}
