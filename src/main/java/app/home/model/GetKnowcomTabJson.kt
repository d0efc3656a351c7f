/*
 * Holds the Community, MinovoTV and HotClip sections of one parsed JSON response, each of them
 * nullable.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class GetKnowcomTabJson(
    @SerializedName("Community")
    val community: Community? = null,
    @SerializedName("MinovoTV")
    val minovoTV: List<MinovoTV>? = ArrayList(),
    @SerializedName("HotClip")
    val hotClip: List<HotClip>? = ArrayList()
)
