package com.minovo.android.act.main.newzzim;

/** Zzim'd brand stores (MainApi.getZzimBrandStore). */
public class ZzimBrandStore {

    /** One zzim'd store: code, name, logo, sub title and the category it is listed under. */
    public static class ZzimBSVo {
        public String shop_code = "";
        public String shop_nm = "";
        public String shop_logo = "";
        public String shop_sub_title = "";
        public String strDDcate = "";
        public boolean isChecked;

        public String getStrDDcate() { return strDDcate; }
    }
}
