package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vk.F_2;
import vk.G_2;
import vk.I_2;
import vk.e_2;

/**
 * Runtime-visible type-use annotation, meta-annotated with F_2, G_2 and e_2 values.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@F_2(Nullable2.class)
@G_2({I_2.EXPLICIT_LOWER_BOUND, I_2.EXPLICIT_UPPER_BOUND})
@e_2(I_2.LOWER_BOUND)
public @interface Wildcard {
}
