package com.naver.ads

import android.util.Log
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Logging helper that accumulates message parts before emitting them at a specific [LogLevel].
 * Log output is controlled by the currently set global log level: messages at a level lower
 * than that threshold are not output.
 *
 * The supported log levels are VERBOSE, DEBUG, INFO, WARN, ERROR, and NONE.
 */
class NasLogger(
    tag: String,
) {

    /**
     * This level only chooses the priority used by flush and printMessage. The global threshold
     * still decides whether anything is printed.
     */
    var logLevel: LogLevel = LogLevel.DEBUG

    private val tag = "$TAG_PREFIX$tag"
    private var accumulatedMessage: StringBuilder = StringBuilder()

    /**
     * Appends a raw string to the internal buffer.
     */
    fun appendMessage(message: String) {
        accumulatedMessage.append(message)
    }

    /**
     * Appends a formatted string to the buffer using [String.format].
     */
    fun appendFormatted(format: String, vararg args: Any?) {
        accumulatedMessage.append(String.format(format, *args))
    }

    /**
     * Appends a StringBuilder to the message buffer.
     *
     * @param message the StringBuilder to append
     */
    fun appendBuilder(message: StringBuilder) {
        accumulatedMessage.append(message)
    }

    /**
     * Appends a key-value pair to the internal message buffer.
     *
     * @param key the key to append
     * @param value the value to append
     */
    fun appendKeyValue(key: String, value: Any) {
        // For example, key "id" and value 5 append "id\t5\n".
        appendMessage("$key\t$value\n")
    }

    /**
     * Returns the currently accumulated message buffer as a String.
     *
     * @return the accumulated message as a String
     */
    fun getAccumulatedMessage(): String = accumulatedMessage.toString()

    /**
     * Finalizes the accumulated message, emits it at the configured [logLevel],
     * and resets the internal buffer for subsequent entries.
     */
    fun flush() {
        val message = accumulatedMessage.toString()
        // The buffer is cleared even when the global threshold filters the message out.
        printMessage(message)
        accumulatedMessage = StringBuilder()
    }

    /**
     * Prints the given message at the configured [logLevel].
     */
    fun printMessage(message: String) {
        printLog(logLevel, this.tag, message)
    }

    enum class LogLevel(val code: Int) {
        VERBOSE(android.util.Log.VERBOSE),
        DEBUG(android.util.Log.DEBUG),
        INFO(android.util.Log.INFO),
        WARN(android.util.Log.WARN),
        ERROR(android.util.Log.ERROR),
        /**
         * ASSERT is the highest Log priority, so a NONE threshold drops every other level.
         */
        NONE(android.util.Log.ASSERT);

        companion object {
            @JvmStatic
            fun fromCode(code: Int): LogLevel? {
                // Codes matching no level, such as 0, give null.
                for (lv in values()) if (lv.code == code) return lv
                return null
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. It starts at VERBOSE, so everything prints until a level is
         * set.
         */
        private val globalLevel: AtomicInteger = AtomicInteger(LogLevel.VERBOSE.code)
        private const val TAG_PREFIX = "NaverAdsServices."

        @JvmStatic
        fun setGlobalLogLevel(logLevel: LogLevel) {
            globalLevel.set(logLevel.code)
        }

        @JvmStatic
        fun logVerbose(tag: String, format: String?, vararg args: Any?) {
            printLog(LogLevel.VERBOSE, tag, format, *args)
        }

        @JvmStatic
        fun logDebug(tag: String, format: String?, vararg args: Any?) {
            printLog(LogLevel.DEBUG, tag, format, *args)
        }

        @JvmStatic
        fun logInfo(tag: String, format: String?, vararg args: Any?) {
            printLog(LogLevel.INFO, tag, format, *args)
        }

        @JvmStatic
        fun logWarn(tag: String, format: String?, vararg args: Any?) {
            printLog(LogLevel.WARN, tag, format, *args)
        }

        @JvmStatic
        fun logError(tag: String, format: String?, vararg args: Any?) {
            printLog(LogLevel.ERROR, tag, format, *args)
        }

        private fun printLog(level: LogLevel, globalTag: String, format: String?, vararg args: Any?) {
            // For example, a WARN (5) threshold lets ERROR (6) through and drops DEBUG (3).
            if (level.code >= globalLevel.get()) {
                // Tags from instances already carry the prefix, and this check keeps it from being
                // added twice.
                val tag = if (globalTag.startsWith(TAG_PREFIX)) {
                    globalTag
                } else {
                    "$TAG_PREFIX$globalTag"
                }

                // A null format prints nothing.
                format?.let {
                    // Falls back to the unformatted message if formatting fails
                    val message = runCatching {
                        @Suppress("SpreadOperator")
                        val formattedArgs = args.map { arg ->
                            if (arg is Throwable) formatThrowable(arg) else arg
                        }.toTypedArray()
                        // If the specifiers don't match the arguments, the raw format string is
                        // logged instead.
                        String.format(it, *formattedArgs)
                    }.getOrDefault(it)
                    android.util.Log.println(level.code, tag, message)
                }
            }
        }

        private fun formatThrowable(throwable: Throwable): String {
            return if (isUnknownHost(throwable)) {
                "UnknownHostException (no network)"
            } else {
                Log.getStackTraceString(throwable)
                    .trim()
                    .replace("\t", "    ")
            }
        }

        private fun isUnknownHost(throwable: Throwable?): Boolean {
            var cur = throwable
            while (cur != null) {
                if (cur is UnknownHostException) return true
                cur = cur.cause
            }
            return false
        }
    }
}
