/*
 * Binds a list of portfolio assets to rows of a single layout that holds both a regular asset row
 * and a group header, toggling which one is visible per item. Each getView call first re-reads
 * language and asset settings from SessionDB, then reuses or inflates a row, caches its child
 * views in a ViewHolder stored in the view tag, and fills them from the AssetsItem at that
 * position. The icon, subtitle and source label are chosen by the item's type_id, and the check
 * mark by active_asset.
 */
package live.exrates.exrates.ui.portfolio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso

import java.util.ArrayList

import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem

/**
 * The adapter only reads items by position, so changes to the list show up on the next redraw.
 */
class PortfolioAssetsAdapter(private val activity: Activity, private val items: ArrayList<AssetsItem>) : BaseAdapter() {
    private lateinit var SESSION: SessionDB
    /**
     * These start empty and are overwritten on each getView call; LANG_APP decides which subtitle
     * field is shown for remote-image assets.
     */
    private var LANG_APP = ""
    private var ASSET_MAIN = ""
    private var ASSETS_LIST = ""
    private var DECIMAL_PLACES = ""

    /**
     * Caches child lookups so recycled rows skip findViewById; every field is nullable and set
     * through ?., so an id missing from the layout leaves that part untouched rather than
     * throwing.
     */
    private class ViewHolder(itemView: View) {
        var imageFlag: FlagImageView? = null
        var imageUrl: ImageView? = null
        var name: TextView? = null
        var subname: TextView? = null
        var rate: TextView? = null
        var check: ImageView? = null
        var check_value: TextView? = null
        var type_str: TextView? = null
        var source: TextView? = null
        // Row layouts: a regular asset row and a group header row
        var rl_row_assets: RelativeLayout? = null
        var rl_row_assets_group: RelativeLayout? = null

        init {
            this.imageFlag = itemView.findViewById(R.id.imageFlag)
            this.imageUrl = itemView.findViewById(R.id.imageUrl)
            this.name = itemView.findViewById(R.id.name)
            this.subname = itemView.findViewById(R.id.subname)
            this.rate = itemView.findViewById(R.id.rate)
            this.check = itemView.findViewById(R.id.check_asset)
            this.check_value = itemView.findViewById(R.id.check_asset_value)
            this.type_str = itemView.findViewById(R.id.type_str)
            this.source = itemView.findViewById(R.id.source)
            this.rl_row_assets = itemView.findViewById(R.id.row_assets)
            this.rl_row_assets_group = itemView.findViewById(R.id.row_assets_group)
        }

    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reload session settings (language, assets, decimal places) from the database
        SESSION = SessionDB(activity)
        val SessionData = SESSION.getOneData()
        // If the cursor has several rows, the last row's values win; if it has none, the fields
        // keep their previous values, which are empty strings before the first successful read.
        while (SessionData.moveToNext()) {
            LANG_APP = SessionData.getString(6)
            ASSETS_LIST = SessionData.getString(7)
            ASSET_MAIN = SessionData.getString(8)
            DECIMAL_PLACES = SessionData.getString(10)
        }
        SessionData.close()
        SESSION.close()


        val view: View
        val holder: ViewHolder
        // A freshly inflated row stores its holder in the tag, and a recycled row reads it back,
        // so every view passed in here must carry a ViewHolder tag.
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.row_display_assets, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val item: AssetsItem = items[position]
        // An empty type string marks a regular asset row; otherwise the row is a group header
        if (item.type_str == "") {
            holder.rl_row_assets?.visibility = View.VISIBLE
            holder.rl_row_assets_group?.visibility = View.GONE
        } else {
            holder.rl_row_assets?.visibility = View.GONE
            holder.rl_row_assets_group?.visibility = View.VISIBLE
            holder.type_str?.text = item.type_str
        }

        // For type 1, image_id is used as a country code for the flag and the subtitle is a string
        // resource looked up from the name; for -1, a fixed drawable and label are used; for any
        // other value, the image is loaded by image_id through Picasso.
        if (item.type_id.toInt() == 1) {
            holder.imageUrl?.visibility = View.GONE
            holder.imageFlag?.visibility = View.VISIBLE
            holder.imageFlag?.setCountryCode(item.image_id)
            holder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))
        } else if (item.type_id.toInt() == -1) {
            holder.imageUrl?.visibility = View.VISIBLE
            holder.imageFlag?.visibility = View.GONE
            holder.imageUrl?.setImageResource(R.drawable.ic_other_asset_black)
            holder.subname?.setText(activity.getString(R.string.text_custom_asset))
        } else {
            holder.imageFlag?.visibility = View.GONE
            holder.imageUrl?.visibility = View.VISIBLE
            Picasso.get().load("https://images.example/img/" + item.image_id).into(holder.imageUrl)
            // The match is exact, so any other language value, including an empty one, falls back
            // to subname.
            if (LANG_APP == "ru_RU") {
                holder.subname?.setText(item.subname_ru)
            } else {
                holder.subname?.setText(item.subname)
            }
        }
        holder.name?.setText(item.name)
        // The source label is hidden first and shown only for type 2, so a recycled row never
        // keeps a label from an earlier item.
        holder.source?.visibility = View.GONE
        if (item.type_id.toInt() == 2) {
            holder.source?.visibility = View.VISIBLE
            holder.source?.text = " • " + TypeAssets().GetSourceName(item.source_id, activity)
        }
        // The rate text is cleared on every bind, so no value carries over from a recycled row.
        holder.rate?.text = ""
        // The check icon is shown only when active_asset is exactly 1; every other value hides it.
        holder.check_value?.text = item.active_asset.toString()
        if (item.active_asset == 1) {
            holder.check?.visibility = View.VISIBLE
        } else {
            holder.check?.visibility = View.GONE
        }

        return view
    }

    override fun getItem(i: Int): AssetsItem {
        return items[i]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The id is just the position, so it changes whenever items are reordered.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Every position reports type 1, so all rows share one recycle pool and the header or regular
     * layout is chosen only through visibility in getView.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

}
