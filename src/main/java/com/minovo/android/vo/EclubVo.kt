package com.minovo.android.vo

/**
 * e-club data: tab types (the "tabname" extra of the e-club screen), sub tabs, the shop benefit
 * rows and banners of the accumulate popup. Gson fills the nested classes; missing keys keep the
 * defaults below.
 */
class EclubVo {
    object EclubTab {
        const val ECLUB_TYPE_SHOPPINGMANAGER = "shoppingmanager"
        const val ECLUB_TYPE_SHOPPING_BENEFIT = "shoppingbenefit"
        const val ECLUB_TYPE_FREEEMONEY = "freeemoney"

        /** "data" object of the shop benefit response: banner header and one row per shop. */
        class EcSubSB {
            var header = ArrayList<EclubSubtabBanner>()
            var benefitList = ArrayList<EclubSubShopBenefitVo>()
        }
    }

    class EclubSubTab {
        var name = ""
        var type = ""
        var parentType = ""
        var isSelect = false
    }

    class EclubSubTabData {
        var datas = ArrayList<Any>()
    }

    class EclubSubShopBenefitVo {
        var shopCode = ""
        var title = ""
        var imageUrl = ""
        var linkUrl = ""
        var linkType = ""
        var benefitName = ""
        var benefitValue = ""
    }

    class EclubSubtabBanner {
        var title = ""
        var subtitle = ""
    }
}
