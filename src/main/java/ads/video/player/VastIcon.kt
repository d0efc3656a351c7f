package ads.video.player

/** Marks a resolved VAST creative or icon that the player can show. */
interface VastIcon
