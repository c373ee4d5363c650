// Stand-in for MPAndroidChart's LineChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import kotlin.math.max

/**
 * Draws each data set of [data] as a line over the content area (the view less the viewport
 * offsets). Pinch scales the x axis (both axes with pinch zoom on), a drag pans it; both need
 * touch on.
 */
class LineChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    var isDragEnabled = true
    var data: LineData? = null
        set(value) { field = value; invalidate() }

    /**
     * On by default here, whereas MPAndroidChart starts with the grid background off, so this
     * content area is filled grey unless the app turns it off.
     */
    private var drawGridBackground = true
    private var touchEnabled = true
    private var scaleEnabled = true
    private var pinchZoom = false
    /**
     * Zero until setViewPortOffsets is called, so the lines fill the whole view under the labels;
     * the library works out offsets from its axes and legend until that call.
     */
    private val offsets = RectF()
    private var phaseX = 1f
    private var zoomX = 1f
    private var zoomY = 1f
    private var panX = 0f
    private var lastX = 0f
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density }
    private val scaler by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                zoomX = (zoomX * detector.scaleFactor).coerceIn(1f, 20f)
                // With pinch zoom off, only x scales here, whereas the library then scales x and y
                // separately.
                if (pinchZoom) zoomY = (zoomY * detector.scaleFactor).coerceIn(1f, 20f)
                invalidate()
                return true
            }
        })
    }

    fun setDrawGridBackground(enabled: Boolean) { drawGridBackground = enabled; invalidate() }
    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }

    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets.set(left, top, right, bottom)
        invalidate()
    }

    /** Reveals the lines from left to right over the given time; 0 shows them at once. */
    fun animateX(durationMillis: Int) {
        if (durationMillis <= 0) { phaseX = 1f; invalidate(); return }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { phaseX = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        if (scaleEnabled) scaler.onTouchEvent(event)
        if (isDragEnabled && event.actionMasked == MotionEvent.ACTION_MOVE && !(scaleEnabled && scaler.isInProgress)) {
            panX += event.x - lastX
            invalidate()
        }
        lastX = event.x
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets?.filter { it.entries.isNotEmpty() }.orEmpty()
        // Draws nothing when there are no points, whereas the library shows its no-data text.
        if (sets.isEmpty()) return
        val content = RectF(offsets.left, offsets.top, width - offsets.right, height - offsets.bottom)
        if (content.width() <= 0f || content.height() <= 0f) return
        if (drawGridBackground) {
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(240, 240, 240)
            canvas.drawRect(content, paint)
        }

        val points = sets.flatMap { it.entries }
        val minX = points.minOf { it.x }
        val spanX = max(points.maxOf { it.x } - minX, 1e-6f)
        val minY = points.minOf { it.y }
        val maxY = points.maxOf { it.y }
        val range = if (maxY > minY) maxY - minY else max(kotlin.math.abs(maxY), 1f)
        val top = maxY + range * axisLeft.spaceTop / 100f
        val bottom = minY - range * axisLeft.spaceBottom / 100f
        panX = panX.coerceIn(-content.width() * (zoomX - 1f), 0f)
        fun px(x: Float) = content.left + panX + (x - minX) / spanX * content.width() * zoomX
        fun py(y: Float) = content.centerY() + (content.bottom - (y - bottom) / (top - bottom) * content.height() - content.centerY()) * zoomY

        canvas.save()
        canvas.clipRect(content.left, content.top, content.left + content.width() * phaseX, content.bottom)
        for (set in sets) {
            val line = Path()
            set.entries.forEachIndexed { i, e -> if (i == 0) line.moveTo(px(e.x), py(e.y)) else line.lineTo(px(e.x), py(e.y)) }
            if (set.filled) {
                val area = Path(line).apply {
                    lineTo(px(set.entries.last().x), content.bottom)
                    lineTo(px(set.entries.first().x), content.bottom)
                    close()
                }
                val fill = set.fillDrawable
                if (fill != null) {
                    canvas.save()
                    canvas.clipPath(area)
                    fill.setBounds(content.left.toInt(), content.top.toInt(), content.right.toInt(), content.bottom.toInt())
                    fill.draw(canvas)
                    canvas.restore()
                } else {
                    paint.style = Paint.Style.FILL
                    paint.color = set.lineColor
                    paint.alpha = 85
                    canvas.drawPath(area, paint)
                }
            }
            paint.style = Paint.Style.STROKE
            paint.color = set.lineColor
            paint.strokeWidth = set.lineWidth * density
            canvas.drawPath(line, paint)
            paint.style = Paint.Style.FILL
            for (e in set.entries) {
                if (set.circles) canvas.drawCircle(px(e.x), py(e.y), 3 * density, paint)
                if (set.showValues) canvas.drawText("%.2f".format(e.y), px(e.x), py(e.y) - 5 * density, paint)
            }
        }
        canvas.restore()

        paint.style = Paint.Style.FILL
        paint.color = Color.GRAY
        paint.strokeWidth = density
        if (xAxis.isEnabled) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint)
        // Each enabled y axis gets only two labels here, the data's maximum and minimum, and no
        // grid lines, whereas the library draws several evenly spaced labels with grid lines.
        for ((axis, x) in listOf(axisLeft to content.left, axisRight to content.right - paint.measureText("%.2f".format(maxY)))) {
            if (!axis.isEnabled) continue
            canvas.drawText("%.2f".format(maxY), x, py(maxY) - 2 * density, paint)
            canvas.drawText("%.2f".format(minY), x, py(minY) + paint.textSize, paint)
        }
        if (legend.isEnabled) {
            var x = content.left
            for (set in sets) {
                paint.color = set.lineColor
                canvas.drawRect(x, content.bottom - paint.textSize, x + paint.textSize, content.bottom, paint)
                paint.color = Color.GRAY
                canvas.drawText(set.label, x + paint.textSize * 1.5f, content.bottom - 2 * density, paint)
                x += paint.textSize * 3 + paint.measureText(set.label)
            }
        }
    }
}
