/*
 * Holds report settings: token, project version, base packages, extra key-value fields and target
 * URL, each returned unchanged by a getter.
 */
package nelo

/**
 * extras defaults to an empty map, and neloUrl to a fixed endpoint.
 */
data class NeloReportOptions(
    @JvmField val neloTextToken: String,
    @JvmField val projectVersion: String,
    @JvmField val basePackages: Set<String>,
    @JvmField val extras: Map<String, String> = emptyMap<String, String>(),
    @JvmField val neloUrl: String = "https://logs.example/_store"
) {
    fun getTokenString(): String {
        return neloTextToken
    }

    fun getUrlString(): String {
        return neloUrl
    }

    fun getVersionString(): String {
        return projectVersion
    }

    fun getBasePackageSet(): Set<String> {
        return basePackages
    }

    fun getExtrasMap(): Map<String, String> {
        return extras
    }
}
