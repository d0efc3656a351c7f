/*
 * Formats throwables as text and tests whether a thread's stack, or any throwable in a cause
 * chain, has a frame whose class name starts with a given prefix. packagePrefix is always added to
 * the caller's prefixes.
 */
package ads.init

import java.io.PrintWriter
import java.io.StringWriter

const val packagePrefix = "com.naver.ads."

fun Throwable.getCauseString(): String? = cause?.toString()

fun Throwable.stackTraceToString(): String =
    StringWriter()
        .also { stringWriter ->
          printStackTrace(PrintWriter(stringWriter))
        }
        .toString()

/**
 * An empty prefix collection still matches classes under packagePrefix.
 */
private fun String.matchesPrefix(prefixes: Collection<String>) =
    (prefixes + packagePrefix).any { startsWith(it) }

/**
 * A null thread has an empty stack and gives false.
 */
fun Thread?.matches(prefixes: Collection<String>): Boolean =
    this?.stackTrace.orEmpty().any { it.className.matchesPrefix(prefixes) }

/**
 * A null receiver gives false; otherwise the receiver is checked first, then each cause in turn.
 */
fun Throwable?.anyCauseMatches(prefixes: Collection<String>): Boolean {
  var currThrowable: Throwable? = this
  var previous: Throwable? = null
  // Walks the cause chain and stops at a throwable that is its own cause.
  while (currThrowable != null && currThrowable != previous) {
    if (currThrowable.stackTrace.any { it.className.matchesPrefix(prefixes) }) {
      return true
    }
    previous = currThrowable
    currThrowable = currThrowable.cause
  }
  return false
}
