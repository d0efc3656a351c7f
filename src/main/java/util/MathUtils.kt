package util

/** Number helpers of the ad SDK. */
object MathUtils {
    /** The value capped at max: limit(120.0, 100.0) gives 100.0. */
    @JvmStatic
    fun limit(value: Double, max: Double): Double = minOf(value, max)

    @JvmStatic
    fun limit(value: Float, max: Float): Float = minOf(value, max)
}
