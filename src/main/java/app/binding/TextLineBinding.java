/*
 * Declares the binding for the text_line layout: a text view, a bottom view and two bindable
 * strings, title and subtitle. Both setters are abstract, so the concrete binding the library
 * builds for this layout id decides what the strings change in the views; the getters return the
 * protected fields as stored. The static factories forward to ViewDataBinding and use the default
 * component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class TextLineBinding extends ViewDataBinding {
    @NonNull
    public final TextView textContent;
    @NonNull
    public final View viewLineBottom;
    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    public TextLineBinding(Object bindingComponent, View root, int localFieldCount, TextView textContent, View viewLineBottom) {
        super(bindingComponent, root, localFieldCount);
        this.textContent = textContent;
        this.viewLineBottom = viewLineBottom;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app installs one.
     */
    public static TextLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextLineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so the view should be the root of a text_line
        // layout.
        return (TextLineBinding) ViewDataBinding.bind(component, view, R.layout.text_line);
    }

    @NonNull
    public static TextLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: there is no parent and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only has an effect when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TextLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_line, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TextLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TextLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_line, (ViewGroup) null, false, component);
    }

    @Nullable
    public String getTitle() {
        // Returns the field as stored, null until a setter implementation fills it.
        return this.title;
    }

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Abstract; getTitle and getSubtitle only see what implementations of these setters store.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
