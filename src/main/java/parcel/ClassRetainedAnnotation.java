/*
 * Marker annotation for classes, declared for both Java and Kotlin, kept in compiled class files
 * but not visible through reflection at runtime.
 */
package parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets=kotlin.annotation.AnnotationTarget.CLASS)
public @interface ClassRetainedAnnotation {
}
