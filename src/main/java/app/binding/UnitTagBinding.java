/*
 * Abstract data binding for R.layout.unit_tag that holds two MaterialCardViews and a TextView. Its
 * factories delegate to ViewDataBinding, using the default component unless one is passed, and
 * return the concrete subclass built for the layout. The constructor takes the views under short
 * names and stores them under longer field names.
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
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public abstract class UnitTagBinding extends ViewDataBinding {

    /**
     * Maps mcTag to tagCardView, mcUnit to unitCardView and tvUnit to unitTextView. Swapping the
     * two MaterialCardView arguments would still compile and would swap the fields.
     */
    public UnitTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        MaterialCardView mcTag, MaterialCardView mcUnit, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        tagCardView = mcTag;
        unitCardView = mcUnit;
        unitTextView = tvUnit;
    }

    @NonNull
    public final MaterialCardView tagCardView;

    @NonNull
    public final MaterialCardView unitCardView;

    @NonNull
    public final TextView unitTextView;

    @NonNull
    public static UnitTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnitTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object component) {
        return (UnitTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unit_tag, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UnitTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UnitTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unit_tag, null, false, component);
    }

    public static UnitTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnitTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating one. The cast throws ClassCastException if
        // the view's binding is of another type.
        return (UnitTagBinding)ViewDataBinding.bind(component, view, R.layout.unit_tag);
    }
}
