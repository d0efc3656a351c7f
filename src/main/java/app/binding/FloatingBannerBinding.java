/*
 * Holds typed references to the views of the floating_banner layout, found once so callers need no
 * per-view lookups. inflate builds the layout and passes its root to bind. bind looks up each
 * required child by id and builds the binding only if all of them are found. Otherwise it throws
 * an exception naming the first id it could not find. The root must be a ConstraintLayout, and it
 * also serves as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.views.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatingBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavView;

    @NonNull
    public final MaterialCardView cardviewFloatingBanner;

    @NonNull
    public final ImageView imageFloatingBanner;

    @NonNull
    public final RelativeLayout layoutFloating;

    @NonNull
    public final MaterialCardView layoutFloatingBanner;

    @NonNull
    public final ConstraintLayout layoutRootFloatingBanner;

    /**
     * The same object as rootView: bind assigns the cast root here instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textFloatingBanner;

    /**
     * Takes views that bind has already found; it does no lookup or null check of its own.
     */
    public FloatingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomnavview, @NonNull MaterialCardView cardviewFloatingBanner, @NonNull ImageView imageFloatingBanner, @NonNull RelativeLayout layoutFloating, @NonNull MaterialCardView layoutFloatingBanner, @NonNull ConstraintLayout layoutRootFloatingBanner, @NonNull ConstraintLayout mainLayout, @NonNull TextView textFloatingBanner) {
        this.rootView = rootView;
        this.bottomNavView = bottomnavview;
        this.cardviewFloatingBanner = cardviewFloatingBanner;
        this.imageFloatingBanner = imageFloatingBanner;
        this.layoutFloating = layoutFloating;
        this.layoutFloatingBanner = layoutFloatingBanner;
        this.layoutRootFloatingBanner = layoutRootFloatingBanner;
        this.mainLayout = mainLayout;
        this.textFloatingBanner = textFloatingBanner;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view. The view is added next, only on request, so parent must not be
        // null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(com.minovo.android.R.layout.floating_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBannerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // The labeled block works as an early exit: each failed lookup breaks out to the throw
        // after it.
        missingId: {
            id = com.minovo.android.R.id.bottomnavview;
            // Looks only among rootView's descendants. The order of the lookups decides which id
            // is reported when several views are missing.
            BottomNavigationView bottomnavview = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomnavview == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.cardviewFloatingBanner;
            MaterialCardView cardviewFloatingBanner = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardviewFloatingBanner == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.imageFloatingBanner;
            ImageView imageFloatingBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFloatingBanner == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.layoutFloating;
            RelativeLayout layoutFloating = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFloating == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.layoutFloatingBanner;
            MaterialCardView layoutFloatingBanner = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (layoutFloatingBanner == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.layoutRootFloatingBanner;
            ConstraintLayout layoutRootFloatingBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRootFloatingBanner == null) {
                break missingId;
            }

            // No lookup is done here; the root itself is cast, so a root that is not a
            // ConstraintLayout throws ClassCastException before textFloatingBanner is checked.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = com.minovo.android.R.id.textFloatingBanner;
            TextView textFloatingBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFloatingBanner == null) {
                break missingId;
            }

            return new FloatingBannerBinding((ConstraintLayout) rootView, bottomnavview,
                    cardviewFloatingBanner, imageFloatingBanner, layoutFloating, layoutFloatingBanner,
                    layoutRootFloatingBanner, mainLayout, textFloatingBanner);
        }
        // getResourceName gives the id's full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
