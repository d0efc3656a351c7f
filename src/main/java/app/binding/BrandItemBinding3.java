/*
 * Wraps the brand_item3 layout, whose root must be a LinearLayout, and keeps direct references to
 * its five named child views so callers can skip repeated lookups. Both inflate overloads build
 * the layout and pass it to bind. bind finds each child by id in a fixed order and builds the
 * holder only when all of them are present; otherwise it throws, naming the first id it could not
 * find. getRoot returns that same LinearLayout for use as the item view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class BrandItemBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final ImageView ivBrandItemAd;
    public final ImageView ivBrandOfMonthItemHitbrand;
    public final RelativeLayout rlBrandItemFilter;
    public final RelativeLayout rlBrandOfMonthItem;
    public final TextView tvBrandItemFilter;

    /**
     * Stores views that were already found; it does no lookups or checks, so any caller other than
     * bind must pass views from the same inflated tree.
     */
    public BrandItemBinding3(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandItemAd,
            @NonNull ImageView ivBrandOfMonthItemHitbrand, @NonNull RelativeLayout rlBrandItemFilter,
            @NonNull RelativeLayout rlBrandOfMonthItem, @NonNull TextView tvBrandItemFilter) {
        this.rootView = rootView;
        this.ivBrandItemAd = ivBrandItemAd;
        this.ivBrandOfMonthItemHitbrand = ivBrandOfMonthItemHitbrand;
        this.rlBrandItemFilter = rlBrandItemFilter;
        this.rlBrandOfMonthItem = rlBrandOfMonthItem;
        this.tvBrandItemFilter = tvBrandItemFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // happens below and only when requested, and parent must then be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.brand_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandItemBinding3 bind(@NonNull View rootView) {
        // id holds the resource being searched for at each step. When a lookup fails, the break
        // leaves the block with id still naming that view, and the message below reports it.
        // Example: if rl_brand_item_filter is absent, the two image views already found are
        // dropped and the exception names rl_brand_item_filter.
        int id;
        missingId:
        {
            id = R.id.iv_brand_item_ad;
            ImageView ivBrandItemAd = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandItemAd == null) {
                break missingId;
            }

            id = R.id.iv_brand_of_month_item_hitbrand;
            ImageView ivBrandOfMonthItemHitbrand = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandOfMonthItemHitbrand == null) {
                break missingId;
            }

            id = R.id.rl_brand_item_filter;
            RelativeLayout rlBrandItemFilter = ViewBindings.findChildViewById(rootView, id);
            if (rlBrandItemFilter == null) {
                break missingId;
            }

            id = R.id.rl_brand_of_month_item;
            RelativeLayout rlBrandOfMonthItem = ViewBindings.findChildViewById(rootView, id);
            if (rlBrandOfMonthItem == null) {
                break missingId;
            }

            id = R.id.tv_brand_item_filter;
            TextView tvBrandItemFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandItemFilter == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; any other root type fails this cast with a
            // ClassCastException, even after every child was found.
            return new BrandItemBinding3((LinearLayout) rootView, ivBrandItemAd, ivBrandOfMonthItemHitbrand,
                    rlBrandItemFilter, rlBrandOfMonthItem, tvBrandItemFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
