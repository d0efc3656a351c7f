package time.convert

import ej.o_2
import ej.q_2
import java.time.Instant
import ui.Y0_2
import ui.o0_2

@Y0_2(markerClass = [o_2::class])
@o0_2("2.3")
fun Instant.toTimestamp(): q_2 = q_2.c(epochSecond, nano)
/**
 * The inverse of toTimestamp, which passes epoch seconds and nanoseconds; j() is widened to Long
 * here.
 */
@Y0_2(markerClass = [o_2::class])
@o0_2("2.3")
fun q_2.toInstant(): Instant = Instant.ofEpochSecond(i(), j().toLong())
