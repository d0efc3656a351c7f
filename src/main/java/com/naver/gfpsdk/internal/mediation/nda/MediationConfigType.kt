/*
 * Lists mediation configuration kinds, each pairing a numeric type id with the fully qualified
 * name of its configuration class and a flag marking the V2 kind. The companion's fromId maps an
 * id back to its entry; the ids run from 102 to 111 with no duplicates, so at most one entry can
 * match.
 */
package com.naver.gfpsdk.internal.mediation.nda

public enum class MediationConfigType(
    public val typeId: Int, public val configurationClassName: String, public val isV2: Boolean
) {
    /**
     * Configuration type for Expand video mediation
     */
    EXPAND_VIDEO(102, "com.naver.gfpsdk.mediation.expandvideo.ExpandVideoConfiguration", isV2 = false),

    /**
     * Configuration type for Countdown mediation
     */
    COUNTDOWN(103, "com.naver.gfpsdk.mediation.countdown.CountDownConfiguration", isV2 = false),

    /**
     * Configuration type for Expand image mediation
     */
    EXPAND_IMAGE(104, "com.naver.gfpsdk.mediation.expandimage.ExpandImageConfiguration", isV2 = false),

    /**
     * Configuration type for Expand video plus mediation
     */
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.mediation.expandvideoplus.ExpandVideoPlusConfiguration", isV2 = false),

    /**
     * Configuration type for Drag expand image mediation
     */
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.mediation.dragexpandimage.DragExpandImageConfiguration", isV2 = false),

    /**
     * The only entry with isV2 set to true.
     */
    EXPAND_VIDEO_PLUS_V2(107,
        "com.naver.gfpsdk.mediation.expandvideoplusv2.ExpandVideoPlusV2Configuration", isV2 = true),

    DOUBLE_CROWN(108, "com.naver.gfpsdk.mediation.doublecrown.DoubleCrownConfiguration", isV2 = false),

    EXPAND_DOUBLE_CROWN(109,
        "com.naver.gfpsdk.mediation.expanddoublecrown.ExpandDoubleCrownConfiguration", isV2 = false),

    TRIPLE_CROWN(110, "com.naver.gfpsdk.mediation.TripleCrownConfiguration", isV2 = false),

    EXPAND_DOUBLE_CROWN_IMAGE(111,
        "com.naver.gfpsdk.mediation.expanddoublecrownimage.ExpandDoubleCrownImageConfiguration", isV2 = false),

    ;

    public companion object {
        @JvmStatic
        public fun fromId(id: Int?): MediationConfigType? {
            // Scans every entry in declaration order; a null id or one outside 102 to 111 matches
            // nothing and returns null, while for example fromId(107) returns
            // EXPAND_VIDEO_PLUS_V2.
            for (itemType in values()) {
                if (id == itemType.typeId) {
                    return itemType
                }
            }
            return null
        }
    }
}
