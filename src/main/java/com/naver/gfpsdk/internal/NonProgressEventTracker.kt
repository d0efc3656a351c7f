/*
 * Tracks one event URI with a one-time flag, a fired flag and a path suffix, exposing them through
 * the AbstractMediaPlayer members and carrying all four through a Parcel.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NonProgressEventTracker @JvmOverloads constructor(
    override val uri: String,
    private val oneTime: Boolean,
    var fired: Boolean = false,
    private var postfixPath: String = ""
) : AbstractMediaPlayer(), Parcelable {

    /**
     * As in ProgressEventTracker: isLooping exposes oneTime, isReady and setPlaying stand for
     * fired, and title for postfixPath.
     */
    override val isLooping: Boolean
        get() = oneTime

    override val isReady: Boolean
        get() = fired

    override val title: String
        get() = postfixPath

    override fun setPlaying(playing: Boolean) {
        fired = playing
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        // Booleans go in as 1 or 0 ints and are read back as != 0, in the order uri, oneTime,
        // fired, postfixPath.
        out.writeInt(if (oneTime) 1 else 0)
        out.writeInt(if (fired) 1 else 0)
        out.writeString(postfixPath)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<NonProgressEventTracker> {
        override fun createFromParcel(parcel: Parcel): NonProgressEventTracker {
            return NonProgressEventTracker(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<NonProgressEventTracker?> {
            return arrayOfNulls(size)
        }
    }
}
