/*
 * Binds the search_input layout to two variables: a String keyword and a Float sliderValue. It
 * exposes none of the layout's views, so callers work only through the abstract setters, which a
 * concrete subclass implements to store the value and refresh the layout. Both getters read the
 * protected fields and return null until the matching setter has stored a value. The static
 * factories follow the same pattern as the other bindings, resolving the default component and
 * casting what ViewDataBinding returns for R.layout.search_input.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class SearchInputBinding extends ViewDataBinding {

    /**
     * Boxed, so null ("not set") stays distinct from 0f.
     */
    @Bindable
    protected Float sliderValue;
    /**
     * Null until setKeyword stores a value; only the subclass writes this field.
     */
    @Bindable
    protected String keyword;

    /**
     * No views are passed in, so this class holds no references to search_input's views.
     */
    public SearchInputBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Null is accepted; getKeyword returns it unchanged.
     */
    public abstract void setKeyword(@Nullable String keyword);
    @Nullable
    public String getKeyword() { return this.keyword; }
    /**
     * A null slider value is accepted and reads back as null, not 0f.
     */
    public abstract void setSliderValue(@Nullable Float sliderValue);
    @Nullable
    public Float getSliderValue() { return this.sliderValue; }

    @NonNull
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while search_input is bound to a subclass of this type.
        return (SearchInputBinding) inflateInternal(inflater, R.layout.search_input, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchInputBinding) inflateInternal(inflater, R.layout.search_input, null, false, component);
    }

    /**
     * Wraps an existing search_input hierarchy instead of inflating a new one.
     */
    public static SearchInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchInputBinding bind(@NonNull View view, @Nullable Object component)
    {
        // view must be the root of an inflated search_input.
        return (SearchInputBinding) bind(component,  view, R.layout.search_input);
    }

    public SearchInputBinding(Object bindingComponent, View root, int localFieldCount, int unused) {
        super(bindingComponent, root, localFieldCount);
    }
}
