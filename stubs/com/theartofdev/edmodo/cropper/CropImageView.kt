// Stand-in for android-image-cropper's CropImageView (not served here): an image with a crop window that a drag moves (or resizes from a corner), and the bitmap cut to it.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import kotlin.math.abs

class CropImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    /**
     * The library's enum also has ON_TOUCH, its default, which shows the lines only while the
     * window is touched; here there are two values and the default is OFF.
     */
    enum class Guidelines { OFF, ON }

    var guidelines = Guidelines.OFF
        set(value) { field = value; invalidate() }

    /** The crop window in view coordinates; empty until the image is first drawn. */
    private val window = RectF()
    private var corner = -1
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }

    /** The bitmap's part under the crop window (all of it before the window is shown). */
    val croppedImage: Bitmap
        get() {
            // With no image set, this cast throws, whereas the library's getCroppedImage() gives
            // null.
            val bitmap = (drawable as BitmapDrawable).bitmap
            if (window.isEmpty) return bitmap
            val r = RectF(window).apply { offset(-paddingLeft.toFloat(), -paddingTop.toFloat()) }
            Matrix().also { imageMatrix.invert(it) }.mapRect(r)
            val x = r.left.toInt().coerceIn(0, bitmap.width - 1)
            val y = r.top.toInt().coerceIn(0, bitmap.height - 1)
            return Bitmap.createBitmap(bitmap, x, y,
                r.width().toInt().coerceIn(1, bitmap.width - x), r.height().toInt().coerceIn(1, bitmap.height - y))
        }

    private fun imageBounds(): RectF? {
        val d = drawable ?: return null
        return RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()).also {
            imageMatrix.mapRect(it)
            it.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        window.setEmpty()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = imageBounds() ?: return
        if (window.isEmpty) window.set(bounds.apply { inset(width() / 10, height() / 10) })
        paint.strokeWidth = 2 * resources.displayMetrics.density
        canvas.drawRect(window, paint)
        if (guidelines == Guidelines.ON) {
            paint.strokeWidth = resources.displayMetrics.density
            for (i in 1..2) {
                val x = window.left + window.width() * i / 3
                val y = window.top + window.height() * i / 3
                canvas.drawLine(x, window.top, x, window.bottom, paint)
                canvas.drawLine(window.left, y, window.right, y, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bounds = imageBounds() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch near a corner resizes from it (0..3: top-left, top-right, bottom-left, bottom-right); elsewhere it moves the window.
                val reach = 24 * resources.displayMetrics.density
                corner = listOf(window.left to window.top, window.right to window.top, window.left to window.bottom, window.right to window.bottom)
                    .indexOfFirst { (x, y) -> abs(event.x - x) < reach && abs(event.y - y) < reach }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                when (corner) {
                    0 -> { window.left += dx; window.top += dy }
                    1 -> { window.right += dx; window.top += dy }
                    2 -> { window.left += dx; window.bottom += dy }
                    3 -> { window.right += dx; window.bottom += dy }
                    else -> window.offset(
                        dx.coerceIn(bounds.left - window.left, bounds.right - window.right),
                        dy.coerceIn(bounds.top - window.top, bounds.bottom - window.bottom))
                }
                window.sort()
                // No least size is kept here, so a corner drag can shrink the window to nothing
                // and the next draw resets it to the default inset; the library holds a minimum
                // window size.
                if (!window.intersect(bounds)) window.set(bounds)
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
