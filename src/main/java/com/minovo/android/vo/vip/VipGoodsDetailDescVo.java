/*
 * Holds one specification entry of a VIP goods detail by copying each value from a JSON object
 * into public fields when it is constructed.
 */
package com.minovo.android.vo.vip;

import com.minovo.android.util.Utils;

import org.json.JSONObject;

public class VipGoodsDetailDescVo {


    /**
     * The only field read as an integer; the others are read as strings.
     */
    public int specCellcnt;
    public String specTitle;
    public String specContent;

    public String att_el_kbno;
    public String att_kbno;
    public String att_el_id;
    public String att_id;

    public String specGroupname; //사양 그룹명


    public VipGoodsDetailDescVo(JSONObject jsonObject) {

        // If any read throws, construction still completes, and the fields not yet assigned keep
        // their Java defaults, 0 or null.
        try {

            specCellcnt = Utils.getIntData(jsonObject, "specCellcnt");
            specTitle = Utils.getData(jsonObject, "specTitle");
            specContent = Utils.getData(jsonObject, "specContent");

            att_el_kbno = Utils.getData(jsonObject, "att_el_kbno");
            att_kbno = Utils.getData(jsonObject, "att_kbno");
            att_el_id = Utils.getData(jsonObject, "att_el_id");
            att_id = Utils.getData(jsonObject, "att_id");

            specGroupname = Utils.getData(jsonObject, "specGroupname");
        }catch (Exception e){}
    }

}
