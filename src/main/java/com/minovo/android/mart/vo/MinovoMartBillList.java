package com.minovo.android.mart.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** Goods of a mart bill (order sheet). */
public class MinovoMartBillList {
    /** One goods row of a bill. */
    public static class BillGoodsData {
    }

    /**
     * A bill goods carried to the shop's cart: shop code and name, goods seq, the shop page URL
     * (land_url) opened to put it in the cart, and the goods name.
     */
    public static class BillGoodsAddCartVo implements Parcelable {
        public String shop_code;
        public String shop_nm;
        public String seq;
        public String land_url;
        public String goods_nm;

        public BillGoodsAddCartVo(String shop_code, String shop_nm, String seq, String land_url, String goods_nm) {
            this.shop_code = shop_code;
            this.shop_nm = shop_nm;
            this.seq = seq;
            this.land_url = land_url;
            this.goods_nm = goods_nm;
        }

        protected BillGoodsAddCartVo(Parcel in) {
            this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shop_code);
            dest.writeString(shop_nm);
            dest.writeString(seq);
            dest.writeString(land_url);
            dest.writeString(goods_nm);
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<BillGoodsAddCartVo> CREATOR = new Creator<BillGoodsAddCartVo>() {
            @Override
            public BillGoodsAddCartVo createFromParcel(Parcel in) { return new BillGoodsAddCartVo(in); }

            @Override
            public BillGoodsAddCartVo[] newArray(int size) { return new BillGoodsAddCartVo[size]; }
        };
    }
}
