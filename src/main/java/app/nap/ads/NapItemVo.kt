/*
 * Title and type values, which applyAdLayout takes but does not read.
 */
package app.nap.ads

data class NapItemVo(
    val title: String? = "",
    var type: String = ""
)
