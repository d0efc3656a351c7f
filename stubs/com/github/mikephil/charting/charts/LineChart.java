// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart; MPAndroidChart is not on Maven Central): a plain view so layouts and bindings that hold a LineChart compile and inflate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
