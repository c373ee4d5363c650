// Stand-in for PhotoView's PhotoView (not served here): an ImageView that a pinch zooms; the app only loads an image into it.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

class PhotoView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private val scaler by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Starts from the matrix the current scale type draws with, so the first pinch keeps the fit.
                val m = Matrix(imageMatrix)
                m.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                scaleType = ScaleType.MATRIX
                imageMatrix = m
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = scaler.onTouchEvent(event) || super.onTouchEvent(event)
}
