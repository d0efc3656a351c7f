// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts.PieChart; MPAndroidChart is not on Maven Central): a plain view so layouts and bindings that hold a PieChart compile and inflate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
