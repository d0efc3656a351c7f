package chart.layout

/** A pair of extents; -1 in both marks an unspecified size. */
data class Size2(val width: Float, val height: Float)
