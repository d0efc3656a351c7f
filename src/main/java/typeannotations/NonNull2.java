package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vk.F_2;
import vk.h_2;

/**
 * Runtime-visible type-use annotation, marked with h_2 and an empty F_2.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@h_2
@F_2({})
public @interface NonNull2 {
}
