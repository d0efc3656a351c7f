/*
 * Binds the tab_main layout, exposing an image view, a ConstraintLayout, a title text view and two
 * bindable boolean inputs, selected and checked. Instances come from the inflate overloads, which
 * inflate R.layout.tab_main through ViewDataBinding.inflateInternal, or from bind on an existing
 * view. The shorter forms fill in DataBindingUtil's default component. The setters are abstract
 * and left to a concrete subclass, and the getters read the protected fields.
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

public abstract class TabMainBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView tabMainTag;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView title;
    /**
     * Both flags are primitive boolean, so they read false until assigned and can never be null.
     */
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean checked;

    /**
     * ivTabMainTag is stored as tabMainTag; the other two views keep their parameter names.
     */
    public TabMainBinding2(Object bindingComponent, View root, int localFieldCount, ImageView ivTabMainTag, ConstraintLayout layout, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.tabMainTag = ivTabMainTag;
        this.layout = layout;
        this.title = title;
    }

    @NonNull
    public static TabMainBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabMainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TabMainBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.tab_main, null, false, component);
    }

    @NonNull
    public static TabMainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabMainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TabMainBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.tab_main, root, attachToRoot, component);
    }

    public static TabMainBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabMainBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Wraps a tab_main view that is already inflated instead of inflating a new one. The cast
        // requires that layout's binding to extend this class.
        return (TabMainBinding2) ViewDataBinding.bind(component, view, R.layout.tab_main);
    }

    public abstract void setSelected(boolean selected);

    public abstract void setChecked(boolean checked);

    public boolean getSelected() {
        return this.selected;
    }

    public boolean getChecked() {
        return this.checked;
    }
}
