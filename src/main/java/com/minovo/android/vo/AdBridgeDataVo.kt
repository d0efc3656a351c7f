package com.minovo.android.vo

/** One row of the legacy adbridge table (DatabaseHelper.readAdBridgeVo), copied into Room by the migration. */
class AdBridgeDataVo {
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmCampaign: String? = null
    var gKind: String? = null
    var gNo: String? = null
    var tgate: String? = null
    var cModelNo: String? = null
    var cCate: String? = null
    var cTmpId: String? = null
    var tmpId: String? = null
    var modelNo: String? = null
}
