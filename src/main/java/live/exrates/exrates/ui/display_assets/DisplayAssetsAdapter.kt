/*
 * Fills a list of asset rows from AssetsItem entries and reuses inflated rows through a ViewHolder
 * kept in each view's tag. On every getView call it first reads the session cursor to refresh the
 * language, main asset and decimal places. It then decides what the row shows: a group header or
 * an asset row, a country flag or a remote image, a localized subname, an optional source label, a
 * rate, and either a check mark or the main-asset marker. Any holder view may be null, so every
 * update is guarded.
 */
package live.exrates.exrates.ui.display_assets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso

import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.ref.LetterImage
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem

class DisplayAssetsAdapter(
    private val activity: Activity,
    private val items: ArrayList<AssetsItem>,
    private val source_show: String
) : BaseAdapter() {

    /**
     * Created on the first getView because it needs the activity, and the isInitialized check
     * keeps it to one SessionDB per adapter.
     */
    private lateinit var SESSION: SessionDB

    /**
     * Reused for each row to build the fallback drawable when a remote image fails to load.
     */
    private val LETTER_IMAGE = LetterImage()

    /**
     * These fields are overwritten from the session on every getView and keep their last values
     * between calls.
     */
    private var LANG_APP: String = ""
    private var ASSET_MAIN: String = ""
    private var ASSETS_LIST = ""

    /**
     * Kept as text and parsed with toInt only when a rate is formatted, so at that point it must
     * hold an integer string.
     */
    private var DECIMAL_PLACES = ""

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (!::SESSION.isInitialized) {
            SESSION = SessionDB(activity)
        }
        // If the cursor has several rows, the last row's columns win. If it has none, the fields
        // keep their previous values, which are empty strings before the first read.
        val getOneData = SESSION.getOneData()

        while (getOneData.moveToNext()) {
            LANG_APP = getOneData.getString(6)
            ASSETS_LIST = getOneData.getString(7)
            ASSET_MAIN = getOneData.getString(8)
            DECIMAL_PLACES = getOneData.getString(10)
        }
        // Closed as soon as the values are copied, because the cursor is fetched again for every
        // row.
        getOneData.close()

        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, and the holder is stored in the tag so recycled rows skip
            // the findViewById lookups.
            view = inflater.inflate(R.layout.row_display_assets, null)

            holder = ViewHolder(view)
            view.tag = holder

        } else {
            view = convertView

            // A recycled view must have come from this adapter; otherwise the cast throws.
            holder = convertView.tag as ViewHolder

        }

        val rowItem = getItem(position)

        // An empty type_str marks a plain asset row. Any other text shows the group header with
        // that text and hides the asset layout, although the asset fields below are still bound.
        if (rowItem.type_str == "") {
            if (holder.rl_row_assets != null) {
                holder.rl_row_assets!!.visibility = View.VISIBLE
            }
            if (holder.rl_row_assets_group != null) {
                holder.rl_row_assets_group!!.visibility = View.GONE
            }
        } else {
            if (holder.rl_row_assets != null) {
                holder.rl_row_assets!!.visibility = View.GONE
            }
            if (holder.rl_row_assets_group != null) {
                holder.rl_row_assets_group!!.visibility = View.VISIBLE
            }
            if (holder.type_str != null) {
                holder.type_str!!.text = rowItem.type_str
            }
        }

        // type_id must parse as an integer, or toInt throws. Type 1 shows a flag using image_id as
        // the country code and takes its subname from a string resource; all other types load a
        // remote image instead.
        if (rowItem.type_id.toInt() == 1) {
            if (holder.imageUrl != null) {
                holder.imageUrl!!.visibility = View.GONE
            }
            if (holder.imageFlag != null) {
                holder.imageFlag!!.visibility = View.VISIBLE
                holder.imageFlag!!.setCountryCode(rowItem.image_id)
            }
            if (holder.subname != null) {
                holder.subname!!.text = activity.getString(CurrencyName().getName(rowItem.name))
            }
        } else {
            if (holder.imageFlag != null) {
                holder.imageFlag!!.visibility = View.GONE
            }

            if (holder.imageUrl != null) {
                holder.imageUrl!!.visibility = View.VISIBLE
            }


            // Falls back to a letter image built from the asset's first character
            Picasso.get()
                .load("https://assets.example/img/" + rowItem.image_id)
                .fit()
                .centerCrop()
                .error(LETTER_IMAGE.getLetterImage(rowItem.name.substring(0, 1)))
                .into(holder.imageUrl)

            // Only "ru_RU" picks subname_ru. Any other value, including an empty one before the
            // session supplies it, falls back to subname.
            if (LANG_APP == "ru_RU") {
                if (holder.subname != null) {
                    holder.subname!!.text = rowItem.subname_ru
                }
            } else {
                if (holder.subname != null) {
                    holder.subname!!.text = rowItem.subname
                }
            }

        }

        // Every "=F" and "^" is stripped, so "GC=F" shows as "GC" and "^GSPC" shows as "GSPC".
        if (holder.name != null) {
            holder.name!!.text =
                rowItem.name.replace("=F", "").replace("^", "")
        }

        // Hidden first so that a recycled row never keeps a source label from a previous item.
        if (holder.source != null) {
            holder.source!!.visibility = View.GONE
        }

        // The source label appears only for types 2 and 4, and only when source_show is the text
        // "true" or "null", prefixed with a bullet.
        if ((rowItem.type_id.toInt() == 4 || rowItem.type_id.toInt() == 2) && (source_show == "true" || source_show == "null")) {
            if (holder.source != null) {
                holder.source!!.visibility = View.VISIBLE
                holder.source!!.text =
                    " \u2022 " + TypeAssets().GetSourceName(rowItem.source_id, activity)
            }
        }

        // The branches are tested in order: type 1 or an empty usd_rate gives blank text. A value
        // that parses to zero, such as "0" or "0.00", shows the not-traded text in red. Anything
        // else shows the symbol followed by the formatted rate.
        if (rowItem.type_id.toInt() == 1) {
            if (holder.rate != null) {
                holder.rate!!.text = ""
            }
        } else if (rowItem.usd_rate == "") {
            if (holder.rate != null) {
                holder.rate!!.text = ""
            }
        } else if (rowItem.usd_rate.toDouble() == 0.0) {
            if (holder.rate != null) {
                holder.rate!!.setTextColor(Color.parseColor("#f8604a"))
            }
            if (holder.rate != null) {
                holder.rate!!.text = activity.getString(R.string.text_not_traded)
            }
        } else {
            if (holder.rate != null) {
                // The colour is set in both visible branches because a recycled row may still
                // carry the other branch's colour.
                holder.rate!!.setTextColor(ContextCompat.getColor(activity, R.color.colorTextMain))
            }
            if (holder.rate != null) {
                holder.rate!!.text =
                    CurrencySymbols().getSymbol(rowItem.country_code, activity) + Format().Decimal(rowItem.usd_rate, DECIMAL_PLACES.toInt())
            }

        }

        // The main asset always shows its marker and hides the check mark. Every other row copies
        // active_asset into check_value, for example "1" or "0", and shows the check mark only
        // when that value is 1.
        if (ASSET_MAIN != rowItem.id) {
            if (holder.check_value != null) {
                holder.check_value!!.text = rowItem.active_asset.toString()
            }

            if (rowItem.active_asset == 1) {
                if (holder.check != null) {
                    holder.check!!.visibility = View.VISIBLE
                }
            } else {
                if (holder.check != null) {
                    holder.check!!.visibility = View.GONE
                }
            }

            if (holder.main_asset_text != null) {
                holder.main_asset_text!!.visibility = View.GONE
            }
        } else {
            if (holder.main_asset_text != null) {
                holder.main_asset_text!!.visibility = View.VISIBLE
            }
            if (holder.check != null) {
                holder.check!!.visibility = View.GONE
            }
        }

        return view
    }

    override fun getItem(i: Int): AssetsItem {
        // An index outside the list throws.
        return items[i]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(i: Int): Long {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports type 1, which must stay below the count of 2 returned above.
        return 1
    }

    /**
     * Looks up each child once per inflated row. An id that is missing from the layout leaves that
     * field null, which is why every use above is guarded.
     */
    private class ViewHolder(itemView: View) {

        var imageFlag: FlagImageView? = itemView.findViewById(R.id.imageFlag)
        var imageUrl: ImageView? = itemView.findViewById(R.id.imageUrl)

        var name: TextView? = itemView.findViewById(R.id.name)
        var subname: TextView? = itemView.findViewById(R.id.subname)
        var rate: TextView? = itemView.findViewById(R.id.rate)

        var check: ImageView? = itemView.findViewById(R.id.check_asset)
        var check_value: TextView? = itemView.findViewById(R.id.check_asset_value)
        var type_str: TextView? = itemView.findViewById(R.id.type_str)
        var source: TextView? = itemView.findViewById(R.id.source)
        var main_asset_text: TextView? = itemView.findViewById(R.id.main_asset_text)

        var rl_row_assets: RelativeLayout? = itemView.findViewById(R.id.row_assets)
        var rl_row_assets_group: RelativeLayout? = itemView.findViewById(R.id.row_assets_group)

    }
}
