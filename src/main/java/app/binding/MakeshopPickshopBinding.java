/*
 * Holds direct references to the views of the makeshop_pickshop layout so callers skip repeated
 * lookups. Both inflate overloads inflate the layout, optionally add it to a parent, and end in
 * bind. bind resolves five child views by id in a fixed order and then builds the instance. If any
 * lookup fails, bind throws NullPointerException naming the first missing id, so it never returns
 * a partially resolved binding. The root ConstraintLayout is stored twice, as rootView and as
 * makeshopPickshopMain.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class MakeshopPickshopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier iconBarrier;

    /**
     * Same object as rootView. bind assigns it from the root without a lookup, so it can never be
     * the view reported missing.
     */
    @NonNull
    public final ConstraintLayout makeshopPickshopMain;

    @NonNull
    public final ImageView makeshopLogo;

    @NonNull
    public final TextView makeshopName;

    @NonNull
    public final TextView makeshopSubtitle;

    @NonNull
    public final View makeshopBinder;

    @NonNull
    public final View makeshopLogoFilter;

    public MakeshopPickshopBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier iconBarrier, @NonNull ConstraintLayout makeshopPickshopMain,
            @NonNull ImageView makeshopLogo, @NonNull TextView makeshopName,
            @NonNull TextView makeshopSubtitle, @NonNull View makeshopBinder,
            @NonNull View makeshopLogoFilter) {
        this.rootView = rootView;
        this.iconBarrier = iconBarrier;
        this.makeshopPickshopMain = makeshopPickshopMain;
        this.makeshopLogo = makeshopLogo;
        this.makeshopName = makeshopName;
        this.makeshopSubtitle = makeshopSubtitle;
        this.makeshopBinder = makeshopBinder;
        this.makeshopLogoFilter = makeshopLogoFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static MakeshopPickshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MakeshopPickshopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate with attach false so the returned view is the layout root, not the parent. When
        // attachToParent is true, the addView below then requires a non-null parent.
        View root = inflater.inflate(R.layout.makeshop_pickshop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeshopPickshopBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it names the view that was missing.
        int id;
        // Lookups run in this order and stop at the first null. For example, if both makeshop_logo
        // and makeshop_name are absent, only makeshop_logo is reported.
        missingId: {
            id = R.id.icon_barrier;
            Barrier iconBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (iconBarrier == null) {
                break missingId;
            }

            ConstraintLayout makeshopPickshopMain = (ConstraintLayout) rootView;

            id = R.id.makeshop_logo;
            ImageView makeshopLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (makeshopLogo == null) {
                break missingId;
            }

            id = R.id.makeshop_name;
            TextView makeshopName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (makeshopName == null) {
                break missingId;
            }

            id = R.id.makeshop_subtitle;
            TextView makeshopSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (makeshopSubtitle == null) {
                break missingId;
            }

            id = R.id.makeshop_binder;
            // Taken as a plain View, so any view type with this id is accepted. The typed lookups
            // above instead throw ClassCastException when the found view has another class.
            View makeshopBinder = ViewBindings.findChildViewById(rootView, id);
            if (makeshopBinder == null) {
                break missingId;
            }

            id = R.id.makeshop_logo_filter;
            View makeshopLogoFilter = ViewBindings.findChildViewById(rootView, id);
            if (makeshopLogoFilter == null) {
                break missingId;
            }

            return new MakeshopPickshopBinding((ConstraintLayout) rootView, iconBarrier,
                    makeshopPickshopMain, makeshopLogo, makeshopName, makeshopSubtitle,
                    makeshopBinder, makeshopLogoFilter);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
