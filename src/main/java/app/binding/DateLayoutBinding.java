/*
 * Declares the data-binding contract for one date layout, which has two ConstraintLayout views and
 * three nullable bindable values: two Boolean flags and a title. The getters read the stored
 * fields directly, and the setters are left abstract for a concrete subclass to implement. Every
 * bind and inflate overload goes through ViewDataBinding with the same layout resource and casts
 * the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public abstract class DateLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutDate;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @androidx.databinding.Bindable
    public Boolean mSecondFlag;
    /**
     * Boolean rather than boolean, so null is a valid state, and the getter passes it through
     * unchanged.
     */
    @androidx.databinding.Bindable
    public Boolean mFirstFlag;
    @androidx.databinding.Bindable
    public String mTitle;

    /**
     * Receives views that the concrete subclass has already located; the local field count goes to
     * ViewDataBinding unchanged.
     */
    public DateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutDate, ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDate = layoutDate;
        this.layoutRoot = layoutRoot;
    }

    @Nullable
    public Boolean getSecondFlag() {
        return mSecondFlag;
    }

    /**
     * Abstract: the concrete binding decides how the new value is stored and when views are
     * re-bound.
     */
    public abstract void setSecondFlag(@Nullable Boolean secondFlag);

    @Nullable
    public Boolean getFirstFlag() {
        return mFirstFlag;
    }

    public abstract void setFirstFlag(@Nullable Boolean firstFlag);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    /**
     * Uses the default component registered with DataBindingUtil; the view is expected to be the
     * root of the layout resource named below.
     */
    public static DateLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DateLayoutBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.purchase_receipt_top_month);
    }

    /**
     * Inflates with no parent and no attachment, through the overload that takes a component.
     */
    @NonNull
    public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DateLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.purchase_receipt_top_month, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (DateLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.purchase_receipt_top_month, null, false, bindingComponent);
    }
}
