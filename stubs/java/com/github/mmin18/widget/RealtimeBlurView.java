/*
 * Stand-in for com.github.mmin18.widget.RealtimeBlurView, which the registry does not serve. The real
 * view blurs what lies behind it; this one covers it with a plain translucent white fill instead, which
 * hides the text underneath the same way.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    private static final int OVERLAY_COLOR = 0xE6F4F4F4;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
