/*
 * Stores values of type T as files named by a hash of their key, inside a subdirectory of the
 * app's cache directory. Subclasses supply read and write to turn values into files and back. Each
 * key has its own read/write lock for single-file work, and one cache-wide lock keeps trims,
 * size() and the listing in clear() apart. Last-access times are kept in memory and copied to the
 * file's modification time in the background. Each put schedules a background trim that evicts
 * files not accessed for seven days, oldest first, until the total fits maxSize.
 */
package app.diskcache

import android.os.StatFs
import com.naver.ads.NasLogger
import com.naver.ads.internal.AdsSdkManager
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import tasks.Tasks

abstract class DiskLruCache<T>(
    private val cacheDir: String,
    defaultMaxSize: Long,
    ratio: Float
) {
    private val lock = ReentrantReadWriteLock()
    /**
     * Keyed by hashed file name. remove, trim and clear drop entries, so a later call to
     * getFileLock makes a fresh lock.
     */
    private val fileLocks = ConcurrentHashMap<String, ReentrantReadWriteLock>()
    /**
     * In-memory last-access times by hashed name. Trim prefers these to file timestamps, and
     * scheduleAccessSync uses them to skip outdated syncs.
     */
    private val accessTimes = ConcurrentHashMap<String, Long>()

    fun getFileLock(key: String): ReentrantReadWriteLock {
        // The lookup without a lock is the fast path. The synchronized getOrPut keeps two racing
        // threads from each creating a different lock for the same key.
        return fileLocks[key] ?: synchronized(fileLocks) {
            fileLocks.getOrPut(key) { ReentrantReadWriteLock() }
        }
    }

    val directory: File? by lazy {
        val context = AdsSdkManager.getApplicationContext()
        try {
            val dir = context?.let { File(it.cacheDir, cacheDir) }
            // mkdirs returns false when the directory already exists, so the exists() check keeps
            // it. The result is null if there is no context or the directory can't be created.
            dir?.takeIf { it.mkdirs() || it.exists() }
        } catch (e: Exception) {
            NasLogger.logWarn(LOG_TAG, "Failed to create cache directory", e)
            null
        }
    }

    // Limited by a share of the free space on the cache volume, but never above the default.
    val maxSize: Long by lazy {
        try {
            (StatFs(directory?.absolutePath).availableBytes * ratio).toLong().coerceAtMost(defaultMaxSize)
        } catch (e: Exception) {
            defaultMaxSize
        }
    }

    fun get(key: String): T? {
        val cacheKey = hashKey(key)
        // The read lock lets gets on the same key run together, while put, remove and trim on that
        // key wait.
        return getFileLock(cacheKey).readLock().withLock {
            try {
                File(directory, cacheKey)
                    .takeIf { it.exists() }
                    ?.also { file ->
                        val now = System.currentTimeMillis()
                        // The access is recorded before the read so that a concurrent trim sees
                        // the entry as recent. The file timestamp is updated later on a background
                        // task.
                        accessTimes[cacheKey] = now
                        scheduleAccessSync(file, cacheKey, now)
                    }
                    ?.let { read(it) }
            } catch (e: Exception) {
                NasLogger.logWarn(LOG_TAG, "Failed to read from disk cache", e)
                null
            }
        }
    }

    @Throws(FileNotFoundException::class)
    abstract fun read(file: File): T?

    fun put(key: String, value: T) {
        val cacheKey = hashKey(key)
        getFileLock(cacheKey).write {
            try {
                // This return leaves put entirely, so no trim is scheduled when there is no
                // directory.
                val file = directory?.let { File(it, cacheKey) } ?: return
                write(file, value)
                val now = System.currentTimeMillis()
                // Setting the modification time means trim still has an access time after the
                // in-memory map is empty, such as in a new process.
                file.setLastModified(now)
                accessTimes[cacheKey] = now
            } catch (e: Exception) {
                NasLogger.logWarn(LOG_TAG, "Failed to write to disk cache", e)
            }
        }
        // The trim runs after the per-key lock is released, under the cache-wide write lock, so
        // trims never overlap each other or size().
        Tasks.submitOnBackground {
            lock.write {
                trimDiskCache()
            }
        }
    }

    @Throws(IOException::class)
    abstract fun write(file: File, value: T)

    fun remove(key: String) {
        val cacheKey = hashKey(key)
        getFileLock(cacheKey).write {
            try {
                File(directory, cacheKey)
                    .takeIf { it.exists() }
                    ?.delete()
            } catch (e: Exception) {
                NasLogger.logWarn(LOG_TAG, "Failed to remove from disk cache", e)
            } finally {
                // The lock and access-time entries are dropped even when the delete failed.
                fileLocks.remove(cacheKey)
                accessTimes.remove(cacheKey)
            }
        }
    }

    fun clear() {
        try {
            // Read lock keeps the trimmer out while the directory is listed.
            val fileNames = lock.read {
                // Listed names are already hashed keys, so they can go straight to getFileLock.
                directory?.listFiles()?.map { it.name } ?: emptyList()
            }
            fileNames.forEach { fileName ->
                // The per-file write lock makes concurrent get/put on this file wait for the delete.
                getFileLock(fileName).write {
                    File(directory, fileName).delete()
                }
            }
            lock.write {
                fileLocks.clear()
                accessTimes.clear()
            }
        } catch (e: Exception) {
            NasLogger.logWarn(LOG_TAG, "Failed to clear disk cache", e)
        }
    }

    fun size(): Long {
        return lock.readLock().withLock {
            try {
                // The sum of all file lengths, or 0 when the directory is unavailable.
                directory?.listFiles()?.sumOf { it.length() } ?: 0L
            } catch (e: Exception) {
                NasLogger.logWarn(LOG_TAG, "Failed to calculate cache size", e)
                0L
            }
        }
    }

    fun hashKey(key: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val hashBytes = digest.digest(key.toByteArray(Charsets.UTF_8))
            // Each of the 16 MD5 bytes becomes two lowercase hex digits, giving a 32-character
            // file name.
            hashBytes.joinToString("") { byte ->
                "%02x".format(byte)
            }
        } catch (e: Exception) {
            // Fallback if MD5 isn't available.
            // Sanitize the key to avoid path separators and special characters.
            key.replace(Regex("[^a-zA-Z0-9]"), "_")
        }
    }

    fun scheduleAccessSync(file: File, key: String, lastAccessTime: Long) {
        Tasks.submitOnBackground {
            // The per-key write lock keeps this timestamp update from interleaving with a put or
            // remove on the same file.
            getFileLock(key).write {
                try {
                    // Only write if no newer access has been recorded in the meantime.
                    if (file.exists() && accessTimes[key] == lastAccessTime) {
                        file.setLastModified(lastAccessTime)
                    }
                } catch (e: Exception) {
                    NasLogger.logWarn(LOG_TAG, "Failed to sync access time to filesystem", e)
                }
            }
        }
    }

    fun trimDiskCache() {
        try {
            val files = directory?.listFiles() ?: return
            val max = maxSize
            val now = System.currentTimeMillis()
            var size = 0L
            val fileInfos = files.map {
                FileWithInfo(
                    file = it,
                    name = it.name,
                    length = it.length(),
                    lastAccessTime = accessTimes[it.name] ?: it.lastModified()
                )
            }
            fileInfos.forEach { size += it.length }
            // Least recently accessed first; stop once nothing is expired and the size fits.
            val sortedFileInfos = fileInfos.sortedBy { it.lastAccessTime }
            for (fileRecord in sortedFileInfos) {
                val age = now - fileRecord.lastAccessTime
                // Because the files are sorted oldest first, once one file is both recent and the
                // size fits, every later file is newer too. For example, a file last accessed 8
                // days ago is deleted even when the size is within max.
                if (age <= MAX_AGE_MILLIS && size <= max) {
                    break
                }

                getFileLock(fileRecord.name).write {
                    try {
                        if (fileRecord.file.exists() && fileRecord.file.delete()) {
                            // size only drops when the delete succeeds, so after a failed delete
                            // the loop goes on to the next file.
                            size -= fileRecord.length
                            fileLocks.remove(fileRecord.name)
                            accessTimes.remove(fileRecord.name)
                            if (age > MAX_AGE_MILLIS) {
                                NasLogger.logDebug(LOG_TAG, "Deleted expired file: ${fileRecord.name}")
                            }
                        }
                    } catch (e: Exception) {
                        NasLogger.logWarn(LOG_TAG, "Failed to delete file: ${fileRecord.name}", e)
                    }
                }
            }
        } catch (e: Exception) {
            NasLogger.logWarn(LOG_TAG, "Failed to trim disk cache", e)
        }
    }

    data class FileWithInfo(
        val file: File,
        val name: String,
        val length: Long,
        val lastAccessTime: Long,
    )

    companion object {
        /**
         * 7 days = 604,800,000 ms.
         */
        private const val MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000
        private val LOG_TAG = Companion::class.java.simpleName
    }
}
