package ads3

/** Where an ad block sits in a list. */
enum class AdPosition { TOP, MIDDLE, BOTTOM }
