/*
 * Draws a progress ring as a full grey circle track with a blue-to-purple sweep-gradient arc over
 * it, whose length follows a percentage. setPercentage clamps the value and invalidates the view.
 * onDraw then rebuilds the shader and the arc path from the size cached in onSizeChanged.
 */
package com.raldador.mapcat.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

class GradientRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        // Same 12dp width as the inset subtracted from the radius in onDraw.
        strokeWidth = dpToPx(12f)
    }

    private val greyPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = dpToPx(12f)
        color = Color.parseColor("#EDEDED")
    }

    private val path = Path()
    /**
     * Starts at 100, so a full ring shows until setPercentage is called.
     */
    private var percentage: Float = 100f
    private var width: Int = 0
    private var height: Int = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算圆心位置
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        // 计算半径（确保圆环完全显示在视图内部）
        val radius = (width.coerceAtMost(height) / 2f) - dpToPx(12f)

        // 计算进度对应的角度
        val sweepAngle = (percentage / 100f) * 360f

        // 创建梯度
        val gradient = SweepGradient(
            centerX,
            centerY,
            intArrayOf(
                Color.parseColor("#2B8EFF"), // 起始颜色
                Color.parseColor("#D05AFF")  // 结束颜色
            ),
            floatArrayOf(0f, 1f)
        )

        paint.shader = gradient

        // 重置路径
        path.reset()

        // 创建圆弧
        path.addArc(
            RectF(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
            ),
            0f,
            sweepAngle
        )

        // 绘制背景圆环
        canvas.drawCircle(centerX, centerY, radius, greyPaint)

        // 绘制进度圆环
        canvas.drawPath(path, paint)
    }

    fun setPercentage(percentage: Float) {
        this.percentage = percentage.coerceIn(0f, 100f)
        invalidate()
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}
