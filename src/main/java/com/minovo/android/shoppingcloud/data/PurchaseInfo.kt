package com.minovo.android.shoppingcloud.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One purchased item, a row of the "purchase" table (PurchaseDatabase). Gson fills it from the
 * queried columns by name; the flag columns are TEXT holding "true" or "false".
 * isSelected is only the list's check state and is not stored.
 */
@Parcelize
class PurchaseInfo(
    var idx: Int = 0,
    var orderNo: String? = null,
    var company: String? = null,
    var invoice: String? = null,
    var isCancel: String? = null,
    var isComplete: String? = null,
    var isDirectTracking: String? = null,
    var numberOfProduct: String? = null,
    var item: String? = null,
    var itemDetail: String? = null,
    var orderDetail: String? = null,
    var orderOption: String? = null,
    var status: String? = null,
    var shopName: String? = null,
    var shop: String? = null,
    var purchaseDate: String? = null,
    var productImg: String? = null,
    var productNum: String? = null,
    var isCoupon: String? = null,
    var isDelete: String? = null,
    var isDeleveryAllComplete: String? = null,
    var userId: String? = null,
    var price: String? = null,
    var minovoShopCode: String? = null,
    var category: String? = null,
    var catename: String? = null,
    var modelno: String = "",
    var enurigoodsname: String = "",
    var goodsurl: String? = null,
    var minprice: String = "",
    var isSelected: Boolean = false
) : Parcelable
