/*
 * Binds the asset rows of the convert screen, each showing an asset's name, an image and a
 * subtitle. On every getView call it opens SessionDB, copies session settings from the rows
 * getOneData returns into fields, and closes both the cursor and the database before building the
 * row. Rows with type_id 1 show a country flag from image_id and a subtitle string resource looked
 * up by name through CurrencyName. Other rows load an image by image_id with Picasso and choose
 * the Russian or the default subtitle from the stored app language.
 */
package live.exrates.exrates.ui.convert

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso
import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.service.SessionDB

class ConvertAdapter(
        private var activity: Activity,
        private var items: ArrayList<ConvertItem>,
        private var source_show: String
) : BaseAdapter() {

    /**
     * Created and closed again inside each getView call, so it is not held open between rows.
     */
    private lateinit var SESSION: SessionDB
    /**
     * These are filled from fixed cursor columns 6, 7, 8 and 10 on each getView call. LANG_APP
     * chooses the subtitle language.
     */
    private var LANG_APP: String? = ""
    private var ASSET_MAIN: String? = ""
    private var ASSETS_LIST: String? = ""
    private var DECIMAL_PLACES: String? = ""

    private class ViewHolder(row: View) {
        var imageFlag: FlagImageView? = null
        var imageUrl: ImageView? = null
        var name: TextView? = null
        var subname: TextView? = null
        var rate: TextView? = null
        var check: ImageView? = null
        var check_value: TextView? = null
        var type_str: TextView? = null
        var source: TextView? = null
        var main_asset_text: TextView? = null
        var rl_row_assets: RelativeLayout? =  null
        var rl_row_assets_group: RelativeLayout? = null

        init {
            this.imageFlag = row.findViewById(R.id.imageFlag)
            this.imageUrl = row.findViewById(R.id.imageUrl)
            this.name = row.findViewById(R.id.name)
            this.subname = row.findViewById(R.id.subname)
            this.rate = row.findViewById(R.id.rate)
            this.check = row.findViewById(R.id.check_asset)
            this.check_value = row.findViewById(R.id.check_asset_value)
            this.type_str = row.findViewById(R.id.type_str)
            this.source = row.findViewById(R.id.source)
            this.main_asset_text = row.findViewById(R.id.main_asset_text)
            this.rl_row_assets = row.findViewById(R.id.row_assets)
            this.rl_row_assets_group = row.findViewById(R.id.row_assets_group)
        }
    }

    override fun getItem(position: Int): ConvertItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        SESSION = SessionDB(activity)
        val oneData: Cursor = SESSION.getOneData()
        // If the cursor has several rows, the fields keep the values of the last one. With no rows
        // they keep their earlier values, which are empty strings at first.
        while (oneData.moveToNext()) {
            this.LANG_APP = oneData.getString(6)
            this.ASSETS_LIST = oneData.getString(7)
            this.ASSET_MAIN = oneData.getString(8)
            this.DECIMAL_PLACES = oneData.getString(10)
        }
        oneData.close()
        SESSION.close()

        val view: View
        val viewHolder: ViewHolder
        // A new row is inflated only when the list offers no recycled view. Otherwise the cached
        // ViewHolder is reused.
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.row_convert_asset, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val i = items[position]

        viewHolder.name?.text = i.name
        // type_id is a string, and toInt throws if it is not numeric. For example, "1" shows the
        // flag for image_id, and "2" hides the flag and loads the remote image instead.
        if (i.type_id.toInt() == 1){
            viewHolder.imageUrl?.visibility = View.GONE
            viewHolder.imageFlag?.visibility = View.VISIBLE
            viewHolder.imageFlag?.setCountryCode(i.image_id)
            // The name must match a CurrencyName entry, because its result is passed to getString
            // as a string resource id.
            viewHolder.subname?.text = activity.getString(CurrencyName().getName(i.name))
        } else {
            viewHolder.imageFlag?.visibility = View.GONE
            viewHolder.imageUrl?.visibility  = View.VISIBLE
            // Picasso loads asynchronously into the recycled ImageView and replaces any request
            // still pending for that view.
            Picasso.get().load("https://api.example/img/" + i.image_id).into(viewHolder.imageUrl)
            // Only the exact value ru_RU selects subname_ru. A null or any other language value
            // falls back to subname.
            if(LANG_APP == "ru_RU"){
                viewHolder.subname?.text = i.subname_ru
            } else {
                viewHolder.subname?.text = i.subname
            }
        }

        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewTypeCount(): Int {
        return 2
    }
}
