/*
 * Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart), which the
 * registry does not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.formatter;

/** Turns an axis or bar value into its label. */
public abstract class ValueFormatter {

    public ValueFormatter() {
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
