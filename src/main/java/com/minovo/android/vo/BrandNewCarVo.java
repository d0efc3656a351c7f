package com.minovo.android.vo;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home's new-car block: title, "more" link, the ad banner (first in datas, when present) and
 * the car rows read from the carList JSON, plus the bridge url and token the rows open with.
 */
public class BrandNewCarVo {
    public String title;
    public String link;
    public String bridge;
    public String freetoken;
    public ArrayList<Object> datas = new ArrayList<>();

    public BrandNewCarVo(String title, String link, String carListJson, JSONObject ad, String bridge, String freetoken) {
        this.title = title;
        this.link = link;
        this.bridge = bridge;
        this.freetoken = freetoken;
        if (ad != null) {
            BrandNewWellaVik banner = new BrandNewWellaVik();
            banner.img = ad.optString("img");
            banner.link = ad.optString("link");
            datas.add(banner);
        }
        BrandNewCarList[] rows = carListJson == null ? null : new Gson().fromJson(carListJson, BrandNewCarList[].class);
        if (rows != null) {
            for (BrandNewCarList row : rows) datas.add(row);
        }
    }

    /** The ad banner cell. */
    public static class BrandNewWellaVik {
        public String img = "";
        public String link = "";
    }

    /** A car model cell: names, images, price range and lease price (won). */
    public static class BrandNewCarItem {
        public long car_model_no;
        public String car_model_nm = "";
        public String car_model_ds_2 = "";
        public String car_model_img_url = "";
        public String brnd_img_url = "";
        public long car_model_min_prc;
        public long car_model_max_prc;
        public long lease_prc;
    }

    /** A row of the carList JSON. */
    public static class BrandNewCarList extends BrandNewCarItem {
    }
}
