/*
 * Carries an index, a string and a flag between Android components as a Parcelable. The parcel
 * constructor must read in the order writeToParcel writes: int, then string, then byte.
 */
package com.minovo.android.vo

import android.os.Parcel
import android.os.Parcelable

class TempParcelData() : Parcelable {

    /**
     * Runs init through this() first, then overwrites those defaults with the parcel's values.
     */
    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        // Throws if the parcel holds a null string.
        tempString = parcel.readString()!!
        // Any nonzero byte reads as true.
        tempBoolean = parcel.readByte() != 0.toByte()
    }

    var tempString : String
    var index :Int
    var tempBoolean : Boolean

    init {
        tempString = ""
        index = 0
        tempBoolean = false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(tempString)
        parcel.writeByte(if (tempBoolean) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempParcelData> {
        override fun createFromParcel(parcel: Parcel): TempParcelData {
            return TempParcelData(parcel)
        }

        override fun newArray(size: Int): Array<TempParcelData?> {
            return arrayOfNulls(size)
        }
    }
}
