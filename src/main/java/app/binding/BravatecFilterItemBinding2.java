/*
 * Wraps an inflated filter-item view in an object that holds its card and title, both found by
 * resource id. Both inflate overloads end in bind, which checks the two views in a fixed order
 * before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card and title views of item_bravatec_corefilter. bind returns a complete instance
 * or throws.
 */
public final class BravatecFilterItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView filterCard;

    @NonNull
    public final TextView titleText;

    public BravatecFilterItemBinding2(@NonNull LinearLayout rootView, @NonNull MaterialCardView filterCard, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.filterCard = filterCard;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BravatecFilterItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BravatecFilterItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so bind sees the layout's own root. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(com.minovo.android.R.layout.item_bravatec_corefilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BravatecFilterItemBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id. For example, a found card with an absent title reports
        // tv_bravatec_corefilter_title.
        int id= com.minovo.android.R.id.mc_bravatec_corefilter_item;
        MaterialCardView filterCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if(filterCard != null) {
            id= com.minovo.android.R.id.tv_bravatec_corefilter_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(titleText != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type fails
                // here with a ClassCastException.
                return new BravatecFilterItemBinding2((LinearLayout) rootView, filterCard, titleText);
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
