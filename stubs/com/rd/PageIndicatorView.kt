// Stand-in for PageIndicatorView (not served here): a row of dots, one per page of the ViewPager in the same window, the current page's dot dark.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlin.math.min

/**
 * There is no onMeasure here, so wrap_content takes all the space the parent offers, as for any
 * plain View, and the dots are centred in it; the library measures the view to fit its dots.
 */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var pager: ViewPager? = null
    private var selection = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selection = position
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pager = findPager(rootView)?.also {
            it.addOnPageChangeListener(listener)
            selection = it.currentItem
        }
    }

    override fun onDetachedFromWindow() {
        pager?.removeOnPageChangeListener(listener)
        pager = null
        super.onDetachedFromWindow()
    }

    private fun findPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pager?.adapter?.count ?: 0
        if (count == 0) return
        val radius = min(height / 2f, 4 * resources.displayMetrics.density)
        val step = radius * 3
        val start = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + step * i, height / 2f, radius, paint)
        }
    }
}
