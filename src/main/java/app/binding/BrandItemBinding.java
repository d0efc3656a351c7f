/*
 * Binds the views of one brand-of-the-month item layout to typed fields. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up four required children by ID and
 * builds the instance. Callers then read the public fields or getRoot. The object holds only final
 * view references, which never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BrandItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBrandItemAd;
    @NonNull
    public final ImageView ivBrandOfMonthHittag;
    @NonNull
    public final ImageView ivBrandOfMonthItemHitbrand;
    @NonNull
    public final RelativeLayout rlBrandOfMonthItem;

    public BrandItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandItemAd,
            @NonNull ImageView ivBrandOfMonthHittag, @NonNull ImageView ivBrandOfMonthItemHitbrand,
            @NonNull RelativeLayout rlBrandOfMonthItem) {
        this.rootView = rootView;
        this.ivBrandItemAd = ivBrandItemAd;
        this.ivBrandOfMonthHittag = ivBrandOfMonthHittag;
        this.ivBrandOfMonthItemHitbrand = ivBrandOfMonthItemHitbrand;
        this.rlBrandOfMonthItem = rlBrandOfMonthItem;
    }

    @NonNull
    public static BrandItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Any lookup that returns null breaks out of this block, and the return inside it runs
        // only when all four views are found. For example, if rlBrandOfMonthItem is absent, the
        // first three lookups succeed and id holds its ID at the break.
        missingId:
        {
            id = com.minovo.android.R.id.ivBrandItemAd;
            ImageView ivBrandItemAd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBrandItemAd == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.ivBrandOfMonthHittag;
            ImageView ivBrandOfMonthHittag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBrandOfMonthHittag == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.ivBrandOfMonthItemHitbrand;
            ImageView ivBrandOfMonthItemHitbrand = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBrandOfMonthItemHitbrand == null) {
                break missingId;
            }

            id = com.minovo.android.R.id.rlBrandOfMonthItem;
            RelativeLayout rlBrandOfMonthItem = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlBrandOfMonthItem == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a LinearLayout fails here with a
            // ClassCastException.
            return new BrandItemBinding((LinearLayout) rootView, ivBrandItemAd, ivBrandOfMonthHittag,
                    ivBrandOfMonthItemHitbrand, rlBrandOfMonthItem);
        }
        // Turns the numeric ID into its resource name so the exception message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it, and false
        // keeps the root unattached. Attaching is done just below, so bind always gets the item
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(com.minovo.android.R.layout.item_brand_of_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
