/*
 * Parses one brand theme JSON object into a value holder, plus a caller-supplied flag marking it
 * as the top entry. The constructor first reads the item count and stops there when it is missing,
 * empty or "0". Such an object carries only the flag and the count, and every other field,
 * including the detail list, stays null. Otherwise it reads the fields, turns line breaks in the
 * description into newlines, makes the logo address absolute, and wraps each detailModelList
 * element in a DetailModelList. Exceptions are swallowed silently.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandThemaVo {

	private String intDIdx;                     // CP입력
    private String strMainType;
    private String strMainImg;                  // 메인 이미지
    private String strMainImgUrl;               // 메인 이미지 링크 URL
    private String strMainTitleImg;             // 디테일 아이템 이미지
    private String strMainTitleUrl;
    private String strMainTitleDesc;            // 디테일 아이템 설명 내용
    private String strMoreText;                 // 모듈별 상세 내용(MORE)
    private String strMoreUrl;
    private String strLogoImage;                // 로고 이미지 url
    private String strDescTitleNm;              // 디테일 뷰 하단 텍스트
    private String strAdOwner;
    /**
     * Set from the constructor argument before anything else, so it holds even when parsing stops
     * early.
     */
    private boolean isTop;
    private List<DetailModelList> detailModelList = null;
    /**
     * Kept as the raw JSON string. Only null, empty and exactly "0" count as no items, so a value
     * like "00" lets parsing continue.
     */
    private String itemCnt;                   //cp 갯수

    public BrandThemaVo (JSONObject jobj, boolean top) {
        try {
            isTop = top;
            itemCnt = Utils.getData(jobj,"itemCnt");
            // CP 갯수가 없거나 0이면 나머지 항목은 읽지 않음
            if(itemCnt==null || itemCnt.length()==0 ||(itemCnt !=null && itemCnt.equals("0"))){
                // An early return leaves detailModelList null rather than empty, so callers must
                // check it before iterating.
                return;
            }

            setIntDIdx(Utils.getData(jobj, "intDIdx"));
            setStrMainType(Utils.getData(jobj, "strMainType"));
            setStrMainImg(Utils.getData(jobj, "strMainImg"));
            setStrMainImgUrl(Utils.getData(jobj, "strMainImgUrl"));
            setStrMainTitleImg(Utils.getData(jobj, "strMainTitleImg"));
            setStrMainTitleUrl(Utils.getData(jobj, "strMainTitleUrl"));
            String strMainTitleDesc = Utils.getData(jobj, "strMainTitleDesc");
            // Break tags become newlines before Utils.convertHtml runs, so the breaks are kept as
            // plain newlines; only the exact form <br/> matches.
            strMainTitleDesc = strMainTitleDesc.replaceAll("<br/>", "\n");
            setStrMainTitleDesc(Utils.convertHtml(strMainTitleDesc));
            setStrMoreText(Utils.getData(jobj, "strMoreText"));
            setStrMoreUrl(Utils.getData(jobj, "strMoreUrl"));
            // Values that already contain the storage host prefix are kept, and others get it
            // prepended, so img/x.png becomes the prefix plus img/x.png.
            String logoImageURL = "";
            if(Utils.getData(jobj, "strLogoImage").contains("http://storage.minovo.info/")){
                logoImageURL = Utils.getData(jobj, "strLogoImage");
            } else {
                logoImageURL = "http://storage.minovo.info/" + Utils.getData(jobj, "strLogoImage");
            }
            setStrLogoImage(logoImageURL);
            setStrDescTitleNm(Utils.getData(jobj, "strDescTitleNm"));
            setStrAdOwner(Utils.getData(jobj, "strAdOwner"));

            // Created before the array is read, so a missing array leaves the list empty rather
            // than null.
            setDetailModelList(new ArrayList<>());
            JSONArray durls = Utils.getDataArray(jobj, "detailModelList");
            if(durls != null)
            {
	            for (int i = 0; i < durls.length(); i++) {
	                JSONObject json = durls.getJSONObject(i);
	                getDetailModelList().add(new DetailModelList(json));
	            }
            }
        } catch (Exception e) {
        }
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getIntDIdx() {
        return intDIdx;
    }

    public void setIntDIdx(String intDIdx) {
        this.intDIdx = intDIdx;
    }

    public String getStrMainType() {
        return strMainType;
    }

    public void setStrMainType(String strMainType) {
        this.strMainType = strMainType;
    }

    public String getStrMainImg() {
        return strMainImg;
    }

    public void setStrMainImg(String strMainImg) {
        this.strMainImg = strMainImg;
    }

    public String getStrMainImgUrl() {
        return strMainImgUrl;
    }

    public void setStrMainImgUrl(String strMainImgUrl) {
        this.strMainImgUrl = strMainImgUrl;
    }

    public String getStrMainTitleImg() {
        return strMainTitleImg;
    }

    public void setStrMainTitleImg(String strMainTitleImg) {
        this.strMainTitleImg = strMainTitleImg;
    }

    public String getStrMainTitleUrl() {
        return strMainTitleUrl;
    }

    public void setStrMainTitleUrl(String strMainTitleUrl) {
        this.strMainTitleUrl = strMainTitleUrl;
    }

    public String getStrMainTitleDesc() {
        return strMainTitleDesc;
    }

    public void setStrMainTitleDesc(String strMainTitleDesc) {
        this.strMainTitleDesc = strMainTitleDesc;
    }

    public String getStrMoreText() {
        return strMoreText;
    }

    public void setStrMoreText(String strMoreText) {
        this.strMoreText = strMoreText;
    }

    public String getStrMoreUrl() {
        return strMoreUrl;
    }

    public void setStrMoreUrl(String strMoreUrl) {
        this.strMoreUrl = strMoreUrl;
    }

    public String getStrLogoImage() {
        return strLogoImage;
    }

    public void setStrLogoImage(String strLogoImage) {
        this.strLogoImage = strLogoImage;
    }

    public String getStrDescTitleNm() {
        return strDescTitleNm;
    }

    public void setStrDescTitleNm(String strDescTitleNm) {
        this.strDescTitleNm = strDescTitleNm;
    }

    public String getStrAdOwner() {
        return strAdOwner;
    }

    public void setStrAdOwner(String strAdOwner) {
        this.strAdOwner = strAdOwner;
    }

    public List<DetailModelList> getDetailModelList() {
        return detailModelList;
    }

    public void setDetailModelList(List<DetailModelList> detailModelList) {
        this.detailModelList = detailModelList;
    }

    public String getItemCnt() {
        return itemCnt;
    }

    /**
     * Replaces only the stored count; it does not load or clear the fields the constructor skipped
     * or filled.
     */
    public void setItemCnt(String itemCnt) {
        this.itemCnt = itemCnt;
    }
}
