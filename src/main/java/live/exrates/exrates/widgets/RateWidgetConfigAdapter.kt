/*
 * Binds AssetsItem entries to rows of the row_display_assets layout. Each getView call first reads
 * the language, asset lists and decimal places from SessionDB. It then reuses or inflates a row
 * and fills it through three checks: type_str picks an asset row or a group header, type_id picks
 * a flag or a downloaded picture, and active_asset shows or hides the check mark.
 */
package live.exrates.exrates.widgets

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
import live.exrates.exrates.R
import live.exrates.exrates.ref.LetterImage
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem

class RateWidgetConfigAdapter(
        private val activity: Activity,
        private val items: ArrayList<AssetsItem>
) : BaseAdapter() {

    private var SESSION : SessionDB? = null
    private var LANG_APP : String = ""
    private var ASSET_MAIN : String = ""
    private var ASSETS_LIST : String = ""
    private var DECIMAL_PLACES : String = ""

    private val LETTER_IMAGE = LetterImage()

    override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
    ): View {

        // The session object is created on the first getView call and reused after that.
        if (SESSION == null) SESSION = SessionDB(activity)
        val cursor = SESSION!!.getOneData()
        // Each cursor row overwrites the four values, so the last row wins. With no rows, the
        // previous call's values stay, or empty strings on the first call.
        while (cursor.moveToNext()) {
            LANG_APP = cursor.getString(6)
            ASSETS_LIST = cursor.getString(7)
            ASSET_MAIN = cursor.getString(8)
            DECIMAL_PLACES = cursor.getString(10)
        }
        cursor.close()

        val view: View
        val holder: ViewHolder

        // A new row stores its ViewHolder in the tag, so a recycled convertView skips the
        // findViewById lookups.
        if (convertView == null) {
            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.row_display_assets, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder

        }

        val assetsItem = items[position]

        // An empty type_str marks a normal asset row. Any other value shows the group header with
        // that text and hides the asset row.
        if (assetsItem.type_str == "") {
            holder.rl_row_assets?.visibility = View.VISIBLE
            holder.rl_row_assets_group?.visibility = View.GONE
        } else {
            holder.rl_row_assets?.visibility = View.GONE
            holder.rl_row_assets_group?.visibility = View.VISIBLE

            holder.type_str?.text = assetsItem.type_str
        }

        // Rows with type_id 1 show a country flag from image_id and a name taken from a string
        // resource.
        if (assetsItem.type_id.toInt() == 1) {
            holder.imageUrl?.visibility = View.GONE
            holder.imageFlag?.visibility = View.VISIBLE
            holder.imageFlag?.setCountryCode(assetsItem.image_id)

            holder.subname?.text = activity.getString(live.exrates.exrates.ref.CurrencyName().getName(assetsItem.name))
        } else {
            holder.imageFlag?.visibility = View.GONE
            holder.imageUrl?.visibility = View.VISIBLE

            // Picasso loads the picture by image_id into imageUrl, fitted and center-cropped. If
            // loading fails, a letter image from the first character of name is shown, so name
            // must not be empty here.
            Picasso
                    .get()
                    .load("https://images.example/img/" + assetsItem.image_id)
                    .fit()
                    .centerCrop()
                    .error(LETTER_IMAGE.getLetterImage(assetsItem.name[0].toString()))
                    .into(holder.imageUrl)

            // Only the exact code ru_RU selects subname_ru; any other language uses subname.
            if (LANG_APP == "ru_RU") {
                holder.subname?.text = assetsItem.subname_ru
            } else {
                holder.subname?.text = assetsItem.subname
            }
        }

        holder.name?.text = assetsItem.name

        if (assetsItem.type_id.toInt() == 1) {
            holder.rate?.text = ""
        } else {
            // The currency symbol for country_code is prefixed to usd_rate as formatted by
            // Format().Decimal. DECIMAL_PLACES is stored as text, and toInt() throws
            // NumberFormatException if it is empty or not a number.
            holder.rate?.text = live.exrates.exrates.ref.CurrencySymbols().getSymbol(assetsItem.country_code, activity) + live.exrates.exrates.ref.Format().Decimal(assetsItem.usd_rate, DECIMAL_PLACES.toInt())
        }

        // check_value holds active_asset as text, and only the value 1 shows the check icon.
        holder.check_value?.text = assetsItem.active_asset.toString()
        if (assetsItem.active_asset == 1) {
            holder.check?.visibility = View.VISIBLE
        } else {
            holder.check?.visibility = View.GONE
        }

        return view
    }


    private class ViewHolder (view: View) {

        var imageFlag : FlagImageView? = null
        var imageUrl : ImageView? = null
        var name : TextView? = null
        var subname : TextView? = null
        var rate : TextView? = null
        var check : ImageView? = null
        var check_value : TextView? = null
        var type_str : TextView? = null
        var rl_row_assets : RelativeLayout? = null
        var rl_row_assets_group : RelativeLayout? = null

        init {
            imageFlag = view.findViewById(R.id.imageFlag) as FlagImageView
            imageUrl = view.findViewById(R.id.imageUrl) as ImageView
            name = view.findViewById(R.id.name) as TextView
            subname = view.findViewById(R.id.subname) as TextView
            rate = view.findViewById(R.id.rate) as TextView
            check = view.findViewById(R.id.check_asset) as ImageView
            check_value = view.findViewById(R.id.check_asset_value) as TextView
            type_str = view.findViewById(R.id.type_str) as TextView
            rl_row_assets = view.findViewById(R.id.row_assets) as RelativeLayout
            rl_row_assets_group = view.findViewById(R.id.row_assets_group) as RelativeLayout
        }

    }

    override fun getItem(position: Int): AssetsItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position reports type 1 out of a declared count of 2, so all rows are recycled from
     * one pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

}
