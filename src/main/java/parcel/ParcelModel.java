package parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Kotlin class that implements Parcelable by hand; Kotlin may mark classes only.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets=kotlin.annotation.AnnotationTarget.CLASS)
public @interface ParcelModel {
}
