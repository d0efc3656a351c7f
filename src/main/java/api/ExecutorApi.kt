package api

/** Marks API that runs its work on an executor of the tasks package. */
@Retention(AnnotationRetention.BINARY)
annotation class ExecutorApi
