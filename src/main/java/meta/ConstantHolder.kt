package meta

/** Marks an object that only holds constants (e.g. JSON keys). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class ConstantHolder
