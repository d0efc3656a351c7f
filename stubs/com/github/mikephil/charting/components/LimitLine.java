// Stand-in for MPAndroidChart's LimitLine (MPAndroidChart is not on Maven Central): a horizontal reference line at a value.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private final String mLabel;
    private int mLineColor = 0xFFED5B5B;
    private float mLineWidth = 2f;
    private float[] mDash;

    public LimitLine(float limit, String label) { mLimit = limit; mLabel = label; }
    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
    public void setLineColor(int color) { mLineColor = color; }
    public int getLineColor() { return mLineColor; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * Stores the three numbers as given; the library builds a dash path effect from them.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { mDash = new float[]{lineLength, spaceLength, phase}; }
}
