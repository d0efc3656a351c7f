/*
 * View binding for the galrivan_f_item layout. inflate builds the view tree from that layout, and
 * bind looks up each required child and hands the results to the constructor, which only stores
 * the references. Every lookup must succeed: the first one that fails ends bind with an exception
 * naming its resource. getRoot and getRootLayout return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.minovo.android.R;

/**
 * View binding for the galrivan_f_item layout. It holds the root and eight required child
 * views, with the tab card title wrapped in its own binding.
 */
public final class GalriVanBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout galrivanCard;

    @NonNull
    public final GalriVanTabCardTitleBinding tabCardTitle;

    @NonNull
    public final ImageView playerIcon;

    @NonNull
    public final ImageView fBanner;

    @NonNull
    public final ImageView tabCardAd;

    @NonNull
    public final ConstraintLayout playerLayout;

    @NonNull
    public final RelativeLayout fLayout;

    @NonNull
    public final View ftypeFilter;

    public GalriVanBinding3(@NonNull FrameLayout rootView, @NonNull FrameLayout galrivanCard,
            @NonNull GalriVanTabCardTitleBinding tabCardTitle, @NonNull ImageView playerIcon,
            @NonNull ImageView fBanner, @NonNull ImageView tabCardAd,
            @NonNull ConstraintLayout playerLayout, @NonNull RelativeLayout fLayout,
            @NonNull View ftypeFilter) {
        // The constructor does no checks of its own; bind is where each view is verified to be
        // non-null.
        this.rootLayout = rootView;
        this.galrivanCard = galrivanCard;
        this.tabCardTitle = tabCardTitle;
        this.playerIcon = playerIcon;
        this.fBanner = fBanner;
        this.tabCardAd = tabCardAd;
        this.playerLayout = playerLayout;
        this.fLayout = fLayout;
        this.ftypeFilter = ftypeFilter;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootLayout, typed as a plain View for the ViewBinding
        // interface.
        return rootLayout;
    }

    @NonNull
    public static GalriVanBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that uses no parent and does not attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalriVanBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout parameters;
        // attaching is done separately below.
        View view = inflater.inflate(R.layout.galrivan_f_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after any attach, so if a view is missing, bind throws even though the view
        // was already added to the parent.
        return bind(view);
    }

    @NonNull
    public static GalriVanBinding3 bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup fails it identifies the missing
        // view.
        int id;
        id = R.id.frame_galrivan_card;
        // Lookups run in a fixed order, and each later one happens only if the view before it was
        // found.
        FrameLayout galrivanCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (galrivanCard != null) {
            id = R.id.frame_galrivan_tab_card_title;
            View tabCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabCardTitle != null) {
                // The title view is wrapped in its own binding before the remaining lookups
                // continue.
                GalriVanTabCardTitleBinding binding___tabCardTitle = GalriVanTabCardTitleBinding.bind(tabCardTitle);
                id = R.id.iv_trend_pick_player;
                ImageView playerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (playerIcon != null) {
                    id = R.id.iv_galrivan_f_banner;
                    ImageView fBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fBanner != null) {
                        id = R.id.iv_galrivan_tab_card_title_ad;
                        ImageView tabCardAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (tabCardAd != null) {
                            id = R.id.ll_trend_pick_player;
                            ConstraintLayout playerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (playerLayout != null) {
                                id = R.id.rl_galrivan_f;
                                RelativeLayout fLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (fLayout != null) {
                                    id = R.id.v_ftype_filter;
                                    View ftypeFilter = ViewBindings.findChildViewById(rootView, id);
                                    if (ftypeFilter != null) {
                                        // rootView must be a FrameLayout, otherwise this cast
                                        // throws ClassCastException.
                                        return new GalriVanBinding3((FrameLayout) rootView, galrivanCard,
                                                binding___tabCardTitle, playerIcon, fBanner, tabCardAd,
                                                playerLayout, fLayout, ftypeFilter);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
