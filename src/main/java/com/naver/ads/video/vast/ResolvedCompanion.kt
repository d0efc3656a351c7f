package com.naver.ads.video.vast

import vast.media.VastResources

interface ResolvedCompanion : ResolvedCreative, VastResources {
    /**
     * Required attribute indicates the required type for a valid display of the companion creative.
     */
    val required: Required?

    val assetWidth: Int?
    val assetHeight: Int?

    val expandedWidth: Int?
    val expandedHeight: Int?
    val adSlotId: String?

    /**
     * The alternative text to show when the companion cannot be rendered.
     */
    val altText: String?

    val width: Int
    val height: Int

    /**
     * This is non-null even though RenderingMode.parse can return null, so implementations must
     * choose a value when parsing fails.
     */
    val renderingMode: RenderingMode

    val xmlEncoded: Boolean?

    enum class Required {
        // indicates that all companions are required for proper display.
        ALL,

        // indicates that at least one companion is necessary to call the whole set valid.
        ANY,

        // indicates that the companion ad is not necessary to play for the set to be considered valid.
        NONE;

        companion object {
            @JvmStatic
            fun parse(s: String?): Required? {
                // Matches the enum name ignoring case, so "all" and "All" both give ALL. Null or
                // an unknown value gives null instead of throwing.
                return values().firstOrNull {
                    it.name.equals(s, true)
                }
            }
        }
    }

    enum class RenderingMode {
        // the default value indicating the player can provide the assets at any time.
        DEFAULT,

        // the creative should be displayed in the context of the linear ad as a user-selectable clickable element.
        END_CARD,

        // The creative can be shown while the linear ad is playing.
        CONCURRENT;

        companion object {
            @JvmStatic
            fun parse(s: String?): RenderingMode? {
                // This uses the same case-insensitive lookup as Required.parse. "end_card" gives
                // END_CARD, and null or an unknown value gives null.
                return values().firstOrNull {
                    it.name.equals(s, true)
                }
            }
        }
    }
}
