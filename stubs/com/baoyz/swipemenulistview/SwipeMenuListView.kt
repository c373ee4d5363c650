// Stand-in for SwipeMenuListView (not served here): a ListView whose rows can be swiped sideways, as the alerts list deletes with.
package com.baoyz.swipemenulistview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView
import kotlin.math.abs

class SwipeMenuListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    /** Gets the row a finger moved across sideways, by more than a third of the list's width. */
    var onSwipe: ((position: Int) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        val position = pointToPosition(downX.toInt(), downY.toInt())
        if (ev.actionMasked == MotionEvent.ACTION_UP && abs(ev.x - downX) > width / 3 && abs(ev.x - downX) > abs(ev.y - downY)
            && position != INVALID_POSITION && onSwipe != null) {
            // the list forgets the gesture (no click), then the row is handed over
            super.onTouchEvent(MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL })
            onSwipe?.invoke(position)
            return true
        }
        return super.onTouchEvent(ev)
    }
}
