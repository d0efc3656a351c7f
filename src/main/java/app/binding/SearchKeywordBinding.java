/*
 * Gives typed access to the search keyword layout's text field, clear icon, apply card and its
 * label, plus two Boolean bindable values for hasText and applyEnabled. Both setters are abstract
 * and filled in by a concrete subclass, while the getters read the protected fields. The static
 * inflate and bind overloads resolve the default DataBindingUtil component, then create or attach
 * a binding for R.layout.search_keyword.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SearchKeywordBinding extends ViewDataBinding {

    @NonNull
    public final EditText etBravatecSubviewInsearchkeyword;

    @NonNull
    public final ImageView ivSeachtextClear;

    @NonNull
    public final MaterialCardView mcBravatecInsearchkeywordApply;

    @NonNull
    public final TextView tvBravatecInsearchkeywordApply;

    /**
     * Boxed Boolean, so it can hold null as well as true and false, and getHasText passes that
     * null through.
     */
    @Bindable
    protected Boolean hasText;

    /**
     * Also boxed: getApplyEnabled returns null until a subclass stores a value.
     */
    @Bindable
    protected Boolean applyEnabled;

    /**
     * The views are resolved by the caller and only kept here; the component, root and local field
     * count go straight to ViewDataBinding.
     */
    public SearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBravatecSubviewInsearchkeyword, ImageView ivSeachtextClear, MaterialCardView mcBravatecInsearchkeywordApply,
            TextView tvBravatecInsearchkeywordApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBravatecSubviewInsearchkeyword = etBravatecSubviewInsearchkeyword;
        this.ivSeachtextClear = ivSeachtextClear;
        this.mcBravatecInsearchkeywordApply = mcBravatecInsearchkeywordApply;
        this.tvBravatecInsearchkeywordApply = tvBravatecInsearchkeywordApply;
    }

    /**
     * Abstract: storing the value and refreshing the views is left to the concrete subclass.
     */
    public abstract void setApplyEnabled(@Nullable Boolean applyEnabled);

    @Nullable
    public Boolean getApplyEnabled() {
        return applyEnabled;
    }

    public abstract void setHasText(@Nullable Boolean hasText);

    @Nullable
    public Boolean getHasText() {
        return hasText;
    }

    @NonNull
    public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the @Deprecated two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the @Deprecated four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal's result is cast, so search_keyword must map to this binding class.
        return ((SearchKeywordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_keyword, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent; the caller attaches getRoot() itself.
        return ((SearchKeywordBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.search_keyword, null, false, component));
    }

    public static SearchKeywordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchKeywordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a search_keyword layout.
        return (SearchKeywordBinding)ViewDataBinding.bind(component, view, R.layout.search_keyword);
    }
}
