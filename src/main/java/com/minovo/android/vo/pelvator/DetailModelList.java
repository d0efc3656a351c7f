/*
 * Copies five string fields of one model entry out of a JSON object through Utils.getData at
 * construction; after that the object is read-only, exposing each value through a getter.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/** One model of a brand-theme card (an entry of "detailModelList"); JSON keys as the field names. */
public class DetailModelList {
    private String intModelNo;
    private String strMinovoGoodsFlag;
    private String goodsUrl;
    private String strModelDesc;
    private String strModelImage;

    /**
     * Declares the checked JSONException, so code building the card's model list must handle or
     * pass on a failure while reading any of the five keys.
     */
    public DetailModelList(JSONObject json) throws JSONException {
        intModelNo = Utils.getData(json, "intModelNo");
        strMinovoGoodsFlag = Utils.getData(json, "strMinovoGoodsFlag");
        goodsUrl = Utils.getData(json, "goodsUrl");
        strModelDesc = Utils.getData(json, "strModelDesc");
        strModelImage = Utils.getData(json, "strModelImage");
    }

    public String getIntModelNo() { return intModelNo; }

    public String getStrMinovoGoodsFlag() { return strMinovoGoodsFlag; }

    public String getGoodsUrl() { return goodsUrl; }

    public String getStrModelDesc() { return strModelDesc; }

    public String getStrModelImage() { return strModelImage; }
}
