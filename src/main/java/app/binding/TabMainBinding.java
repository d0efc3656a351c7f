/*
 * Abstract data-binding base for the tab_emoney_dot_item layout. It exposes the tag icon, its
 * layout and the title view, plus two bindable booleans, selected and active. The getters read the
 * public fields directly, while the setters are abstract, so a subclass decides how each flag
 * reaches the views. Every inflate and bind overload ends in ViewDataBinding with that single
 * layout id and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class TabMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final TextView title;

    /**
     * Both flags default to false, so isSelected and isActive return false until a value is
     * stored.
     */
    @Bindable public boolean selected;

    @Bindable public boolean active;

    public TabMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivTabMainTag, ConstraintLayout layout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagIcon = ivTabMainTag;
        this.tagLayout = layout;
        this.title = title;
    }

    /**
     * The parameter name carries no meaning; the value is the new selected state.
     */
    public abstract void setSelected(boolean boolean_);

    public boolean isSelected() {
        return selected;
    }

    public abstract void setActive(boolean boolean_);

    public boolean isActive() {
        return active;
    }

    @NonNull
    public static TabMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabMainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object component) {
        // Inflates with no parent and no attach. The cast holds only if the layout resolves to a
        // subclass of this binding.
        return (TabMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_emoney_dot_item, null, false,
                component);
    }

    @NonNull
    public static TabMainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabMainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TabMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_emoney_dot_item,
                root, attachToRoot, component);
    }

    public static TabMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabMainBinding bind(@NonNull View view,
                                      @Nullable Object component) {
        // The view must have been inflated from tab_emoney_dot_item, or the result is not this
        // type.
        return (TabMainBinding)ViewDataBinding.bind(component, view, R.layout.tab_emoney_dot_item);
    }
}
