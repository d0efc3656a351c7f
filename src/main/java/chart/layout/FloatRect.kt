package chart.layout

/** A rectangle in float screen coordinates. */
internal data class FloatRect(val left: Float, val top: Float, val right: Float, val bottom: Float)
