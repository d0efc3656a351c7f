/*
 * Holds the six views of the alarm permission prompt as final fields, filled once by the
 * constructor, plus one bindable flag for the close button. The flag's setter is abstract, so a
 * concrete subclass decides how the flag reaches the views; this class only stores references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the alarm permission prompt: title, message, button and an optional close button.
 */
public abstract class AlarmGrantBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout closeButtonLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAlarmGrantButton;

    @NonNull
    public final TextView tvAlarmGrantMessage;

    @NonNull
    public final TextView tvAlarmGrantTitle;

    /**
     * A primitive boolean, so it starts false and cannot be null, unlike the boxed Boolean flags
     * of the other bindings.
     */
    @Bindable
    protected boolean mIsShowCloseButton;

    /**
     * The three TextViews arrive in a row, so the subclass must pass them in exactly this order; a
     * swapped pair still compiles.
     */
    protected AlarmGrantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, RelativeLayout closeButtonLayout, ConstraintLayout rootLayout, TextView tvAlarmGrantButton, TextView tvAlarmGrantMessage, TextView tvAlarmGrantTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.closeButtonLayout = closeButtonLayout;
        this.rootLayout = rootLayout;
        this.tvAlarmGrantButton = tvAlarmGrantButton;
        this.tvAlarmGrantMessage = tvAlarmGrantMessage;
        this.tvAlarmGrantTitle = tvAlarmGrantTitle;
    }

    public abstract void setIsShowCloseButton(boolean isShowCloseButton);
}
