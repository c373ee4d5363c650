package live.exrates.exrates.ui.assets

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso
import java.util.Date
import kotlin.math.abs
import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.ref.LetterImage
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import org.json.JSONArray

/**
 * Inner blocks reuse the names `data` and `asset_id` for local values; this suppression keeps
 * those shadowing declarations compiling without warnings.
 */
@Suppress("NAME_SHADOWING")
class AssetsAdapter : DragDropSwipeAdapter<AssetsItem, AssetsAdapter.ViewHolder>() {

    private lateinit var SESSION: SessionDB
    private var LETTER_IMAGE = LetterImage()
    /**
     * Dereferenced with `!!` for every colour lookup, so it must be set before the first bind.
     */
    private var conteiner: ViewGroup? = null
    private lateinit var EMAIL: String
    private lateinit var LANG_APP: String
    private lateinit var USER_ID: String
    private var AMOUNT_MAIN: String =""
    private var RESET_AMOUNT: String =""
    private var ACTIVE_ASSETS: String =""
    private var ASSETS_LIST: String =""
    private var ASSET_MAIN: String =""
    private lateinit var DECIMAL_PLACES: String
    private lateinit var FAVORITE_ASSETS: String
    private var DRAG_AND_DROP: String = ""
    private var FORM_ASSET: String = ""
    private var USE_SCREEN: String = ""
    private var USE_SCREEN_ACTIVE_ASSETS: String = ""
    private var USE_SCREEN_AMOUNT_MAIN: String = ""
    /**
     * The lateinit fields below must be assigned before the first bind. Reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var mListView: DragDropSwipeRecyclerView
    private lateinit var asset_id: String
    private var mCalculatorBehavior: BottomSheetBehavior<*>? = null
    private lateinit var view: View
    private lateinit var status_screen: String

    // Fills one asset row's views from the item and the saved settings.
    override fun onBindViewHolder(item: AssetsItem, viewHolder: ViewHolder, position: Int) {

        // Both swipe directions are turned off on every bind, so rows can only be dragged, never
        // swiped away.
        mListView.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)
        mListView.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)

        // The settings are re-read from SessionDB on each bind, so changes saved since the last
        // bind show up here.
        SESSION = SessionDB(activity)
        val data = SESSION.getOneData()
        // Column indexes are fixed positions in the settings row. The loop keeps the last row's
        // values. With no rows, the lateinit settings stay unassigned and the first read of one
        // throws.
        while (data.moveToNext()) {
            USER_ID = data.getString(2)
            EMAIL = data.getString(3)
            ACTIVE_ASSETS = data.getString(4)
            val am = data.getString(5)
            AMOUNT_MAIN = am.replace(",", "")
            LANG_APP = data.getString(6)
            ASSETS_LIST = data.getString(7)
            ASSET_MAIN = data.getString(8)
            RESET_AMOUNT = data.getString(9)
            DECIMAL_PLACES = data.getString(10)
            FAVORITE_ASSETS = data.getString(11)
            DRAG_AND_DROP = data.getString(14)
            FORM_ASSET = data.getString(16)
            USE_SCREEN = data.getString(20)
            USE_SCREEN_ACTIVE_ASSETS = data.getString(21)
            val ui = data.getString(22)
            USE_SCREEN_AMOUNT_MAIN = ui.replace(",","")
        }

        val date = Date()
        // `timezoneOffset` is UTC minus local time in minutes. Integer division gives whole hours:
        // UTC+3 gives -180 / 60 = -3, and UTC+5:30 gives -330 / 60 = -5.
        val timezoneoffset = date.timezoneOffset / 60
        val date_day = date.date
        // `month` is zero-based, so January becomes 1 to match the stored "MM" part.
        val date_month = date.month+1


        // `updated` must look like "yyyy-MM-dd HH:mm...". A missing space, dash or colon makes the
        // indexed splits throw IndexOutOfBoundsException.
        val dateUpdate_date = item.updated!!.split(" ")[0]
        val dateUpdate_time = item.updated!!.split(" ")[1]
        val dateUpdate_month = dateUpdate_date.split("-")[1]
        val dateUpdate_day = dateUpdate_date.split("-")[2]

        // Only day and month are compared; the year is not.
        if (dateUpdate_day.toInt() == date_day && dateUpdate_month.toInt() == date_month) {

            viewHolder.date_updated?.setVisibility(View.GONE)

        } else {

            // Shifts the stored hour into local time. The result is an Int in the shifted branches
            // and the raw String when the offset is zero, hence `Any`. Example: offset -3 and
            // "14:05" gives 17.
            val dateUpdate_time_timezone: Any = if (timezoneoffset > 0) {
                dateUpdate_time.split(":")[0].toInt() - abs(timezoneoffset)

            } else if (timezoneoffset < 0) {
                dateUpdate_time.split(":")[0].toInt() + abs(timezoneoffset)

            }else{
                // With a zero offset the hour keeps its stored text, leading zero included, e.g.
                // "09".
                dateUpdate_time.split(":")[0]
            }
            val dateUpdate_time_minute =  dateUpdate_time.split(":")[1]

            viewHolder.date_updated?.setText(activity.getString(R.string.text_rate_on) + " " + dateUpdate_day + "." + dateUpdate_month + " " + dateUpdate_time_timezone + ":" + dateUpdate_time_minute)

            viewHolder.date_updated?.setVisibility(View.GONE)

        }

        // Fill in one row's views from the asset data.
        when (asset_id.toInt()) {
            1 -> {

                if (FORM_ASSET == "list") {


                    // Row 0 holds the calculator's base asset in list form. Its amount is the one
                    // the other rows convert from.
                    if (viewHolder.position == 0) {


                        // USE_SCREEN "1" before SCREEN_DONE is the selection mode for the screen.
                        // There the calculator panel stays hidden and the row looks inactive.
                        if (USE_SCREEN == "1" && status_screen != "SCREEN_DONE") {
                            viewHolder.subrate?.setVisibility(View.INVISIBLE)
                            viewHolder.right_layout_main?.setVisibility(View.VISIBLE)
                            viewHolder.right_layout_calculator?.setVisibility(View.GONE)
                            viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))
                        }else{
                            viewHolder.subrate?.setVisibility(View.GONE)
                            viewHolder.right_layout_main?.setVisibility(View.GONE)
                            viewHolder.right_layout_calculator?.setVisibility(View.VISIBLE)
                            viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextMain))
                        }



                    }else{

                        viewHolder.subrate?.setVisibility(View.VISIBLE)
                        viewHolder.right_layout_main?.setVisibility(View.VISIBLE)
                        viewHolder.right_layout_calculator?.setVisibility(View.GONE)
                        viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))

                    }

                    // set icon assets
                    if (item.type_id!!.toInt() == 1) {

                        viewHolder.imageUrl?.setVisibility(View.GONE)
                        viewHolder.imageFlag?.setVisibility(View.VISIBLE)
                        viewHolder.imageFlag?.setCountryCode(item.image_id)

                        viewHolder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))

                    }else {

                        viewHolder.imageFlag?.setVisibility(View.GONE)
                        viewHolder.imageUrl?.setVisibility(View.VISIBLE)

                        val url = "https://media.service.example/img/" + item.image_id

                        // The fallback takes the first character of `name`, so `name` must be
                        // non-null and non-empty.
                        Picasso.get().load(url).fit().centerCrop().error(LETTER_IMAGE.getLetterImage(item.name!![0].toString()))
                            .into(viewHolder.imageUrl)

                        if(LANG_APP == "ru_RU"){
                            viewHolder.subname?.setText(item.subname_ru)
                        }else{
                            viewHolder.subname?.setText(item.subname)
                        }

                    }

                    // These fields are written into the row's views because other rows and the
                    // card read them back from the views, not from the data set.
                    viewHolder.asset_id?.setText(item.id)
                    viewHolder.name?.setText(item.name)
                    viewHolder.country_code?.setText(item.country_code)
                    viewHolder.usd_rate?.setText(item.usd_rate)
                    viewHolder.type_id?.setText(item.type_id)

                    var symbol: String = ""

                    // Type 4 takes its symbol from the name; every other type takes it from the
                    // country code.
                    if (item.type_id!!.toInt() == 4) {
                        symbol = CurrencySymbols().getSymbolCrypto(item.name!!)
                    }else {
                        symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)
                    }

                    if (item.type_id!!.toInt() == 4) {

                        viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                        viewHolder.source?.setVisibility(View.VISIBLE)

                    }else {

                        viewHolder.source?.setVisibility(View.GONE)

                    }

                    if (viewHolder.position == 0) {

                        // Once the screen is done, row 0 shows the screen's own saved amount
                        // instead of the main amount.
                        if(status_screen == "SCREEN_DONE"){

                            viewHolder.rate?.setText(Format().DecimalRound(USE_SCREEN_AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))
                            viewHolder.rate_calculator?.setText(Format().DecimalRound(USE_SCREEN_AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))

                        }else{

                            viewHolder.rate?.setText(Format().DecimalRound(AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))
                            viewHolder.rate_calculator?.setText(Format().DecimalRound(AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))

                        }

                        viewHolder.currency_rate?.setText(symbol)
                        viewHolder.currency_rate_calculator?.setText(symbol)

                    } else {

                        // `get(0)` returns the first attached child view of the list. That is
                        // adapter row 0 only while that row is laid out at the top.
                        val listview_calculator = mListView.get(0)

                        val usd_rate = listview_calculator.findViewById<TextView>(R.id.rate_calculator).getText().toString()

                        // parse sum from string
                        val allowed = ("0123456789.").toSet()
                        val usd_calculator: Double = usd_rate.filter { s -> s in allowed }.toDouble()

                        // The base rate comes from the data set, while the base name and code are
                        // read from the first child's views.
                        val data0 = dataSet[0] as AssetsItem
                        val usd_rate_asset = data0.usd_rate.toDouble()

                        val listID = listview_calculator.findViewById<TextView>(R.id.type_id).getText().toString().toInt()

                        var item_name_code = ""

                        if (listID == 4) {
                            item_name_code = listview_calculator.findViewById<TextView>(R.id.name).getText().toString()
                        }else {
                            item_name_code = listview_calculator.findViewById<TextView>(R.id.country_code).getText().toString()
                        }

                        // A rate whose Double text uses exponent notation counts as 0. Kotlin
                        // prints values below 0.001 or at least 1e7 that way, e.g. "0.0001"
                        // becomes "1.0E-4" and "12000000" becomes "1.2E7". Both then show a zero
                        // conversion.
                        val usdRate = if (item.usd_rate!!.toDouble().toString().contains("E")) {
                            0.0
                        }else {
                            item.usd_rate!!.toDouble()
                        }

                        var rate_conversion: String = ""
                        var rate_conversion_item: Double = 0.0
                        if (usdRate == 0.0) {

                            rate_conversion_item = usdRate
                            rate_conversion = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

                        } else {

                            rate_conversion_item = usdRate
                            // The base amount is converted through the two rates. Example: amount
                            // 100, base rate 1.0, item rate 0.5 gives 100 * (1.0 / 0.5) = 200.
                            val conversion = usd_calculator * (usd_rate_asset/usdRate)

                            // Values below 0.001 are formatted with exactly DECIMAL_PLACES places.
                            // A locale that writes a decimal comma gives "0,0004", which the
                            // replace turns back into "0.0004".
                            if (conversion < 0.001) {
                                rate_conversion = String.format("%."+ DECIMAL_PLACES +"f", conversion).replace(",", ".")

                            } else {
                                rate_conversion = Format().DecimalRound(conversion, DECIMAL_PLACES.toInt())
                            }

                        }

                        viewHolder.rate?.setText(rate_conversion)
                        viewHolder.rate_calculator?.setText(rate_conversion)
                        viewHolder.currency_rate?.setText(symbol)
                        viewHolder.currency_rate_calculator?.setText(symbol)

                        // The unit line is the inverse ratio, e.g. item 0.5 over base 1.0 gives "1
                        // X = 0.5 Y". A zero item rate gives 0.
                        val rate_conversion_subrate = Format().DecimalRound(rate_conversion_item / usd_rate_asset, DECIMAL_PLACES.toInt())

                        viewHolder.subrate?.setText("1 " + item.name + " = " + rate_conversion_subrate + " " + item_name_code)

                    }

                    // Only row 0 is highlighted, and only outside screen selection.
                    if (position == 0 && (USE_SCREEN == "0" || status_screen == "SCREEN_DONE")) {

                        viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets_active))

                    }else {

                        viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets))

                    }


                    if (viewHolder.position == 0) {

                        viewHolder.chart?.setVisibility(View.GONE)

                    }else {

                        val listview_calculator = mListView.get(0)
                        val asset_id = listview_calculator.findViewById<TextView>(R.id.asset_id).getText().toString()

                        // ASSETS_LIST is a JSON array of objects with at least "id" and "tick"
                        // keys; `getString` throws JSONException if either is missing. The last
                        // matching id wins, and the tick stays "" when nothing matches.
                        val dataArray = JSONArray(ASSETS_LIST)
                        var data = ""
                        var tick = ""

                        // take the tick of the asset shown in the first row
                        for (i in 0 until dataArray.length()) {

                            data = dataArray.getJSONObject(i).getString("id")
                            val dataTickItem = dataArray.getJSONObject(i).getString("tick")

                            if (asset_id == data) {
                                tick = dataTickItem
                            }
                        }

                        // "[]" marks an asset with no tick history.
                        if (item.tick!! != "[]") {

                            if (item.type_id == "1") {

                                viewHolder.chart?.setVisibility(View.VISIBLE)

                                if (tick != "[]") {

                                    val data = getDataChart(item.tick!!, tick, 5)
                                    setupChart(viewHolder.chart!!, data!!, 0)

                                }else{

                                    val data = getDataChart(item.tick!!, "", 6)
                                    setupChart(viewHolder.chart!!, data!!, 0)

                                }

                            }else{

                                viewHolder.chart?.setVisibility(View.VISIBLE)

                                val data = getDataChart(item.tick!!, "", 7)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }

                        }else{

                            viewHolder.chart?.setVisibility(View.VISIBLE)

                            if (tick != "[]") {

                                val data = getDataChart("1", tick, 8)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            } else {

                                val data = getDataChart("1", "", 9)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }

                        }

                    }


                }else if (FORM_ASSET == "card") {

                    // The card at the top of the screen carries the same hidden fields as a row
                    // and plays the role row 0 has in list form.
                    val card_element = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)

                    // The card's visibility is applied 50 ms later on the calling thread's looper,
                    // after the current bind has returned.
                    Handler().postDelayed({

                            if(USE_SCREEN == "1" && status_screen != "SCREEN_DONE"){

                                card_element.setVisibility(View.GONE)

                            }else{

                                card_element.setVisibility(View.VISIBLE)

                            }

                    }, 50)

                    var id_top = 0
                    // Finds the child index whose hidden asset id matches the card. Without a
                    // match it stays 0, and with duplicates the last child wins.
                    for (i in 0 until mListView.getChildCount()) {

                        val listview_calculator = mListView.get(i)
                        val asset_id_top = listview_calculator.findViewById<TextView>(R.id.asset_id).getText().toString()
                        val asset_id_card = card_element.findViewById<TextView>(R.id.asset_id).getText().toString()

                        if (asset_id_top == asset_id_card) {
                            id_top = i
                        }
                    }

                    // Compares the holder's adapter position with a child index. The two agree
                    // only while the list is scrolled to the top.
                    if (viewHolder.position == id_top) {

                        // The row matching the card switches to its calculator layout, except
                        // during screen selection.
                        if(USE_SCREEN != "1" || status_screen == "SCREEN_DONE"){

                            viewHolder.rate?.setVisibility(View.GONE)
                            viewHolder.currency_rate?.setVisibility(View.GONE)

                            viewHolder.subrate?.setVisibility(View.GONE)
                            viewHolder.right_layout_main?.setVisibility(View.GONE)
                            viewHolder.right_layout_calculator?.setVisibility(View.VISIBLE)
                            viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextMain))

                            viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets_active))
                        }

                    }else{

                        viewHolder.rate?.setVisibility(View.VISIBLE)
                        viewHolder.currency_rate?.setVisibility(View.VISIBLE)

                        viewHolder.subrate?.setVisibility(View.VISIBLE)
                        viewHolder.right_layout_main?.setVisibility(View.VISIBLE)
                        viewHolder.right_layout_calculator?.setVisibility(View.GONE)
                        viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))

                        viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets))

                    }

                    // set icon assets
                    if (item.type_id!!.toInt() == 1) {

                        viewHolder.imageUrl?.setVisibility(View.GONE)
                        viewHolder.imageFlag?.setVisibility(View.VISIBLE)
                        viewHolder.imageFlag?.setCountryCode(item.image_id)

                        viewHolder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))

                    }else {

                        viewHolder.imageFlag?.setVisibility(View.GONE)
                        viewHolder.imageUrl?.setVisibility(View.VISIBLE)

                        val url = "https://media.service.example/img/" + item.image_id

                        Picasso.get().load(url).fit().centerCrop().error(LETTER_IMAGE.getLetterImage(item.name!![0].toString()))
                            .into(viewHolder.imageUrl)

                        if(LANG_APP == "ru_RU"){
                            viewHolder.subname?.setText(item.subname_ru)
                        }else{
                            viewHolder.subname?.setText(item.subname)
                        }

                    }

                    // show the source for crypto assets
                    if (item.type_id!!.toInt() == 4) {

                        viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                        viewHolder.source?.setVisibility(View.VISIBLE)

                    }else{

                        viewHolder.source?.setVisibility(View.GONE)

                    }

                    viewHolder.asset_id?.setText(item.id)
                    viewHolder.name?.setText(item.name)
                    viewHolder.country_code?.setText(item.country_code)
                    viewHolder.usd_rate?.setText(item.usd_rate)
                    viewHolder.type_id?.setText(item.type_id)

                    var symbol = ""
                    if (item.type_id!!.toInt() == 4) {
                        symbol = CurrencySymbols().getSymbolCrypto(item.name!!)
                    }else {
                        symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)
                    }

                    // The card's asset id drives both the conversion below and whether this row
                    // hides its chart.
                    val asset_id_card = card_element.findViewById<TextView>(R.id.asset_id).getText().toString()

                    var item_id_calculator = false
                    if (item.id == asset_id_card) {
                        item_id_calculator = true
                    }

                    // parse sum from string
                    var usd_calculator = card_element.findViewById<TextView>(R.id.rate_calculator).getText().toString()
                    var usd_calculator_parse_str = ""
                    val allowed = ("0123456789.").toSet()
                    usd_calculator_parse_str = usd_calculator.filter { s -> s in allowed }
                    // An empty parse falls back to "0", so an empty card amount converts to 0
                    // instead of throwing.
                    usd_calculator = if (usd_calculator_parse_str.length > 0) {
                        usd_calculator_parse_str
                    }else{
                        "0"
                    }

                    var usd_calculator_item_id = card_element.findViewById<TextView>(R.id.usd_rate).getText().toString()
                    // An empty card rate gives 0.0, which makes every converted amount 0.
                    val usd_rate_item_id: Double = if (usd_calculator_item_id.length > 0) {
                        usd_calculator_item_id.toDouble()
                    }else {
                        0.0
                    }

                    var item_name_code = ""
                    if (card_element.findViewById<TextView>(R.id.type_id).getText().toString() == "4") {
                        item_name_code = card_element.findViewById<TextView>(R.id.name).getText().toString()
                    }else {
                        item_name_code = card_element.findViewById<TextView>(R.id.country_code).getText().toString()
                    }

                    // usd_rate for current item
                    var usd_calculator_item = item.usd_rate!!
                    val usd_rate_item: Double = if (usd_calculator_item.length > 0) {
                        usd_calculator_item.toDouble()
                    }else {
                        0.0
                    }


                    // The amount is converted from the card's asset into this row's asset. A zero
                    // item rate gives Infinity or NaN through Double division and throws nothing.
                    val conversion = usd_calculator.toDouble() * (usd_rate_item_id/usd_rate_item)
                    var rate_conversion = ""

                    if (conversion < 0.001) {
                        rate_conversion = String.format("%."+ DECIMAL_PLACES +"f", conversion).replace(",", ".")

                    } else {
                        rate_conversion = Format().DecimalRound(conversion, DECIMAL_PLACES.toInt())

                    }

                    // This row's rate over the card's rate, e.g. 0.5 / 2.0 gives "1 X = 0.25 Y".
                    val rate_conversion_subrate = Format().DecimalRound(usd_rate_item / usd_rate_item_id, DECIMAL_PLACES.toInt())

                    viewHolder.subrate?.setText("1 " + item.name + " = " + rate_conversion_subrate + " " + item_name_code)

                    viewHolder.rate?.setText(rate_conversion)
                    viewHolder.rate_calculator?.setText(rate_conversion)
                    viewHolder.currency_rate?.setText(symbol)
                    viewHolder.currency_rate_calculator?.setText(symbol)

                    // Holds the card asset's tick, used as the second series for type 1 charts.
                    val dataArray = JSONArray(ASSETS_LIST)
                    var data = ""
                    var tick = ""

                    // take the tick of the asset shown in the card
                    for (i in 0 until dataArray.length()) {

                        data = dataArray.getJSONObject(i).getString("id")
                        val dataTickItem = dataArray.getJSONObject(i).getString("tick")

                        if (card_element.findViewById<TextView>(R.id.asset_id).getText().toString() == data) {
                            tick = dataTickItem
                        }
                    }

                    if (item.id == asset_id_card) {

                        viewHolder.chart?.setVisibility(View.GONE)

                    }else{

                        if (item.tick!! != "[]") {

                            if (item.type_id == "1") {

                                viewHolder.chart?.setVisibility(View.VISIBLE)

                                if (tick != "[]") {

                                    val data = getDataChart(item.tick!!, tick, 10)
                                    setupChart(viewHolder.chart!!, data!!, 0)

                                }else{

                                    val data = getDataChart(item.tick!!, "", 11)
                                    setupChart(viewHolder.chart!!, data!!, 0)

                                }

                            }else {

                                viewHolder.chart?.setVisibility(View.VISIBLE)

                                val data = getDataChart(item.tick!!, "", 12)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }


                        }else{

                            viewHolder.chart?.setVisibility(View.VISIBLE)


                            if (tick != "[]") {

                                val data = getDataChart("1", tick, 13)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }else {

                                val data = getDataChart("1", "", 14)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }

                        }

                    }

                }

                // The "more" button stays hidden while assets are being picked for the screen.
                if (USE_SCREEN != "0" && status_screen != "SCREEN_DONE") {
                    viewHolder.more?.setVisibility(View.GONE)
                }else {
                    viewHolder.more?.setVisibility(View.VISIBLE)
                }
            }

            // Every rate here is expressed against ASSET_MAIN, looked up in ASSETS_LIST.
            0 -> {

                // set icon assets
                if (item.type_id!!.toInt() == 1) {

                    viewHolder.imageUrl?.setVisibility(View.GONE)
                    viewHolder.imageFlag?.setVisibility(View.VISIBLE)
                    viewHolder.imageFlag?.setCountryCode(item.image_id)

                    viewHolder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))

                }else {

                    viewHolder.imageFlag?.setVisibility(View.GONE)
                    viewHolder.imageUrl?.setVisibility(View.VISIBLE)

                    val url = "https://media.service.example/img/" + item.image_id

                    Picasso.get().load(url).fit().centerCrop().error(LETTER_IMAGE.getLetterImage(item.name!![0].toString()))
                        .into(viewHolder.imageUrl)

                    if(LANG_APP == "ru_RU"){
                        viewHolder.subname?.setText(item.subname_ru)
                    }else{
                        viewHolder.subname?.setText(item.subname)
                    }

                }

                // Types 2 and 4 show a source label in this mode.
                if (item.type_id!!.toInt() == 4 || item.type_id!!.toInt() == 2) {

                    viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                    viewHolder.source?.setVisibility(View.VISIBLE)

                }else {

                    viewHolder.source?.setVisibility(View.GONE)

                }

                viewHolder.asset_id?.setText(item.id)
                // "=F" and "^" are removed from the displayed name only, e.g. "AB=F" becomes "AB".
                // The hidden fields keep the raw values.
                viewHolder.name?.setText(item.name!!.replace("=F","").replace("^",""))
                viewHolder.country_code?.setText(item.country_code)
                viewHolder.usd_rate?.setText(item.usd_rate)

                val symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)

                var usd_rate_main = 0.0
                var usd_rate = ""
                var item_name_code_main = ""
                var dataTick = ""

                val dataArray = JSONArray(ASSETS_LIST)
                var data = ""

                var tick = ""

                // find the main asset's rate, country code and tick
                for (i in 0 until dataArray.length()) {

                    data = dataArray.getJSONObject(i).getString("id")
                    usd_rate = dataArray.getJSONObject(i).getString("usd_rate")
                    val country_code_main = dataArray.getJSONObject(i).getString("country_code")
                    tick = dataArray.getJSONObject(i).getString("tick")

                    if (ASSET_MAIN == data) {
                        usd_rate_main = usd_rate.toDouble()
                        dataTick = tick
                        item_name_code_main = country_code_main
                    }

                }

                if (item.type_id == "1") {

                    // Main rate over item rate. Example: main 1.0 and item 0.25 gives 4. The unit
                    // line below is the inverse, 0.25.
                    viewHolder.rate?.setText(Format().DecimalRound(usd_rate_main / item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.rate_calculator?.setText(Format().DecimalRound(usd_rate_main / item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))

                    // The main asset's own row shows the main-currency caption in bold capitals
                    // instead of a ratio.
                    if (item.id == ASSET_MAIN) {

                        viewHolder.subrate?.setText(activity.getString(R.string.text_settings_main_currency))
                        viewHolder.subrate?.setAllCaps(true)
                        viewHolder.subrate?.setTypeface(null, Typeface.BOLD)
                        viewHolder.more?.setVisibility(View.VISIBLE)

                    }else {

                        viewHolder.subrate?.setText("1 " + item.name + " = " + Format().DecimalRound(item.usd_rate!!.toDouble() / usd_rate_main, DECIMAL_PLACES.toInt()) + " " + item_name_code_main)
                        viewHolder.more?.setVisibility(View.VISIBLE)

                    }

                } else {

                    // Assets not of type 1 show their own rate without conversion to the main
                    // asset.
                    viewHolder.rate?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.rate_calculator?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.subrate?.setText("1 " + item.name + " = " + Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()) + " " + item.country_code)
                    viewHolder.more?.setVisibility(View.VISIBLE)

                }

                viewHolder.currency_rate?.setText(symbol)
                viewHolder.currency_rate_calculator?.setText(symbol)

                if (item.tick!! != "[]") {

                    if (item.type_id == "1") {

                        // The main asset charts nothing against itself, so its chart is hidden.
                        if (item.id == ASSET_MAIN) {

                            viewHolder.chart?.setVisibility(View.GONE)

                        }else {

                            viewHolder.chart?.setVisibility(View.VISIBLE)

                            if (dataTick != "[]") {

                                val data = getDataChart(item.tick!!, dataTick, 1)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }else{

                                val data = getDataChart(item.tick!!, "", 2)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }

                        }

                    }else {

                        viewHolder.chart?.setVisibility(View.VISIBLE)

                        val data = getDataChart(item.tick!!, "", 3)
                        setupChart(viewHolder.chart!!, data!!, 0)

                    }

                }else{

                    if (item.id == ASSET_MAIN) {

                        viewHolder.chart?.setVisibility(View.GONE)

                    }else {

                        viewHolder.chart?.setVisibility(View.VISIBLE)

                        // An item with no ticks still gets a chart built from the main asset's
                        // tick.
                        val data = getDataChart("1", dataTick, 4)
                        setupChart(viewHolder.chart!!, data!!, 0)

                    }

                }

            }

            else -> {

                // Type 1 rows compute the same main-asset ratio as in mode 0.
                if (item.type_id!!.toInt() == 1) {

                    var usd_rate_main = 0.0
                    var item_name_code_main = ""

                    val dataArray = JSONArray(ASSETS_LIST)

                    // find the main asset's rate and country code
                    for (i in 0 until dataArray.length()) {

                        val data = dataArray.getJSONObject(i).getString("id")
                        val usd_rate = dataArray.getJSONObject(i).getString("usd_rate")
                        val country_code_main = dataArray.getJSONObject(i).getString("country_code")

                        if (ASSET_MAIN == data) {
                            usd_rate_main = usd_rate.toDouble()
                            item_name_code_main = country_code_main
                        }

                    }

                    viewHolder.rate?.setText(Format().DecimalRound(usd_rate_main / item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))

                    if (item.id == ASSET_MAIN) {

                        viewHolder.subrate?.setText(activity.getString(R.string.text_settings_main_currency))
                        viewHolder.subrate?.setAllCaps(true)
                        viewHolder.subrate?.setTypeface(null, Typeface.BOLD)

                    }else {

                        viewHolder.subrate?.setText("1 " + item.name!!.replace("=F","").replace("^","") + " = " + Format().DecimalRound(item.usd_rate!!.toDouble() / usd_rate_main, DECIMAL_PLACES.toInt()) + " " + item_name_code_main)

                    }

                } else {

                    viewHolder.rate?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.rate_calculator?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.subrate?.setText("1 " + item.name!!.replace("=F","").replace("^","") + " = " + Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()) + " " + item.country_code)
                    viewHolder.more?.setVisibility(View.VISIBLE)

                }

                // set icon assets
                if (item.type_id!!.toInt() == 1) {

                    viewHolder.imageUrl?.setVisibility(View.GONE)
                    viewHolder.imageFlag?.setVisibility(View.VISIBLE)
                    viewHolder.imageFlag?.setCountryCode(item.image_id)

                    viewHolder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))

                }else {

                    viewHolder.imageFlag?.setVisibility(View.GONE)
                    viewHolder.imageUrl?.setVisibility(View.VISIBLE)

                    val url = "https://media.service.example/img/" + item.image_id

                    Picasso.get().load(url).fit().centerCrop().error(LETTER_IMAGE.getLetterImage(item.name!![0].toString()))
                        .into(viewHolder.imageUrl)

                    if(LANG_APP == "ru_RU"){
                        viewHolder.subname?.setText(item.subname_ru)
                    }else{
                        viewHolder.subname?.setText(item.subname)
                    }

                }

                viewHolder.asset_id?.setText(item.id)
                viewHolder.name?.setText(item.name!!.replace("=F","").replace("^",""))
                viewHolder.country_code?.setText(item.country_code)
                viewHolder.usd_rate?.setText(item.usd_rate)

                // Only types 2 and 4 show a source label.
                if (item.type_id!!.toInt() != 4 && item.type_id!!.toInt() != 2) {

                    viewHolder.source?.setVisibility(View.GONE)

                }else {

                    viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                    viewHolder.source?.setVisibility(View.VISIBLE)

                }

                val symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)

                viewHolder.rate?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                viewHolder.rate_calculator?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                viewHolder.currency_rate?.setText(symbol)
                viewHolder.currency_rate_calculator?.setText(symbol)
                viewHolder.more?.setVisibility(View.VISIBLE)

                // Rows with no tick history hide the chart.
                if (item.tick!! != "[]") {

                    viewHolder.chart?.setVisibility(View.VISIBLE)

                    val data = getDataChart(item.tick!!, "", 15)
                    setupChart(viewHolder.chart!!, data!!, 0)

                }else{

                    viewHolder.chart?.setVisibility(View.GONE)

                }

            }
        }

        if (!item.stat_hour.isNullOrEmpty()) {

            if (item.stat_hour!!.toDouble() > 0) {

                viewHolder.stat_hour?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorGreenButton))
                viewHolder.stat_hour?.setText("+" + Format().DecimalRound(item.stat_hour!!.toDouble(), 2) + "%")

            } else if (item.stat_hour!!.toDouble() < 0) {

                viewHolder.stat_hour?.setTextColor(ContextCompat.getColor(conteiner!!.context,R.color.colorRedButton))
                viewHolder.stat_hour?.setText(Format().DecimalRound(item.stat_hour!!.toDouble(), 2) + "%")

            } else {

                viewHolder.stat_hour?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorAccentDark))
                viewHolder.stat_hour?.setText(Format().DecimalRound(item.stat_hour!!.toDouble(), 2) + "%")
            }
        }

        if (!item.stat_day.isNullOrEmpty()) {

            if (item.stat_day!!.toDouble() > 0) {

                viewHolder.stat_day?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorGreenButton))
                viewHolder.stat_day?.setText("+" + Format().DecimalRound(item.stat_day!!.toDouble(), 2) + "%")

            } else if (item.stat_day!!.toDouble() < 0) {

                viewHolder.stat_day?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorRedButton))
                viewHolder.stat_day?.setText(Format().DecimalRound(item.stat_day!!.toDouble(), 2) + "%")

            } else {

                viewHolder.stat_day?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorAccentDark))
                viewHolder.stat_day?.setText(Format().DecimalRound(item.stat_day!!.toDouble(), 2) + "%")
            }
        }

        if (!item.stat_week.isNullOrEmpty()) {

            if (item.stat_week!!.toDouble() > 0) {

                viewHolder.stat_week?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorGreenButton))
                viewHolder.stat_week?.setText("+" + Format().DecimalRound(item.stat_week!!.toDouble(), 2) + "%")

            } else if (item.stat_week!!.toDouble() < 0) {

                viewHolder.stat_week?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorRedButton))
                viewHolder.stat_week?.setText(Format().DecimalRound(item.stat_week!!.toDouble(), 2) + "%")

            } else {

                viewHolder.stat_week?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorAccentDark))
                viewHolder.stat_week?.setText(Format().DecimalRound(item.stat_week!!.toDouble(), 2) + "%")
            }
        }

        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // this bind's item and holder.
        viewHolder.more?.setOnClickListener { onOpenMore(item) }
        viewHolder.imageFlag?.setOnClickListener{ onOpenMore(item) }
        viewHolder.imageUrl?.setOnClickListener{ onOpenMore(item) }
        viewHolder.calculator?.setOnClickListener { onOpenCalculator(viewHolder) }

        // `setOnClickListener` replaces the previous listener, so tapping the card opens the
        // calculator for the most recently bound holder.
        val card_layout_assets = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
        card_layout_assets?.setOnClickListener { onOpenCalculator(viewHolder) }

        viewHolder.rl_row_assets?.setOnClickListener {



            // In screen selection mode a tap toggles the row's hidden "0"/"1" flag and saves the
            // chosen ids. Outside it, a tap picks the row as the calculator's asset.
            if (USE_SCREEN != "0" && status_screen != "SCREEN_DONE") {

                // toggle the asset's selection for the screen and save the selected ids
                if (viewHolder.screen_check?.getText().toString() == "0") {

                    viewHolder.screen_check?.setText("1")
                    viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextMain))
                    viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_screen_active))

                    // The saved list is re-read at tap time, not taken from the field read at
                    // bind, so picks made in other rows since then are kept.
                    val screenData = SESSION.getOneData()
                    var screen_assets = ""
                    while (screenData.moveToNext()) {
                        screen_assets = screenData.getString(21)
                    }

                    // Ids are joined with ';'. The first id is written without a separator, e.g.
                    // "" then "7" gives "7", and "7" then "9" gives "7;9".
                    val screen_assets_new = if (screen_assets == "") {
                        viewHolder.asset_id?.getText().toString()
                    } else {
                        screen_assets + ";" + viewHolder.asset_id?.getText()
                    }

                    if (SESSION.dbUpdateSettings(screen_assets_new, "use_screen_active_assets")) {
                        Log.e("LOGE", screen_assets_new)
                    }

                } else {

                    viewHolder.screen_check?.setText("0")
                    viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))
                    viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets))

                    val screenData = SESSION.getOneData()
                    var screen_assets = ""
                    while (screenData.moveToNext()) {
                        screen_assets = screenData.getString(21)
                    }

                    if (screen_assets != "") {

                        var screen_assets_new = ""
                        var count = 0

                        // Rebuilds the list without this id, dropping every copy and trimming
                        // spaces, e.g. "7; 9;7" minus "7" gives "9".
                        for (screen_asset in screen_assets.split(";").map { it.trim() }) {
                            if (screen_asset != viewHolder.asset_id?.getText().toString()) {
                                if (count != 0) {
                                    screen_assets_new = screen_assets_new + ";"
                                }
                                screen_assets_new = screen_assets_new + screen_asset
                                count++
                            }
                        }

                        // When the last id is removed, an empty string is saved.
                        if (SESSION.dbUpdateSettings(screen_assets_new, "use_screen_active_assets")) {
                            Log.e("LOGE", screen_assets_new)
                        }
                    }

                }

            } else {


                if (FORM_ASSET == "list") {


                    if (asset_id.toInt() == 1) {

                        if (viewHolder.position != 0) {

                            // The item is moved first. The scroll, the calculator reload and the
                            // calculator opening then follow in 333 ms steps, each posted after
                            // the previous one, about one second in all.
                            moveItem(viewHolder.position, 0)
                            Handler().postDelayed({

                                mListView.smoothScrollToPosition(0)

                                Handler().postDelayed({

                                    onReloadSelectedCalculator(item, viewHolder, status_screen)

                                    Handler().postDelayed({ onOpenCalculator(viewHolder) }, 333)

                                }, 333)

                            }, 333)

                        }else {

                            onOpenCalculator(viewHolder)

                        }
                    }

                }else if (FORM_ASSET == "card") {

                    if (asset_id.toInt() == 1) {

                        // The calculator sheet is collapsed before the card switches to the new
                        // asset.
                        mCalculatorBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

                        var card_element = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)


                        if (item.type_id!!.toInt() == 1) {

                            card_element.findViewById<FlagImageView>(R.id.imageFlag).setVisibility(View.VISIBLE)
                            card_element.findViewById<ImageView>(R.id.imageUrl).setVisibility(View.GONE)
                            card_element.findViewById<FlagImageView>(R.id.imageFlag).setCountryCode(item.image_id)

                            viewHolder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))

                            if(LANG_APP == "ru_RU"){
                                card_element.findViewById<TextView>(R.id.subname).setText(item.subname_ru)
                            }else{
                                card_element.findViewById<TextView>(R.id.subname).setText(item.subname)
                            }

                        }else {

                            card_element.findViewById<FlagImageView>(R.id.imageFlag).setVisibility(View.GONE)
                            card_element.findViewById<ImageView>(R.id.imageUrl).setVisibility(View.VISIBLE)

                            val url = "https://media.service.example/img/" + item.image_id

                            var imageView = card_element.findViewById<ImageView>(R.id.imageUrl)

                            Picasso.get().load(url).fit().centerCrop().error(LETTER_IMAGE.getLetterImage(item.name!![0].toString()))
                                .into(imageView)

                            if(LANG_APP == "ru_RU"){
                                card_element.findViewById<TextView>(R.id.subname).setText(item.subname_ru)
                            }else{
                                card_element.findViewById<TextView>(R.id.subname).setText(item.subname)
                            }

                        }

                        // parse sum from string
                        var usd_calculator = card_element.findViewById<TextView>(R.id.rate_calculator).getText().toString()
                        var usd_calculator_parse_str = ""
                        val allowed = ("0123456789.").toSet()

                        var usd_calculator_final = 0.0

                        // An empty card amount counts as 1, so the card shows one unit of the new
                        // asset.
                        if(usd_calculator == ""){
                            usd_calculator = "1"
                            usd_calculator_final = usd_calculator.toDouble()
                        }else{
                            usd_calculator_parse_str = usd_calculator.filter { s -> s in allowed }
                            usd_calculator = usd_calculator_parse_str
                            usd_calculator_final = usd_calculator.toDouble()
                        }

                        // Keeps the same value in the new asset: amount * oldRate / newRate.
                        // Example: 100 at rate 2.0 switched to an asset at rate 4.0 gives 50. The
                        // card's old rate must be read here, before the card fields are
                        // overwritten below.
                        var rate_conversion = usd_calculator_final * ((clearFormatToDouble(card_element.findViewById<TextView>(R.id.usd_rate).getText().toString(), 0.0)) / (clearFormatToDouble(item.usd_rate!!, 1.0)))


                        // Small results are cut to DECIMAL_PLACES through String.format. Larger
                        // ones are rounded with Format.
                        if (rate_conversion < 0.001) {
                            rate_conversion = clearFormatToDouble(String.format("%."+ DECIMAL_PLACES +"f", rate_conversion), 0.0)

                        } else {
                            rate_conversion = clearFormatToDouble(Format().DecimalRound(rate_conversion, DECIMAL_PLACES.toInt()), 0.0)
                        }

                        card_element.findViewById<TextView>(R.id.rate_calculator).setText(Format().DecimalRound(rate_conversion, DECIMAL_PLACES.toInt()))

                        // From here the card holds the tapped asset's fields, which later binds
                        // read as the conversion base.
                        card_element.findViewById<TextView>(R.id.usd_rate).setText(item.usd_rate)
                        card_element.findViewById<TextView>(R.id.asset_id).setText(item.id)
                        card_element.findViewById<TextView>(R.id.name).setText(item.name)

                        card_element.findViewById<TextView>(R.id.country_code).setText(item.country_code)
                        card_element.findViewById<TextView>(R.id.type_id).setText(item.type_id)

                        var symbol = if (item.type_id!!.toInt() == 4) {
                            CurrencySymbols().getSymbolCrypto(item.name!!)
                        }else {
                            CurrencySymbols().getSymbol(item.country_code!!, activity)
                        }

                        card_element.findViewById<TextView>(R.id.currency_rate_calculator).setText(symbol)

                        // A tapped row not at the top is moved there and the calculator reloads
                        // 300 ms later. A tap on the top row only finishes the calculator.
                        if (viewHolder.position != 0) {

                            moveItem(viewHolder.position, 0)

                            Handler().postDelayed({

                                onReloadSelectedCalculator(item, viewHolder, status_screen)

                            }, 300)

                        }else {

                            onDoneCalculator()

                        }

                    }

                }


            }

        }

        // feature long click
        viewHolder.rl_row_assets?.setOnLongClickListener { v ->

            if(USE_SCREEN == "0" || status_screen == "SCREEN_DONE"){
                onOpenMore(item)
            }

            // Returning true consumes the long press, so no click follows, even in screen
            // selection mode where nothing opens.
            true
        }

        // A saved 0 hides the drag handle; any other number shows it. The value must parse as an
        // Int.
        if (DRAG_AND_DROP.toInt() == 0) {
            viewHolder.drag?.setVisibility(View.GONE)
        }else {
            viewHolder.drag?.setVisibility(View.VISIBLE)
        }

    }

}
