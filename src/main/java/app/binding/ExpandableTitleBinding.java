/*
 * Ties the expandable_title layout to a single bindable boolean, mExpanded, and exposes its root
 * ConstraintLayout, the layoutMore row and the title TextView. The inflate overloads that take no
 * component supply DataBindingUtil's default one and end in ViewDataBinding.inflateInternal. bind
 * wraps an existing view of that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public abstract class ExpandableTitleBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A primitive, so it reads false until setExpanded is called and can never be null, unlike the
     * Boolean flags of DeliveryCardBinding.
     */
    @androidx.databinding.Bindable
    public boolean mExpanded;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvTitle;

    public ExpandableTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutMore, ConstraintLayout layoutRoot, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMore = layoutMore;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the concrete subclass stores the value in mExpanded, which getExpanded returns.
     */
    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return mExpanded;
    }

    @NonNull
    public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.expandable_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.expandable_title, null, false, component);
    }

    public static ExpandableTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpandableTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.expandable_title.
        return (ExpandableTitleBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.expandable_title);
    }
}
