package chart.layout

/** Space kept free on each side of a chart area, in pixels. */
internal data class Padding(val left: Float, val top: Float, val right: Float, val bottom: Float)
