/*
 * Turns a JSON array into a list of market sites, each holding a site, image, code and url, where
 * the image is prefixed with the given host. Errors are swallowed: a failing element ends the loop
 * but keeps the sites added before it.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMarketVo implements Serializable {
    public ArrayList<MainMarketSubVo> sites;
    public MainMarketVo(JSONArray jarr, String imgHost) {
        sites = new ArrayList<>();
        try {
            for (int i = 0; i < jarr.length(); i++) {
                // Sub-objects catch their own JSONException, so an element with a bad key is still
                // added with the fields after it left null.
                sites.add(new MainMarketSubVo(jarr.getJSONObject(i),imgHost));
            }

        } catch (Exception e) {
        }
    }
    public class MainMarketSubVo implements Serializable{
        public String site;
        public String img;
        public String code;
        public String url;
        public MainMarketSubVo(JSONObject obj, String imgHost) {
            try {
                site = Utils.getData(obj,"site");
                // Plain concatenation: a null host or value becomes the text "null" in the path.
                img = imgHost+Utils.getData(obj,"img");

                Utils.Print("MainMarketSubVo>>"+img);
                code = Utils.getData(obj,"code");
                url = Utils.getData(obj,"url");
            } catch (JSONException e) {
            }
        }
    }

}
