// Stand-in for MPAndroidChart's LineData (not served here): the data sets a LineChart draws.
package com.github.mikephil.charting.data

class LineData(vararg dataSets: LineDataSet) {
    internal val dataSets: List<LineDataSet> = dataSets.toList()
}
