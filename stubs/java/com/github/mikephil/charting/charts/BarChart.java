/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart), which the registry does
 * not serve. A plain view that draws the bars of its BarData between the axes' minimum and maximum
 * (a range end left unset follows the data), the grid lines of the axes that draw them, the X axis
 * line and labels from the X axis ValueFormatter, and each bar's value from the data set's formatter.
 * No touch gestures (the app turns scaling off).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {

    /**
     * Fixed at the library's default bar width; the library reads the width from BarData, where it
     * can be changed.
     */
    private static final float BAR_WIDTH = 0.85f;
    private static final int GRID_COLOR = 0xFFDDDDDD;

    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean scaleEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * onDraw never reads the legend or the description, so their settings change nothing here,
     * whereas the library draws both.
     */
    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The flag is never read.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    private static float orElse(float value, float fallback) {
        return Float.isNaN(value) ? fallback : value;
    }

    private static String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }

    // Where an axis puts its labels and grid lines between min and max.
    private static float[] labelPositions(AxisBase axis, float min, float max) {
        int n = axis.getLabelCount();
        if (n < 1 || max <= min) {
            return new float[0];
        }
        if (axis.isForceLabelsEnabled()) {
            float[] positions = new float[n];
            for (int i = 0; i < n; i++) {
                positions[i] = n == 1 ? min : min + i * (max - min) / (n - 1);
            }
            return positions;
        }
        // Unlike the library, this step is not rounded to a round number. For 0 to 100 with 6
        // labels it steps by 16.67, giving seven positions from 0 to 100, where the library would
        // step by 20.
        float step = (max - min) / n;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        int count = (int) Math.floor((max - min) / step) + 1;
        float[] positions = new float[count];
        float first = (float) Math.ceil(min / step) * step;
        for (int i = 0; i < count; i++) {
            positions[i] = first + i * step;
        }
        return positions;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float dataMinX = Float.MAX_VALUE, dataMaxX = -Float.MAX_VALUE, dataMaxY = 0f, dataMinY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                dataMinX = Math.min(dataMinX, e.getX());
                dataMaxX = Math.max(dataMaxX, e.getX());
                dataMinY = Math.min(dataMinY, e.getY());
                dataMaxY = Math.max(dataMaxY, e.getY());
            }
        }
        if (dataMinX > dataMaxX) {
            dataMinX = 0f;
            dataMaxX = 0f;
        }
        float xMin = orElse(xAxis.getAxisMinimum(), dataMinX - BAR_WIDTH / 2);
        float xMax = orElse(xAxis.getAxisMaximum(), dataMaxX + BAR_WIDTH / 2);
        float yMin = orElse(axisLeft.getAxisMinimum(), dataMinY);
        // The range is exactly the data's, without the extra space above the highest bar that the
        // library's Y axis adds by default.
        float yMax = orElse(axisLeft.getAxisMaximum(), dataMaxY);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        float xText = xAxis.getTextSize() * density;
        boolean labelsAtTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelSpace = xAxis.isEnabled() ? xText * 1.6f : 0f;
        // Room for half of an end label ("00:00") on each side.
        float left = getPaddingLeft() + xText * 1.5f;
        float right = getWidth() - getPaddingRight() - xText * 1.5f;
        float top = getPaddingTop() + xText * 1.2f + (labelsAtTop ? labelSpace : 0f);
        float bottom = getHeight() - getPaddingBottom() - (labelsAtTop ? 0f : labelSpace);
        if (right <= left || bottom <= top) {
            return;
        }
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        // Grid lines: vertical ones for the X axis, horizontal ones for each Y axis, on that axis's range.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GRID_COLOR);
        paint.setStrokeWidth(density);
        // The Y axes get only grid lines here, never the axis lines or labels that the library
        // draws for them.
        AxisBase[] axes = {xAxis, axisLeft, axisRight};
        for (AxisBase axis : axes) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            float[] dash = axis.getGridDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            if (axis == xAxis) {
                for (float x : labelPositions(axis, xMin, xMax)) {
                    float px = left + (x - xMin) * xScale;
                    canvas.drawLine(px, top, px, bottom, paint);
                }
            } else {
                float aMin = orElse(axis.getAxisMinimum(), yMin);
                float aMax = orElse(axis.getAxisMaximum(), yMax);
                for (float y : labelPositions(axis, aMin, aMax)) {
                    float py = bottom - (y - aMin) * (bottom - top) / (aMax - aMin);
                    canvas.drawLine(left, py, right, py, paint);
                }
            }
        }
        paint.setPathEffect(null);

        // Bars, and each bar's value above it.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9 * density);
        float base = bottom - (Math.max(yMin, Math.min(0f, yMax)) - yMin) * yScale;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                if (e.getX() < xMin || e.getX() > xMax) {
                    continue;
                }
                float value = Math.max(yMin, Math.min(yMax, e.getY()));
                float cx = left + (e.getX() - xMin) * xScale;
                float halfWidth = BAR_WIDTH / 2 * xScale;
                float py = bottom - (value - yMin) * yScale;
                paint.setColor(set.getColor());
                canvas.drawRect(Math.max(left, cx - halfWidth), Math.min(py, base),
                        Math.min(right, cx + halfWidth), Math.max(py, base), paint);
                String label = format(set.getValueFormatter(), e.getY());
                if (!label.isEmpty()) {
                    paint.setColor(0xFF3F3F3F);
                    canvas.drawText(label, cx, Math.min(py, base) - 2 * density, paint);
                }
            }
        }

        // X axis line and labels.
        if (xAxis.isEnabled()) {
            float lineY = labelsAtTop ? top : bottom;
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            canvas.drawLine(left, lineY, right, lineY, paint);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xText);
            float textY = labelsAtTop ? top - xText * 0.5f : bottom + xText * 1.2f;
            for (float x : labelPositions(xAxis, xMin, xMax)) {
                String label = format(xAxis.getValueFormatter(), x);
                if (!label.isEmpty()) {
                    canvas.drawText(label, left + (x - xMin) * xScale, textY, paint);
                }
            }
        }
    }
}
