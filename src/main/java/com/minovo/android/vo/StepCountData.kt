/*
 * Holds a step count snapshot that Gson reads from JSON and that Android passes between components
 * as a Parcelable. writeToParcel and createFromParcel must handle the same fields in the same
 * order: total count, map flag, map size and entries, date, then promotion flag.
 */
package com.minovo.android.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StepCountData(
        @SerializedName("MOVE_ALL_CNT") var allStepCount: Int = 0,
        @SerializedName("MOVE_CNT") var stepCounts: Map<String, Int>? = null,
        @SerializedName("MOVE_DTH") var stepCountDate: String? = null,
        @SerializedName("MOVE_PROMOTION") var isAchievePromotion: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepCountData> = object : Parcelable.Creator<StepCountData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): StepCountData {
                val allStepCount = parcel.readInt()
                // A flag of 0 means the map was null, and 1 means a size and entries follow; for
                // example, {"09"=120} is written as 1, 1, "09", 120.
                val stepCounts = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // keys are read as written; a null key is kept as is
                    LinkedHashMap<String?, Int>(size).also {
                        for (i in 0 until size) {
                            it[parcel.readString()] = parcel.readInt()
                        }
                    } as Map<String, Int>
                }

                return StepCountData(
                    allStepCount = allStepCount,
                    stepCounts = stepCounts,
                    stepCountDate = parcel.readString(),
                    isAchievePromotion = parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<StepCountData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allStepCount)
        stepCounts?.let { stepCountsMap ->
            dest.writeInt(1)
            val setSize = stepCountsMap.size
            dest.writeInt(setSize)
            for ((key, value) in stepCountsMap) {
                dest.writeString(key)
                dest.writeInt(value)
            }
        } ?: dest.writeInt(0)

        dest.writeString(stepCountDate)
        // A Parcel has no boolean write here, so the flag travels as 1 or 0 and is read back with
        // != 0.
        dest.writeInt(if (isAchievePromotion) 1 else 0)
    }

    /**
     * Only the date is shown, as "(date=… )"; counts and the flag are left out.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("(date=")
            append(stepCountDate)
            append(" )")
        }.toString()
    }
}
