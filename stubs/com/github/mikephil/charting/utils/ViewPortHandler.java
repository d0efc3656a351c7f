// Stand-in for MPAndroidChart's ViewPortHandler (MPAndroidChart is not on Maven Central): the chart's drawing area.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
