/*
 * Holds typed references to the views of the accumulate_dialog layout: constraint layouts for the
 * dialog, its title bar and its content, a setting icon and a close icon, a radio group with two
 * radio buttons, and a recycler view. Callers get an instance either by inflating the layout with
 * one of the inflate overloads or by attaching to an already inflated view with bind. Every path
 * ends in the data binding library, which builds the concrete subclass and passes the views to the
 * constructor. The shorter overloads supply DataBindingUtil's default component and then delegate
 * to the longer ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class AccumulateDialogBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton benefitsSwitch;

    @NonNull
    public final ConstraintLayout dialogContentLayout;

    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final RecyclerView dialogRecyclerView;

    @NonNull
    public final ImageView dialogSettingButton;

    @NonNull
    public final RadioGroup dialogSwitch;

    @NonNull
    public final ImageView dialogTitleCloseButton;

    @NonNull
    public final ConstraintLayout dialogTitleLayout;

    @NonNull
    public final RadioButton guidanceSwitch;

    @NonNull
    public final ConstraintLayout mainDialogLayout;

    /**
     * Views arrive by position, so the argument order here, not the field order above, must match
     * whatever constructs the subclass. Swapping two arguments of the same type, such as the two
     * RadioButtons or any of the four ConstraintLayouts, would still compile but would bind the
     * wrong view to a field.
     */
    public AccumulateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout accmulateDialogContent,
            ConstraintLayout accmulateDialogLayout, ImageView accmulateDialogSettingBtn,
            ConstraintLayout accmulateDialogTitle, ImageView accmulateDialogTitleCloseBtn,
            ConstraintLayout accmulateMainDialogLayout, RecyclerView dialogRecycerview, RadioGroup dialogSwitch,
            RadioButton switchBenefits, RadioButton switchGuidance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContentLayout = accmulateDialogContent;
        this.dialogLayout = accmulateDialogLayout;
        this.dialogSettingButton = accmulateDialogSettingBtn;
        this.dialogTitleLayout = accmulateDialogTitle;
        this.dialogTitleCloseButton = accmulateDialogTitleCloseBtn;
        this.mainDialogLayout = accmulateMainDialogLayout;
        this.dialogRecyclerView = dialogRecycerview;
        this.dialogSwitch = dialogSwitch;
        this.benefitsSwitch = switchBenefits;
        this.guidanceSwitch = switchGuidance;
    }

    @NonNull
    public static AccumulateDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the returned root is not attached and gets no layout params from a
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccumulateDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is true, the library adds the inflated tree to viewGroup; otherwise
        // viewGroup only supplies layout params.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccumulateDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library creates for
        // accumulate_dialog is not of this class.
        return (AccumulateDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.accumulate_dialog, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AccumulateDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Behaves like the four-argument form with no parent and attachToRoot false.
        return (AccumulateDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.accumulate_dialog, null, false, component);
    }

    public static AccumulateDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccumulateDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from accumulate_dialog; the
        // layout id tells the library which binding class to expect.
        return (AccumulateDialogBinding) ViewDataBinding.bind(component, view, R.layout.accumulate_dialog);
    }
}
