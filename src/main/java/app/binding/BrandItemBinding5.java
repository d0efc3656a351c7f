/*
 * Holds typed references to the views of the brand_of_month_item layout, so callers read fields
 * instead of looking views up again. Inflation goes through the three-argument inflate, which
 * always inflates without attaching, adds the view to the parent itself when asked, and then hands
 * the view to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all seven are found; the first absent view stops the chain and is reported by
 * its resource name. The layout's top view must be a LinearLayout, because bind casts it.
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

import com.minovo.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;

public final class BrandItemBinding5 implements ViewBinding {
    @NonNull
    public final YouTubePlayerView cellBrandYoutube;
    @NonNull
    public final ImageView ivBrandItemAd;
    @NonNull
    public final ImageView ivBrandOfMonthItemHitbrand;
    @NonNull
    public final LinearLayout llYoutubeBrandOfMonth;
    @NonNull
    public final RelativeLayout rlBrandItemFilter;
    @NonNull
    public final RelativeLayout rlBrandOfMonthItem;
    /**
     * Top view of the inflated layout; getRoot returns it as a View and getRootLayout returns it
     * with its concrete type.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvBrandItemFilter;

    /**
     * Only stores the references and checks nothing, so anything other than bind that calls this
     * must pass views that really sit under rootView.
     */
    public BrandItemBinding5(@NonNull LinearLayout rootView, @NonNull YouTubePlayerView cellBrandYoutube, @NonNull ImageView ivBrandItemAd, @NonNull ImageView ivBrandOfMonthItemHitbrand, @NonNull LinearLayout llYoutubeBrandOfMonth, @NonNull RelativeLayout rlBrandItemFilter, @NonNull RelativeLayout rlBrandOfMonthItem, @NonNull TextView tvBrandItemFilter) {
        this.rootView = rootView;
        this.cellBrandYoutube = cellBrandYoutube;
        this.ivBrandItemAd = ivBrandItemAd;
        this.ivBrandOfMonthItemHitbrand = ivBrandOfMonthItemHitbrand;
        this.llYoutubeBrandOfMonth = llYoutubeBrandOfMonth;
        this.rlBrandItemFilter = rlBrandItemFilter;
        this.rlBrandOfMonthItem = rlBrandOfMonthItem;
        this.tvBrandItemFilter = tvBrandItemFilter;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BrandItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout's own root params are not resolved against any container and
        // nothing is attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BrandItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is never passed to the inflater; passing false still lets a non-null root
        // supply layout params, while the step below decides whether to attach.
        View view = inflater.inflate(R.layout.brand_of_month_item, root, false);
        // Attaching after inflation keeps the returned binding rooted at the inflated view;
        // inflating with attach true would have returned the parent instead.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BrandItemBinding5 bind(@NonNull View rootView) {
        // viewId holds the id looked up last, so a missing view can be named
        int viewId = R.id.cell_brand_youtube;
        YouTubePlayerView cellBrandYoutube = (YouTubePlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (cellBrandYoutube != null) {
            viewId = R.id.iv_brand_item_ad;
            ImageView ivBrandItemAd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (ivBrandItemAd != null) {
                viewId = R.id.iv_brand_of_month_item_hitbrand;
                ImageView ivBrandOfMonthItemHitbrand = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (ivBrandOfMonthItemHitbrand != null) {
                    viewId = R.id.ll_youtube_brand_of_month;
                    LinearLayout llYoutubeBrandOfMonth = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (llYoutubeBrandOfMonth != null) {
                        viewId = R.id.rl_brand_item_filter;
                        RelativeLayout rlBrandItemFilter = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (rlBrandItemFilter != null) {
                            viewId = R.id.rl_brand_of_month_item;
                            RelativeLayout rlBrandOfMonthItem = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (rlBrandOfMonthItem != null) {
                                viewId = R.id.tv_brand_item_filter;
                                TextView tvBrandItemFilter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (tvBrandItemFilter != null) {
                                    // The cast assumes the layout's top element is a LinearLayout;
                                    // any other root type ends here with a ClassCastException.
                                    return new BrandItemBinding5((LinearLayout) rootView, cellBrandYoutube, ivBrandItemAd, ivBrandOfMonthItemHitbrand, llYoutubeBrandOfMonth, rlBrandItemFilter, rlBrandOfMonthItem, tvBrandItemFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and viewId still holds that view's id. For
        // example, if rl_brand_item_filter is absent the message names it, and the two later ids
        // are never queried.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
