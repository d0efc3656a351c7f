package chart.layout

/** The chart axes a setting applies to; XY means both. */
internal enum class Axis { X, Y, XY }
