package com.minovo.android.subscription.vo

/**
 * A product row of the subscription compare search list, with its purchase options (groupModel).
 */
class SubscriptCompareListGoods {
    var strModelName: String? = null
    var strImageUrl: String? = null
    var strZzimYN: String = "N"
    var strAdultYN: String = "N"
    var optionViewType: String = ""
    var groupModel: GroupModelList = GroupModelList()

    /** Options of one product; strChange + strUnit give each option's unit label. */
    class GroupModelList {
        var strChange: String = ""
        var strUnit: String = ""
        var list: ArrayList<GroupModel> = arrayListOf()
    }

    /** One purchase option row. */
    class GroupModel {
        var strCondiName: String? = null
        var strUnitPrice: String? = null
        var strunitMM: String = "0"
        var strZzimYN: String = "N"
        var strAdultYN: String = "N"
    }

    /** "No result" row: searches the keyword (and category) on tap. */
    class Empty(var keyword: String = "", var cate: String = "")

    /** "More" row: opens the category list, or searches the keyword when there is no category. */
    class More(var keyword: String = "", var cate: String = "")
}
