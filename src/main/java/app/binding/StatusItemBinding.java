/*
 * Base binding for status_item that declares five bindable variables: two Boolean flags and three
 * strings. It offers public getters, leaves abstract setters to the concrete subclass, and
 * provides the same bind and inflate factories keyed by R.layout.status_item. The variables are
 * protected fields, so a subclass can read and write them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class StatusItemBinding extends ViewDataBinding {
    /**
     * Null until a setter runs. Because the type is Boolean rather than boolean, an unset flag
     * stays distinct from false.
     */
    @Bindable
    protected Boolean selectedFlag;
    @Bindable
    protected Boolean enableFlag;
    @Bindable
    protected String subTitle;
    @Bindable
    protected String titleText;
    @Bindable
    protected String statusText;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutSubInfo;
    @NonNull
    public final TextView tvStatusEvent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the views supplied by the concrete subclass. No variable is set here, so all five
     * start null.
     */
    public StatusItemBinding(Object bindingComponent, View root, int localFieldCount, View bottomLine, ConstraintLayout layoutRoot, LinearLayout layoutSubInfo, TextView tvStatusEvent, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.layoutRoot = layoutRoot;
        this.layoutSubInfo = layoutSubInfo;
        this.tvStatusEvent = tvStatusEvent;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the stored value as is, null included, with nothing computed on read.
     */
    @Nullable
    public Boolean getSelectedFlag() {
        return this.selectedFlag;
    }

    @Nullable
    public Boolean getEnableFlag() {
        return this.enableFlag;
    }

    @Nullable
    public String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public String getTitleText() {
        return this.titleText;
    }

    @Nullable
    public String getStatusText() {
        return this.statusText;
    }

    public static StatusItemBinding bind(@NonNull View view) {
        // Uses the default component and binds an existing view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatusItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete subclass the library returns.
        return (StatusItemBinding) ViewDataBinding.bind(component, view, R.layout.status_item);
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Ends in the two-argument component overload, with no parent and no attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot false, viewGroup only supplies layout params, and the caller adds the
        // root.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (StatusItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.status_item, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (StatusItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.status_item, null, false, component);
    }

    /**
     * Declared here without a body, so storing the value and any rebind are up to the subclass.
     */
    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setEnableFlag(@Nullable Boolean enableFlag);

    public abstract void setSubTitle(@Nullable String subTitle);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setStatusText(@Nullable String statusText);
}
