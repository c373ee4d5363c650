// Stand-in for SwipeMenuListView (not served here): a ListView whose rows, swiped to the left, open a menu of the items the creator gives each row.
package com.baoyz.swipemenulistview

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import kotlin.math.abs

/** One button of a row's menu: a title (size in sp, colour) on a background, width in pixels. */
class SwipeMenuItem(@Suppress("UNUSED_PARAMETER") context: Context) {
    var title: String? = null
    var titleSize = 0
    var titleColor = 0
    var background: Drawable? = null
    var width = 0
}

/** A row's menu, which the creator fills. */
class SwipeMenu internal constructor() {
    internal val items = ArrayList<SwipeMenuItem>()

    fun addMenuItem(item: SwipeMenuItem) {
        items.add(item)
    }
}

fun interface SwipeMenuCreator {
    fun create(menu: SwipeMenu)
}

class SwipeMenuListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    /** Gets a tap on item index of the menu of the row at position; false closes the menu. */
    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(position: Int, menu: SwipeMenu, index: Int): Boolean
    }

    private var creator: SwipeMenuCreator? = null
    private var listener: OnMenuItemClickListener? = null
    private var downX = 0f
    private var downY = 0f

    fun setMenuCreator(creator: SwipeMenuCreator) {
        this.creator = creator
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        this.listener = listener
    }

    /** Each row of adapter is laid out beside its menu, which stays hidden until the row is swiped. */
    override fun setAdapter(adapter: ListAdapter?) {
        super.setAdapter(adapter?.let { rows -> object : BaseAdapter() {
            override fun getCount() = rows.count
            override fun getItem(position: Int): Any? = rows.getItem(position)
            override fun getItemId(position: Int) = rows.getItemId(position)
            override fun registerDataSetObserver(observer: DataSetObserver) = rows.registerDataSetObserver(observer)
            override fun unregisterDataSetObserver(observer: DataSetObserver) = rows.unregisterDataSetObserver(observer)

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = LinearLayout(context)
                row.addView(rows.getView(position, null, row), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                val menu = SwipeMenu().also { creator?.create(it) }
                val menuView = LinearLayout(context).apply { visibility = GONE }
                for ((index, item) in menu.items.withIndex()) {
                    menuView.addView(TextView(context).apply {
                        text = item.title
                        textSize = item.titleSize.toFloat()
                        setTextColor(item.titleColor)
                        background = item.background
                        gravity = Gravity.CENTER
                        setOnClickListener { if (listener?.onMenuItemClick(position, menu, index) != true) menuView.visibility = GONE }
                    }, LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT))
                }
                row.addView(menuView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
                return row
            }
        } })
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        val row = getChildAt(pointToPosition(downX.toInt(), downY.toInt()) - firstVisiblePosition) as? ViewGroup
        if (ev.actionMasked == MotionEvent.ACTION_UP && downX - ev.x > width / 3 && downX - ev.x > abs(ev.y - downY) && row != null) {
            // the list forgets the gesture (no click), and the row's menu opens
            super.onTouchEvent(MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL })
            row.getChildAt(1).visibility = VISIBLE
            return true
        }
        return super.onTouchEvent(ev)
    }
}
