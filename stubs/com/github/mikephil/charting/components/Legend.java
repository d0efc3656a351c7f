// Stand-in for MPAndroidChart's Legend (MPAndroidChart is not on Maven Central): the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
