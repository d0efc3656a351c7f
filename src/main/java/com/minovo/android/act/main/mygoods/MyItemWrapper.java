/*
 * Adapts either a recently viewed item or a zzim (wishlist) item to one set of getters, so both
 * list screens can share the same list code. Each constructor stores one value object and sets
 * isZzimData, and every shared getter branches on that flag to read from the matching object.
 */
package com.minovo.android.act.main.mygoods;

import android.text.TextUtils;

import com.minovo.android.util.Utils;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.ZzimVo;

import java.util.Locale;

/**
 * 최근 본상품, 찜 상품 리스트 페이지의 공통적으로 쓰이는 변수를 사용하기위해 사용하는 wrapper
 */
public class MyItemWrapper {

    /**
     * Only one of mRecentVo and mZzimVo is set, by whichever constructor was used; the other stays
     * null.
     */
    public RecentDBVo mRecentVo = null;
    public ZzimVo mZzimVo = null;
    public boolean isChecked = false; //편집모드의 체크
    public boolean isZzimData = false; //찜 데이터 유무

    public MyItemWrapper(RecentDBVo vo){
        mRecentVo = vo;
        isZzimData = false;
    }

    public MyItemWrapper(ZzimVo vo){
        mZzimVo = vo;
        isZzimData = true;
    }

    public boolean isZzimData(){
        return isZzimData;
    }

    /**
     * Returns the label text instead of a price only when the text flag is not "y" (ignoring case)
     * and Utils.isEmpty0 holds for the processed minimum price; otherwise the price is parsed and
     * formatted. For example, a flag of "Y" always gives the formatted price, whatever the label
     * holds.
     */
    public String getPrice(){
        if (isZzimData){
            if (!mZzimVo.minPriceTextFlag.toLowerCase(Locale.getDefault()).equals("y") && Utils.isEmpty0(mZzimVo.getMinpriceProc())){
                return mZzimVo.minPriceText;
            }else{
                return Utils.getStrMoney(Utils.parsingJsonPrice(mZzimVo.getMinpriceProc()));
            }
        }else{
            if (!mRecentVo.jsonData.minpriceTextFlag.toLowerCase(Locale.getDefault()).equals("y") && Utils.isEmpty0(mRecentVo.getMinpriceProc())){
                return mRecentVo.jsonData.minPriceText;
            }else{
                return Utils.getStrMoney(Utils.parsingJsonPrice(mRecentVo.getMinpriceProc()));
            }
        }
    }

    public String getCdate(){ //등록일(최초 등록일)
        return (isZzimData) ? mZzimVo.c_date : mRecentVo.jsonData.c_date;
    }

    public String getModelName(){
        return (isZzimData) ? mZzimVo.modelnm : mRecentVo.jsonData.modelnm;
    }

    public String getModelNo(){
        return (isZzimData) ? mZzimVo.modelno : mRecentVo.jsonData.modelno;
    }

    public String getPlNo(){
        return (isZzimData) ? mZzimVo.p_pl_no : mRecentVo.jsonData.p_pl_no;
    }

    //메인 이미지 쓸라면 getMainImageUrl() 쓸 것
    public String getImageUrl(){
        // Prefers the middle image and falls back to the small one when the middle URL is null or
        // empty; for example, middle "" with small "s.jpg" returns "s.jpg".
        if (isZzimData){
            return (TextUtils.isEmpty(mZzimVo.middleImageUrl)) ? mZzimVo.smallImageUrl : mZzimVo.middleImageUrl;
        }else{
            return (TextUtils.isEmpty(mRecentVo.jsonData.middleImageUrl)) ? mRecentVo.jsonData.smallImageUrl : mRecentVo.jsonData.middleImageUrl;
        }
    }

    //middleImage 혹은 예비 이미지로 만든 smallImage를 따로 쓸때 사용
    public String getMainImageUrl(){
        return (isZzimData) ? mZzimVo.middleImageUrl : mRecentVo.jsonData.middleImageUrl;
    }
    public String getSpareImageUrl(){
        return (isZzimData) ? mZzimVo.smallImageUrl : mRecentVo.jsonData.smallImageUrl;
    }

    public boolean isAdultGoods(){
        return (isZzimData) ? mZzimVo.isAdultGoods() : mRecentVo.isAdultGoods();
    }

    public String getRegDate(){
        return (isZzimData) ? mZzimVo.reg_date : mRecentVo.jsonData.reg_date;
    }

    /**
     * Same test as the recently viewed branch of getPrice, true when the label should be shown
     * instead of a price. This getter and the ones below read only mRecentVo, so they apply only
     * to wrappers built from a RecentDBVo.
     */
    public boolean getPriceText(){
        return !mRecentVo.jsonData.minpriceTextFlag.toLowerCase(Locale.getDefault()).equals("y") && Utils.isEmpty0(mRecentVo.getMinpriceProc());
    }

    public String getMallCount(){
        return mRecentVo.jsonData.mallcnt;
    }

    public String getFactory(){
        return mRecentVo.jsonData.factory;
    }

    public String getMksp_model_no(){
        return mRecentVo.jsonData.mksp_model_no;
    }
}
