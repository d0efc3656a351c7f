package ads.video.contract;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import core.MustBeDocumented;
import core.SinceKotlin;

import meta.AnnotationRetention;
import meta.Retention2;
import meta.Target2;

/**
 * CLASS retention keeps this annotation in class files but hides it from runtime reflection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target2
@Retention2(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin(
    version = "1.3"
)
public @interface ExperimentalApi {
}
