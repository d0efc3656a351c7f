package chart

import com.github.mikephil.charting.data.Entry

/**
 * One price-trend chart of a subscription card: the value range, the dates of the lowest and highest point, the x
 * labels, and per point its entry, colour, label flag and size (the last four lists run parallel).
 */
class ChartInfo {
    var maxValue: Float = 0f
    var minValue: Float = 0f
    var minDate: String = ""
    var maxDate: String = ""
    val labels = ArrayList<String>()
    val entries = ArrayList<Entry>()
    val colors = ArrayList<Int>()
    val flags = ArrayList<Boolean>()
    val sizes = ArrayList<Float>()
}
