package com.minovo.android.mart.vo;

/** Mart cart list page models. */
public class MinovoCartListPage {
    /** Empty-cart row. */
    public static class NoResult {
    }

    /** Parsed "data" of the cart list response: the goods in the cart. */
    public Data data = new Data();

    public static class Data {
        public java.util.ArrayList<MinovoMartCartGoodsVo> modelList = new java.util.ArrayList<>();
    }

    /** Empty-cart row with the button to the mart home. */
    public static class CartEmpty {
    }

    /** Notice bar row at the top of the cart. */
    public static class CartNotiBar {
    }

    /** Cart header row (check-all / delete controls). */
    public static class CartHeader {
    }

    /** Frequently-bought tab: no purchases row. */
    public static class FreqBuyEmpty {
    }

    /** Frequently-bought tab: no shopping mall connected row. */
    public static class FreqBuyShopNotConnect {
    }

    /** Frequently-bought tab: sort header; ord is the sort order sent (MinovoMartPresenter.GETSHODEDATA_ORD_*). */
    public static class FreqBuySortHeader {
        public String ord;
        public FreqBuySortHeader(String ord) { this.ord = ord; }
    }

    /** Frequently-bought tab: notice text of the connected shops. */
    public static class FreqbuyShopNoti {
        public String text;
        public FreqbuyShopNoti(String text) { this.text = text; }
    }

    /** Frequently-bought tab: recommended goods row. */
    public static class FreqbuyRecommendView {
        public java.util.ArrayList<MinovoMartCartGoodsVo> data;
        public FreqbuyRecommendView(java.util.ArrayList<MinovoMartCartGoodsVo> data) { this.data = data; }
    }
}
