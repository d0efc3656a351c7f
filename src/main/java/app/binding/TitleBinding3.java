/*
 * Declares the binding for layout_title: a ConstraintLayout root, a title TextView, and four
 * @Bindable variables (a title string and three Boolean flags). Each getter returns its public
 * field, and each setter is abstract, so a concrete subclass stores the value and triggers the
 * rebind. The bind and inflate overloads that take no component delegate to the deprecated ones
 * with DataBindingUtil's default component, and those cast the library's result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class TitleBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * The three flags are boxed Booleans, so each starts null rather than false; a caller that
     * unboxes getShowGrant, getShowLogin or getVerifyPhone must handle null.
     */
    @Bindable
    public Boolean mShowGrant;
    @Bindable
    public Boolean mShowLogin;
    @Bindable
    public String mTitle;
    @Bindable
    public Boolean mVerifyPhone;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only the two view references are stored; the variables stay unset until the subclass setters
     * run.
     */
    public TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }

    public static TitleBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBinding3 bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_title for the cast to succeed.
        return (TitleBinding3) ViewDataBinding.bind(component, view, R.layout.layout_title);
    }

    @NonNull
    public static TitleBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is optional; with attachToRoot false the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TitleBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TitleBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller places the returned root.
        return (TitleBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.layout_title, null, false, component);
    }

    @Nullable
    public Boolean getShowGrant() {
        return this.mShowGrant;
    }

    @Nullable
    public Boolean getVerifyPhone() {
        return this.mVerifyPhone;
    }

    @Nullable
    public Boolean getShowLogin() {
        return this.mShowLogin;
    }

    @Nullable
    public String getTitle() {
        // Null until setTitle has been called on the concrete subclass.
        return this.mTitle;
    }

    public abstract void setShowGrant(@Nullable Boolean showGrant);

    public abstract void setShowLogin(@Nullable Boolean showLogin);

    public abstract void setTitle(@Nullable String title);

    /**
     * Takes a boxed Boolean, so null is accepted here and stored as is by implementations that
     * follow the getters.
     */
    public abstract void setVerifyPhone(@Nullable Boolean verifyPhone);
}
