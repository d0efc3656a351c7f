/*
 * Describes a tracker with a uri, a one-time flag, an offset, a fired flag and a postfix path, and
 * exposes them through AbstractMediaPlayer's members. isLooping reports oneTime, isReady and
 * setPlaying read and set fired, and title reads and sets postfixPath. writeToParcel and
 * ProgressEventTrackerCreator handle the five fields in the same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads

@Keep
data class ProgressEventTracker @JvmOverloads constructor(
    override val uri: String,
    private val oneTime: Boolean,
    val offset: Long,
    private var fired: Boolean = false,
    private var postfixPath: String = "",
) : AbstractMediaPlayer(), Parcelable {

    override val isLooping: Boolean
        get() = oneTime

    override var isReady: Boolean
        get() = fired
        set(value) {
            fired = value
        }

    override var title: String
        get() = postfixPath
        set(value) {
            postfixPath = value
        }

    override fun setPlaying(playing: Boolean) {
        fired = playing
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // write data to Parcel
        parcel.apply {
            writeString(uri)
            // Booleans are written as the ints 1 or 0, and the creator reads any nonzero value as
            // true.
            writeInt(if (oneTime) 1 else 0)
            writeLong(offset)
            writeInt(if (fired) 1 else 0)
            writeString(postfixPath)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressEventTracker> = ProgressEventTrackerCreator()
    }

    class ProgressEventTrackerCreator : Parcelable.Creator<ProgressEventTracker> {
        override fun createFromParcel(parcel: Parcel): ProgressEventTracker {
            // get data from Parcel.
            return parcel.run {
                ProgressEventTracker(
                    uri = readString()!!,
                    oneTime = readInt() != 0,
                    offset = readLong(),
                    fired = readInt() != 0,
                    postfixPath = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ProgressEventTracker?> {
            return arrayOfNulls(size)
        }
    }
}
