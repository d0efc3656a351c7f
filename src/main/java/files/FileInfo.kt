package files

/** Reply of the version check (checkFiles.jsp): what the root check looks for on the device. */
data class FileInfo(
    val tags: String? = null,
    val suspiciousFiles: List<String>? = null,
    val command: String? = null,
    val packageName: String? = null
)
