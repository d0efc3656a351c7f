/*
 * Holds the views of the alarm_menu_item layout for data binding, together with one bindable
 * MyAlarmMenuListVo. Callers get an instance from the static inflate or bind methods. Each of
 * these hands the layout and a binding component to the data binding library, and the component is
 * DataBindingUtil's default when none is given. The abstract setter is supplied by the concrete
 * subclass that the library returns, while getAlarmMenu only reads the stored field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.MyAlarmMenuListVo;

public abstract class AlarmMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView alarmMenuIcon;

    @NonNull
    public final TextView alarmMenuName;

    @NonNull
    public final ConstraintLayout alarmNameLayout;

    /**
     * Stays null until assigned, and getAlarmMenu returns it as it is.
     */
    @androidx.databinding.Bindable
    public MyAlarmMenuListVo mAlarmMenu;

    public AlarmMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView alarmMenuIcon, TextView alarmMenuName, ConstraintLayout alarmNameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmMenuIcon = alarmMenuIcon;
        this.alarmMenuName = alarmMenuName;
        this.alarmNameLayout = alarmNameLayout;
    }

    public abstract void setAlarmMenu(@Nullable MyAlarmMenuListVo alarmMenu);

    @Nullable
    public MyAlarmMenuListVo getAlarmMenu() {
        return mAlarmMenu;
    }

    /**
     * Fills in the default component and delegates to the four-argument form, so both overloads
     * inflate the same way.
     */
    @NonNull
    public static AlarmMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlarmMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlarmMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the returned binding's root is detached
        // until a caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_menu_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static AlarmMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies the layout parameters, and with attachToRoot true the
        // inflated view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_menu_item, root, attachToRoot, component);
    }

    /**
     * The view should be the root of an alarm_menu_item layout, because the library's result is
     * cast to this type.
     */
    public static AlarmMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmMenuItemBinding) ViewDataBinding.bind(component, view, R.layout.alarm_menu_item);
    }
}
