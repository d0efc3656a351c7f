/*
 * Turns one JSON reply into a fixed page of goods. The public constructor always picks the listing
 * row type and hands off to the package constructor. That constructor reads the scalar fields and
 * passes each of the three row arrays through readRows. The two super-top arrays are then wrapped
 * in their SuperTop holders, so every getter has an object to return even when a key is absent.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Cons;
import com.minovo.android.util.UtilException;
import com.minovo.android.util.pelvator.ListCommonPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The goods of a listing page (getListGoods_ajax): total count, the server's list type, the goods rows
 * ("list"), the super-top rows ("supertop", "supertop_light") and the model numbers of the page ("modelnos").
 * A row that fails to parse is skipped.
 */
public class ListGoodsVo {
    private final int total, listType;
    private final String modelnos;
    private final ArrayList<PelvaTorListVo> arrLpListVo;
    private final SuperTop.SuperTopListVo superTopList;
    private final SuperTop.SuperTopLightListVo superTopLightList;

    public ListGoodsVo(JSONObject obj, ListCommonPresenter presenter) {
        // The row type is always Cons.LPSRPLISTVO_LP here; the package constructor lets callers in
        // this package choose another type for the same parsing.
        this(obj, Cons.LPSRPLISTVO_LP);
    }

    ListGoodsVo(JSONObject obj, int dataType) {
        // optInt yields 0 when the key is missing or not numeric, so an absent total reads as an
        // empty page count rather than failing.
        total = obj.optInt("total");
        listType = obj.optInt("listType");
        modelnos = obj.optString("modelnos");
        arrLpListVo = readRows(obj.optJSONArray("list"), dataType);
        superTopList = new SuperTop.SuperTopListVo(readRows(obj.optJSONArray("supertop"), dataType));
        superTopLightList = new SuperTop.SuperTopLightListVo(readRows(obj.optJSONArray("supertop_light"), dataType));
    }

    static ArrayList<PelvaTorListVo> readRows(JSONArray rows, int dataType) {
        ArrayList<PelvaTorListVo> result = new ArrayList<>();
        // A missing array (null) ends the loop at once, giving an empty list instead of null.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // Entries that are not JSON objects are skipped without a trace.
            if (row == null) continue;
            try {
                result.add(new PelvaTorListVo(dataType, row));
            } catch (UtilException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getTotal() { return total; }
    public int getListType() { return listType; }
    public String getModelnos() { return modelnos; }
    public ArrayList<PelvaTorListVo> getArrLpListVo() { return arrLpListVo; }
    public SuperTop.SuperTopListVo getSuperTopList() { return superTopList; }
    public SuperTop.SuperTopLightListVo getSuperTopLightList() { return superTopLightList; }
}
