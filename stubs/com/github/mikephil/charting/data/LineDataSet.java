// Stand-in for MPAndroidChart's LineDataSet as the app's build of MPAndroidChart has it (MPAndroidChart is not on Maven Central): the points
// of one line with their per-point circle colours, label flags and sizes, and the line's drawing settings.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private List<Boolean> flags;
    private List<Float> sizes;
    private List<Integer> circleColors, valueColors;
    private int color;
    private float circleRadius, circleHoleRadius, lineWidth = 1f, valueTextSize, cubicIntensity = 0.2f;
    private boolean drawCircles = true, drawCircleHole = true, drawFilled, drawValues = true, highlightEnabled = true;
    private Drawable fillDrawable;
    private Mode mode = Mode.LINEAR;
    private String chartType = "";
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label, List<Boolean> flags) { this.entries = entries; this.label = label; this.flags = flags; }
    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setFlags(List<Boolean> flags) { this.flags = flags; }
    public void setSizes(List<Float> sizes) { this.sizes = sizes; }
    public void setCircleColors(List<Integer> colors) { circleColors = colors; }
    public void setValueTextColors(List<Integer> colors) { valueColors = colors; }
    public void setColor(int color) { this.color = color; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    /**
     * Stored as given; the library clamps the width to between 0 and 10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    /**
     * Stored as given; the library clamps the intensity to between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }
    public void setDrawCircles(boolean draw) { drawCircles = draw; }
    public void setDrawCircleHole(boolean draw) { drawCircleHole = draw; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setDrawValues(boolean draw) { drawValues = draw; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public void setMode(Mode mode) { this.mode = mode; }
    public void setChartType(String type) { chartType = type; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
