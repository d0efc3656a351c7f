/*
 * Describes one category by count, name and position, and is Parcelable so Android components can
 * pass it between them.
 */
package com.minovo.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cate(@SerializedName("count") val count : Int = 0,
                @SerializedName("dd_name") val ddName : String = "",
                @SerializedName("index") val index : Int = -1) : Parcelable {

  /**
   * Prints ddName in quotes; index is -1 when no position was given.
   */
  override fun toString(): String {
    return "Cate(count=$count, ddName='$ddName', index=$index)"
  }
}
