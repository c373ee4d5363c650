/*
 * Binds NotificationsItem rows into a list. On every call, getView rereads the language and
 * decimal-place settings from SessionDB. It reuses a recycled view through the ViewHolder kept in
 * the view's tag, then chooses the image, subtitle, time text and status styling from the item's
 * type_id and status. Recycled views keep their old state, so each image branch resets visibility
 * and each status branch resets the background.
 */
package live.exrates.exrates.ui.notifications

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso

import java.util.Currency

import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB

class NotificationsAdapter(private val activity: Activity, private val items:ArrayList<NotificationsItem>, private val show: Int) : BaseAdapter() {

    /**
     * Created on the first getView call and kept for the adapter's lifetime.
     */
    private lateinit var SQLITEHELPER: SessionDB
    private var LANG_APP: String = ""
    private var DECIMAL_PLACES: String = ""

    /**
     * All rows share one view type, the show value; because getViewTypeCount returns 2, the list
     * accepts only 0 or 1 here.
     */
    override fun getItemViewType(position: Int): Int {
    return (show)
    }

    override fun getViewTypeCount(): Int {
        return (2)
    }

    override fun getCount(): Int {
        return items.size
    }


    override fun getItem(i: Int): NotificationsItem {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        var vh:ViewHolder
        val v:View?
        val context: Context = activity
        if (!this::SQLITEHELPER.isInitialized) {
            this.SQLITEHELPER = SessionDB(context)
        }

        // The settings are queried again for every row; if several rows come back, the loop keeps
        // the last row's column 6 as the language and column 10 as the decimal places.
        val query = this.SQLITEHELPER.getOneData()
        while (query.moveToNext()) {
            LANG_APP = query.getString(6)
            // Must hold an integer string, because it goes through toInt when the rate is
            // formatted.
            DECIMAL_PLACES = query.getString(10)
        }
        query.close()



        // A null convertView means no recycled row is available, so a row_notifications view is
        // inflated and its holder is attached as the tag; otherwise the holder stored earlier is
        // reused.
        v = convertView
        if (v == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.row_notifications, null)
            vh = ViewHolder(convertView)
            convertView.setTag(vh)
        }
        else
        {
            vh = v.tag as ViewHolder
        }



        val t = items[position]

        // type_id is a numeric string: 1 shows a country flag using image_id as the code, 2 loads
        // one fixed remote image, and any other value loads image_id appended to an image base
        // address.
        if (t.type_id.toInt() == 1) {
            vh.imageUrl?.visibility = View.GONE
            vh.imageFlag?.visibility = View.VISIBLE
            vh.imageFlag?.setCountryCode(t.image_id)
        } else if (t.type_id.toInt() == 2) {
            vh.imageFlag?.visibility = View.GONE
            vh.imageUrl?.visibility = View.VISIBLE
            Picasso.get().load("https://invest-brands.cdn-tinkoff.ru/DE0006062144x160.png").into(vh.imageUrl)
        } else {
            vh.imageFlag?.visibility = View.GONE
            vh.imageUrl?.visibility = View.VISIBLE

            val url = "https://images.currencyapp.example/img/" + t.image_id
            Picasso.get().load(url).into(vh.imageUrl)
        }


        vh.asset_id?.text = t.asset_id.toString()
        vh.name?.text = t.name
        if (t.type_id.toInt() == 1) {

            // For main_name USD and name EUR, this gives " (USD <text_more_block_to> EUR)", with a
            // leading space before the parenthesis.
            vh.name_main?.text = " (" + t.main_name + " "+ activity.getString(R.string.text_more_block_to) + " " + t.name + ")"
            vh.subname?.text = activity.getString(CurrencyName().getName(t.name))
        } else {
            vh.name_main?.text = ""

            // Only the exact value ru_RU selects subname_ru; any other language setting falls back
            // to subname.
            if (LANG_APP == "ru_RU") {
                vh.subname?.text = t.subname_ru

            } else {
                vh.subname?.text = t.subname
            }
        }

        vh.country_code?.text = t.country_code
        vh.usd_rate?.text = t.rate

        if (t.status == 0) {
            vh.subrate?.text = t.datetime
        }
        else
        {
            vh.subrate?.text = t.datetime_sending
        }

        // country_code must be an ISO 4217 currency code such as USD, or Currency.getInstance
        // throws IllegalArgumentException; the symbol is localised to the configuration locale.
        val symbol = Currency
            .getInstance(t.country_code)
            .getSymbol(activity.resources.configuration.locale)

        vh.rate?.text = Format().Decimal(t.rate.toDouble(), DECIMAL_PLACES.toInt())
        vh.currency_rate?.text = symbol

        // Status 0 shows an up arrow when greater is 1 and a down arrow otherwise; 1 shows the
        // done icon on the active highlight colour; 2 shows the done-all icon. Every branch sets
        // the background, but the else branch leaves greater showing the view's previous icon.
        when (t.status) {
            0 -> {

                if (t.greater == 1) {
                    vh.greater?.setImageResource(R.drawable.ic_rate_arrow_up)
                } else {
                    vh.greater?.setImageResource(R.drawable.ic_rate_arrow_down)
                }

                vh.rl_row_assets?.setBackgroundColor(Color.TRANSPARENT)
            }
            1 -> {
                vh.greater?.setImageResource(R.drawable.ic_done_blue)
                vh.rl_row_assets?.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorActiveButton))
            }
            2 -> {
                vh.greater?.setImageResource(R.drawable.ic_done_all_blue)
                vh.rl_row_assets?.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> vh.rl_row_assets?.setBackgroundColor(Color.TRANSPARENT)
        }



        return convertView
    }




    /**
     * Caches the row's child views, so findViewById runs once per inflated row rather than on
     * every bind.
     */
    private class ViewHolder(v: View) {

        var imageUrl: ImageView? = null
        var imageFlag: FlagImageView? = null
        var name: TextView? = null
        var name_main: TextView? = null
        var subname: TextView? = null
        var asset_id: TextView? = null
        var currency_rate: TextView? = null
        var rate: TextView? = null
        var subrate: TextView? = null
        var country_code: TextView? = null
        var usd_rate: TextView? = null
        var greater: ImageView? = null
        var rl_row_assets: RelativeLayout? = null
        var layout_rate: LinearLayout? = null

        /**
         * Each lookup is cast to a non-null type, so a row layout missing any of these ids throws
         * when the holder is built.
         */
        init {
            this.imageFlag = v.findViewById<View>(R.id.imageFlag) as FlagImageView
            this.imageUrl = v.findViewById<View>(R.id.imageUrl) as ImageView
            this.name = v.findViewById<View>(R.id.name) as TextView
            this.name_main = v.findViewById<View>(R.id.name_main) as TextView
            this.subname = v.findViewById<View>(R.id.subname) as TextView
            this.asset_id = v.findViewById<View>(R.id.asset_id) as TextView
            this.currency_rate = v.findViewById<View>(R.id.currency_rate) as TextView
            this.rate = v.findViewById<View>(R.id.rate) as TextView
            this.subrate = v.findViewById<View>(R.id.subrate) as TextView
            this.country_code = v.findViewById<View>(R.id.country_code) as TextView
            this.usd_rate = v.findViewById<View>(R.id.usd_rate) as TextView
            this.greater = v.findViewById<View>(R.id.greater) as ImageView
            this.rl_row_assets = v.findViewById<View>(R.id.rl_row_assets) as RelativeLayout
            this.layout_rate = v.findViewById<View>(R.id.layout_rate) as LinearLayout

        }
    }

}
