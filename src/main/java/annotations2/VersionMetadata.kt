package annotations2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Marks a declaration with an extension and a version; may be repeated.
 *
 * @param version the version number
 * @param extension the extension number
 */
@Target(
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.FILE
)
/**
 * BINARY keeps the annotation in compiled class files, but runtime reflection cannot see it.
 */
@Retention(AnnotationRetention.BINARY)
@Repeatable
@MustBeDocumented
internal annotation class VersionMetadata(val extension: Int, val version: Int)
