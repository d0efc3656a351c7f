package ads.util

import java.net.URLDecoder
import java.net.URLEncoder

/** This text URL-encoded as UTF-8. */
fun String.encodeUrl(): String = URLEncoder.encode(this, "UTF-8")

/** This text URL-decoded as UTF-8. */
fun String.decodeUrl(): String = URLDecoder.decode(this, "UTF-8")
