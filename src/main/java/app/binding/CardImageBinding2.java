/*
 * Exposes the card and the ShapeableImageView of the card_image_item layout as final fields. The
 * inflate and bind overloads all go through ViewDataBinding with that layout id. It declares no
 * bindable variables and only gives typed access to the two views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardImageBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardImage;
    @NonNull
    public final ShapeableImageView contentImage;

    /**
     * Stores the two views found in the layout; a subclass passes them in together with
     * _localFieldCount.
     */
    public CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialCardView cardImage, ShapeableImageView ivContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.contentImage = ivContent;
    }

    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component and returns views that have no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The four-argument form is the one that inflates; root and attachToRoot decide whether
        // the new views join a parent.
        return (CardImageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.card_image_item, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        return (CardImageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.card_image_item, null, false,
                component);
    }

    public static CardImageBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardImageBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Reuses views that are already built instead of creating new ones.
        return (CardImageBinding2) ViewDataBinding.bind(component, view, R.layout.card_image_item);
    }
}
