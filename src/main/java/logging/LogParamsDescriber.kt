package logging

/** Gives the fields of an object that a log line shows. */
interface LogParamsDescriber<T> {
    fun toMap(): Map<String, T>
}
