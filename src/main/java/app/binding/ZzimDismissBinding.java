/*
 * Abstract data binding base for the zzim_dismiss layout, holding three TextViews that a subclass
 * passes in through the constructor. The static bind and inflate overloads delegate to
 * ViewDataBinding with this layout id and cast the result back to this type. Overloads called
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ZzimDismissBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView btnGoDismiss;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView zzimMinpriceHint;

    public ZzimDismissBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGoDismiss, TextView title, TextView zzimMinpriceHint) {
        // _localFieldCount goes straight to ViewDataBinding; the views are stored only after that
        // call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoDismiss = btnGoDismiss;
        this.title = title;
        this.zzimMinpriceHint = zzimMinpriceHint;
    }

    public static ZzimDismissBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZzimDismissBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast fails if the binding created for this
        // layout is not a ZzimDismissBinding.
        return (ZzimDismissBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.zzim_dismiss);
    }

    @NonNull
    public static ZzimDismissBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZzimDismissBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZzimDismissBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id lets the data binding library choose the concrete subclass for
        // zzim_dismiss.
        return (ZzimDismissBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.zzim_dismiss, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ZzimDismissBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and no attach.
        return (ZzimDismissBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.zzim_dismiss, null, false, bindingComponent);
    }
}
