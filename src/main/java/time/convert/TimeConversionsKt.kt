package time.convert

import java.time.Instant
import kotlin.time.ExperimentalTime
import kotlin.time.Instant as KotlinInstant

@OptIn(markerClass = [ExperimentalTime::class])
@SinceKotlin("2.3")
fun Instant.toTimestamp(): KotlinInstant = KotlinInstant.fromEpochSeconds(epochSecond, nano)
/**
 * The inverse of toTimestamp, which passes epoch seconds and nanoseconds; nanosecondsOfSecond is widened to Long
 * here.
 */
@OptIn(markerClass = [ExperimentalTime::class])
@SinceKotlin("2.3")
fun KotlinInstant.toInstant(): Instant = Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
