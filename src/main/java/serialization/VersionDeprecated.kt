package serialization

import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY
import kotlin.annotation.AnnotationTarget.TYPEALIAS

/**
 * Declares the [version] of the kind [versionKind] that the annotated declaration requires.
 *
 * @param level the severity
 * @param message the message to report
 * @param errorCode the error code to report
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(
        CLASS,
        FUNCTION,
        PROPERTY,
        CONSTRUCTOR,
        TYPEALIAS)
/**
 * SOURCE retention keeps this annotation out of the compiled output. Repeatable allows it several
 * times on one declaration. version has no default, so every use must supply it.
 */
@MustBeDocumented
@SinceKotlin("1.2")
annotation class VersionDeprecated(
        val level: DeprecationLevel = DeprecationLevel.ERROR,

        val message: String = "",

        val errorCode: Int = -1,

        val version: String,
        val versionKind: VersionKind = VersionKind.LANGUAGE_VERSION
)
