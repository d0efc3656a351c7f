/*
 * Maps a reward callback response code to a status.
 */
package ad.view

enum class ResponseStatus {
    IDLE,
    WAIT,
    SUCCESS,
    FAIL;

    companion object {

        @JvmStatic
        fun fromResponse(response: RewardCallbackResponse?): ResponseStatus =
            when (response?.code?.toIntOrNull()) {
                0 -> SUCCESS
                in 1..199 -> FAIL
                in 200..299 -> WAIT
                in 300..899 -> FAIL
                999 -> WAIT
                else -> WAIT
            }
    }
}
