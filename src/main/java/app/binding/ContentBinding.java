/*
 * Abstract data-binding type for the content_view layout. Each static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts
 * the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both forms reach the same library call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ContentBinding extends ViewDataBinding {

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // returned root to a container itself.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        // The cast holds only if the library maps content_view to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (ContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_view, null, false, bindingComponent);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater,root, attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_view, root, attachToRoot, bindingComponent);
    }

    public static ContentBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one, and uses the same
        // layout id to pick the binding class.
        return (ContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.content_view);
    }

    // The last argument is ignored.
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, int unused) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
