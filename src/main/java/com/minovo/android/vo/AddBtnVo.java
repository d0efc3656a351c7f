package com.minovo.android.vo;

/** The "more" button row that ends a horizontal list; url is the page its tap opens. */
public class AddBtnVo {
    private final String url;

    public AddBtnVo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
