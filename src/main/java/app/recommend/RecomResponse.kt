/*
 * Gson model for the recommendation response: a list of sets, each holding product entries, passed
 * from MainRecomViewHolder to RecomSetAdapter and then RecomVoAdapter.
 */
package app.recommend

import com.google.gson.annotations.SerializedName

class RecomResponse {

    /**
     * Starts as an empty list, so a response without this key gives no sets rather than null.
     */
    var sets: ArrayList<RecomSet> = arrayListOf()

    class RecomSet {
        var items: ArrayList<RecomVo> = arrayListOf()
    }

    class RecomVo {
        @SerializedName("plno") var productNo: Long = 0
        @SerializedName("p_pl_no") var productPlNo: String = ""
        @SerializedName("modelno") var modelNo: String = ""
        @SerializedName("modelnm") var modelName: String = ""
        @SerializedName("strImgsrc") var imageSrc: String = ""
        @SerializedName("strImgsrc2") var imageSrc2: String = ""
        @SerializedName("imgchk") var imageCheck: String = ""
        @SerializedName("p_imgurl") var imageUrl: String = ""
        @SerializedName("p_imgurlflag") var imageUrlFlag: String = ""
        @SerializedName("factory") var factory: String = ""
        @SerializedName("c_date") var date: String = ""
        @SerializedName("minprice") var minPrice: String = ""
        @SerializedName("maxprice") var maxPrice: String = ""
        @SerializedName("minprice2") var minPrice2: String = ""
        @SerializedName("url") var url: String = ""
        @SerializedName("all_cnt") var allCount: String = ""
        @SerializedName("bbs_point_avg") var pointAverage: String = ""
        @SerializedName("mallcnt") var mallCount: String = ""
        @SerializedName("openexpectflag") var openExpectFlag: String = ""
        @SerializedName("blPrm_cate") var primeCate: Boolean = false
        @SerializedName("discount_rate") var discountRate: String = ""
        @SerializedName("rewardRate") var rewardRate: String = ""
        var highlighted: Boolean = false
        @SerializedName("shopnm") var shopName: String = ""
        @SerializedName("shopcode") var shopCode: Int = 0
        @SerializedName("deliveryinfo") var deliveryInfo: String = ""
        @SerializedName("ca_code") var categoryCode: String = ""
    }
}
