// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not on Maven Central): a value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
