package markers

/** Marks SDK-manager calls that do blocking work (file reads) and must stay off the main thread. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class DelicateNasSdkManager
