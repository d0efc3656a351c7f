/*
 * Abstract data-binding base for the tab_main_tag layout. It holds its image, container and text
 * views and two @Bindable booleans, and leaves setHealth and setRotation to a subclass. The static
 * factories bind an existing view or inflate the layout. The undecorated bind, inflate and
 * inflateWithParent pass DataBindingUtil's default component to the deprecated variants that take
 * one. Those variants call ViewDataBinding's bind or inflateInternal with R.layout.tab_main_tag
 * and cast the result to this type.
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

public abstract class TabMainTagBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTabMainTag;
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvTabMainTag;

    /**
     * Read by getHealth. This class never writes it, so it holds false unless something assigns
     * it.
     */
    @Bindable
    public boolean mHealth;
    @Bindable
    public boolean mRotation;


    /**
     * _localFieldCount goes straight to ViewDataBinding. The title parameter is what becomes
     * tvTabMainTag.
     */
    public TabMainTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTabMainTag, ConstraintLayout layout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTabMainTag = ivTabMainTag;
        this.layout = layout;
        this.tvTabMainTag = title;
    }

    public static app.binding.TabMainTagBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static app.binding.TabMainTagBinding bindWithComponent(@NonNull View view,
                                                                 @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for tab_main_tag is not a
        // TabMainTagBinding.
        return (app.binding.TabMainTagBinding) bind(component, view, R.layout.tab_main_tag);
    }

    @NonNull
    public static app.binding.TabMainTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.binding.TabMainTagBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static app.binding.TabMainTagBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (app.binding.TabMainTagBinding) inflateInternal(inflater, R.layout.tab_main_tag, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static app.binding.TabMainTagBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is never attached.
        return (app.binding.TabMainTagBinding) inflateInternal(inflater, R.layout.tab_main_tag, null, false,
                component);
    }

    public abstract void setHealth(boolean Health);

    public boolean getHealth() {
        return mHealth;
    }

    public abstract void setRotation(boolean Rotation);

    public boolean getRotation() {
        return mRotation;
    }
}
