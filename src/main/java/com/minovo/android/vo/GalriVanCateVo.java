package com.minovo.android.vo;

/** The trend (galrivan) categories. */
public class GalriVanCateVo {
    /** One trend category; url is its page path, relative to the host. */
    public static class GalriVanCateVoSub {
        public String url;
    }
}
