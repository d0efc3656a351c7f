package time.convert

import java.time.Instant
import kotlin.time.ExperimentalTime as o_2
import kotlin.time.Instant as q_2
import kotlin.OptIn as Y0_2
import kotlin.SinceKotlin as o0_2

@Y0_2(markerClass = [o_2::class])
@o0_2("2.3")
fun Instant.toTimestamp(): q_2 = q_2.fromEpochSeconds(epochSecond, nano)
/**
 * The inverse of toTimestamp, which passes epoch seconds and nanoseconds; j() is widened to Long
 * here.
 */
@Y0_2(markerClass = [o_2::class])
@o0_2("2.3")
fun q_2.toInstant(): Instant = Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
