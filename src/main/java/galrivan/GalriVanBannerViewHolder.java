/*
 * Shows one banner card. Binding picks the first banner marked selected, sizes its image from the
 * screen width and grid span, and loads it through Glide. The whole item is hidden when no such
 * banner or image URL exists. Banner-section cards also show a title row. Taps on the title row or
 * the image both reach onClick, which records an analytics event and opens the link of a selected
 * banner. Binding and clicking both read the banner list from cardVo, so onClick acts on the card
 * bound last.
 */
package galrivan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanBannerVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import app.main.activity.MinovoBaseActivity;

import java.util.ArrayList;

public class GalriVanBannerViewHolder extends GalriVanBaseHolder {

    /**
     * Set by bindCard to the first selected banner, or left null when there is none; a null value
     * hides the item.
     */
    public GalriVanBannerVo selectedBanner;
    /**
     * Stays 1 outside a grid; in a grid the gridSpanCount resource divides the screen width among
     * columns for the image sizing in bindCard.
     */
    public int spanCount = 1;
    public Activity hostActivity;
    public boolean isGrid;
    public ImageView bannerImage;

    public GalriVanBannerViewHolder(View itemView, MinovoBaseActivity activity, boolean isGrid) {
        super(itemView, activity);
        hostActivity = activity;
        this.isGrid = isGrid;
        if (isGrid) {
            spanCount = this.activity.getResources().getInteger(R.integer.gridSpanCount);
        }
        bannerImage = itemView.findViewById(R.id.bannerImage);
        titleLayout = itemView.findViewById(R.id.bannerTitleLayout);
        // Both views send taps to this holder's onClick, which tells them apart by view id.
        titleLayout.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
    }

    @Override
    public void bindCard(GalriVanBigCardVo galriVanBigCardVo, int cardFrom) {
        // super.bindCard runs before the null check, so the base class also receives a null card.
        super.bindCard(galriVanBigCardVo, cardFrom);

        if (galriVanBigCardVo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        this.cardType = cardFrom;
        // the first active banner is the one shown
        selectedBanner = null;
        // selectedBanner is cleared before the search, so a reused holder bound to a card with no
        // selected banner hides instead of showing the previous banner; a null list also leaves it
        // null.
        ArrayList<GalriVanBannerVo> bannerVos = cardVo.getBannersFrame().getBanners();
        if (bannerVos != null) {
            for (int i = 0; i < bannerVos.size(); i++) {
                if (bannerVos.get(i).isSelected()) {
                    selectedBanner = bannerVos.get(i);
                    break;
                }
            }
        }
        itemView.setVisibility(View.VISIBLE);
        if (cardType == TYPE_BANNER_SECTION) {
            titleLayout.setVisibility(View.VISIBLE);
            // The card title is parsed as HTML; hiding the subtitle before the ad check resets it
            // on a reused holder.
            setTextOrHide(titleView, Html.fromHtml(cardVo.getTitle()));
            subtitleView.setVisibility(View.GONE);
            // An empty ad list leaves the subtitle hidden.
            if (!galriVanBigCardVo.getAdList().isEmpty()) {
                setTextOrHide(subtitleView, galriVanBigCardVo.getAdList().get(0).getTitle());
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        GalriVanBannerVo banner = selectedBanner;
        if (banner != null && !AppUtils.isEmpty(banner.getImageUrl())) {
            // Height keeps a 374:360 ratio to width, computed left to right in integers: with
            // SCREEN_WIDTH 1080 and spanCount 1 the image is 1080 by 1122, and with spanCount 2 it
            // is 540 by 561.
            int width = Constants2.SCREEN_WIDTH / spanCount;
            int height = Constants2.SCREEN_WIDTH / spanCount * 374 / 360;
            bannerImage.getLayoutParams().width = width;
            bannerImage.getLayoutParams().height = height;
            GlideImageLoader.Companion.loadBitmapSizedListener(activity, selectedBanner.getImageUrl(), bannerImage,
                    R.drawable.defaultImage, width, height, new RequestListener<Bitmap>() {
                        // Returning false from both callbacks lets Glide handle the result itself,
                        // setting the bitmap or the fallback drawable on bannerImage.
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
                            return false;
                        }
                    });
        } else {
            // No selected banner, or one without an image URL, hides the whole item, title row
            // included.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only banner-section cards log title-row taps under their own label; other cards log one
        // banner event for either view.
        if (view.getId() == R.id.bannerImage || view.getId() == R.id.bannerTitleLayout) {
            if (cardType == TYPE_BANNER_SECTION) {
                if (view.getId() == R.id.bannerTitleLayout) {
                    ((ApplicationMinovo) activity.getApplication()).doEventTrackerFA("home_galrivan", "title_E", "");
                } else {
                    ((ApplicationMinovo) activity.getApplication()).doEventTrackerFA("home_galrivan", "banner_E", "");
                }
            } else {
                ((ApplicationMinovo) activity.getApplication()).doEventTrackerFA("homemain_galrivan", "galrivan_banner", "");
            }
            ArrayList<GalriVanBannerVo> bannerVos = cardVo.getBannersFrame().getBanners();
            if (bannerVos != null) {
                for (int i = 0; i < bannerVos.size(); i++) {
                    // The loop stops at the first selected banner whose link is a valid URL that
                    // handleMinovoGate does not take; a selected banner failing either check is
                    // skipped and the search goes on.
                    if (bannerVos.get(i).isSelected() && URLUtil.isValidUrl(bannerVos.get(i).getLinkUrl())
                            && !activity.handleMinovoGate(bannerVos.get(i).getLinkUrl())) {
                        activity.loadUrlIfValid(null, bannerVos.get(i).getLinkUrl(), null);
                        break;
                    }
                }
            }
            // logMoreClick runs after the search whether or not a link was opened.
            logMoreClick();
        }
    }


}
