/*
 * Builds the strip once, in the constructor. Each object row of MainJsonfix becomes a
 * MainDefaultVo, and rows that fail the filters are dropped. The remaining rows get the logo image
 * and name for their shop code and are appended in input order.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.MainDefaultVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The recommended-goods strip shown on an empty listing, read from mobile_mainlistfix.json
 * ("MainJsonfix" rows; plan tags "Q" and hidden or unknown rows are skipped, shop logos filled from logoMap).
 */
public class LpEmptyRecommendListVo {
    private ArrayList<MainDefaultVo> arrMainDefaultVo = new ArrayList<>();

    public LpEmptyRecommendListVo(ShopLogoMap logoMap, JSONObject json) {
        // A null json or a missing array leaves the list empty, never null.
        JSONArray rows = json == null ? null : json.optJSONArray("MainJsonfix");
        if (rows == null) return;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject item = rows.optJSONObject(i);
            if (item == null || "Q".equals(item.optString("part"))) continue;
            MainDefaultVo vo = new MainDefaultVo(item);
            if (vo.getPart() == -1 || !vo.isShow_yn()) continue;
            try {
                // With no map, or no logo for the code, the row keeps the shop fields it was
                // parsed with.
                LogoMainVo logo = logoMap == null ? null : logoMap.getShopfromCode(vo.getShopcode());
                if (logo != null) {
                    vo.setShopcode_url(logo.getImg());
                    vo.setShopcode_name(logo.getName());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            arrMainDefaultVo.add(vo);
        }
    }

    public ArrayList<MainDefaultVo> getArrMainDefaultVo() { return arrMainDefaultVo; }
}
