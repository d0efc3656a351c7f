package com.minovo.android.vo.galrivan;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One big card of the trend (galrivan) list ("trend_tmpl" item): its template code, display order, whether it is
 * an ad card and whether it is shown; the whole item is kept for the card's own fields.
 */
public class GalriVanBigCardVo {
    private final JSONObject data;
    private final String TMPL_TP_CD;
    private final int VIEW_ORD;
    private final boolean ADV_YN, showCard;

    public GalriVanBigCardVo(JSONObject o) {
        data = o;
        TMPL_TP_CD = o.optString("TMPL_TP_CD", null);
        VIEW_ORD = o.optInt("VIEW_ORD");
        ADV_YN = "Y".equalsIgnoreCase(o.optString("ADV_YN"));
        showCard = !"N".equalsIgnoreCase(o.optString("SHOW_YN"));
        bannersFrame = new BannersFrame(GalriVanBannerVo.listOf(o.optJSONArray("BANNER_LIST")));
        adList = GalriVanADVo.listOf(o.optJSONArray("AD_LIST"));
        goodsList = GalriVanGoodsVo.listOf(o.optJSONArray("GOODS_LIST"));
    }

    private final BannersFrame bannersFrame;
    private final ArrayList<GalriVanADVo> adList;
    private final ArrayList<GalriVanGoodsVo> goodsList;

    public String getTitle() { return data.optString("TITLE"); }
    public boolean isBadgeVisible() { return "Y".equalsIgnoreCase(data.optString("BADGE_YN")); }
    /** Whether the detail screen shows the card's subtitle line. */
    public boolean isSubtitleVisible() { return "Y".equalsIgnoreCase(data.optString("SUBTITLE_YN")); }
    /** Log ids sent on impression, on a card click and on a title ("more") click. */
    public int getShowLogId() { return data.optInt("SHOW_LOG_ID"); }
    public int getItemLogId() { return data.optInt("ITEM_LOG_ID"); }
    public int getTitleBannerLogId() { return data.optInt("TITLE_BANNER_LOG_ID"); }
    public BannersFrame getBannersFrame() { return bannersFrame; }
    public ArrayList<GalriVanADVo> getAdList() { return adList; }
    public ArrayList<GalriVanGoodsVo> getGoodsList() { return goodsList; }

    /** The card's banners. */
    public static class BannersFrame {
        private final ArrayList<GalriVanBannerVo> banners;
        BannersFrame(ArrayList<GalriVanBannerVo> banners) { this.banners = banners; }
        public ArrayList<GalriVanBannerVo> getBanners() { return banners; }
    }

    public JSONObject getData() { return data; }
    public String getTMPL_TP_CD() { return TMPL_TP_CD; }
    public int getVIEW_ORD() { return VIEW_ORD; }
    public boolean isADV_YN() { return ADV_YN; }
    public boolean isShowCard() { return showCard; }
}
