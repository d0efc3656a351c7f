/*
 * Turns a JSON array into a list of shop cells, each holding image, code, url and mall strings.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainBestShopVo {

    public ArrayList<MainBestShopCellVo> datas;

    public MainBestShopVo(JSONArray array, String host) {
        try {
            // The list is created before parsing, so a failure partway keeps the cells parsed so
            // far and drops the rest.
            datas = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MainBestShopCellVo v = new MainBestShopCellVo(obj, host);
                datas.add(v);
            }


        } catch (Exception e) {

        }

    }


    /**
     * An inner, non-static class, so each cell needs an enclosing MainBestShopVo instance.
     */
    public class MainBestShopCellVo {
        public String img;
        public String code;
        public String url;
        public String mall;


        public MainBestShopCellVo(JSONObject jsonObject, String host) {
            try {
                // The image path is joined to host by plain concatenation, with no separator
                // added.
                img = host + Utils.getData(jsonObject, "img_v350");
                code = Utils.getData(jsonObject, "code");
                url = Utils.getData(jsonObject, "url");
                mall = Utils.getData(jsonObject, "mall");
            } catch (JSONException e) {

            }
        }
    }
}
