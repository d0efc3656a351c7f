/*
 * Source-only marker for Kotlin properties; its empty Java target list means Java code cannot
 * place it anywhere.
 */
package parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets=kotlin.annotation.AnnotationTarget.PROPERTY)
public @interface IgnoredOnParcel {
}
