/*
 * Gives typed access to the five views of layout_bravatec_selector: a LinearLayout, a
 * RecyclerView, a ConstraintLayout and two plain Views. All the static bind and inflate overloads
 * resolve against that one layout. The overloads that take no component pass DataBindingUtil's
 * default component on to the deprecated ones, and those cast the library's result to this type.
 * The constructor stores the view references a concrete subclass hands it, and the final fields
 * are never reassigned afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class BravatecSelectorBinding2 extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final LinearLayout btnSelectorClear;
    @NonNull
    public final ConstraintLayout centerLayout;
    @NonNull
    public final RecyclerView recyclerBravatecSelector;
    @NonNull
    public final View topLine;

    /**
     * Called by a concrete subclass once the library has located each view; _localFieldCount is
     * passed unchanged to ViewDataBinding, which sizes its observed-field slots from it.
     */
    public BravatecSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, LinearLayout btnSelectorClear, ConstraintLayout centerLayout, RecyclerView recyclerBravatecSelector, View topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.btnSelectorClear = btnSelectorClear;
        this.centerLayout = centerLayout;
        this.recyclerBravatecSelector = recyclerBravatecSelector;
        this.topLine = topLine;
    }

    /**
     * Both bind overloads resolve against layout_bravatec_selector, using the default component
     * unless one is given.
     */
    public static BravatecSelectorBinding2 bind(@NonNull View view) {
        // Delegates to the two-argument overload, so both bind paths end in the same
        // ViewDataBinding.bind call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecSelectorBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_bravatec_selector for the library call
        // and the cast to yield this type.
        return (BravatecSelectorBinding2) ViewDataBinding.bind(component, view, R.layout.layout_bravatec_selector);
    }

    @NonNull
    public static BravatecSelectorBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BravatecSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BravatecSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BravatecSelectorBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bravatec_selector, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BravatecSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root view is not added to any
        // view group.
        return (BravatecSelectorBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bravatec_selector, null, false, component);
    }
}
