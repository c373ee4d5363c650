/*
 * Binds each WidgetsItem to a recycled row_widget view, showing one, two or three asset rate pairs
 * in the item's chosen color scheme and transparency. getView first builds a lookup from the asset
 * keys in assets_id to the name, usd_rate and country_code found in the arrayUsdRate JSON. The
 * local updateAppWidget then turns each configured pair into a rate through getValueWidget and
 * writes it into row 1, 2 or 3, according to how many assets the item lists. A ViewHolder kept in
 * the view's tag holds the child views and the item currently bound, and the delayed reload
 * callback checks that item before it redraws. The edit button resolves the item's ids to names
 * and opens RateWidgetConfig with the item's settings in a bundle.
 */
package live.exrates.exrates.ui.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import java.util.Date
import live.exrates.exrates.R
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.widgets.RateWidgetConfig
import org.json.JSONObject

/**
 * Each entry of the comma-separated assets_id must be a key present in arrayUsdRate. The value
 * under that key must parse as a JSON object with string fields id, name, usd_rate and
 * country_code, or getView throws JSONException. show is returned as the view type of every row.
 */
class WidgetsAdapter(private val activity: Activity, private val items: ArrayList<WidgetsItem>, private val show: Int, private val arrayUsdRate: JSONObject, private val assets_id: String) : BaseAdapter() {

    private var SESSION: SessionDB? = null

    override fun getItem(position: Int): WidgetsItem {
        return items[position]
    }


    override fun getCount(): Int {
        return items.size
    }

    /**
     * The id is the position itself, so ids change whenever items is reordered, added to or
     * shortened.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * All rows report the same type. BaseAdapter needs it to be 0 or 1 because of the count of 2
     * above, and convertView is only handed back for rows of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return show
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // Inflation and the findViewById lookups happen only for a new view. A recycled
        // convertView brings its ViewHolder in the tag, so every property set below has to be set
        // on each bind, or it keeps the previous row's state.
        if (convertView == null) {
            val mInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = mInflater.inflate(R.layout.row_widget, null)

            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // The row view itself is disabled. Interaction goes through the click listeners placed on
        // the reload and edit buttons further down.
        view.isEnabled = false

        val data = items[position]
        // Records which item this holder now shows. A pending reload callback compares against it
        // so it does not draw over a view that was recycled for another item.
        holder.boundItem = data
        // Resets the reload button state, since a recycled view may still show the spinner from a
        // reload started for an earlier item.
        holder.reload_img?.visibility = View.VISIBLE
        holder.progress_reload?.visibility = View.GONE

        val widget_layout = holder.widget
        val title_widget = holder.title_widget

        val datetime = holder.datetime
        val reload_img = holder.reload_img
        val edit_btn = holder.edit_btn

        val resources = activity.resources
        val colorTextID: Int

        // A color of 0 picks black icons, white-tinted backgrounds and colorAccentDark text. Any
        // other value picks white icons, black-tinted backgrounds and colorAccentLight text.
        if (data.color == 0) {
            reload_img?.setImageResource(R.drawable.ic_reload_black);
            edit_btn?.setImageResource(R.drawable.ic_edit_black);

            // Transparency 1 to 10 selects the matching step, e.g. 3 gives transparency_white_30.
            // Zero, negative values and values above 10 all fall to the _0 resource.
            when (data.transparency) {
                1 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_10))
                2 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_20))
                3 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_30))
                4 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_40))
                5 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_50))
                6 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_60))
                7 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_70))
                8 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_80))
                9 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_90))
                10 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_100))
                else ->widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_white_0))
            }

            colorTextID = R.color.colorAccentDark
        } else {
            reload_img?.setImageResource(R.drawable.ic_reload_white);
            edit_btn?.setImageResource(R.drawable.ic_edit_white);

            // Same mapping as the white branch, e.g. 7 gives transparency_black_70, and anything
            // outside 1 to 10 gives transparency_black_0.
            when (data.transparency) {
                1 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_10))
                2 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_20))
                3 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_30))
                4 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_40))
                5 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_50))
                6 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_60))
                7 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_70))
                8 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_80))
                9 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_90))
                10 -> widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_100))
                else ->widget_layout?.setBackgroundColor(resources.getColor(R.color.transparency_black_0))
            }

            colorTextID = R.color.colorAccentLight
        }

        // The one text color goes to the title and to every name, main name and value view of all
        // three rows, whichever row ends up visible. The *_full views are not recolored here.
        title_widget?.setTextColor(resources.getColor(colorTextID))

        val name1 = holder.name1
        name1?.setTextColor(resources.getColor(colorTextID))
        val main_name1 = holder.main_name1
        main_name1?.setTextColor(resources.getColor(colorTextID))
        val value1 = holder.value1
        value1?.setTextColor(resources.getColor(colorTextID))

        val name2_1 = holder.name2_1
        name2_1?.setTextColor(resources.getColor(colorTextID))
        val main_name2_1 = holder.main_name2_1
        main_name2_1?.setTextColor(resources.getColor(colorTextID))
        val value2_1 = holder.value2_1
        value2_1?.setTextColor(resources.getColor(colorTextID))

        val name2_2 = holder.name2_2
        name2_2?.setTextColor(resources.getColor(colorTextID))
        val main_name2_2 = holder.main_name2_2
        main_name2_2?.setTextColor(resources.getColor(colorTextID))
        val value2_2 = holder.value2_2
        value2_2?.setTextColor(resources.getColor(colorTextID))

        val name3_1 = holder.name3_1
        name3_1?.setTextColor(resources.getColor(colorTextID))
        val main_name3_1 = holder.main_name3_1
        main_name3_1?.setTextColor(resources.getColor(colorTextID))
        val value3_1 = holder.value3_1
        value3_1?.setTextColor(resources.getColor(colorTextID))

        val name3_2 = holder.name3_2
        name3_2?.setTextColor(resources.getColor(colorTextID))
        val main_name3_2 = holder.main_name3_2
        main_name3_2?.setTextColor(resources.getColor(colorTextID))
        val value3_2 = holder.value3_2
        value3_2?.setTextColor(resources.getColor(colorTextID))

        val name3_3 = holder.name3_3
        name3_3?.setTextColor(resources.getColor(colorTextID))
        val main_name3_3 = holder.main_name3_3
        main_name3_3?.setTextColor(resources.getColor(colorTextID))
        val value3_3 = holder.value3_3
        value3_3?.setTextColor(resources.getColor(colorTextID))

        datetime?.setTextColor(resources.getColor(colorTextID))
        // The timestamp of this bind is formatted with the default locale's short date and time
        // styles and joined with ", ".
        val date = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(Date())
        val time = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(Date())
        datetime?.text = "$date, $time"

        // These are parallel lists: index k of the asset list pairs with index k of the main list
        // and of the decimal places. Spaces around entries are trimmed, e.g. "4, 12" gives
        // ["4","12"]. The asset list's size picks the row, and the other two lists need at least
        // that many entries or indexing throws.
        val arratAsset = data.asset_array.split(",").map { it.trim() }
        val arratAssetMain = data.main_asset_array.split(",").map { it.trim() }
        val arratDecimalPlaces = data.decimal_places.split(",").map { it.trim() }

        // Asset id -> asset info (id, name, usd_rate, country_code)
        val arrayAssetsListID: MutableMap<Int, Map<String, String>> = mutableMapOf()
        // Rebuilt on every getView call. Each key is read four times from arrayUsdRate, and the
        // value is reparsed as a JSON object each time.
        for (i in assets_id.split(",").toTypedArray()) {
            val infoAsset: Map<String, String> = mutableMapOf(
                "id" to JSONObject(arrayUsdRate.get(i).toString()).getString("id").toInt().toString(),
                "name" to JSONObject(arrayUsdRate.get(i).toString()).getString("name"),
                "usd_rate" to JSONObject(arrayUsdRate.get(i).toString()).getString("usd_rate").toString(),
                "country_code" to JSONObject(arrayUsdRate.get(i).toString()).getString("country_code")
            )
            // Keys by the id inside the JSON value, not by the key i, so arrayAssetsListID[x] is
            // the entry whose own id is x. An entry with a repeated id overwrites the earlier one.
            // The id is normalised through toInt, so "07" is stored as "7".
            arrayAssetsListID[JSONObject(arrayUsdRate.get(i).toString()).getString("id").toInt()] = infoAsset
        }

        // Writes the item's pairs into the holder's views. It runs once at bind time and again
        // from the reload callback, both times with the lists and lookup captured in this getView
        // call.
        fun updateAppWidget(viewHolder: ViewHolder, item: WidgetsItem, arratAsset: List<String>, arratAssetMain: List<String>, arratDecimalPlaces: List<String>, arrayAssetsListID: Map<Int, Map<String, String>>) {

            // All rows and the loader are hidden first, so a recycled view that showed a different
            // row count is cleared. If the asset list has any size other than 1, 2 or 3, no row
            // stays visible.
            viewHolder.row_loader?.visibility = View.GONE
            viewHolder.row_1?.visibility = View.GONE
            viewHolder.row_2?.visibility = View.GONE
            viewHolder.row_3?.visibility = View.GONE


            // Computes the rate of one asset against its main asset from the usd_rate strings and
            // returns it as text. The !! lookups throw NullPointerException for an id that is not
            // in arrayAssets, and first throws NoSuchElementException when no entry's name matches
            // country_code.
            fun getValueWidget(assetWidget: Map<String, String>, widgetMainAsset: Map<String, String>, arrayAssets: Map<Int, Map<String, String>>): String {
                // When country_code equals the main asset's name, the first two branches both
                // return usd_rate unchanged, whatever the asset's own name is.
                val assetVAL = if (assetWidget["country_code"] == widgetMainAsset["name"] && assetWidget["country_code"] == assetWidget["name"]) {
                    assetWidget["usd_rate"].toString()
                } else if (assetWidget["country_code"] == widgetMainAsset["name"] && assetWidget["country_code"] != assetWidget["name"]) {
                    assetWidget["usd_rate"].toString()
                } else if (assetWidget["country_code"] != widgetMainAsset["name"] && assetWidget["country_code"] == assetWidget["name"]) {
                    // Here country_code is the asset's own name. Against a main asset other than
                    // USD, usd_rate "10" with a main usd_rate of "4" gives 10 / 4 = 2.5.
                    if (widgetMainAsset["name"] == "USD") assetWidget["usd_rate"].toString() else (assetWidget["usd_rate"].toString().toDouble() / widgetMainAsset["usd_rate"].toString().toDouble()).toString()
                } else if (assetWidget["country_code"] != widgetMainAsset["name"] && assetWidget["country_code"] != assetWidget["name"]) { // x/x
                    // In this branch country_code differs from both names. arrayAssets[main id] is
                    // the main asset's own entry, because the lookup is keyed by id, so dividing
                    // by it divides by the main usd_rate. For a code not tested by name, the entry
                    // named country_code is the reference. For example, asset 2, reference 3 and
                    // main 4 give 2 / (1/3) / 4 = 1.5, and against USD they give 3 * 2 = 6.
                    if (assetWidget["country_code"] == "USD") { // USD-x
                        (assetWidget["usd_rate"].toString().toDouble() / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble()).toString()
                    } else if (assetWidget["country_code"] == "EUR") {
                        // The EUR, RUB and JPY branches take the usd_rate of the fixed lookup keys
                        // 2, 3 and 75 as the multiplier. If that key is absent from arrayAssets,
                        // the !! throws NullPointerException.
                        if (widgetMainAsset["name"] == "USD") { // EUR-USD
                            (assetWidget["usd_rate"].toString().toDouble() * (arrayAssets[2]!!.get("usd_rate").toString().toDouble())).toString()
                        } else {
                            (assetWidget["usd_rate"].toString().toDouble() / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble()).toString()

                        }
                    } else if (assetWidget["country_code"] == "RUB") { // 3-x
                        if (widgetMainAsset["name"] == "USD") {
                            (assetWidget["usd_rate"].toString().toDouble() * (arrayAssets[3]!!.get("usd_rate").toString().toDouble())).toString()
                        } else {
                            (assetWidget["usd_rate"].toString().toDouble() * (arrayAssets[3]!!.get("usd_rate").toString().toDouble()) / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble()).toString()

                        }
                    } else if (assetWidget["country_code"] == "JPY") { // 75-x
                        (assetWidget["usd_rate"].toString().toDouble() * (arrayAssets[75]!!.get("usd_rate").toString().toDouble()) / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble()).toString()
                    } else if (widgetMainAsset["name"] == "USD") {
                        (arrayAssets.values.first { it["name"] == assetWidget["country_code"] }.get("usd_rate").toString().toDouble() * assetWidget["usd_rate"].toString().toDouble()).toString()
                    } else if (assetWidget["country_code"].toString() == "USD") {
                        (assetWidget["usd_rate"].toString().toDouble() / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble()).toString()
                    } else { // x/x
                        (assetWidget["usd_rate"].toString().toDouble() / (1 / arrayAssets.values.first { it["name"] == assetWidget["country_code"] }.get("usd_rate").toString().toDouble()) / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble()).toString()
                    }
                } else if (widgetMainAsset["name"] == "USD") { // x/1
                    assetWidget["usd_rate"].toString()
                } else {
                    (arrayAssets[assetWidget["id"]!!.toInt()]!!.get("usd_rate").toString().toDouble() / assetWidget["usd_rate"].toString().toDouble()).toString()
                }

                return assetVAL
            }

//        RATE 1
            if (arratAsset.size == 1) {
                viewHolder.row_1?.visibility = View.VISIBLE

                // The !! throws when the id in the item's list is absent from the lookup, that is,
                // when it is not covered by assets_id.
                val assetWidget = arrayAssetsListID[arratAsset[0].toInt()]!!
                val widgetMainAsset = arrayAssetsListID[arratAssetMain[0].toInt()]!!
                val decimal_places = arratDecimalPlaces[0].toInt()

                val quantity = getValueWidget(assetWidget, widgetMainAsset, arrayAssetsListID).toDouble()
                // The visible value uses the item's own decimal places. The *_full view gets the
                // same quantity formatted with 8.
                val assetVAL = Format().Decimal(quantity, decimal_places) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА
                val assetFull = Format().Decimal(quantity, 8) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА

                viewHolder.name1?.setText(assetWidget["name"])
                viewHolder.main_name1?.setText("/" + widgetMainAsset["name"])

                viewHolder.value1?.setText(assetVAL)
                viewHolder.value1_full?.setText(assetFull)
            }

//        RATE 2
            if (arratAsset.size == 2) {
                // Two assets use row_2. Index 0 of each list fills the *2_1 views and index 1
                // fills the *2_2 views.
                viewHolder.row_2?.visibility = View.VISIBLE

//                 RATE 1
                val assetWidget1 = arrayAssetsListID[arratAsset[0].toInt()]!!
                // The main asset is looked up separately for each pair, so each pair can be quoted
                // against a different main asset.
                val widgetMainAsset1 = arrayAssetsListID[arratAssetMain[0].toInt()]!!
                val decimal_places1 = arratDecimalPlaces[0].toInt()

                val quantity1 = getValueWidget(assetWidget1, widgetMainAsset1, arrayAssetsListID).toDouble()
                val assetVAL1 = Format().Decimal(quantity1, decimal_places1) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА
                val assetFull1 = Format().Decimal(quantity1, 8) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА

                viewHolder.name2_1?.setText(assetWidget1["name"])
                viewHolder.main_name2_1?.setText("/" + widgetMainAsset1["name"])

                viewHolder.value2_1?.setText(assetVAL1)
                viewHolder.value2_1_full?.setText(assetFull1)

// RATE 2
                val assetWidget2 = arrayAssetsListID[arratAsset[1].toInt()]!!
                val widgetMainAsset2 = arrayAssetsListID[arratAssetMain[1].toInt()]!!
                val decimal_places2 = arratDecimalPlaces[1].toInt()

                val quantity2 = getValueWidget(assetWidget2, widgetMainAsset2, arrayAssetsListID).toDouble()
                val assetVAL2 = Format().Decimal(quantity2, decimal_places2) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА
                val assetFull2 = Format().Decimal(quantity2, 8) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА

                viewHolder.name2_2?.setText(assetWidget2["name"])
                viewHolder.main_name2_2?.setText("/" + widgetMainAsset2["name"])

                viewHolder.value2_2?.setText(assetVAL2)
                viewHolder.value2_2_full?.setText(assetFull2)
            }

//        RATE 3
            if (arratAsset.size == 3) {
                // Three assets use row_3, with indices 0, 1 and 2 filling the *3_1, *3_2 and *3_3
                // views in order.
                viewHolder.row_3?.visibility = View.VISIBLE

//                 RATE 1
                val assetWidget1 = arrayAssetsListID[arratAsset[0].toInt()]!!
                val widgetMainAsset1 = arrayAssetsListID[arratAssetMain[0].toInt()]!!
                val decimal_places1 = arratDecimalPlaces[0].toInt()

                val quantity1 = getValueWidget(assetWidget1, widgetMainAsset1, arrayAssetsListID).toDouble()

                val assetVAL1 = Format().Decimal(quantity1, decimal_places1) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА
                val assetFull1 = Format().Decimal(quantity1, 8) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА

                viewHolder.name3_1?.setText(assetWidget1["name"])
                viewHolder.main_name3_1?.setText("/" + widgetMainAsset1["name"])

                viewHolder.value3_1?.setText(assetVAL1)
                viewHolder.value3_1_full?.setText(assetFull1)

// RATE 2
                val assetWidget2 = arrayAssetsListID[arratAsset[1].toInt()]!!
                val widgetMainAsset2 = arrayAssetsListID[arratAssetMain[1].toInt()]!!
                val decimal_places2 = arratDecimalPlaces[1].toInt()

                val quantity2 = getValueWidget(assetWidget2, widgetMainAsset2, arrayAssetsListID).toDouble()

                val assetVAL2 = Format().Decimal(quantity2, decimal_places2) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА
                val assetFull2 = Format().Decimal(quantity2, 8) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА

                viewHolder.name3_2?.setText(assetWidget2["name"])
                viewHolder.main_name3_2?.setText("/" + widgetMainAsset2["name"])

                viewHolder.value3_2?.setText(assetVAL2)
                viewHolder.value3_2_full?.setText(assetFull2)

// RATE 3
                val assetWidget3 = arrayAssetsListID[arratAsset[2].toInt()]!!
                val widgetMainAsset3 = arrayAssetsListID[arratAssetMain[2].toInt()]!!
                val decimal_places3 = arratDecimalPlaces[2].toInt()

                val quantity3 = getValueWidget(assetWidget3, widgetMainAsset3, arrayAssetsListID).toDouble()

                val assetVAL3 = Format().Decimal(quantity3, decimal_places3) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА
                val assetFull3 = Format().Decimal(quantity3, 8) // ПРОВЕСТИ ИНИЦИАЛИЗАЦИЮ И ПОСМОТРЕТЬ ПОХОЖИЕ МЕТОДЫ РАСЧЕТА

                viewHolder.name3_3?.setText(assetWidget3["name"])
                viewHolder.main_name3_3?.setText("/" + widgetMainAsset3["name"])

                viewHolder.value3_3?.setText(assetVAL3)
                viewHolder.value3_3_full?.setText(assetFull3)
            }

        }

        // The initial draw. The reload callback calls the same function again with exactly these
        // arguments.
        updateAppWidget(holder, data, arratAsset, arratAssetMain, arratDecimalPlaces, arrayAssetsListID)

        // setOnClickListener replaces the listener left by the previous bind, so the lambda always
        // captures this bind's data, holder and lookup.
        reload_img?.setOnClickListener() {
            holder.reload_img?.visibility = View.GONE
            holder.progress_reload?.visibility = View.VISIBLE

            val timer = 500L
            // Handler() without a looper argument uses the calling thread's looper. That is the UI
            // thread running this click listener, so the runnable may touch views.
            val handler = Handler()

            val runnable = Runnable {
                // If the view was rebound to another item during the 500 ms, getView has already
                // reset the buttons for that item. Returning early leaves that item's state
                // untouched.
                if (holder.boundItem !== data) return@Runnable

                val date: String = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(Date());
                val time: String = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(Date());
                datetime?.setText("$date, $time")

                // The inputs are the ones captured at bind time, so after a reload only the
                // timestamp carries new content. The buttons are then swapped back to the idle
                // state.
                updateAppWidget(holder, data, arratAsset, arratAssetMain, arratDecimalPlaces, arrayAssetsListID)
                holder.reload_img?.visibility = View.VISIBLE
                holder.progress_reload?.visibility = View.GONE


            }

            handler.postDelayed(runnable, timer)
        }

        edit_btn?.setOnClickListener() {
            // Maps each id in asset_array to its name and joins the names with commas and no
            // spaces. For example, "4, 12" becomes "<name of 4>,<name of 12>". An id missing from
            // the lookup throws NullPointerException.
            var arrayAssetName: String = ""
            for ((i, asset) in data.asset_array.split(",").map { it.trim() }.withIndex()) {
                if (i != 0) arrayAssetName += ","
                arrayAssetName += arrayAssetsListID[asset.toInt()]!!.get("name")
            }
            var arrayMainAssetName: String = ""
            // Same resolution for the main assets, kept in the same order as main_asset_array so
            // the two name lists stay aligned by index.
            for ((i, asset) in data.main_asset_array.split(",").map { it.trim() }.withIndex()) {
                if (i != 0) arrayMainAssetName += ","
                arrayMainAssetName += arrayAssetsListID[asset.toInt()]!!.get("name")
            }

            // The raw id lists and settings go together with the resolved name lists, all under
            // the "bundle" extra of the intent that starts RateWidgetConfig.
            val bundlePut = bundleOf(
                "id" to data.id,
                "asset_array" to data.asset_array,
                "main_asset_array" to data.main_asset_array,
                "decimal_places" to data.decimal_places,
                "transparency" to data.transparency,
                "color" to data.color,

                "asset_array_name" to arrayAssetName,
                "main_asset_array_name" to arrayMainAssetName
            )

            val intent = Intent(activity, RateWidgetConfig::class.java)
            intent.putExtra("bundle", bundlePut);
            activity.startActivity(intent);
        }

        return view
    }

    /**
     * Holds the child views found once per inflated row. Every view is nullable and used through
     * ?., so an id missing from the layout is skipped silently rather than throwing.
     */
    private class ViewHolder(view: View) {
        var widget: RelativeLayout? = view.findViewById(R.id.widget)
        var edit_btn: ImageView? = view.findViewById(R.id.edit_btn)
        var title_widget: TextView? = view.findViewById(R.id.title_widget)
        var datetime: TextView? = view.findViewById(R.id.datetime)
        var reload_img: ImageView? = view.findViewById(R.id.reload_img)
        var progress_reload: ProgressBar? = view.findViewById(R.id.progress_reload)
        var row_loader: LinearLayout? = view.findViewById(R.id.row_loader)
        var row_1: LinearLayout? = view.findViewById(R.id.row_1)
        var row_2: LinearLayout? = view.findViewById(R.id.row_2)
        var row_3: LinearLayout? = view.findViewById(R.id.row_3)
        var name1: TextView? = view.findViewById(R.id.name1)
        var main_name1: TextView? = view.findViewById(R.id.main_name1)
        var value1: TextView? = view.findViewById(R.id.value1)
        var value1_full: TextView? = view.findViewById(R.id.value1_full)
        var name2_1: TextView? = view.findViewById(R.id.name2_1)
        var main_name2_1: TextView? = view.findViewById(R.id.main_name2_1)
        var value2_1: TextView? = view.findViewById(R.id.value2_1)
        var value2_1_full: TextView? = view.findViewById(R.id.value2_1_full)
        var name2_2: TextView? = view.findViewById(R.id.name2_2)
        var main_name2_2: TextView? = view.findViewById(R.id.main_name2_2)
        var value2_2: TextView? = view.findViewById(R.id.value2_2)
        var value2_2_full: TextView? = view.findViewById(R.id.value2_2_full)
        var name3_1: TextView? = view.findViewById(R.id.name3_1)
        var main_name3_1: TextView? = view.findViewById(R.id.main_name3_1)
        var value3_1: TextView? = view.findViewById(R.id.value3_1)
        var value3_1_full: TextView? = view.findViewById(R.id.value3_1_full)
        var name3_2: TextView? = view.findViewById(R.id.name3_2)
        var main_name3_2: TextView? = view.findViewById(R.id.main_name3_2)
        var value3_2: TextView? = view.findViewById(R.id.value3_2)
        var value3_2_full: TextView? = view.findViewById(R.id.value3_2_full)
        var name3_3: TextView? = view.findViewById(R.id.name3_3)
        var main_name3_3: TextView? = view.findViewById(R.id.main_name3_3)
        var value3_3: TextView? = view.findViewById(R.id.value3_3)
        var value3_3_full: TextView? = view.findViewById(R.id.value3_3_full)
        /**
         * Set on every bind and read by the reload runnable to detect that the view now shows a
         * different item.
         */
        var boundItem: WidgetsItem? = null
    }

}
