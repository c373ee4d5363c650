/*
 * Fills folder rows from DisplayAssetsFoldersItem entries and reuses inflated views through a
 * ViewHolder kept in each view's tag. Each bind resets the name text size and applies the item's
 * background drawable. A non-empty folders value shows a local icon and a string-resource name. An
 * empty one shows a source name and an image fetched by Picasso.
 */
package live.exrates.exrates.ui.display_assets

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import live.exrates.exrates.R
import live.exrates.exrates.ref.TypeAssets

class DisplayAssetsFoldersAdapter(private val activity: Activity, private val items: ArrayList<DisplayAssetsFoldersItem>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.row_folder_assets_display, null)

            holder = ViewHolder(view)
            view.tag = holder

        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val rowItem = getItem(position)

        if (holder.name != null) {
            // Set on every bind, in the sp units that setTextSize uses by default, so recycled
            // rows always start from the same size.
            holder.name!!.textSize = 16f
        }

        if (holder.bgcolor != null) {
            // The item's bgcolor is a drawable resource id, not a colour value.
            holder.bgcolor!!.background = ContextCompat.getDrawable(activity, rowItem.bgcolor)
        }

        // The folders field only selects the branch here; its contents are not otherwise used.
        if (rowItem.folders != "") {
            if (holder.icon != null) {
                holder.icon!!.visibility = View.GONE
            }
            if (holder.icon_main != null) {
                holder.icon_main!!.visibility = View.VISIBLE
            }

            if (holder.name != null) {
                // In this branch, name and icon are resource ids: a string and a drawable.
                holder.name!!.text = activity.getString(rowItem.name)
            }

            if (holder.icon_main != null) {
                holder.icon_main!!.setImageResource(rowItem.icon)
            }
        } else {
            // An empty folders value means a source row: the remote icon is shown and the local
            // one is hidden.
            if (holder.icon != null) {
                holder.icon!!.visibility = View.VISIBLE
            }
            if (holder.icon_main != null) {
                holder.icon_main!!.visibility = View.GONE
            }

            if (holder.name != null) {
                // The label comes from the side_source_id lookup rather than the item's name
                // resource.
                holder.name!!.text = TypeAssets().GetSourceName(rowItem.side_source_id, activity)
            }

            Picasso.get()
                .load("https://assets.example/img/" + rowItem.side_image_url)
                .into(holder.icon)
        }

        return view
    }

    override fun getItem(i: Int): DisplayAssetsFoldersItem {
        return items[i]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getViewTypeCount(): Int {
        // No getItemViewType override exists here, so BaseAdapter's default of 0 applies to every
        // row.
        return 2
    }

    /**
     * Holds the row's children, found once per inflation. Any id missing from the layout leaves
     * its field null.
     */
    private class ViewHolder(itemView: View) {
        // Define view
        var name: TextView? = itemView.findViewById(R.id.name)

        var icon: ImageView? = itemView.findViewById(R.id.icon)
        var icon_main: ImageView? = itemView.findViewById(R.id.icon_main)

        var bgcolor: LinearLayout? = itemView.findViewById(R.id.bgcolor)
    }

}
