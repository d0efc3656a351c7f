package ad.view

/** Ad and video events forwarded to the OMID session (see OmidVisibilityTracker.dispatchVideoEvent). */
enum class OmidEventType {
    IMPRESSION, CLICK, ERROR,
    VD_PAUSE, VD_RESUME, VD_SKIP, VD_BUFFER_START, VD_BUFFER_END,
    VD_1Q, VD_MID, VD_3Q, VD_COMPLETE, VD_FULLSCREEN, VD_NORMAL, VD_VOLUME_CHANGE
}
