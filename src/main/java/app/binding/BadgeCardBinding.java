/*
 * Holds typed references to the badge card layout's image and card views, plus three bindable text
 * values: title, subtitle and tag. Each inflate and bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, which hands
 * R.layout.badge_card to ViewDataBinding. Text changes go through abstract setters that a concrete
 * subclass implements. The getters here only read back the protected fields those setters fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class BadgeCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final MaterialCardView cardView;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String tag;

    /**
     * The views arrive already resolved from the inflated hierarchy; the layout root argument is
     * kept as cardView, and the component, root and local field count go straight to
     * ViewDataBinding.
     */
    public BadgeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBadge, MaterialCardView layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = imageBadge;
        this.cardView = layoutRoot;
    }

    /**
     * Abstract, like the other two setters: until a subclass stores a value into title, getTitle
     * returns null.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setTag(@Nullable String tag);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getTitle() {
        return title;
    }

    public @Nullable String getTag() {
        return tag;
    }

    public @Nullable String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public static BadgeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the @Deprecated two-argument overload, so that overload stays in use even
        // though it is marked deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BadgeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BadgeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The result of inflateInternal is cast to this class, so badge_card must be a data
        // binding layout that maps to BadgeCardBinding.
        return ((BadgeCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.badge_card, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static BadgeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view hierarchy itself.
        return ((BadgeCardBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.badge_card, null, false, component));
    }

    public static BadgeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BadgeCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view passed in must be the root of a badge_card layout.
        return (BadgeCardBinding)ViewDataBinding.bind(component, view, R.layout.badge_card);
    }
}
