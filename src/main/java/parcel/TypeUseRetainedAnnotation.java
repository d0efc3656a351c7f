/*
 * Type-use marker for Java and Kotlin types, recorded in class files but not loaded for reflection
 * at runtime.
 */
package parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets=kotlin.annotation.AnnotationTarget.TYPE)
public @interface TypeUseRetainedAnnotation {
}
