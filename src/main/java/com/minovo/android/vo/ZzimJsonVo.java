package com.minovo.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One zzim (wish-list) goods, read by Gson from the zzim list JSON or filled by the screens that
 * add a zzim: model or PL number, names, prices, images, the user's price alarm and the category
 * it is grouped under. Parcelable so it can be passed to the price alarm screen ("ZZIMINFO").
 */
public class ZzimJsonVo implements Parcelable {
    public String modelno = "";
    public String modelnm = "";
    public String p_pl_no = "";
    public String mksp_model_no = "";
    public String ca_lcode = "";
    public String factory = "";
    public String price = "";
    public String minPrice = "";
    public String minPriceText = "";
    public String minPricProc = "";
    public String middleImageUrl = "";
    public String smallImageUrl = "";
    public String mallcnt = "";
    public String adultImageFlag = "";
    public String alarm_minprice = "";
    public String minprice_regdate = "";
    public String date = "";
    public String l_reg_date = "";
    /** Name and group id of the category the goods is listed under; set by the zzim screen. */
    public String strDDcate = "";
    public String strDDIndex = "";
    /** Id of the zzim folder holding the goods. */
    public String folder_id = "";
    public boolean isChecked;

    public ZzimJsonVo() {
    }

    public String getModelno() { return modelno; }
    public void setModelno(String modelno) { this.modelno = modelno; }
    public String getModelnm() { return modelnm; }
    public void setModelnm(String modelnm) { this.modelnm = modelnm; }
    public String getP_pl_no() { return p_pl_no; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getMinPrice() { return minPrice; }
    public void setMinPrice(String minPrice) { this.minPrice = minPrice; }
    public String getMinPriceText() { return minPriceText; }
    public void setMinPriceText(String minPriceText) { this.minPriceText = minPriceText; }
    public String getMinPricProc() { return minPricProc; }
    public String getMiddleImageUrl() { return middleImageUrl; }
    public void setMiddleImageUrl(String middleImageUrl) { this.middleImageUrl = middleImageUrl; }
    public String getSmallImageUrl() { return smallImageUrl; }
    public String getMallcnt() { return mallcnt; }
    public String getAdultImageFlag() { return adultImageFlag; }
    public String getStrDDcate() { return strDDcate; }

    /** Adult goods are flagged "Y". */
    public boolean isAdultGoods() { return "Y".equals(adultImageFlag); }

    private String[] strings() {
        return new String[]{modelno, modelnm, p_pl_no, mksp_model_no, ca_lcode, factory, price, minPrice,
                minPriceText, minPricProc, middleImageUrl, smallImageUrl, mallcnt, adultImageFlag,
                alarm_minprice, minprice_regdate, date, l_reg_date, strDDcate, strDDIndex, folder_id};
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(strings());
        dest.writeInt(isChecked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZzimJsonVo> CREATOR = new Creator<ZzimJsonVo>() {
        @Override
        public ZzimJsonVo createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            ZzimJsonVo vo = new ZzimJsonVo();
            int i = 0;
            vo.modelno = s[i++]; vo.modelnm = s[i++]; vo.p_pl_no = s[i++]; vo.mksp_model_no = s[i++];
            vo.ca_lcode = s[i++]; vo.factory = s[i++]; vo.price = s[i++]; vo.minPrice = s[i++];
            vo.minPriceText = s[i++]; vo.minPricProc = s[i++]; vo.middleImageUrl = s[i++];
            vo.smallImageUrl = s[i++]; vo.mallcnt = s[i++]; vo.adultImageFlag = s[i++];
            vo.alarm_minprice = s[i++]; vo.minprice_regdate = s[i++]; vo.date = s[i++];
            vo.l_reg_date = s[i++]; vo.strDDcate = s[i++]; vo.strDDIndex = s[i++]; vo.folder_id = s[i];
            vo.isChecked = in.readInt() == 1;
            return vo;
        }

        @Override
        public ZzimJsonVo[] newArray(int size) {
            return new ZzimJsonVo[size];
        }
    };
}
