/*
 * Reads five string fields of one list entry from a JSON object in the constructor and exposes
 * them through getters only, so the values cannot change after construction.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;

import org.json.JSONObject;

public class SrpPlnoListVo {
    private String pl_no;
    private String ca_code;
    private String goodsnm;
    private String url;
    private String imgurl;

    /**
     * Exceptions are swallowed; any field not yet read when one occurs stays null.
     */
    public SrpPlnoListVo(JSONObject jsonObject) {
        try{
            pl_no = Utils.getData(jsonObject, "pl_no");
            ca_code = Utils.getData(jsonObject, "ca_code");
            goodsnm = Utils.getData(jsonObject, "goodsnm");
            url = Utils.getData(jsonObject, "url");
            imgurl = Utils.getData(jsonObject, "imgurl");
        }catch (Exception e){

        }



    }

    public String getCa_code() {
        return ca_code;
    }


    public String getGoodsnm() {
        return goodsnm;
    }



    public String getImgurl() {
        return imgurl;
    }

    public String getPl_no() {
        return pl_no;
    }



    public String getUrl() {
        return url;
    }
}
