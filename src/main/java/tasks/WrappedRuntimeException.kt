package tasks

/**
 * Wraps a [Throwable] that isn't an [Exception], thrown by a [Callable], so that it can be set as
 * the exception of a task, which only accepts an [Exception].
 */
class WrappedRuntimeException(th: Throwable) : RuntimeException(th)
