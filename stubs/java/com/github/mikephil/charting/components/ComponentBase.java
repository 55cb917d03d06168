/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart), which the
 * registry does not serve. Only what the app's phone-use chart uses; see charts/BarChart.java.
 */
package com.github.mikephil.charting.components;

/** What every chart component has: whether it is drawn, and its text size (dp) and colour. */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = 0xFF000000;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
