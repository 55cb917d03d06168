/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart), which the registry does
 * not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The bars of one series, and how they look. */
public class BarDataSet {

    private final List<BarEntry> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private int barShadowColor = 0xFFD7D7D7;
    private boolean highlightEnabled = true;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBarShadowColor() {
        return barShadowColor;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /**
     * Returns null when no formatter is set, whereas the library's returns a default formatter;
     * the stub chart then prints the raw float.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
