package annotations2

/** Marks an API of the ad SDK that is meant for its own apps only. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class RestrictedApi
