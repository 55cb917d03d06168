/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart), which the registry
 * does not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range, its labels and its lines. A range end left unset (NaN) follows the data. */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private float[] gridDash;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private int axisLineColor = 0xFF808080;
    private float axisLineWidth = 1f;
    private ValueFormatter valueFormatter;
    /**
     * An unset end stays NaN and its getter returns NaN, whereas the library's getters return the
     * range it computed from the data.
     */
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** {line, space, phase} in px, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /**
     * Takes any count as given, while the library clamps it to between 2 and 25.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
