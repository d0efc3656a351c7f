package com.minovo.android.vo;

import java.util.List;

/**
 * The Mallree (overseas mall) strip of the category-main screen, as received: header info, mall list and goods
 * (JSON text), and the bridge URL. The goods entries are read by Gson into MallreeCompGoodsItems (price-compared
 * models) and MallreeGoods (shop goods).
 */
public class MallreeVo {
    private final String headerinfo, mallreeList, mallreebridge, mallreegoods;

    public MallreeVo(String headerinfo, String mallreeList, String mallreebridge, String mallreegoods) {
        this.headerinfo = headerinfo;
        this.mallreeList = mallreeList;
        this.mallreebridge = mallreebridge;
        this.mallreegoods = mallreegoods;
    }

    public String getHeaderinfo() { return headerinfo; }
    public String getMallreeList() { return mallreeList; }
    public String getMallreebridge() { return mallreebridge; }
    public String getMallreegoods() { return mallreegoods; }

    public static class MallreeCompGoodsItems {
        public String modelno, szModelNm, strImageUrl;
        public List<MallreeCompGoods> price_list;
    }

    /** One price of a compared model. */
    public static class MallreeCompGoods {
        public String price_text = "", shop_code = "", shop_name = "";
        public long price;
    }

    /**
     * One overseas shop of the mall list (read by Gson): shown when view_yn is "Y", in view_ord
     * order. The name, logo and link keys are guesses.
     */
    public static class MallreeShopItem {
        public String view_yn = "", shop_name = "", shop_logo = "", shop_url = "";
        public int view_ord;

        public String getView_yn() { return view_yn; }
        public int getView_ord() { return view_ord; }
    }

    public static class MallreeGoods {
        public String global_pl_no, global_shop_code, global_enr_gd_nm, global_img_large, global_merchant_name, global_emoney_rsv_str;
        public long global_price;
    }
}
