/*
 * Holds one parsed JSON response that Gson fills through the @SerializedName keys, with nested
 * classes for the item type of each list. Every field starts with a default, so Kotlin generates a
 * no-argument constructor and Gson uses it. Any key missing from the JSON keeps its default: zero,
 * an empty string, or an empty ArrayList. Because the lists start empty rather than null, callers
 * can iterate them before or without data. Fields with no annotation, such as isLogin and
 * certification, are matched by Gson under their own field names.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class EclubMyVo {
    /**
     * The money amounts are Long, so values above the Int limit of about 2.1 billion still parse.
     */
    @SerializedName("emoney_remain")
    var emoney_remain = 0L

    @SerializedName("emoney_min_expected")
    var emoney_min_expected = 0L

    @SerializedName("emoney_add_expected")
    var emoney_add_expected = 0L

    /**
     * Counts are Int; Gson rejects a JSON number too large for Int with an exception rather than
     * clipping it.
     */
    @SerializedName("my_save_cnt")
    var my_save_cnt = 0

    @SerializedName("my_mart_cnt")
    var my_mart_cnt = 0

    @SerializedName("coupon_remain")
    var coupon_remain = 0L

    @SerializedName("card_benefit")
    var card_benefit = 0

    @SerializedName("brandst_cnt")
    var brandst_cnt = 0

    /**
     * Neither flag has an annotation, so Gson reads them only from keys spelled exactly isLogin
     * and certification.
     */
    var isLogin = false
    var certification = false

    @SerializedName("emoneyTxt")
    var emoneyTxt = ""

    @SerializedName("emoneyTxtLnk")
    var emoneyTxtLnk = ""

    @SerializedName("usrTxt")
    var usrTxt = ""

    @SerializedName("connected_mall_txt")
    var connected_mall_txt = ""


    @SerializedName("eclub_banner")//배너
    var eclub_banner = ArrayList<EclubTopBanner>()
        get() {
            return field
        }

    /**
     * Item type of eclub_banner; fatext has no annotation and is read from a key of that same
     * name.
     */
    class EclubTopBanner {
        @SerializedName("url")
        var url = ""

        @SerializedName("img")
        var img = ""

        var fatext = ""
    }
    //클럽 탭
    @SerializedName("tab")
    var tab = ArrayList<EclubSubtab>()

    @SerializedName("benefit_tab_txt")
    var benefit_tab_txt = ArrayList<String>()

    @SerializedName("shopping_manager")
    var shopping_manager = ArrayList<shoppingManager>()

    /**
     * Item type of shopping_manager; reward and shop_cd stay 0 when their keys are absent.
     */
    class shoppingManager {
        @SerializedName("tag")
        var tag = ""
        @SerializedName("shop_nm")
        var shop_nm = ""
        @SerializedName("reward")
        var reward = 0
        @SerializedName("shop_cd")
        var shop_cd = 0
    }


    @SerializedName("shopping_manager_complete")
    var shopping_manager_complete = ArrayList<shoppingmallComplete>()
    /**
     * Item type of shopping_manager_complete; its code key is shop_code, while shoppingManager
     * uses shop_cd.
     */
    class shoppingmallComplete {
        @SerializedName("shop_code")
        var shop_code = 0
        @SerializedName("shop_nm")
        var shop_nm = ""
        @SerializedName("txt1")
        var txt1 = ""
        @SerializedName("txt2")
        var txt2 = ""
        @SerializedName("lnk")
        var lnk = ""
    }

    class EclubSubtab {
        @SerializedName("name")
        var name = ""

        @SerializedName("key")
        var key = ""

        @SerializedName("url")
        var url = ""

        @SerializedName("img")
        var img = ""
    }

    /**
     * No field here is annotated, so every one maps by its own name, and the banner field below is
     * filled only from a key named banner.
     */
    class EclubBanner//배너
    {
        var type = 0
        var title1 = ""
        var title2 = ""
        var title3 = ""
        var img_url = ""
    }

    var banner = EclubBanner()

    @SerializedName("guide")
    var guide_banner = guide()

    /**
     * Unlike the other list items, img here is a list of plain strings that all share the single
     * lnk.
     */
    class guide {
        @SerializedName("img")
        var img = ArrayList<String>()


        @SerializedName("lnk")
        var lnk = ""
    }

    @SerializedName("best_coupon_txt")
    var best_coupon_txt = ArrayList<String>()

    @SerializedName("emoney_benefit_txt")//이머니 혜택
    var emoney_benefit_txt = ArrayList<String>()

    @SerializedName("coupon_close")
    var coupon_close = ArrayList<CouponClose>()
    class CouponClose {
        @SerializedName("valid")
        var valid = 0

        @SerializedName("coupon_img")
        var coupon_img = ""

        @SerializedName("coupon_txt")
        var coupon_txt = ""

        @SerializedName("coupon_lnk")
        var coupon_lnk = ""
    }


    @SerializedName("coupon_best")
    var coupon_best = ArrayList<CouponBest>()
    /**
     * Item type of coupon_best; orderdrawId has no annotation, so Gson sets it only from a key
     * named orderdrawId.
     */
    class CouponBest {
        @SerializedName("item_seq")
        var item_seq = 0L

        @SerializedName("item_name")
        var item_name = ""

        @SerializedName("gift_price")
        var gift_price = 0L

        @SerializedName("gift_seq")
        var gift_seq = 0L

        @SerializedName("coupon_img")
        var coupon_img = ""

        @SerializedName("lnk")
        var lnk = ""

        @SerializedName("gift_code")
        var gift_code = ""

        /** 쿠폰 주문 orderId */
        var orderdrawId = ""
    }


    /**
     * Wraps a banner list; no field of this class has this type, so parsing EclubMyVo never fills
     * it.
     */
    class EclubTop {
        var banner = ArrayList<EclubTopBanner>()
    }

    /**
     * Wraps a list of CouponBest items and likewise is held by no field of this class.
     */
    class CouponFrame {
        var couponlist = ArrayList<CouponBest>()
    }
}
