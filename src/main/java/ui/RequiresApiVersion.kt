package ui

/** Marks an API of the ad SDK that is available from the given SDK [version] on. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class RequiresApiVersion(val version: String)
