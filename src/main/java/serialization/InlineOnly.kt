package serialization

/** Marks a helper of this package that is meant to be inlined at its call sites; kept in sources only. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class InlineOnly
