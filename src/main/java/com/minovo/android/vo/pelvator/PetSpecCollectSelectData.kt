/*
 * This class is itself the list, so Gson can read a JSON array straight into it. Each element is
 * read as a code and title pair.
 */
package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName

class PetSpecCollectSelectData : ArrayList<PetSpecCollectSelectData.SpecCollectSelectData>() {

    data class SpecCollectSelectData(
        @SerializedName("code")
        var code: String = "",

        @SerializedName("title")
        var title: String = ""
    )
}
