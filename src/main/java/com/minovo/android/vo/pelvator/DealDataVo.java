package com.minovo.android.vo.pelvator;

/**
 * One deal cell of a list: name, count bought, discount rate, price, image, the shop (company, a
 * shop name or code) and the deal's link.
 */
public class DealDataVo {
    public String name = "";
    public String cnt = "";
    public String rate = "";
    public String price = "";
    public String img1 = "";
    public String company = "";
    public String url = "";
}
