/*
 * Adds byte and text read and write helpers to AtomicFile, where every write goes through
 * writeWith, which commits the file only if the block returns normally.
 */
package app.util

import android.util.AtomicFile
import java.io.FileOutputStream
import java.nio.charset.Charset

public fun AtomicFile.readBytes(): ByteArray = readFully()

public fun AtomicFile.readText(charset: Charset = Charsets.UTF_8): String = String(readFully(), charset)


public fun AtomicFile.writeWith(block: (FileOutputStream) -> Unit) {
    val stream = startWrite()

    try {
        block(stream)
    } catch (e: Throwable) {
        // On any throwable the partial write is discarded and the previous file contents kept, and
        // then the exception is rethrown.
        failWrite(stream)
        throw e
    }

    finishWrite(stream)
}

public fun AtomicFile.writeBytes(bytes: ByteArray) = writeWith {
    it.write(bytes)
}

public fun AtomicFile.writeText(text: String, charset: Charset = Charsets.UTF_8): Unit =
    writeBytes(text.toByteArray(charset))
