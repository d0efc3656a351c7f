/*
 * Builds plain-text diagnostic strings for event reports: a network label, an Android version
 * label and a multi-line error report. buildErrorReport appends Build fields and the package name,
 * then memory, disk and display sections from the private helpers, and ends with the throwable's
 * stack trace. Helpers wrapped in runCatching yield null (the line is skipped) or a "No
 * information" text, so one failing probe does not abort the report. Nothing is cached; every call
 * reads current values.
 */
package ads.init

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.view.Surface
import ads.util.DeviceUtils
import network.NetworkType
import network.NetworkUtils

object NeloEventHelper {
  @JvmStatic
  internal fun getNetworkStatus(): String = when (NetworkUtils.getNetworkType()) {
    NetworkType.NETWORK_TYPE_WIFI -> "Wi-Fi"
    NetworkType.NETWORK_TYPE_ETHERNET -> "Ethernet"
    NetworkType.NETWORK_TYPE_2G, NetworkType.NETWORK_TYPE_3G, NetworkType.NETWORK_TYPE_4G, NetworkType.NETWORK_TYPE_5G_SA, NetworkType.NETWORK_TYPE_5G_NSA, NetworkType.NETWORK_TYPE_CELLULAR_UNKNOWN -> "Cellular"
    NetworkType.NETWORK_TYPE_VPN -> "Vpn"
    NetworkType.NETWORK_TYPE_OTHER -> "Other"
    NetworkType.NETWORK_TYPE_OFFLINE -> "No Connection"
    NetworkType.NETWORK_TYPE_UNKNOWN -> "Unknown"
  }

  @JvmStatic
  internal fun getAndroidVersion(): String {
    return "Android " + Build.VERSION.RELEASE
  }

  @JvmStatic
  internal fun buildErrorReport(context: Context, throwable: Throwable): String {
    val sb = StringBuilder()
    sb.append("Product: ").append(Build.PRODUCT).append('\n')
    sb.append("CPU_ABI: ").append(Build.CPU_ABI).append('\n')
    sb.append("TAGS: ").append(Build.TAGS).append('\n')
    sb.append("VERSION_CODES.BASE: ").append(Build.VERSION_CODES.BASE).append('\n')
    sb.append("MODEL: ").append(Build.MODEL).append('\n')
    sb.append("SDK: ").append(Build.VERSION.SDK_INT).append('\n')
    sb.append("VERSION.RELEASE: ").append(Build.VERSION.RELEASE).append('\n')
    sb.append("DEVICE: ").append(Build.DEVICE).append('\n')
    sb.append("DISPLAY: ").append(Build.DISPLAY).append('\n')
    sb.append("BRAND: ").append(Build.BRAND).append('\n')
    sb.append("BOARD: ").append(Build.BOARD).append('\n')
    sb.append("FINGERPRINT: ").append(Build.FINGERPRINT).append('\n')
    context.packageName?.let {
      if (it.isNotBlank()) {
        sb.append("PACKAGE: ").append(it).append('\n')
      }
    }
    sb.append("ID: ").append(Build.ID).append('\n')
    sb.append("MANUFACTURER: ").append(Build.MANUFACTURER).append('\n')
    sb.append("USER: ").append(Build.USER).append('\n')
    // A null result from a failed runtime probe drops this line entirely rather than printing a
    // placeholder.
    getRuntimeMemoryInfo()?.also {
      sb.append("$it\n")
    }
    sb.append("${getMemoryInfo(context)}\n")
    getDebugMemoryInfo()?.also { sb.append("$it\n") }
    sb.append("${getInternalDiskInfo()}\n")
    sb.append("${getDisplayInfo(context)}\n")
    // The stack trace is appended last, so everything above it is device context and the trace
    // runs to the end of the string.
    return sb.append(android.util.Log.getStackTraceString(throwable)).toString()
  }

  private fun getRuntimeMemoryInfo(): String? = runCatching {
    val rt = Runtime.getRuntime()
    // Bytes are turned into kB by integer division, e.g. 10,485,760 bytes gives 10240kB; used is
    // computed from the truncated values, so it can differ by one from an exact figure.
    val total = rt.totalMemory() / 1024
    val free = rt.freeMemory() / 1024
    val used = total - free

    "[Runtime memory] total: ${total}kB, used: ${used}kB, free: ${free}kB"
  }.getOrNull()

  private fun getDebugMemoryInfo(): String? = runCatching {
    val memoryInfo = Debug.MemoryInfo()

    Debug.getMemoryInfo(memoryInfo)
    with(memoryInfo) {
      "[Debug.MemoryInfo] dalvikPss: ${dalvikPss}kB, dalvikPrivateDirty: ${dalvikPrivateDirty}kB, " +
        "dalvikSharedDirty: ${dalvikSharedDirty}kB, nativePss: ${nativePss}kB, " +
        "nativePrivateDirty: ${nativePrivateDirty}kB, nativeSharedDirty: ${nativeSharedDirty}kB, " +
        "otherPss: ${otherPss}kB, otherPrivateDirty: ${otherPrivateDirty}kB, otherSharedDirty: ${otherSharedDirty}kB"
    }
  }.getOrNull()

  private fun getInternalDiskInfo(): String {
    return runCatching {
      Environment.getDataDirectory()?.let { dataDirectory ->
        val path = dataDirectory.path
        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        // Multiplying before dividing keeps precision: blockSize 4096 with 1,000,000 blocks gives
        // 4,096,000,000 bytes, then 4,000,000kB.
        val totalSize = blockSize * totalBlocks / 1024
        val usedSize = (totalBlocks - availableBlocks) * blockSize / 1024
        val freeSize = availableBlocks * blockSize / 1024

        "[DiskInfo.Internal Disk] total: ${totalSize}kB, used: ${usedSize}kB, free: ${freeSize}kB"
      }
    }.getOrNull() ?: "[DiskInfo.Internal Disk] No information"
  }

  private fun getDisplayInfo(context: Context): String {
    // A missing width or height is printed as an empty string instead of "null".
    val width = DeviceUtils.getScreenWidth(context) ?: ""
    val height = DeviceUtils.getScreenHeight(context) ?: ""
    val orientation = DeviceUtils.getConfigOrientation(context)?.let {
      when (it) {
        Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
        Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
        else -> ""
      }
    } ?: ""
    val rotation = DeviceUtils.getDisplayRotation(context)?.let {
      when (it) {
        Surface.ROTATION_0 -> "ROTATION_0"
        Surface.ROTATION_90 -> "ROTATION_90"
        Surface.ROTATION_180 -> "ROTATION_180"
        Surface.ROTATION_270 -> "ROTATION_270"
        else -> "ROTATION_UNKNOWN_$it"
      }
    } ?: ""

    return "[Display] 0.height: $height, 0.width: $width, 0.rotation: $rotation, 0.orientation: $orientation"
  }

  private fun getMemoryInfo(context: Context): String {
    DeviceUtils.getMemoryInfo(context)?.also {
      // availMem is in bytes; dividing by 1024 before toInt yields kB.
      return "[MemoryInfo] availMem: ${(it.availMem / 1024).toInt()}kB, lowMemory: ${it.lowMemory}"
    }
    return "[MemoryInfo] No Information"
  }
}
