// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart; MPAndroidChart is not on Maven Central): a plain view so layouts and bindings that hold a LineChart compile and inflate; it keeps the axes, description, legend, data and touch settings the app sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private boolean drawBorders, drawGridBackground, touchEnabled = true, pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public LineData getData() { return data; }
    /** Drops the data, so the chart is empty until new data is set. */
    public void clear() { data = null; invalidate(); }
    public void setDrawBorders(boolean draw) { drawBorders = draw; }
    public void setDrawGridBackground(boolean draw) { drawGridBackground = draw; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
}
