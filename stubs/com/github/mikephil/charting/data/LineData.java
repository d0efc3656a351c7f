// Stand-in for MPAndroidChart's LineData (MPAndroidChart is not on Maven Central): the data sets a line chart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(LineDataSet set) { dataSets.add(set); }
    public List<LineDataSet> getDataSets() { return dataSets; }
}
