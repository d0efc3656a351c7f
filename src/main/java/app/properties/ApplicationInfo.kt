package app.properties

/** The host app as the ad SDK reports it: label, version name, package and installer package. */
interface ApplicationInfo {
    val name: String?
    val version: String?
    val packageName: String?
    val installerPackageName: String?
}
