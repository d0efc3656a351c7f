package com.minovo.android.vo.main

/**
 * The main screen's toast banners, parsed by Gson. Each toast has an image, an optional link and
 * background colour (with or without a leading '#'), and whether it is closed.
 */
class MainAdVo {
    var toasts: ArrayList<MoToast>? = null

    class MoToast {
        var id: String? = null
        var imageUrl: String? = null
        var link: String? = null
        var bgColor: String? = null
        var isClosed: Boolean = false
    }
}
