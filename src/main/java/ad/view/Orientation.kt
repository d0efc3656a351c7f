package ad.view

/** Direction in which a slot template lays out its ad items. */
enum class Orientation { HORIZONTAL, VERTICAL }
