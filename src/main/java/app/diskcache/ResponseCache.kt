package app.diskcache

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Disk cache of parsed responses (the VAST parser keeps each resolved VAST under its request's
 * key), each stored as the bytes of its parcel.
 */
class ResponseCache<T : Parcelable>(
    cacheDir: String,
    maxSize: Long = DEFAULT_MAX_SIZE,
    ratio: Float = DEFAULT_RATIO
) : DiskLruCache<T>(cacheDir, maxSize, ratio) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun read(file: File): T? {
        val bytes = file.readBytes()
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            parcel.readParcelable<Parcelable>(javaClass.classLoader) as T?
        } finally {
            parcel.recycle()
        }
    }

    override fun write(file: File, value: T) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            file.writeBytes(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        const val DEFAULT_MAX_SIZE = 20L * 1024L * 1024L // 20 MB
        const val DEFAULT_RATIO = 0.01f
    }
}
