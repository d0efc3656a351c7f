package com.minovo.android.shoppingcloud.data;

import java.util.ArrayList;

/**
 * "result" of the purchased-goods price lookup: for each purchased goods code the matched model,
 * its category and lowest price. Filled by Gson; catename is set afterwards from lcate_cd.
 */
public class MinovoPriceInfo {
    private String result_msg = "";
    private ArrayList<priceData> data = new ArrayList<>();

    public String getResult_msg() { return result_msg; }
    public ArrayList<priceData> getData() { return data; }

    public static class priceData {
        private String goodscode;
        private String goodsnm;
        private String modelno;
        private String pl_no;
        private String price;
        private String url;
        private String lcate_cd;
        private String catename;

        public String getGoodscode() { return goodscode; }
        public String getGoodsnm() { return goodsnm; }
        public String getModelno() { return modelno; }
        public String getPl_no() { return pl_no; }
        public String getPrice() { return price; }
        public String getUrl() { return url; }
        public String getLcate_cd() { return lcate_cd; }
        public String getCatename() { return catename; }
        public void setCatename(String catename) { this.catename = catename; }
    }
}
