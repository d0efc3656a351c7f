package vastbase

/** Marks a resolved element of a VAST document (an ad, an icon). */
interface VastElement
