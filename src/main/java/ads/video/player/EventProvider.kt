package ads.video.player

/** An event that a video ad view hands to its container (UI, non-linear, companion and icon events). */
interface EventProvider
