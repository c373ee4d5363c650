// Stand-in for DragDropSwipeRecyclerView's list (not served here): a vertical RecyclerView whose items a DragDropSwipeAdapter lets the user drag and swipe.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DragDropSwipeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /** The layout each item inflates, taken from the layout's item_layout attribute. */
    var itemLayoutId: Int = attrs?.let { a ->
        (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == "item_layout" }?.let { a.getAttributeResourceValue(it, 0) }
    } ?: 0

    internal var swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun disableSwipeDirection(direction: ListOrientation.DirectionFlag) {
        swipeFlags = swipeFlags and direction.flag.inv()
    }

    object ListOrientation {
        enum class DirectionFlag(internal val flag: Int) {
            UP(ItemTouchHelper.UP), DOWN(ItemTouchHelper.DOWN), LEFT(ItemTouchHelper.LEFT), RIGHT(ItemTouchHelper.RIGHT)
        }
    }
}
