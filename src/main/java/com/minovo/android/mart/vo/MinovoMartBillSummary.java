package com.minovo.android.mart.vo;

import java.util.ArrayList;

/** Summary order sheet response: success flag and, per mart, the checked goods' count and total. */
public class MinovoMartBillSummary {
    public boolean success;
    public ArrayList<BillMart> data = new ArrayList<>();

    /** One mart of the summary: shop code and name, goods count, order total and the goods. */
    public static class BillMart {
        public String shop_code = "";
        public String shop_nm = "";
        public int bill_cnt;
        public int bill_price;
        public ArrayList<BillSeq> seqs = new ArrayList<>();
    }

    /** One goods of a mart's summary: seq, shop page URL (land_url) and name. */
    public static class BillSeq {
        public String seq = "";
        public String land_url = "";
        public String goods_nm = "";
    }
}
