/*
 * Abstract data-binding base for a filter card layout that holds the card view and two bindable
 * variables, checked and nickName. The getters return the protected fields and the setters are
 * left to a subclass. The static inflate and bind methods all pass one layout id to
 * inflateInternal or bind. The cast to FilterCardBinding holds only if that layout maps to this
 * binding type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FilterCardBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Boolean checked;
    @Bindable
    protected String nickName;

    // views
    @NonNull
    public final MaterialCardView cardRoot;

    /**
     * Only stores the card view the caller passes; no lookup or check happens here.
     */
    public FilterCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView clRoundFilter) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = clRoundFilter;
    }

    /**
     * getChecked returns whatever an implementing setter put in the protected field, and null
     * before any value is set.
     */
    public abstract void setChecked(@Nullable Boolean Checked);

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    @Nullable
    public String getNickName() {
        return nickName;
    }

    /**
     * getNickName likewise returns null until an implementation of this setter stores a value.
     */
    public abstract void setNickName(@Nullable String NickName);

    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component forward the default component. Every inflate and bind variant uses
        // R.layout.n0.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are passed through unchanged, together with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view comes back unattached.
        return (FilterCardBinding) inflateInternal(inflater, R.layout.n0, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FilterCardBinding) inflateInternal(inflater, R.layout.n0, root, attachToRoot, bindingComponent);
    }
    public static FilterCardBinding bind(@NonNull View view) {
        // Uses the default component, the same way the inflate overloads without a component do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilterCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must belong to R.layout.n0, since that layout id is what bind() receives.
        return (FilterCardBinding)bind(bindingComponent, view, R.layout.n0);
    }
}
