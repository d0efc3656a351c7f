package chart.layout

// An unspecified size has -1 in both dimensions.
internal fun Size2.isUnspecified(): Boolean {
    // Both dimensions must be -1; a size with only one -1 counts as specified.
    return height == width && width == -1f
}
