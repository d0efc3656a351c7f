/*
 * Abstract base binding for the subscript_edit layout, holding its seven mapped views: four
 * TextView buttons, two ConstraintLayout headers and tvSubscriptSort. Concrete subclasses supply
 * the binding logic. The static inflate and bind methods reach them through ViewDataBinding, which
 * picks the implementation for R.layout.subscript_edit. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class SubscriptEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnDeleteAll;
    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final ConstraintLayout clEditHeader;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final TextView tvSubscriptSort;

    public SubscriptEditBinding(Object bindingComponent, View root, int localFieldCount, TextView btnCancel, TextView btnDelete, TextView btnDeleteAll, TextView btnEdit, ConstraintLayout clEditHeader, ConstraintLayout clHeader, TextView tvSubscriptSort) {
        // localFieldCount is passed through for the superclass's observable-field tracking.
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnDeleteAll = btnDeleteAll;
        this.btnEdit = btnEdit;
        this.clEditHeader = clEditHeader;
        this.clHeader = clHeader;
        this.tvSubscriptSort = tvSubscriptSort;
    }

    @NonNull
    public static SubscriptEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscriptEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the concrete subclass built for this layout, cast to this base
        // type.
        return (SubscriptEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscript_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SubscriptEditBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument inflate with a null parent and attachToRoot false.
        return (SubscriptEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscript_edit, null, false, component);
    }

    public static SubscriptEditBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.subscript_edit on this view and casts it to this type.
        return (SubscriptEditBinding) ViewDataBinding.bind(component, view, R.layout.subscript_edit);
    }
}
