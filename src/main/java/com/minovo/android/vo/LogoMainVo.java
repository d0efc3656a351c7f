package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One shop of the shop logo list (shopMainLogo.json): codes, names, link and logo images.
 * Absent keys give "" or 0.
 */
public class LogoMainVo {
    private final int shopcode;
    private final int s_shopcode;
    private final String name;
    private final String namedeal;
    private final String dealImage;
    private final String move;
    private final String muid;
    private final String img_logo_16;
    private final String img_logo_20;
    private final String img_logo_96;
    private final String img_auto_small;
    /** Mart shop flag and its order among the mart shops (same keys as the browser shop data). */
    private final boolean isMart;
    private final int martPriority;
    private String imagePreUrl = "";

    public LogoMainVo(JSONObject obj) {
        shopcode = obj.optInt("shopcode");
        s_shopcode = obj.optInt("s_shopcode");
        name = obj.optString("name");
        namedeal = obj.optString("namedeal");
        dealImage = obj.optString("dealImage");
        move = obj.optString("move");
        muid = obj.optString("muid");
        img_logo_16 = obj.optString("img_logo_16");
        img_logo_20 = obj.optString("img_logo_20");
        img_logo_96 = obj.optString("img_logo_96");
        img_auto_small = obj.optString("img_auto_small");
        isMart = obj.optBoolean("isMart");
        martPriority = obj.optInt("martPriority");
    }

    /** Main feed: the logo paths are relative to the feed's shopimage_preurl. */
    public LogoMainVo(JSONObject obj, String imagePreUrl) {
        this(obj);
        this.imagePreUrl = imagePreUrl;
    }

    /** Shop code as the feed rows carry it (a string). */
    public String getShop() { return String.valueOf(shopcode); }

    /** Full url of the shop's logo (img_logo_16, the one the app shows). */
    public String getImg() { return imagePreUrl + img_logo_16; }

    public int getShopcode() { return shopcode; }
    public int getS_shopcode() { return s_shopcode; }
    public String getName() { return name; }
    public String getNamedeal() { return namedeal; }
    public String getDealImage() { return dealImage; }
    public String getMove() { return move; }
    public String getMuid() { return muid; }
    public String getImg_logo_16() { return img_logo_16; }
    public String getImg_logo_20() { return img_logo_20; }
    public String getImg_logo_96() { return img_logo_96; }
    public String getImg_auto_small() { return img_auto_small; }
    public boolean getIsMart() { return isMart; }
    public int getMartPriority() { return martPriority; }
}
