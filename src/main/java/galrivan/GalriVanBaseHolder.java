/*
 * Common base for the card holders: it works out screen-based sizes, looks up the shared title,
 * subtitle, badge and banner views, and sends taps to URL loading. bindCard stores the card and
 * type, sends an impression log at most once per holder while the main activity's home tab is
 * showing, and toggles the badge. Subclasses reuse the logging helpers, the goods-detail opener
 * and the text helpers, and may replace onClick.
 */
package galrivan;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.LogSender;
import com.minovo.android.vo.galrivan.GalriVanBannerVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;

import app.main.activity.MinovoBaseActivity;

public class GalriVanBaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Card types compared with cardType to choose analytics names and title handling; new holders
     * start as the banner section type.
     */
    public static final int TYPE_BANNER_SECTION = 888;
    public static final int TYPE_LIST_SECTION = 887;

    public static final int CARD_HEIGHT_DP = 374;
    public static final int SMALL_CARD_HEIGHT_DP = 182;
    public static final int ITEM_HEIGHT_DP = 156;
    public static final int THUMB_HEIGHT_DP = 120;

    public MinovoBaseActivity activity;
    public int bannerWidth;

    public GalriVanBigCardVo cardVo;
    public int cardType = TYPE_BANNER_SECTION;

    public static int holderCount;

    public FrameLayout bannerFrame;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView badgeView;
    public LinearLayout titleLayout;
    public boolean logShown = false;


    public final int maxBannerCount = 3;

    public int adHeight;

    public float scrollOffset;
    public GalriVanBaseHolder(View itemView, MinovoBaseActivity act) {

        super(itemView);
        activity = act;

        // Screen width comes from the activity's display metrics and falls back to
        // Constants2.SCREEN_WIDTH if the lookup throws or yields 0.
        int screenWidth = 0;
        try {
            screenWidth = act.getResources().getDisplayMetrics().widthPixels;
        }catch (Exception e){}
        if(screenWidth == 0){
            screenWidth = Constants2.SCREEN_WIDTH;
        }
        // Sizes scale from a 720-pixel reference width. On a 1080-pixel screen, bannerWidth is
        // 1080*330/720 = 495 and adHeight is 1080*175/720 = 262 after truncation.
        bannerWidth = screenWidth * 330 / 720;
        adHeight = screenWidth * 175 / 720;

        bannerFrame = itemView.findViewById(R.id.bannerFrame);
        titleView = itemView.findViewById(R.id.titleText);
        subtitleView = itemView.findViewById(R.id.subtitleText);
        badgeView = itemView.findViewById(R.id.badgeImage);

        itemView.setOnClickListener(this);

        // Not every layout has a title row, so its listener is attached only when one is present.
        titleLayout = itemView.findViewById(R.id.titleLayout);
        if(titleLayout != null)
            titleLayout.setOnClickListener(this);
    }

    /**
     * logShown is set before sending and is not cleared in this class, so each holder sends one
     * impression however often it is rebound. Without an activity nothing is sent and the flag
     * stays false.
     */
    public void logImpression(int pageUrlId) {
        if(!logShown) {
            if(activity != null) {
                logShown = true;
                LogSender.getInstance(activity.baseContext).showLog(Integer.toString(pageUrlId));
            }
        }
    }

    public void logCardClick() {
        if(activity != null && cardVo!=null)
            LogSender.getInstance(activity.baseContext).sendItemLog(Integer.toString(cardVo.getItemLogId()));
    }

    public void logMoreClick() {
        if(activity != null && cardVo!=null)
            LogSender.getInstance(activity.baseContext).sendTitleBannerLog(Integer.toString(cardVo.getTitleBannerLogId()));
    }

    /**
     * Any failure in reaching the first banner, such as an empty list, is printed, and nothing is
     * opened.
     */
    public void openFirstBanner(GalriVanBigCardVo vo) {
        try{
            if(vo.getBannersFrame().getBanners().get(0) != null) {
                activity.loadUrlIfValid(null, vo.getBannersFrame().getBanners().get(0).getLinkUrl(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases are handled. An empty or zero model number loads the item URL. A model number
     * with an empty URL opens VipActivity at VIP_URL with ?modelno= appended, for example
     * ?modelno=123. A model number with a URL loads that URL.
     */
    public void openGoodsDetail(GalriVanGoodsDetailVo vo){
        if(vo != null) {
            if (AppUtils.isEmptyOrZero(vo.getModelNo())) {
                activity.loadUrlIfValid(null, vo.getUrl(), null);
            }else {
                String vipUrl = vo.getUrl();
                if(AppUtils.isEmpty(vipUrl)){
                    Intent i = new Intent(activity, VipActivity.class);
                    i.putExtra("url", Constants2.VIP_URL + "?modelno="+vo.getModelNo());
                    i.addFlags(Constants2.VIP_INTENT_FLAGS);
                    activity.startActivityWithAnimation(i, -1);
                } else{
                    activity.loadUrlIfValid(null, vo.getUrl(), null);
                }
            }
        }
    }

    public void bindCard(GalriVanBigCardVo vo, int type) {
        cardVo = vo;
        cardType = type;
        // Impressions are logged only while the main activity's home tab is selected, so a card
        // bound elsewhere stays unlogged and can still log when it is bound again.
        if(activity instanceof MainActivity && ((MainActivity) activity).isHomeTabSelected()) {
            logImpression(cardVo.getShowLogId());
        }


        if(cardVo != null){


            if(cardVo.isBadgeVisible()){
                badgeView.setVisibility(View.VISIBLE);
            }else{
                badgeView.setVisibility(View.GONE);
            }


        }

    }


    /**
     * An empty or zero price shows 품절 (sold out) and hides the currency label; otherwise both are
     * shown. The parent is laid out again because the text width changes.
     */
    public void setPrice(TextView tvPrice, TextView tvWon, CharSequence price) {
        if(AppUtils.isEmptyOrZero(price.toString())) {
            tvPrice.setText("품절");
            tvPrice.setVisibility(View.VISIBLE);
            tvWon.setVisibility(View.GONE);
            tvPrice.getParent().requestLayout();
        } else {
            tvPrice.setText(price);
            tvPrice.setVisibility(View.VISIBLE);
            tvWon.setVisibility(View.VISIBLE);
            tvPrice.getParent().requestLayout();
        }
    }

    /**
     * Empty text hides the view instead of leaving a blank gap.
     */
    public void setTextOrHide(TextView tv, CharSequence text) {
        if(AppUtils.isEmpty(text.toString())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            tv.getParent().requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the title row adds an analytics event and the more-click log. Every tap, on the
        // title or not, then opens the first banner's link.
        if(v.getId()==R.id.titleLayout) {
            if (cardType==GalriVanBaseHolder.TYPE_BANNER_SECTION) {
                ((ApplicationMinovo) activity.getApplication()).trackSelectContent("home_galrivan","title_" + cardVo.getTMPL_TP_CD());
            } else {
                ((ApplicationMinovo) activity.getApplication()).trackSelectContent("homemain_galrivan","galrivan_banner");
            }
            logMoreClick();

        }
        GalriVanBannerVo vo = (GalriVanBannerVo)cardVo.getBannersFrame().getBanners().get(0);
        activity.loadUrlIfValid(null, vo.getLinkUrl(), null);
    }

}
