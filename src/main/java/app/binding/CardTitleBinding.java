/*
 * Binds the card title layout: one MaterialCardView root and a single bindable title string.
 * Setting the title is left to a concrete subclass through the abstract setter, while getTitle
 * reads the protected field. The static overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then inflate or bind R.layout.card_title through
 * ViewDataBinding.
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
import com.google.android.material.card.MaterialCardView;

public abstract class CardTitleBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @Bindable
    protected String title;

    /**
     * The layout root is the only view kept, stored as cardView.
     */
    public CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = layoutRoot;
    }

    /**
     * Abstract: title stays null, and getTitle returns null, until a subclass stores a value.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public static CardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the @Deprecated four-argument overload, which does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((CardTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_title, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static CardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned binding's root must be added
        // to a hierarchy by the caller.
        return ((CardTitleBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.card_title, null, false, component));
    }

    public static CardTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a card_title layout for the cast to this class to hold.
        return (CardTitleBinding)ViewDataBinding.bind(component, view,
                R.layout.card_title);
    }
}
