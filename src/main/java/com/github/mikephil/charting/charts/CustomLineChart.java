package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's line chart view (a LineChart subclass) that the subscription and item-detail
 * layouts hold. The chart type names the drawing style ("main" for the subscription cards); the
 * data listener hears where the touched point's value and pixels are, so the card can place its
 * price label and cursor lines.
 */
public class CustomLineChart extends LineChart {

    /** Told the touched point: its value and y pixels, then its pixel position and value text. */
    public interface DataListener {
        void onValue(float value, float yPixel1, Float yPixel2);

        void onPoint(float xPixel, float yPixel, String value);
    }

    private String chartType = "";
    private DataListener dataListener;

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCHARTTYPE(String type) { chartType = type; }

    public String getCHARTTYPE() { return chartType; }

    public void setDataListener(DataListener listener) { dataListener = listener; }

    public DataListener getDataListener() { return dataListener; }
}
