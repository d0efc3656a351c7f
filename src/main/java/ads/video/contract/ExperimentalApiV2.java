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
 * Same retention as ExperimentalApi; only the since-version 2.2 differs.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target2
@Retention2(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin(
    version = "2.2"
)
public @interface ExperimentalApiV2 {
}
