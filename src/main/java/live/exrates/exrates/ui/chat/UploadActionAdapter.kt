/*
 * Fills an Android list with upload actions, each row showing one item's icon and title in a light
 * text style. getView inflates a row only when no recycled view is passed in, keeps the looked-up
 * views in a ViewHolder stored as the row's tag, and then rebinds them from the item at that
 * position. Item ids are just the positions.
 */
package live.exrates.exrates.ui.chat

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import live.exrates.exrates.R

class UploadActionAdapter
    (private var activity: Activity, private var items: ArrayList<UploadActionItem>) : BaseAdapter() {

    // Keeps the row's icon and name views so that a recycled row skips repeated findViewById
    // lookups.
    private class ViewHolder(row: View) {
        var icon: ImageView? = null
        var name: TextView? = null

        init {
            this.icon = row.findViewById(R.id.icon)
            this.name = row.findViewById(R.id.name)
        }
    }

    override fun getItem(position: Int): UploadActionItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.item_list_icon_name_light, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled row carries the ViewHolder set when it was inflated, so this cast relies
            // on every row coming from this adapter.
            viewHolder = convertView.tag as ViewHolder
        }
        val i = items[position]
        viewHolder.icon?.setImageResource(i.icon)
        viewHolder.name?.textSize = 16F
        viewHolder.name?.setTextColor(ContextCompat.getColor(activity, R.color.colorTextLight))
        viewHolder.name?.text = i.title
        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewTypeCount(): Int {
        return 2
    }
}
