/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart), which the registry
 * does not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
