/*
 * Holds an exclusive lock on filename plus ".lck" through a FileChannel. lock does nothing while a
 * channel is already open, and unlock closes the channel, which releases the lock.
 */
package lock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class FileLock(filename: String) {
    private val lockPath = "$filename.lck"
    private var channel: FileChannel? = null

    fun lock() {
        if (channel != null)
            return

        try {
            File(lockPath).apply { parentFile?.mkdirs() }.let(::FileOutputStream).channel.let {
                channel = it
                // On failure the channel is closed and cleared, so a later lock call can try
                // again.
                it.lock()
            }
        } catch (cause: Throwable) {
            channel?.close()
            channel = null

            throw IllegalStateException("Unable to lock file: '$lockPath'.", cause)
        }
    }

    fun unlock() {
        channel?.also {
            try{
                it.close()
            } finally {
                channel = null
            }
        }
    }
}
