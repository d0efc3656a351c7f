package com.minovo.android.mart.vo;

/** Mart list models. */
public class MinovoMart {
    /** Empty-result row of a mart list; keyword names what was searched or sent. */
    public static class NoResult {
        public String keyword = "";
    }

    /**
     * One goods card of a mart goods list: seq, model number, goods type ("M" = mall goods, shown
     * with the shop logo), name, image, shop logo, price, unit, review score/count (as text) and
     * cart flag (cart_yn "Y" = in the cart).
     */
    public static class MartDataList {
        public String seq = "";
        public String model_no = "";
        public String goods_type = "";
        public String goods_nm = "";
        public String img_url = "";
        public String logo_url = "";
        public String price = "";
        public String unit = "";
        public String bbs_score = "";
        public String bbs_cnt = "";
        public String cart_yn = "";
    }
}
