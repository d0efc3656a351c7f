package annotations2

/** Marks an API of the ad SDK that is public only for the SDK's own modules. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class InternalApi
