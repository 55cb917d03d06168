/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart), which the registry does
 * not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
