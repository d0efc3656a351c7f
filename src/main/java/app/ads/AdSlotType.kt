package app.ads

/**
 * of is a shortcut for FACTORY.find, which resolves the key through ThemeMode.findByKey.
 * The result may be null.
 */
interface AdSlotType {
    val key: String

    val loader: ThemeMode

    class AdSlotFactory {
        fun find(key: String?): AdSlotType? = ThemeMode.findByKey(key)
    }

    companion object {
        @JvmField
        val FACTORY = AdSlotFactory()

        @JvmStatic
        fun of(key: String?): AdSlotType? = FACTORY.find(key)
    }
}
