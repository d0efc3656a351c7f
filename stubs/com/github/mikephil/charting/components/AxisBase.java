// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not on Maven Central): axis settings and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected boolean mDrawGridLines = true, mDrawLabels = true, mDrawAxisLine = true, mLimitLinesBehind, mGridLinesBehind = true, mGranularityEnabled;
    protected float mAxisMinimum, mAxisMaximum, mAxisLineWidth = 1f;
    protected int mAxisLineColor = 0xFF808080, mGridColor = 0xFF808080, mLabelCount = 6;
    protected ValueFormatter mValueFormatter;

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
    public void setDrawLimitLinesBehindData(boolean behind) { mLimitLinesBehind = behind; }
    public void setDrawGridLinesBehindData(boolean behind) { mGridLinesBehind = behind; }
    public void setDrawGridLines(boolean draw) { mDrawGridLines = draw; }
    public void setDrawLabels(boolean draw) { mDrawLabels = draw; }
    public void setDrawAxisLine(boolean draw) { mDrawAxisLine = draw; }
    /**
     * Only stores the value, so getAxisMinimum gives 0 until it is set, where the library would
     * compute the minimum from the data.
     */
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public void setGridColor(int color) { mGridColor = color; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    /**
     * The force flag is ignored; the library keeps it to draw exactly this many labels.
     */
    public void setLabelCount(int count, boolean force) { mLabelCount = count; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
}
