/*
 * Turns one brand theme JSON object into a value holder. The constructor reads each field by key
 * through Utils.getData, turns line breaks in the description into newlines, makes the logo image
 * address absolute, and wraps each detailModelList element in a DetailModelList. All parsing
 * happens once, in the constructor; afterwards the getters and setters only read or replace single
 * fields. Any exception during parsing is printed and swallowed, so the caller gets a partly
 * filled object instead of an error.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandThemaNewVo {

    private String intDIdx;                              // CP입력
    private String strMainType;
    private String strMainImg;                           // 메인 이미지
    private String strMainImgUrl;                        // 메인 이미지 링크 URL
    private String strMainTitleImg;                      // 디테일 아이템 이미지

    private String strMainTitleUrl;
    private String strMainTitleDesc;                     // 디테일 아이템 설명 내용

    private String strMainVideoUrl;
    private String strMainImgLogo;
    private String strAdvLogoYn;                         // 광고표시여부
    private String strMainTitleText;
    private String strMainTitleDesc2;

    private String strTitleViewMore;                     // 모듈별 상세 내용(MORE)
    private String strTitleViewMoreUrl;
    private String strDescTitleNm;                       // 디테일 뷰 하단 텍스트
    private String strAdOwner;
    private String strLogoNo;
    private String strLogoImage;                         // 로고 이미지
    private String strLogoUrl;

    /**
     * Stays null until the constructor reaches the detail step; from then on it is an ArrayList
     * filled in array order.
     */
    private List<DetailModelList> detailModelList = null;

    public BrandThemaNewVo(JSONObject jobj) {
        try {
            setIntDIdx(Utils.getData(jobj, "intDIdx"));
            setStrMainType(Utils.getData(jobj, "strMainType"));
            setStrMainImg(Utils.getData(jobj, "strMainImg"));
            setStrMainImgUrl(Utils.getData(jobj, "strMainImgUrl"));
            setStrMainTitleImg(Utils.getData(jobj, "strMainTitleImg"));
            setStrMainTitleUrl(Utils.getData(jobj, "strMainTitleUrl"));
            // Read into a local first because it needs two passes before it is stored: break tags
            // become newlines, then the text goes through Utils.convertHtml.
            String strMainTitleDesc = Utils.getData(jobj, "strMainTitleDesc");
            // Runs before convertHtml so the break is kept as a plain newline in the stored text.
            // Only the exact form <br/> matches; <br> or <br /> are not touched by this step.
            strMainTitleDesc = strMainTitleDesc.replaceAll("<br/>", "\n");
            setStrMainTitleDesc(Utils.convertHtml(strMainTitleDesc));
            setStrMainVideoUrl(Utils.getData(jobj, "strMainVideoUrl"));
            setStrMainImgLogo(Utils.getData(jobj, "strMainImgLogo"));
            setStrAdvLogoYn(Utils.getData(jobj, "strAdvLogoYn"));
            setStrMainTitleText(Utils.getData(jobj, "strMainTitleText"));
            setStrMainTitleDesc2(Utils.getData(jobj, "strMainTitleDesc2"));
            setStrTitleViewMore(Utils.getData(jobj, "strTitleViewMore"));
            setStrTitleViewMoreUrl(Utils.getData(jobj, "strTitleViewMoreUrl"));
            setStrDescTitleNm(Utils.getData(jobj, "strDescTitleNm"));
            setStrAdOwner(Utils.getData(jobj, "strAdOwner"));
            setStrLogoNo(Utils.getData(jobj, "strLogoNo"));
            // A value that already contains the storage host prefix is kept as is, and anything
            // else gets the prefix prepended, so a relative path such as logos/a.png becomes the
            // prefix followed by logos/a.png.
            String logoImageURL = "";
            if (Utils.getData(jobj, "strLogoImage").contains("http://storage.minovo.info/")) {
                logoImageURL = Utils.getData(jobj, "strLogoImage");
            } else {
                logoImageURL = "http://storage.minovo.info/" + Utils.getData(jobj, "strLogoImage");
            }
            // Assigned directly because the class has no setter for this field, so the logo image
            // is only set here.
            strLogoImage = logoImageURL;
            setStrLogoUrl(Utils.getData(jobj, "strLogoUrl"));

            // The empty list is installed before the array is read. If the array or any element
            // then throws, the list still exists and keeps the items added before the failure.
            setDetailModelList(new ArrayList<DetailModelList>());
            JSONArray durls = Utils.getDataArray(jobj, "detailModelList");
            // Each element must be a JSON object; getJSONObject throws otherwise, which ends the
            // loop and the constructor through the catch.
            for (int i = 0; i < durls.length(); i++) {
                JSONObject json = durls.getJSONObject(i);
                getDetailModelList().add(new DetailModelList(json));
            }
        } catch (Exception e) {
            // Parsing stops at the first exception, so every field after the failing step stays
            // null and the caller gets no signal beyond the printed trace.
            e.printStackTrace();
        }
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

    public String getStrMainVideoUrl() {
        return strMainVideoUrl;
    }

    public void setStrMainVideoUrl(String strMainVideoUrl) {
        this.strMainVideoUrl = strMainVideoUrl;
    }

    public String getStrMainImgLogo() {
        return strMainImgLogo;
    }

    public void setStrMainImgLogo(String strMainImgLogo) {
        this.strMainImgLogo = strMainImgLogo;
    }

    public String getStrAdvLogoYn() {
        return strAdvLogoYn;
    }

    public void setStrAdvLogoYn(String strAdvLogoYn) {
        this.strAdvLogoYn = strAdvLogoYn;
    }

    public String getStrMainTitleText() {
        return strMainTitleText;
    }

    public void setStrMainTitleText(String strMainTitleText) {
        this.strMainTitleText = strMainTitleText;
    }

    public String getStrMainTitleDesc2() {
        return strMainTitleDesc2;
    }

    public void setStrMainTitleDesc2(String strMainTitleDesc2) {
        this.strMainTitleDesc2 = strMainTitleDesc2;
    }

    public String getStrTitleViewMore() {
        return strTitleViewMore;
    }

    public void setStrTitleViewMore(String strTitleViewMore) {
        this.strTitleViewMore = strTitleViewMore;
    }

    public String getStrTitleViewMoreUrl() {
        return strTitleViewMoreUrl;
    }

    public void setStrTitleViewMoreUrl(String strTitleViewMoreUrl) {
        this.strTitleViewMoreUrl = strTitleViewMoreUrl;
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

    public String getStrLogoNo() {
        return strLogoNo;
    }

    public void setStrLogoNo(String strLogoNo) {
        this.strLogoNo = strLogoNo;
    }

    public String getStrLogoImage() {
        return strLogoImage;
    }

    public String getStrLogoUrl() {
        return strLogoUrl;
    }

    public void setStrLogoUrl(String strLogoUrl) {
        this.strLogoUrl = strLogoUrl;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this object.
     */
    public List<DetailModelList> getDetailModelList() {
        return detailModelList;
    }

    public void setDetailModelList(List<DetailModelList> detailModelList) {
        this.detailModelList = detailModelList;
    }

}
