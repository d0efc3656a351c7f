package com.minovo.android.vo;

import java.util.ArrayList;
import java.util.List;

/** The e-money (points) answers, read with Gson: field names are the JSON keys. */
public class EmoneyInfoVo {

    /** One row of the points list. */
    public static class info {
        private String cnp_reward_date;
        private String shop_name;
        private String txt_tit;
        private String cart_id;
        private String cnp_code;
        private int cnp_code_detail;
        private int cnp_point;
        private long cart_order_price;

        public String getCnp_reward_date() { return cnp_reward_date; }
        public String getShop_name() { return shop_name; }
        public String getTxt_tit() { return txt_tit; }
        public String getCart_id() { return cart_id; }
        public String getCnp_code() { return cnp_code; }
        public int getCnp_code_detail() { return cnp_code_detail; }
        public int getCnp_point() { return cnp_point; }
        public long getCart_order_price() { return cart_order_price; }
    }

    /** The detail of one row: the points and the order they came from. type is set by the app. */
    public static class EmoneyDetail {
        private int type;
        private String point_date;
        private String point_expire_date;
        private int point_in_out;
        private String cart_order_date;
        private long cart_total_price;
        private String shop_name;
        private List<CartDetail> cart_detail = new ArrayList<>();

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getPoint_date() { return point_date; }
        public String getPoint_expire_date() { return point_expire_date; }
        public int getPoint_in_out() { return point_in_out; }
        public String getCart_order_date() { return cart_order_date; }
        public long getCart_total_price() { return cart_total_price; }
        public String getShop_name() { return shop_name; }
        public List<CartDetail> getCart_detail() { return cart_detail; }
    }

    /** One item of the order. */
    public static class CartDetail {
        private String goods_nm;
        private long order_price;

        public String getGoods_nm() { return goods_nm; }
        public long getOrder_price() { return order_price; }
    }
}
