/*
 * Binds the settings layout, holding an app bar, a back layout, a header, four button rows, a push
 * switch and a title as final fields. It also keeps one bindable boolean for the push setting.
 * isPushEnabled reads that value, while writing it is left to a subclass's setPushEnabled. The
 * static inflate and bind methods go through ViewDataBinding with the settings layout, using the
 * default binding component unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout button1Layout;

    @NonNull
    public final LinearLayout button2Layout;

    @NonNull
    public final LinearLayout button3Layout;

    @NonNull
    public final LinearLayout button4Layout;

    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final TextView titleText;

    /**
     * Public and primitive, so it starts false and can be assigned directly; a direct assignment
     * skips setPushEnabled and anything the subclass does there.
     */
    @Bindable
    public boolean pushEnabled;


    /**
     * llBtn1 to llBtn4 share a type and are stored by position, so swapping two of them compiles
     * but wires the wrong rows.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,

                                        LinearLayout layoutBack,
                                        RelativeLayout layoutHeader,
                                        LinearLayout llBtn1,
                                        LinearLayout llBtn2,
                                        LinearLayout llBtn3,
                                        LinearLayout llBtn4,
                                        SwitchCompat pushSwitch,
                                        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBarLayout;
        this.backLayout = layoutBack;
        this.headerLayout = layoutHeader;
        this.button1Layout = llBtn1;
        this.button2Layout = llBtn2;
        this.button3Layout = llBtn3;
        this.button4Layout = llBtn4;
        this.pushSwitch = pushSwitch;
        this.titleText = tvTitle;
    }

    /**
     * Returns the field only; it does not read the checked state of pushSwitch.
     */
    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public abstract void setPushEnabled(boolean pushEnabled);

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings, null, false, component);
    }


    @NonNull
    public static SettingsBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings,
                root, attachToRoot, component);
    }

    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the inherited bind, which throws ClassCastException if that result
        // is another binding class.
        return (SettingsBinding) bind(component, view, R.layout.settings);
    }
}
