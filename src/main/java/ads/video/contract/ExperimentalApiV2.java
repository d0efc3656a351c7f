/*
 * Second opt-in marker with the same retention as ExperimentalApi but marked as available since
 * Kotlin 2.2, so tagged declarations need their own explicit opt-in.
 */
package ads.video.contract;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.MustBeDocumented;
import kotlin.SinceKotlin;

import kotlin.annotation.AnnotationRetention;
import kotlin.RequiresOptIn;

@Documented
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin(
    version = "2.2"
)
public @interface ExperimentalApiV2 {
}
