/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart), which the registry does
 * not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
