// Stand-in for image-zoom-view's ImageViewZoom (not served here): an ImageView that a pinch zooms; the app uses it as a plain ImageView.
package ozaydin.serkan.com.image_zoom_view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

class ImageViewZoom(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private val scaler by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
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
