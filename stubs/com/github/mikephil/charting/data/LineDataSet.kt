// Stand-in for MPAndroidChart's LineDataSet (not served here): the points and the line style this app sets.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

class LineDataSet(internal val entries: List<Entry>, internal val label: String) {
    /** Line width in dp. */
    var lineWidth = 1f
    /** Drawn under the line when filling is on. */
    var fillDrawable: Drawable? = null

    internal var lineColor = Color.DKGRAY
    internal var circles = true
    internal var showValues = true
    internal var filled = false

    fun setColor(color: Int) { lineColor = color }
    fun setDrawCircles(enabled: Boolean) { circles = enabled }
    fun setDrawValues(enabled: Boolean) { showValues = enabled }
    fun setDrawFilled(enabled: Boolean) { filled = enabled }
}
