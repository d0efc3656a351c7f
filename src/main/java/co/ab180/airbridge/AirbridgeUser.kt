/*
 * Declares per-user identity fields plus typed custom attributes and string aliases, each with
 * setting, single-key removal, full clearing and read-back as a map.
 */
package co.ab180.airbridge

interface AirbridgeUser {
    var id: String?

    var email: String?

    var phone: String?

    fun setAttribute(key: String, value: String)

    fun setAttribute(key: String, value: Boolean)

    fun setAttribute(key: String, value: Float)

    fun setAttribute(key: String, value: Int)

    fun setAttribute(key: String, value: Long)

    fun setAlias(key: String, value: String)

    fun removeAlias(key: String)

    fun removeAttribute(key: String)

    fun clearAlias()

    fun clearAttributes()

    fun getAttributes(): Map<String, Any>

    fun getAlias(): Map<String, String>
}
