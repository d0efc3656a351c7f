/*
 * Lists the VAST Tracking event names as constants, each carrying the exact attribute spelling,
 * and maps text back to a constant.
 */
package vast

/** VAST tracking event names (the `event` attribute of a Tracking element). */
enum class TrackingEvent(val value: String) {
    /**
     * Lookup must go through value, not the constant name: PLAYER_EXPAND is spelled "playerExpand"
     * and MID_POINT is spelled "midpoint".
     */
    MUTE("mute"), UNMUTE("unmute"), PAUSE("pause"), RESUME("resume"), REWIND("rewind"), SKIP("skip"),
    PLAYER_EXPAND("playerExpand"), PLAYER_COLLAPSE("playerCollapse"), NOT_USED("notUsed"), LOADED("loaded"),
    START("start"), FIRST_QUARTILE("firstQuartile"), MID_POINT("midpoint"), THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"), OTHER_AD_INTERACTION("otherAdInteraction"), PROGRESS("progress"),
    CLOSE_LINEAR("closeLinear"), CREATIVE_VIEW("creativeView"), ACCEPT_INVITATION("acceptInvitation"),
    AD_EXPAND("adExpand"), AD_COLLAPSE("adCollapse"), MINIMIZE("minimize"), CLOSE("close"),
    OVERLAY_VIEW_DURATION("overlayViewDuration"), FULLSCREEN("fullscreen"), EXIT_FULLSCREEN("exitFullscreen"),
    EXPAND("expand"), COLLAPSE("collapse");

    /**
     * A null input never matches a constant, so it throws like any unknown name.
     */
    companion object {
        /** The constant whose value matches [value] (case-insensitive); an unknown name throws IllegalArgumentException. */
        @JvmStatic
        fun fromValue(value: String?): TrackingEvent = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
            ?: throw IllegalArgumentException("Unknown tracking event: $value")
    }
}
