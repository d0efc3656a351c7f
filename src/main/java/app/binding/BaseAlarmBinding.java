package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import fentatec.adapter.FentaTecAdapterItem;

/**
 * Binding of one alarm row: its layout, title and date.
 */
public abstract class BaseAlarmBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutAlarm;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textTitle;

    @Bindable
    protected FentaTecAdapterItem.SubItem mAlarmData;

    protected BaseAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutAlarm, TextView textDate, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAlarm = layoutAlarm;
        this.textDate = textDate;
        this.textTitle = textTitle;
    }

    public abstract void setAlarmData(@Nullable FentaTecAdapterItem.SubItem alarmData);
}
