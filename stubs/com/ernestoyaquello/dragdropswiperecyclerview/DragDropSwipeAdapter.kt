// Stand-in for DragDropSwipeRecyclerView's adapter (not served here): binds the items, moves them on a drag from the handle view, removes them on a swipe.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class DragDropSwipeAdapter<T, U : DragDropSwipeAdapter.ViewHolder>(dataSet: List<T> = emptyList()) : RecyclerView.Adapter<U>() {
    abstract class ViewHolder(layout: View) : RecyclerView.ViewHolder(layout)

    private val items = dataSet.toMutableList()
    /**
     * Only a getter here, so the items are fixed by the constructor and changed only by moves and
     * swipes; the library's adapter also lets callers assign dataSet to replace them.
     */
    val dataSet: List<T> get() = items
    private var touchHelper: ItemTouchHelper? = null
    private var dragged: U? = null

    protected abstract fun getViewHolder(itemView: View): U
    protected abstract fun onBindViewHolder(item: T, viewHolder: U, position: Int)
    protected abstract fun getViewToTouchToStartDraggingItem(item: T, viewHolder: U, position: Int): View?
    protected open fun onDragStarted(item: T, viewHolder: U) {}
    protected open fun onDragFinished(item: T, viewHolder: U) {}

    fun moveItem(previousPosition: Int, newPosition: Int) {
        items.add(newPosition, items.removeAt(previousPosition))
        notifyItemMoved(previousPosition, newPosition)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U =
        getViewHolder(LayoutInflater.from(parent.context).inflate((parent as DragDropSwipeRecyclerView).itemLayoutId, parent, false))

    final override fun onBindViewHolder(holder: U, position: Int) {
        val item = items[position]
        onBindViewHolder(item, holder, position)
        getViewToTouchToStartDraggingItem(item, holder, position)?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper?.startDrag(holder)
            false
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val list = recyclerView as DragDropSwipeRecyclerView
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder) =
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, list.swipeFlags)

            override fun isLongPressDragEnabled() = false

            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                moveItem(vh.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            // The swiped item is removed at once here, whereas the library first asks the list's
            // swipe listener, which can return true to keep it in the data set.
            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
                val position = vh.bindingAdapterPosition
                items.removeAt(position)
                notifyItemRemoved(position)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onSelectedChanged(vh: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(vh, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && vh != null) {
                    dragged = vh as U
                    onDragStarted(items[vh.bindingAdapterPosition], vh)
                }
            }

            override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
                super.clearView(rv, vh)
                val holder = dragged
                if (holder != null && holder === vh) {
                    dragged = null
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onDragFinished(items[position], holder)
                }
            }
        }).also { it.attachToRecyclerView(list) }
    }
}
