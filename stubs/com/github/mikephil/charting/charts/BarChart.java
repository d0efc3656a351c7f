// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts.BarChart; MPAndroidChart is not on Maven Central): a plain view so layouts and bindings that hold a BarChart compile and inflate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
