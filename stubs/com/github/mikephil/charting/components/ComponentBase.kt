// Stand-in for MPAndroidChart's chart components (not served here): the switches this app sets on them.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

/** The chart's description; this app only switches it off, and it carries no text here. */
class Description : ComponentBase()

/** The row of data set labels under the chart. */
class Legend : ComponentBase()

/** The base line under the chart. */
class XAxis : ComponentBase()

/** A value axis; the spaces are percents of the data's value range added above and below it. */
class YAxis : ComponentBase() {
    var spaceTop = 10f
    var spaceBottom = 10f
}
