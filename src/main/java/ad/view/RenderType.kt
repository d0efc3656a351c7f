package ad.view

/**
 * Which network or renderer shows an ad; [value] is the code in the ad call and init responses.
 */
enum class RenderType(val value: String) {
    NDA_BANNER("NDA_BANNER"),
    NDA_BANNER_JS("NDA_BANNER_JS"),
    NDA_BANNER_JS_TAG("NDA_BANNER_JS_TAG"),
    NDA_NATIVE_NORMAL("NDA_NATIVE_NORMAL"),
    NDA_NATIVE_SIMPLE("NDA_NATIVE_SIMPLE"),
    NDA_VIDEO("NDA_VIDEO"),
    DFP("DFP"),
    FAN("FAN"),
    IMA("IMA"),
    INMOBI("INMOBI"),
    DT("DT"),
    APS("APS"),
    VUNGLE("VUNGLE"),
    UNITY("UNITY"),
    PANGLE("PANGLE"),
    LAN("LAN"),
    IS("IS"),
    CHARTBOOST("CHARTBOOST"),
    BIDMACHINE("BIDMACHINE"),
    APPLOVIN("APPLOVIN"),
    EMPTY("EMPTY");

    companion object {
        /** The type with this code, or null for an unknown or null code. */
        @JvmStatic
        fun parse(value: String?): RenderType? = entries.firstOrNull { it.value == value }
    }
}
