/*
 * Opt-in marker annotation: Kotlin callers must explicitly opt in to use anything it tags, and it
 * is kept in class files but not visible through runtime reflection.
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
    version = "1.3"
)
public @interface ExperimentalApi {
}
