/*
 * Gives typed access to the views of cell_alarm_common_card, a CardView holding an icon and three
 * TextViews for title, date and content, plus static inflate and bind factories. Overloads that
 * take no component add DataBindingUtil.getDefaultComponent() and forward, so every path reaches
 * inflateInternal or the base bind with R.layout.cell_alarm_common_card. The constructor stores
 * views that a subclass has already resolved.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CellAlarmCommonCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView alarmCardDate;

    @NonNull
    public final ImageView alarmCardIcon;

    /**
     * The androidx CardView of the card; it is passed in by the subclass like the other views.
     */
    @NonNull
    public final CardView alarmCardLayoutTypeE;

    @NonNull
    public final TextView alarmCardTitle;

    @NonNull
    public final TextView alarmContentText;

    /**
     * Three parameters share the TextView type, so passing them in the wrong order would swap
     * title, date and content without a compile error.
     */
    protected CellAlarmCommonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView alarmCardDate, ImageView alarmCardIcon, CardView alarmCardLayoutTypeE,
        TextView alarmCardTitle, TextView alarmContentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmCardDate = alarmCardDate;
        this.alarmCardIcon = alarmCardIcon;
        this.alarmCardLayoutTypeE = alarmCardLayoutTypeE;
        this.alarmCardTitle = alarmCardTitle;
        this.alarmContentText = alarmContentText;
    }

    @NonNull
    public static CellAlarmCommonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component added, then inflation happens in the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellAlarmCommonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellAlarmCommonCardBinding>inflateInternal(inflater, R.layout.cell_alarm_common_card, root, attachToRoot, component);
    }

    @NonNull
    public static CellAlarmCommonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellAlarmCommonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the root returned has no parent layout parameters and is
        // not attached.
        return ViewDataBinding.<CellAlarmCommonCardBinding>inflateInternal(inflater, R.layout.cell_alarm_common_card, null, false, component);
    }

    /**
     * Gives a view from this layout its binding without inflating again.
     */
    public static CellAlarmCommonCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellAlarmCommonCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from cell_alarm_common_card.
        return (CellAlarmCommonCardBinding)bind(component, view, R.layout.cell_alarm_common_card);
    }
}
