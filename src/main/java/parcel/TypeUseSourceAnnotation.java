/*
 * Type-use marker for Java and Kotlin types that the compiler discards, so it exists only in
 * source for tools.
 */
package parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets=kotlin.annotation.AnnotationTarget.TYPE)
public @interface TypeUseSourceAnnotation {

}
