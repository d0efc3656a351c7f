package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Cons;
import com.minovo.android.util.pelvator.ListCommonPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a search-result page (getSearchGoods_ajax): as ListGoodsVo, plus the category code of the top
 * goods ("ca_code"), the fuzzy-match flag ("fuzzy"), the searched keyword and its original keywords
 * ("searchedKeywordOrgAry"), and the category groups the list adds for the category menu.
 */
public class SrpListGoodsVo {
    private final ListGoodsVo goods;
    private final String strCaCode, searchedKeyword;
    private final int intFuzzy;
    private final ArrayList<String> searchedKeywordOrgAry = new ArrayList<>();
    private final ArrayList<SrpCateGroupListVo> arrSrpCateGroupListVo = new ArrayList<>();

    public SrpListGoodsVo(JSONObject obj, ListCommonPresenter presenter) {
        goods = new ListGoodsVo(obj, Cons.LPSRPLISTVO_SRP);
        strCaCode = obj.optString("ca_code");
        searchedKeyword = obj.optString("searchedKeyword");
        intFuzzy = obj.optInt("fuzzy");
        JSONArray org = obj.optJSONArray("searchedKeywordOrgAry");
        for (int i = 0; org != null && i < org.length(); i++) searchedKeywordOrgAry.add(org.optString(i));
    }

    public int getTotal() { return goods.getTotal(); }
    public String getModelnos() { return goods.getModelnos(); }
    public ArrayList<PelvaTorListVo> getArrPelvaTorListVo() { return goods.getArrLpListVo(); }
    public SuperTop.SuperTopListVo getSuperTopList() { return goods.getSuperTopList(); }
    public SuperTop.SuperTopLightListVo getSuperTopLightList() { return goods.getSuperTopLightList(); }
    public String getStrCaCode() { return strCaCode; }
    public String getSearchedKeyword() { return searchedKeyword; }
    public int getIntFuzzy() { return intFuzzy; }
    public List<String> getSearchedKeywordOrgAry() { return searchedKeywordOrgAry; }
    public ArrayList<SrpCateGroupListVo> getArrSrpCateGroupListVo() { return arrSrpCateGroupListVo; }
}
