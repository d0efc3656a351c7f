/*
 * Declares the more layout's single LinearLayout and three bindable values: a title and two
 * Boolean flags. Their setters are left to a concrete subclass. Every bind and inflate overload
 * resolves to layout_more with the default binding component unless one is passed, and casts the
 * library's result to this abstract type. The getters return the stored fields, which hold null
 * until something assigns them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class MoreLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected, so only subclasses and classes in the same package can write these fields; the
     * public getters below expose them, possibly as null.
     */
    @Bindable
    protected java.lang.String title;
    @Bindable
    protected java.lang.Boolean lastFlag;
    @Bindable
    protected java.lang.Boolean healthFlag;
    @NonNull
    public final LinearLayout layoutMore;

    public MoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMore = layoutMore;
    }

    /**
     * Abstract, so each concrete binding decides how a new value reaches the views.
     */
    public abstract void setHealthFlag(@Nullable java.lang.Boolean healthFlag);

    public abstract void setLastFlag(@Nullable java.lang.Boolean lastFlag);

    public abstract void setTitle(@Nullable java.lang.String title);

    public static MoreLayoutBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreLayoutBinding bindWithComponent(@NonNull View root,
            @Nullable Object component) {
        // Binds an already inflated root against layout_more rather than inflating a new one.
        return (MoreLayoutBinding)bind(component, root, com.minovo.android.R.layout.layout_more);
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return (MoreLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.layout_more, null, false, component);
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MoreLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.layout_more, root, attachToRoot, component);
    }

    @Nullable
    public java.lang.Boolean getHealthFlag() {
        return healthFlag;
    }

    @Nullable
    public java.lang.Boolean getLastFlag() {
        return lastFlag;
    }

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

}
