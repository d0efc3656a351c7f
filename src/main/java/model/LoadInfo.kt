package model

/** What a failed media/VAST load left behind: the response code, headers and body of the error. */
data class LoadInfo(
    val code: Int,
    val headers: Map<String, String>? = null,
    val body: String? = null,
)
