/*
 * Argument and state checks that build their message only when the check fails, plus helpers that
 * throw the standard exceptions.
 */
package app.util.core

import java.util.NoSuchElementException

/**
 * Being inline, the message lambda is not allocated as an object.
 */
inline fun requireLazy(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        val message = lazyMessage()
        failIllegalArgument(message)
    }
}

inline fun checkLazy(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        val message = lazyMessage()
        failIllegalState(message)
    }
}

fun failIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun failIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun failIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

fun failNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}

@PublishedApi
internal fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}
