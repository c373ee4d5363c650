package live.exrates.exrates.ui.assets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.haipq.android.flagkit.FlagImageView
import com.squareup.picasso.Picasso
import digital.antera.libra.reference.Alert
import java.util.Date
import kotlin.math.abs
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.ref.LetterImage
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.home.HomeFragment
import org.json.JSONArray

/**
 * dataSet is passed straight to DragDropSwipeAdapter, which holds the items; the adapter keeps no
 * property of its own for it.
 *
 * Inner blocks reuse the names `data` and `asset_id` for local values; this suppression keeps
 * those shadowing declarations compiling without warnings.
 */
@Suppress("NAME_SHADOWING")
class AssetsAdapter(

    dataSet: ArrayList<AssetsItem>,
    private var activity: Activity,
    private var conteiner : ViewGroup?,
    private var mListView: DragDropSwipeRecyclerView,
    private var view: View,
    private var asset_id: String,
    private var status_screen: String,
    private var calcView: View

) : DragDropSwipeAdapter<AssetsItem, AssetsAdapter.ViewHolder>(dataSet) {

    private lateinit var mList: ArrayList<AssetsItem>

    /**
     * Bottom sheet behaviours stay null until onOpenMore or onOpenCalculator creates them, so the
     * safe calls elsewhere, such as collapsing the calculator on a card tap, do nothing before the
     * first open.
     */
    private var mMoreBehavior: BottomSheetBehavior<*>? = null
    private var mCalculatorBehavior: BottomSheetBehavior<*>? = null

    /**
     * Both fragments are new instances owned by this adapter; the timer, reload and notification
     * calls below go to these objects and not to any fragment instance found through the activity.
     */
    private var HOME_FRAGMENT: HomeFragment = HomeFragment()
    private var ASSETS_FRAGMENT: AssetsFragment = AssetsFragment()

    /**
     * Settings mirror one row of the SessionDB table as strings and are refilled on every bind;
     * they stay empty strings until the first bind has read the table.
     */
    private var USER_ID: String = ""
    private var EMAIL: String = ""
    private var ACTIVE_ASSETS: String = ""
    private var AMOUNT_MAIN: String = ""
    /**
     * JSON array of objects with id, usd_rate, country_code and tick keys; it is parsed again
     * wherever a rate or a tick history has to be looked up by id.
     */
    private var ASSETS_LIST: String = ""
    /**
     * Id of the main asset; in asset_id 0 mode fiat rows are shown relative to its usd_rate, and
     * it is also where the push rate is taken from.
     */
    private var ASSET_MAIN: String = ""
    /**
     * "1" makes onReloadSelectedCalculator reset the base amount to "1.00" whenever the base
     * changes and an amount had been entered.
     */
    private var RESET_AMOUNT: String = ""
    private var LANG_APP: String = ""
    /**
     * Number of decimals as text; it is parsed with toInt and also pasted into "%.Nf" format
     * strings, so it has to be a plain integer such as "2".
     */
    private var DECIMAL_PLACES: String = ""

    /**
     * Semicolon-separated ids; onOpenMore edits this field in place and writes it back, so it is
     * the one place that holds changes made since the last bind.
     */
    private var FAVORITE_ASSETS: String = ""
    /**
     * Parsed with toInt on every bind; "0" hides the drag handle, any other number shows it.
     */
    private var DRAG_AND_DROP: String = ""

    /**
     * Chooses the layout branch everywhere: "list" makes row 0 the base, "card" makes the separate
     * top card element the base.
     */
    private var FORM_ASSET: String = ""
    /**
     * Selection mode is active when this is "1" and status_screen is not "SCREEN_DONE"; taps then
     * toggle rows instead of opening the calculator.
     */
    private var USE_SCREEN: String = ""
    /**
     * Ids picked in selection mode, separated by ";"; the row click handler re-reads column 21
     * from the database instead of this field because it only updates on the next bind.
     */
    private var USE_SCREEN_ACTIVE_ASSETS: String = ""
    private var USE_SCREEN_AMOUNT_MAIN: String = ""

    /**
     * Assigned on every bind; the click, drag and calculator handlers use it too, so they depend
     * on at least one bind having run first.
     */
    private lateinit var SESSION: SessionDB

    /**
     * Builds the placeholder image from an asset name's first letter, which Picasso shows when a
     * remote icon fails to load.
     */
    private var LETTER_IMAGE: LetterImage = LetterImage()

    /**
     * Called by DragDropSwipeAdapter for each new row view; the ViewHolder looks up all child
     * views once so recycled rows reuse them.
     */
    override fun getViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    // Fills one asset row's views from the item and the saved settings.
    override fun onBindViewHolder(item: AssetsItem, viewHolder: ViewHolder, position: Int) {

        // Both swipe directions are disabled on every bind, so rows can be reordered by dragging
        // but never swiped away.
        mListView.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)
        mListView.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)

        // Reads the single settings row; if the cursor holds more than one row the last one wins,
        // and if it is empty the fields keep their previous values.
        SESSION = SessionDB(activity)
        val data = SESSION.getOneData()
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
            // Column indexes are fixed positions in the settings table; columns 12, 13, 15 and 17
            // to 19 are not read here.
            DRAG_AND_DROP = data.getString(14)
            FORM_ASSET = data.getString(16)
            USE_SCREEN = data.getString(20)
            USE_SCREEN_ACTIVE_ASSETS = data.getString(21)
            val ui = data.getString(22)
            USE_SCREEN_AMOUNT_MAIN = ui.replace(",","")
        }
        // The cursor and database are closed before any view work; the handlers below keep calling
        // getOneData and dbUpdateSettings on the same SESSION object.
        data.close()
        SESSION.close()

        // Deprecated java.util.Date getters: getTimezoneOffset gives minutes to add to local time
        // to reach UTC (UTC+3 gives -180), getDate the day of month and getMonth a 0-based month.
        val date = Date()
        // Integer division turns minutes into whole hours, so -180 becomes -3 and a half-hour zone
        // such as -330 becomes -5.
        val timezoneoffset = date.timezoneOffset / 60
        val date_day = date.date
        // Adds one because getMonth counts January as 0, so it can be compared with the month part
        // of the update string.
        val date_month = date.month+1


        // item.updated is expected as "Y-M-D H:M:S" separated by one space; a null value throws
        // through !!, and a string without the space or dashes throws IndexOutOfBoundsException.
        val dateUpdate_date = item.updated!!.split(" ")[0]
        val dateUpdate_time = item.updated!!.split(" ")[1]
        val dateUpdate_month = dateUpdate_date.split("-")[1]
        val dateUpdate_day = dateUpdate_date.split("-")[2]

        // Only day and month are compared, so an update on the same day and month of another year
        // also counts as today.
        if (dateUpdate_day.toInt() == date_day && dateUpdate_month.toInt() == date_month) {

            viewHolder.date_updated?.setVisibility(View.GONE)

        } else {

            // The hour moves opposite to the offset: with UTC+3 the offset is -3, the second
            // branch runs and "10" becomes 13; the value is typed Any because the last branch
            // keeps the raw string.
            val dateUpdate_time_timezone: Any = if (timezoneoffset > 0) {
                dateUpdate_time.split(":")[0].toInt() - abs(timezoneoffset)

            } else if (timezoneoffset < 0) {
                dateUpdate_time.split(":")[0].toInt() + abs(timezoneoffset)

            }else{
                // With a zero offset the hour stays text, so a leading zero such as "09" is kept
                // in the label.
                dateUpdate_time.split(":")[0]
            }
            val dateUpdate_time_minute =  dateUpdate_time.split(":")[1]

            // Label reads the rate_on string followed by "D.M H:MM", for example "5.11 13:07" when
            // day is "5", month "11", hour 13 and minute "07".
            viewHolder.date_updated?.setText(activity.getString(R.string.text_rate_on) + " " + dateUpdate_day + "." + dateUpdate_month + " " + dateUpdate_time_timezone + ":" + dateUpdate_time_minute)

            viewHolder.date_updated?.setVisibility(View.GONE)

        }

        // Fill in one row's views from the asset data.
        when (asset_id.toInt()) {
            // asset_id 1 is the converter: one base asset carries an amount, and every other row
            // shows what that amount is worth in its own asset.
            1 -> {

                // In list form the base is adapter position 0; in card form it is the separate top
                // card element.
                if (FORM_ASSET == "list") {


                    // viewHolder.position is RecyclerView's deprecated layout position; position 0
                    // is the base row that shows the calculator layout.
                    if (viewHolder.position == 0) {


                        // During selection mode the base row looks like any other row, with the
                        // normal right layout and sub colour, because taps select rows instead of
                        // converting.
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

                        // Non-base rows show the subrate line and the normal right layout; setting
                        // both states explicitly matters because holders are recycled between
                        // positions.
                        viewHolder.subrate?.setVisibility(View.VISIBLE)
                        viewHolder.right_layout_main?.setVisibility(View.VISIBLE)
                        viewHolder.right_layout_calculator?.setVisibility(View.GONE)
                        viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))

                    }

                    // set icon assets
                    if (item.type_id!!.toInt() == 1) {

                        viewHolder.imageUrl?.setVisibility(View.GONE)
                        viewHolder.imageFlag?.setVisibility(View.VISIBLE)
                        // type_id 1 is treated as fiat and shown with a flag chosen by image_id;
                        // CurrencyName maps the name to a string resource id for the subtitle.
                        viewHolder.imageFlag?.setCountryCode(item.image_id)

                        viewHolder.subname?.setText(activity.getString(CurrencyName().getName(item.name)))

                    }else {

                        viewHolder.imageFlag?.setVisibility(View.GONE)
                        viewHolder.imageUrl?.setVisibility(View.VISIBLE)

                        // Non-fiat assets load a remote icon by image_id; item.name!![0] throws if
                        // the name is null or empty, before Picasso is called.
                        val url = "https://media.service.example/img/" + item.image_id

                        Picasso.get().load(url).fit().centerCrop().error(LETTER_IMAGE.getLetterImage(item.name!![0].toString()))
                            .into(viewHolder.imageUrl)

                        // Only the exact locale string "ru_RU" chooses subname_ru; any other value
                        // falls back to subname.
                        if(LANG_APP == "ru_RU"){
                            viewHolder.subname?.setText(item.subname_ru)
                        }else{
                            viewHolder.subname?.setText(item.subname)
                        }

                    }

                    // These hidden TextViews copy the item's id, name, code, rate and type into
                    // the row, where onNumberCalculator and onReloadSelectedCalculator read them
                    // back from the attached views.
                    viewHolder.asset_id?.setText(item.id)
                    viewHolder.name?.setText(item.name)
                    viewHolder.country_code?.setText(item.country_code)
                    viewHolder.usd_rate?.setText(item.usd_rate)
                    viewHolder.type_id?.setText(item.type_id)

                    var symbol: String = ""

                    // Type 4 looks its symbol up by asset name, every other type by country code
                    // with the activity as context.
                    if (item.type_id!!.toInt() == 4) {
                        symbol = CurrencySymbols().getSymbolCrypto(item.name!!)
                    }else {
                        symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)
                    }

                    // In converter mode the source line is shown only for type 4; asset_id 0 and
                    // the default mode also show it for type 2.
                    if (item.type_id!!.toInt() == 4) {

                        viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                        viewHolder.source?.setVisibility(View.VISIBLE)

                    }else {

                        viewHolder.source?.setVisibility(View.GONE)

                    }

                    // The base row shows the saved amount; SCREEN_DONE reads the separate
                    // use_screen amount so the screen flow does not disturb the main converter
                    // amount.
                    if (viewHolder.position == 0) {

                        // Example: USE_SCREEN_AMOUNT_MAIN "1500" with DECIMAL_PLACES "2" goes
                        // through DecimalRound for both the visible rate and the calculator field.
                        if(status_screen == "SCREEN_DONE"){

                            viewHolder.rate?.setText(Format().DecimalRound(USE_SCREEN_AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))
                            viewHolder.rate_calculator?.setText(Format().DecimalRound(USE_SCREEN_AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))

                        }else{

                            viewHolder.rate?.setText(Format().DecimalRound(AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))
                            viewHolder.rate_calculator?.setText(Format().DecimalRound(AMOUNT_MAIN.toDouble(), DECIMAL_PLACES.toInt()))

                        }

                        // The base row shows its symbol in both the normal and the calculator
                        // layouts, since either one may be visible.
                        viewHolder.currency_rate?.setText(symbol)
                        viewHolder.currency_rate_calculator?.setText(symbol)

                    } else {

                        // The base is row 0 as bound above, not the first attached view (another
                        // row once the list is scrolled): its amount from the settings, its rate,
                        // name and code from the data set.
                        val usd_calculator: Double = (if (status_screen == "SCREEN_DONE") USE_SCREEN_AMOUNT_MAIN else AMOUNT_MAIN).toDouble()

                        // Inside a method dataSet is DragDropSwipeAdapter's current item list, so
                        // after moveItem its first element is already the new base.
                        val data0 = dataSet[0] as AssetsItem
                        // The base's USD rate is parsed without a guard, so an empty or
                        // non-numeric value throws NumberFormatException during bind.
                        val usd_rate_asset = data0.usd_rate.toDouble()

                        // The base's label in "1 X = r Y" is its name for type 4 and its country
                        // code otherwise.
                        val listID = data0.type_id.toInt()

                        var item_name_code = ""

                        if (listID == 4) {
                            item_name_code = data0.name
                        }else {
                            item_name_code = data0.country_code
                        }

                        // Double.toString switches to "E" notation below 0.001 or at 10^7 and
                        // above, so such rates are treated as 0.0 and their row shows zero.
                        val usdRate = if (item.usd_rate!!.toDouble().toString().contains("E")) {
                            0.0
                        }else {
                            item.usd_rate!!.toDouble()
                        }

                        var rate_conversion: String = ""
                        var rate_conversion_item: Double = 0.0
                        // A zero rate skips the division, giving a rounded zero amount and a
                        // subrate of 0 divided by the base rate.
                        if (usdRate == 0.0) {

                            rate_conversion_item = usdRate
                            rate_conversion = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

                        } else {

                            rate_conversion_item = usdRate
                            // Amount in this row's asset is base amount × base rate ÷ row rate:
                            // amount 100, base rate 2.0, row rate 4.0 gives 50.
                            val conversion = usd_calculator * (usd_rate_asset/usdRate)

                            // Tiny results go through String.format with DECIMAL_PLACES digits;
                            // replacing "," with "." undoes locales that use a comma decimal
                            // separator, so 0.0004 with 3 places shows "0.000".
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

                        // Subrate is row rate ÷ base rate: row rate 4.0 and base rate 2.0 give "1
                        // NAME = 2.00 CODE" with two decimal places.
                        val rate_conversion_subrate = Format().DecimalRound(rate_conversion_item / usd_rate_asset, DECIMAL_PLACES.toInt())

                        viewHolder.subrate?.setText("1 " + item.name + " = " + rate_conversion_subrate + " " + item_name_code)

                    }

                    // This check uses the bind position argument rather than viewHolder.position;
                    // the active background marks the base only outside selection mode.
                    if (position == 0 && (USE_SCREEN == "0" || status_screen == "SCREEN_DONE")) {

                        viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets_active))

                    }else {

                        viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_assets))

                    }


                    // The base row gets no chart; other rows are drawn against the base's own tick
                    // history looked up in ASSETS_LIST.
                    if (viewHolder.position == 0) {

                        viewHolder.chart?.setVisibility(View.GONE)

                    }else {

                        // This local asset_id shadows the adapter's mode property of the same
                        // name, which is why the class suppresses NAME_SHADOWING.
                        val asset_id = (dataSet[0] as AssetsItem).id

                        // If several entries share the base id, the loop keeps the last one's
                        // tick; if none matches, tick stays "" and is passed on as such.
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

                        // A tick of "[]" means the row has no history; a fiat row with history is
                        // plotted as a ratio to the base's history when the base has one.
                        if (item.tick!! != "[]") {

                            if (item.type_id == "1") {

                                viewHolder.chart?.setVisibility(View.VISIBLE)

                                if (tick != "[]") {

                                    // getDataChart returns non-null on every path, so the !! only
                                    // narrows the declared LineData? type.
                                    val data = getDataChart(item.tick!!, tick, 5)
                                    setupChart(viewHolder.chart!!, data!!, 0)

                                }else{

                                    // With an empty second argument the row's own history is
                                    // plotted unscaled.
                                    val data = getDataChart(item.tick!!, "", 6)
                                    setupChart(viewHolder.chart!!, data!!, 0)

                                }

                            }else{

                                viewHolder.chart?.setVisibility(View.VISIBLE)

                                // Non-fiat rows always plot their own history, without dividing by
                                // the base.
                                val data = getDataChart(item.tick!!, "", 7)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }

                        }else{

                            viewHolder.chart?.setVisibility(View.VISIBLE)

                            if (tick != "[]") {

                                // Passing "1" as the data tells getDataChart to plot the inverse
                                // of the base's history, so rows without history still get a
                                // curve; an empty base tick gives an empty chart.
                                val data = getDataChart("1", tick, 8)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            } else {

                                val data = getDataChart("1", "", 9)
                                setupChart(viewHolder.chart!!, data!!, 0)

                            }

                        }

                    }


                }else if (FORM_ASSET == "card") {

                    // In card form the base lives in the fragment view's top card, whose hidden
                    // TextViews hold the base id, rate, name, code, type and amount.
                    val card_element = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)

                    // The no-argument Handler posts to the current thread's Looper, the main
                    // thread during binding; after 50 ms the card is hidden in selection mode and
                    // shown otherwise.
                    Handler().postDelayed({

                            if(USE_SCREEN == "1" && status_screen != "SCREEN_DONE"){

                                card_element.setVisibility(View.GONE)

                            }else{

                                card_element.setVisibility(View.VISIBLE)

                            }

                    }, 50)

                    // Finds which attached child shows the card's asset; the result is an index
                    // among visible children, stays 0 when nothing matches, and is compared with
                    // the adapter position below.
                    var id_top = 0
                    for (i in 0 until mListView.getChildCount()) {

                        val listview_calculator = mListView.get(i)
                        val asset_id_top = listview_calculator.findViewById<TextView>(R.id.asset_id).getText().toString()
                        val asset_id_card = card_element.findViewById<TextView>(R.id.asset_id).getText().toString()

                        if (asset_id_top == asset_id_card) {
                            id_top = i
                        }
                    }

                    // The row matching the card switches to the calculator layout outside
                    // selection mode; in selection mode it keeps whatever state it had.
                    if (viewHolder.position == id_top) {

                        // Outside selection mode the card's own row hides rate and symbol, since
                        // the card above already shows that amount.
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

                        // All other rows get the normal layout and background reset explicitly
                        // because their holder may previously have shown the card's asset.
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

                    // The card's asset id decides which row is the card's own; item_id_calculator
                    // records that match but is not read later.
                    val asset_id_card = card_element.findViewById<TextView>(R.id.asset_id).getText().toString()

                    var item_id_calculator = false
                    if (item.id == asset_id_card) {
                        item_id_calculator = true
                    }

                    // parse sum from string
                    var usd_calculator = card_element.findViewById<TextView>(R.id.rate_calculator).getText().toString()
                    // Keeps only digits and dots, so "1,234.50 $" becomes "1234.50"; an empty
                    // result becomes "0" so the parse below succeeds.
                    var usd_calculator_parse_str = ""
                    val allowed = ("0123456789.").toSet()
                    usd_calculator_parse_str = usd_calculator.filter { s -> s in allowed }
                    usd_calculator = if (usd_calculator_parse_str.length > 0) {
                        usd_calculator_parse_str
                    }else{
                        "0"
                    }

                    // The card's USD rate defaults to 0.0 when the field is empty, which makes
                    // every converted amount 0.
                    var usd_calculator_item_id = card_element.findViewById<TextView>(R.id.usd_rate).getText().toString()
                    val usd_rate_item_id: Double = if (usd_calculator_item_id.length > 0) {
                        usd_calculator_item_id.toDouble()
                    }else {
                        0.0
                    }

                    var item_name_code = ""
                    // The card's label is its name for type 4 and its country code otherwise,
                    // matching the list branch.
                    if (card_element.findViewById<TextView>(R.id.type_id).getText().toString() == "4") {
                        item_name_code = card_element.findViewById<TextView>(R.id.name).getText().toString()
                    }else {
                        item_name_code = card_element.findViewById<TextView>(R.id.country_code).getText().toString()
                    }

                    // usd_rate for current item
                    var usd_calculator_item = item.usd_rate!!
                    // An empty item rate becomes 0.0 here, so the division below divides by zero
                    // and gives Infinity or NaN instead of throwing.
                    val usd_rate_item: Double = if (usd_calculator_item.length > 0) {
                        usd_calculator_item.toDouble()
                    }else {
                        0.0
                    }


                    // Same conversion as the list branch, with the card as base: card amount 100,
                    // card rate 2.0, item rate 4.0 gives 50.
                    val conversion = usd_calculator.toDouble() * (usd_rate_item_id/usd_rate_item)
                    var rate_conversion = ""

                    // Results under 0.001 are formatted with String.format and the comma swapped
                    // for a dot, the rest rounded by DecimalRound.
                    if (conversion < 0.001) {
                        rate_conversion = String.format("%."+ DECIMAL_PLACES +"f", conversion).replace(",", ".")

                    } else {
                        rate_conversion = Format().DecimalRound(conversion, DECIMAL_PLACES.toInt())

                    }

                    // Row rate ÷ card rate: 4.0 and 2.0 give 2.00, shown as "1 NAME = 2.00 CODE".
                    val rate_conversion_subrate = Format().DecimalRound(usd_rate_item / usd_rate_item_id, DECIMAL_PLACES.toInt())

                    viewHolder.subrate?.setText("1 " + item.name + " = " + rate_conversion_subrate + " " + item_name_code)

                    viewHolder.rate?.setText(rate_conversion)
                    viewHolder.rate_calculator?.setText(rate_conversion)
                    viewHolder.currency_rate?.setText(symbol)
                    viewHolder.currency_rate_calculator?.setText(symbol)

                    // Looks up the card asset's tick by id in ASSETS_LIST; the last matching entry
                    // wins and no match leaves "".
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

                    // The row showing the same asset as the card gets no chart; the rest follow
                    // the same tick rules as the list branch.
                    if (item.id == asset_id_card) {

                        viewHolder.chart?.setVisibility(View.GONE)

                    }else{

                        // "[]" means the row has no history; fiat rows with history are divided by
                        // the card's history when it has one.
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

                // In selection mode the more button is hidden in both list and card forms so a tap
                // only toggles the row.
                if (USE_SCREEN != "0" && status_screen != "SCREEN_DONE") {
                    viewHolder.more?.setVisibility(View.GONE)
                }else {
                    viewHolder.more?.setVisibility(View.VISIBLE)
                }
            }

            // asset_id 0 shows fiat rates relative to the main asset ASSET_MAIN instead of USD.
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

                // Here the source line appears for types 2 and 4, while the converter branch shows
                // it only for type 4.
                if (item.type_id!!.toInt() == 4 || item.type_id!!.toInt() == 2) {

                    viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                    viewHolder.source?.setVisibility(View.VISIBLE)

                }else {

                    viewHolder.source?.setVisibility(View.GONE)

                }

                viewHolder.asset_id?.setText(item.id)
                // The suffix "=F" and the character "^" are stripped from the displayed name; the
                // hidden fields still hold the raw values.
                viewHolder.name?.setText(item.name!!.replace("=F","").replace("^",""))
                viewHolder.country_code?.setText(item.country_code)
                viewHolder.usd_rate?.setText(item.usd_rate)

                // In this mode the symbol is always looked up by country code, even for type 4.
                val symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)

                var usd_rate_main = 0.0
                var usd_rate = ""
                var item_name_code_main = ""
                var dataTick = ""

                // Scans ASSETS_LIST for the main asset's rate, tick and country code; if
                // ASSET_MAIN is missing, usd_rate_main stays 0.0 and fiat rows show zero.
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

                // Fiat rate is main rate ÷ item rate: main 1.0 and item 0.5 give 2.00; for the
                // main asset itself it is 1.00.
                if (item.type_id == "1") {

                    viewHolder.rate?.setText(Format().DecimalRound(usd_rate_main / item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.rate_calculator?.setText(Format().DecimalRound(usd_rate_main / item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))

                    // The main asset's subrate shows the main-currency label in bold capitals
                    // instead of a "1 X = r Y" line.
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

                    // Non-fiat rows show their raw USD rate, and their subrate labels it with the
                    // row's own country code.
                    viewHolder.rate?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.rate_calculator?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                    viewHolder.subrate?.setText("1 " + item.name + " = " + Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()) + " " + item.country_code)
                    viewHolder.more?.setVisibility(View.VISIBLE)

                }

                viewHolder.currency_rate?.setText(symbol)
                viewHolder.currency_rate_calculator?.setText(symbol)

                // Fiat rows other than the main asset are plotted against the main asset's history
                // when it has one; non-fiat rows plot their own.
                if (item.tick!! != "[]") {

                    if (item.type_id == "1") {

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

                    // A row without history shows no chart if it is the main asset; any other row
                    // plots the inverse of the main asset's history.
                    if (item.id == ASSET_MAIN) {

                        viewHolder.chart?.setVisibility(View.GONE)

                    }else {

                        viewHolder.chart?.setVisibility(View.VISIBLE)

                        // If the main asset was not found, dataTick is "" and getDataChart
                        // produces an empty chart.
                        val data = getDataChart("1", dataTick, 4)
                        setupChart(viewHolder.chart!!, data!!, 0)

                    }

                }

            }

            else -> {

                // Any other asset_id: fiat rows compute their subrate against the main asset,
                // while every row's rate ends up as its raw USD rate.
                if (item.type_id!!.toInt() == 1) {

                    var usd_rate_main = 0.0
                    var item_name_code_main = ""

                    // Same lookup as the asset_id 0 branch, without the tick; a missing main asset
                    // leaves 0.0.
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

                    // The rate set here is overwritten further down by the raw USD rate, so only
                    // the subrate keeps the relation to the main asset.
                    viewHolder.rate?.setText(Format().DecimalRound(usd_rate_main / item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))

                    // The main asset gets the bold capitalised main-currency label in place of a
                    // conversion line.
                    if (item.id == ASSET_MAIN) {

                        viewHolder.subrate?.setText(activity.getString(R.string.text_settings_main_currency))
                        viewHolder.subrate?.setAllCaps(true)
                        viewHolder.subrate?.setTypeface(null, Typeface.BOLD)

                    }else {

                        viewHolder.subrate?.setText("1 " + item.name!!.replace("=F","").replace("^","") + " = " + Format().DecimalRound(item.usd_rate!!.toDouble() / usd_rate_main, DECIMAL_PLACES.toInt()) + " " + item_name_code_main)

                    }

                } else {

                    // Non-fiat rows show their own USD rate and country code and keep the more
                    // button visible.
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

                // The source line shows only for types 2 and 4, as in the asset_id 0 branch.
                if (item.type_id!!.toInt() != 4 && item.type_id!!.toInt() != 2) {

                    viewHolder.source?.setVisibility(View.GONE)

                }else {

                    viewHolder.source?.setText(TypeAssets().GetSourceName(item.source_id!!, activity))
                    viewHolder.source?.setVisibility(View.VISIBLE)

                }

                // Symbol by country code for every type; the rate lines below replace whatever the
                // fiat branch set.
                val symbol = CurrencySymbols().getSymbol(item.country_code!!, activity)

                // Both rate fields end up with the rounded USD rate in this mode.
                viewHolder.rate?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                viewHolder.rate_calculator?.setText(Format().DecimalRound(item.usd_rate!!.toDouble(), DECIMAL_PLACES.toInt()))
                viewHolder.currency_rate?.setText(symbol)
                viewHolder.currency_rate_calculator?.setText(symbol)
                viewHolder.more?.setVisibility(View.VISIBLE)

                // Only the row's own history is drawn here; rows without history hide the chart.
                if (item.tick!! != "[]") {

                    viewHolder.chart?.setVisibility(View.VISIBLE)

                    val data = getDataChart(item.tick!!, "", 15)
                    setupChart(viewHolder.chart!!, data!!, 0)

                }else{

                    viewHolder.chart?.setVisibility(View.GONE)

                }

            }
        }

        // Hourly change: a positive value gets a leading "+" and green, a negative one red, zero
        // the accent colour; "1.234" shows "+1.23%", and a non-numeric string throws.
        if (!item.stat_hour.isNullOrEmpty()) {

            // Empty or null values skip the block, so a recycled holder keeps the previous row's
            // text and colour.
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

        // Daily change uses the same sign-to-colour rule and two-decimal formatting as the hourly
        // value.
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

        // Weekly change follows the same rule; "-0.5" shows "-0.50%" in red.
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

        // Listeners are set again on every bind and replace the previous ones, so a recycled
        // holder acts on the item it currently shows.
        viewHolder.more?.setOnClickListener { onOpenMore(item) }
        viewHolder.imageFlag?.setOnClickListener{ onOpenMore(item) }
        viewHolder.imageUrl?.setOnClickListener{ onOpenMore(item) }
        // The calculator button opens the sheet for this holder; the list branch of
        // onOpenCalculator then uses the holder's current position.
        viewHolder.calculator?.setOnClickListener { onOpenCalculator(viewHolder) }

        // The card's click listener is replaced on every bind, so it opens the calculator with the
        // holder bound most recently.
        val card_layout_assets = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
        card_layout_assets?.setOnClickListener { onOpenCalculator(viewHolder) }

        viewHolder.rl_row_assets?.setOnClickListener {



            // In selection mode a tap toggles the hidden screen_check between "0" and "1" and adds
            // or removes the id in the saved selection.
            if (USE_SCREEN != "0" && status_screen != "SCREEN_DONE") {

                // toggle the asset's selection for the screen and save the selected ids
                if (viewHolder.screen_check?.getText().toString() == "0") {

                    viewHolder.screen_check?.setText("1")
                    viewHolder.subname?.setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextMain))
                    viewHolder.rl_row_assets!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_item_screen_active))

                    // Reads column 21 fresh from the database, because USE_SCREEN_ACTIVE_ASSETS
                    // only changes on the next bind and earlier taps may have saved new ids.
                    val screenData = SESSION.getOneData()
                    var screen_assets = ""
                    while (screenData.moveToNext()) {
                        screen_assets = screenData.getString(21)
                    }
                    screenData.close()

                    // Appends the id: "" becomes "9", and "3;7" becomes "3;7;9".
                    val screen_assets_new = if (screen_assets == "") {
                        viewHolder.asset_id?.getText().toString()
                    } else {
                        screen_assets + ";" + viewHolder.asset_id?.getText()
                    }

                    // The saved list is logged only when the update reports success.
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
                    screenData.close()

                    // Removal rebuilds the list from trimmed entries without this id: "3;7;9"
                    // minus 7 gives "3;9", and removing the only id gives "".
                    if (screen_assets != "") {

                        var screen_assets_new = ""
                        var count = 0

                        // Every matching entry is dropped, so an id saved twice disappears
                        // completely.
                        for (screen_asset in screen_assets.split(";").map { it.trim() }) {
                            if (screen_asset != viewHolder.asset_id?.getText().toString()) {
                                if (count != 0) {
                                    screen_assets_new = screen_assets_new + ";"
                                }
                                screen_assets_new = screen_assets_new + screen_asset
                                count++
                            }
                        }

                        if (SESSION.dbUpdateSettings(screen_assets_new, "use_screen_active_assets")) {
                            Log.e("LOGE", screen_assets_new)
                        }
                    }

                }

            } else {


                // Outside selection mode a list tap only acts in converter mode; in other modes
                // nothing happens.
                if (FORM_ASSET == "list") {


                    if (asset_id.toInt() == 1) {

                        // A non-base row is moved to the top, then scrolled, reloaded and given
                        // the calculator in a chain of 333 ms delays, about a second in all.
                        if (viewHolder.position != 0) {

                            // moveItem is the library call that reorders dataSet and notifies the
                            // list, so dataSet[0] becomes the tapped item.
                            moveItem(viewHolder.position, 0)
                            // The delays let the move animation and scroll settle so that attached
                            // child 0 is the moved row when the reload reads it.
                            Handler().postDelayed({

                                mListView.smoothScrollToPosition(0)

                                Handler().postDelayed({

                                    onReloadSelectedCalculator(item, viewHolder, status_screen)

                                    Handler().postDelayed({ onOpenCalculator(viewHolder) }, 333)

                                }, 333)

                            }, 333)

                        }else {

                            // Tapping the current base skips the move and opens the calculator at
                            // once.
                            onOpenCalculator(viewHolder)

                        }
                    }

                }else if (FORM_ASSET == "card") {

                    // In card form a tap makes the tapped asset the card's base: the amount is
                    // converted into it and the card's hidden fields are replaced.
                    if (asset_id.toInt() == 1) {

                        // Collapsing first keeps an open calculator from editing the card while
                        // its contents change.
                        mCalculatorBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

                        var card_element = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)


                        // Fiat shows a flag on the card; this branch also rewrites the tapped
                        // row's own subtitle with the currency name.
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

                            // Picasso loads the icon into the card's image, with the letter
                            // placeholder on failure.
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
                        // Only digits and dots are kept from the card's amount text.
                        var usd_calculator_parse_str = ""
                        val allowed = ("0123456789.").toSet()

                        var usd_calculator_final = 0.0

                        // An empty card amount counts as 1, so tapping a row before typing
                        // converts one unit of the old base.
                        if(usd_calculator == ""){
                            usd_calculator = "1"
                            usd_calculator_final = usd_calculator.toDouble()
                        }else{
                            usd_calculator_parse_str = usd_calculator.filter { s -> s in allowed }
                            usd_calculator = usd_calculator_parse_str
                            usd_calculator_final = usd_calculator.toDouble()
                        }

                        // Keeps the value while changing asset: old amount × card rate ÷ item
                        // rate; amount 100, card rate 2.0, item rate 4.0 gives 50. An empty card
                        // rate counts as 0, an empty item rate as 1.
                        var rate_conversion = usd_calculator_final * ((clearFormatToDouble(card_element.findViewById<TextView>(R.id.usd_rate).getText().toString(), 0.0)) / (clearFormatToDouble(item.usd_rate!!, 1.0)))


                        // The result is rounded to DECIMAL_PLACES as text, parsed back to a Double
                        // and formatted again below.
                        if (rate_conversion < 0.001) {
                            rate_conversion = clearFormatToDouble(String.format("%."+ DECIMAL_PLACES +"f", rate_conversion), 0.0)

                        } else {
                            rate_conversion = clearFormatToDouble(Format().DecimalRound(rate_conversion, DECIMAL_PLACES.toInt()), 0.0)
                        }

                        // DecimalRound formats the card amount that later calculations read as the
                        // base amount.
                        card_element.findViewById<TextView>(R.id.rate_calculator).setText(Format().DecimalRound(rate_conversion, DECIMAL_PLACES.toInt()))

                        // The card's hidden fields now describe the tapped item, so later
                        // conversions and lookups use it as the base.
                        card_element.findViewById<TextView>(R.id.usd_rate).setText(item.usd_rate)
                        card_element.findViewById<TextView>(R.id.asset_id).setText(item.id)
                        card_element.findViewById<TextView>(R.id.name).setText(item.name)

                        card_element.findViewById<TextView>(R.id.country_code).setText(item.country_code)
                        card_element.findViewById<TextView>(R.id.type_id).setText(item.type_id)

                        // Card symbol: type 4 by name, other types by country code.
                        var symbol = if (item.type_id!!.toInt() == 4) {
                            CurrencySymbols().getSymbolCrypto(item.name!!)
                        }else {
                            CurrencySymbols().getSymbol(item.country_code!!, activity)
                        }

                        card_element.findViewById<TextView>(R.id.currency_rate_calculator).setText(symbol)

                        // A non-top row is moved up and the list jumped to position 0 before the
                        // reload runs 300 ms later.
                        if (viewHolder.position != 0) {

                            moveItem(viewHolder.position, 0)
                            // the moved row comes into view at the top, where the reload looks for the card's row
                            mListView.scrollToPosition(0)

                            // The delay gives the moved row time to be laid out so the reload can
                            // find the card's asset among the attached children.
                            Handler().postDelayed({

                                onReloadSelectedCalculator(item, viewHolder, status_screen)

                            }, 300)

                        }else {

                            // Tapping the top row finishes the calculator directly, which formats
                            // and saves the card amount.
                            onDoneCalculator()

                        }

                    }

                }


            }

        }

        // feature long click
        viewHolder.rl_row_assets?.setOnLongClickListener { v ->

            if(USE_SCREEN == "0" || status_screen == "SCREEN_DONE"){
                // Long press opens the more sheet except in selection mode.
                onOpenMore(item)
            }

            // Returning true consumes the long press, so the row's click listener does not also
            // run.
            true
        }

        // In screen selection the saved picks show again: holders are recycled, so each bind sets the flag.
        if (USE_SCREEN != "0" && status_screen != "SCREEN_DONE") {
            // Exact match on ";"-split ids, so "1" does not match "11"; an empty setting splits to
            // one empty entry and matches no id.
            val picked = item.id in USE_SCREEN_ACTIVE_ASSETS.split(";")
            viewHolder.screen_check.text = if (picked) "1" else "0"
            // Only picked rows get the selected background; unpicked rows keep the background set
            // earlier in this bind.
            if (picked) viewHolder.rl_row_assets.background = ContextCompat.getDrawable(activity, R.drawable.bg_item_screen_active)
        }

        // DRAG_AND_DROP must be numeric; "0" hides the handle, and since the handle starts drags,
        // hiding it prevents reordering.
        if (DRAG_AND_DROP.toInt() == 0) {
            viewHolder.drag?.setVisibility(View.GONE)
        }else {
            viewHolder.drag?.setVisibility(View.VISIBLE)
        }

    }

    //Start dragging
    override fun getViewToTouchToStartDraggingItem(item: AssetsItem, viewHolder: ViewHolder, position: Int): View {
        // The drag handle is the only view that starts a drag, so taps elsewhere on the row stay
        // normal clicks.
        return viewHolder.drag
    }
    //Start dragging
    override fun onDragStarted(item: AssetsItem, viewHolder: ViewHolder) {
        // Adds no behaviour beyond the library's own handling.
        super.onDragStarted(item, viewHolder)
    }
    //Finish dragging
    override fun onDragFinished(item: AssetsItem, viewHolder: ViewHolder) {
        // Recalculation runs before the library's finish handling, so a row dropped at the top
        // becomes the base and the new order is saved.
        onReloadSelectedCalculator(item, viewHolder, status_screen)
        super.onDragFinished(item, viewHolder)
    }

    //CALCULATE
    private fun onOpenCalculator(viewHolder: ViewHolder){

        //Timer for calculator OFF
        HOME_FRAGMENT.stopTimerForCalculator()

        // In SCREEN_DONE mode the calculator's container in calcView is made visible here; the
        // done button hides it again.
        if(status_screen == "SCREEN_DONE") {
            val layout_bottom_calc = calcView.findViewById<CoordinatorLayout>(R.id.layout_bottom_calc)
            layout_bottom_calc.visibility = View.VISIBLE
        }
        // The behaviour is rebuilt from the calculator sheet on each open and kept in
        // mCalculatorBehavior for other methods to collapse.
        val nav_calculator = calcView.findViewById<View>(R.id.nav_calculator) as RelativeLayout
        mCalculatorBehavior = BottomSheetBehavior.from(nav_calculator)

        // List form: only the base row can open an expanded calculator; any other row just signals
        // a move to the top and keeps the sheet collapsed.
        if(FORM_ASSET == "list") {
            // notifyItemMoved tells the list about a move without reordering dataSet itself.
            if(viewHolder.position != 0) {
                // notify adapter
                notifyItemMoved(viewHolder.position, 0)
                mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {

                // The base amount in attached child 0 is cleared so typing starts from an empty
                // field.
                mCalculatorBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // mListView[0] is the first attached child view, which is the base row only while
                // the list is scrolled to the top.
                mListView[0].findViewById<TextView>(R.id.rate_calculator).text = ""
                // Keypad listeners are set again on each open and replace the old ones; each digit
                // goes through onNumberCalculator.
                nav_calculator.findViewById<Button>(R.id.calc_1).setOnClickListener { onNumberCalculator("1") }
                nav_calculator.findViewById<Button>(R.id.calc_2).setOnClickListener { onNumberCalculator("2") }
                nav_calculator.findViewById<Button>(R.id.calc_3).setOnClickListener { onNumberCalculator("3") }
                nav_calculator.findViewById<Button>(R.id.calc_4).setOnClickListener { onNumberCalculator("4") }
                nav_calculator.findViewById<Button>(R.id.calc_5).setOnClickListener { onNumberCalculator("5") }
                nav_calculator.findViewById<Button>(R.id.calc_6).setOnClickListener { onNumberCalculator("6") }
                nav_calculator.findViewById<Button>(R.id.calc_7).setOnClickListener { onNumberCalculator("7") }
                nav_calculator.findViewById<Button>(R.id.calc_8).setOnClickListener { onNumberCalculator("8") }
                nav_calculator.findViewById<Button>(R.id.calc_9).setOnClickListener { onNumberCalculator("9") }

                nav_calculator.findViewById<Button>(R.id.calc_0).setOnClickListener { onNumberCalculator("0") }
                nav_calculator.findViewById<Button>(R.id.calc_comma).setOnClickListener { onNumberCalculator(".") }
                // "-1" is the backspace code understood by onNumberCalculator, and "." is the
                // decimal point.
                nav_calculator.findViewById<ImageButton>(R.id.calc_backspace).setOnClickListener { onNumberCalculator("-1") }

                // Done restarts the timer, hides and collapses the sheet, formats the amount and
                // saves it.
                nav_calculator.findViewById<ImageButton>(R.id.calc_done).setOnClickListener {

                    HOME_FRAGMENT.startTimerForCalculator()
                    if(status_screen == "SCREEN_DONE") {
                        val layout_bottom_calc = calcView.findViewById<CoordinatorLayout>(R.id.layout_bottom_calc)
                        layout_bottom_calc.visibility = View.GONE
                    }
                    mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    // The symbol lookup's result is not used, so only the amount text affects what
                    // follows.
                    val use_amount = mListView[0].findViewById<TextView>(R.id.rate_calculator).text.toString()
                    val country_code = mListView[0].findViewById<TextView>(R.id.country_code).text.toString()
                    CurrencySymbols().getSymbol(country_code, activity)
                    val str_qty = use_amount
                    var int_qty = ""
                    var dec_qty = ""
                    // Position of the first dot, or -1 when there is none; a value above 0 means a
                    // dot after at least one digit.
                    val int_before_dec = str_qty.indexOfAny(charArrayOf('.'), 0)

                    // An empty amount becomes "1.00" in the calculator field; otherwise a
                    // two-decimal copy is written to the visible rate field.
                    if (use_amount == "") {
                        mListView[0].findViewById<TextView>(R.id.rate_calculator).text = "1.00"
                    } else {
                        // Always show the amount with two decimals
                        if(int_before_dec > 0) {
                            // Decimals are truncated, not rounded: "12.3456" becomes "12.34".
                            int_qty = str_qty.split(".")[0]
                            dec_qty = str_qty.split(".")[1]
                            // More than two decimals are cut to two.
                            if (dec_qty.length > 2) {
                                dec_qty = dec_qty.substring(0, 2)
                            }
                            // Fewer than two decimals are padded with zeros: "12.3" becomes
                            // "12.30".
                            if (dec_qty.length < 2) {
                                for (i in 2 - dec_qty.length downTo 1) {
                                    dec_qty += "0"
                                }
                            }
                            dec_qty = dec_qty.substring(0, 2)
                        } else {
                            // A whole number gets ".00": "12" becomes "12.00".
                            int_qty = use_amount
                            dec_qty = ""
                            for (i in 1..2) {
                                dec_qty += "0"
                            }
                        }
                        // Joins the parts with a dot; only the visible rate gets the formatted
                        // text, not the calculator field.
                        val use_amount_mod = "$int_qty.$dec_qty"
                        // The saved value below comes from the calculator field, so it keeps the
                        // unformatted digits.
                        mListView[0].findViewById<TextView>(R.id.rate).text = use_amount_mod
                    }

                    // The key is chosen by USE_SCREEN, so the screen flow stores its amount
                    // separately from amount_main.
                    val update_value = if (USE_SCREEN == "0") "amount_main" else "use_screen_amount_main"
                    val use_data = mListView[0].findViewById<TextView>(R.id.rate_calculator).text.toString()
                    // Only a successful save reloads the asset list with this adapter's view,
                    // container and mode.
                    val IS_UPDATE_SETTINGS = SESSION.dbUpdateSettings(use_data,update_value)
                    if(IS_UPDATE_SETTINGS) {

                        // Reload assets fragment
                        ASSETS_FRAGMENT.reloadView(
                            view,
                            conteiner,
                            asset_id,
                            null,
                            FORM_ASSET,
                            "",
                            status_screen,
                            calcView
                        )
                    }
                }
            }
        } else if(FORM_ASSET == "card") {
            // Card form: the calculator edits the card's amount and done goes to onDoneCalculator.
            var position = 0
            val layout_screen = calcView.findViewById<LinearLayout>(R.id.layout_asset_card_top_element) as View
            for (i in 0 until mListView.childCount){
                if(mListView[i].findViewById<TextView>(R.id.asset_id).text.toString() == layout_screen.findViewById<TextView>(R.id.asset_id).text.toString()) {
                    position = i
                }
            }

            // The sheet opens expanded whichever row triggered it, since the card is always the
            // base.
            mCalculatorBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            // The card's amount is cleared so typing starts from an empty field.
            layout_screen.findViewById<TextView>(R.id.rate_calculator).text = ""
            nav_calculator.findViewById<Button>(R.id.calc_1).setOnClickListener { onNumberCalculator("1") }
            nav_calculator.findViewById<Button>(R.id.calc_2).setOnClickListener { onNumberCalculator("2") }
            nav_calculator.findViewById<Button>(R.id.calc_3).setOnClickListener { onNumberCalculator("3") }
            nav_calculator.findViewById<Button>(R.id.calc_4).setOnClickListener { onNumberCalculator("4") }
            nav_calculator.findViewById<Button>(R.id.calc_5).setOnClickListener { onNumberCalculator("5") }
            nav_calculator.findViewById<Button>(R.id.calc_6).setOnClickListener { onNumberCalculator("6") }
            nav_calculator.findViewById<Button>(R.id.calc_7).setOnClickListener { onNumberCalculator("7") }
            nav_calculator.findViewById<Button>(R.id.calc_8).setOnClickListener { onNumberCalculator("8") }
            nav_calculator.findViewById<Button>(R.id.calc_9).setOnClickListener { onNumberCalculator("9") }

            nav_calculator.findViewById<Button>(R.id.calc_0).setOnClickListener { onNumberCalculator("0") }
            nav_calculator.findViewById<Button>(R.id.calc_comma).setOnClickListener { onNumberCalculator(".") }
            nav_calculator.findViewById<ImageButton>(R.id.calc_backspace).setOnClickListener { onNumberCalculator("-1") }

            // Done formats the card amount, copies it into the matching row and saves it.
            nav_calculator.findViewById<ImageButton>(R.id.calc_done).setOnClickListener { onDoneCalculator() }


        }
    }
    //CALCULATOR
    private fun onNumberCalculator(number: String){
        var use_calculator_asset: View
        // With no attached rows there is nothing to convert, so key presses are ignored.
        if(mListView.childCount == 0){
            return
        } else {
            val position = 0
            // List form edits the first attached child's calculator field, card form the top card
            // in calcView.
            use_calculator_asset = if (FORM_ASSET == "list") {
                mListView[position]
            } else {
                calcView.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
            }
            val use_new_amount = use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text.toString()
            // A lone "0" is replaced by the next digit: "0" then "5" gives "5"; "0" then "." gives
            // "0.".
            if(use_new_amount == "0" && number != "." && number != "-1"){
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text = ""
            }
            // A second dot is ignored once the amount already has one after its first character.
            if(use_new_amount.indexOfAny(charArrayOf('.'), 0) > 0 && number == "."){
                return
            }
            // A dot on an empty amount is ignored, so amounts never start with ".".
            if(use_new_amount == "" && number == "."){
                return
            }

            // Backspace drops the last character; if the field becomes empty it is cleared and the
            // other rows keep their old values.
            if( number == "-1") {
                if(use_new_amount == "") {
                    use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text = ""
                    return
                }
                // "12.5" becomes "12.", which still parses as 12.0 below.
                val use_new_amount_mod = use_new_amount.dropLast(1)
                if(use_new_amount_mod == "") {
                    use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text = ""
                    return
                }
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text =
                    use_new_amount_mod

            } else {
                // Appends the key's text; the checks above keep the field parseable.
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).append(number)
            }

            // The new base amount is read back from the field, so "12." counts as 12.0.
            val amount_calculator =
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text.toString().toDouble()
            // The base's USD rate comes from its hidden usd_rate field; an empty field throws
            // NumberFormatException.
            val rate_usd_baseline = use_calculator_asset.findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()

            // Use amount
            for (i in (if (FORM_ASSET == "list") 1 else 0) until mListView.childCount){
                // List form skips child 0, the base itself; card form updates every attached
                // child, including the card asset's own row.
                val rate_usd = mListView[i].findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                // Converted value is base rate ÷ row rate × amount: base 2.0, row 4.0, amount 10
                // gives 5.
                val rate = rate_usd_baseline / rate_usd * amount_calculator
                // Results below 0.001 are formatted with String.format and a dot, larger ones by
                // DecimalRound.
                val str_rate = if(rate < 0.001){
                    String.format("%." + DECIMAL_PLACES + "f", rate).replace(",", ".")
                } else {
                    Format().DecimalRound(rate, DECIMAL_PLACES.toInt())
                }
                // Only the visible rate changes here; rate_calculator and the subrate lines keep
                // their previous values.
                mListView[i].findViewById<TextView>(R.id.rate).text = str_rate
            }
        }

    }

    /**
     * Recomputes the list after the base changes: it restyles the attached rows so the base is
     * highlighted, converts every row from the base amount, redraws the charts, saves the amount
     * and then saves the id order; list form needs converter mode and a changed position, card
     * form only converter mode.
     */
    private fun onReloadSelectedCalculator(item: AssetsItem, viewHolder: ViewHolder, status_screen: String) {
        var amount: Double
        var amount_calculator : String = ""
        if (FORM_ASSET == "list") {
            // oldPosition equal to position means the row did not move, so the restyle and
            // recompute are skipped and only the order is saved.
            if (asset_id.toInt() == 1 && viewHolder.position != viewHolder.oldPosition) {
                // The amount is read from the first attached child, which the earlier scroll to
                // the top has made the new base.
                amount_calculator = mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text.toString()
                // A row that moved somewhere else than the top collapses the calculator.
                if (viewHolder.position != 0) {
                    mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    //تنظيف الارقام فقط
                    if (amount_calculator != "") {
                        // When the moved row is at the top, its amount is reduced to digits and
                        // dots before it is parsed.
                        mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text = (amount_calculator.filter { c -> ('0'..'9').plus('.').contains(c) })
                    }
                }
                // With RESET_AMOUNT "1" a change of base starts over at "1.00" instead of keeping
                // the old amount.
                if (amount_calculator != "" && RESET_AMOUNT == "1") {
                    mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text = "1.00"
                }
                // The base's history is looked up by the base row's id, keeping the last match, or
                // "" when the id is missing.
                val jsonasset_data = JSONArray(ASSETS_LIST)
                val length = jsonasset_data.length()
                var main_chart_data = ""
                for (i in 0 until length) {
                    val id_asset = jsonasset_data.getJSONObject(i).getString("id")
                    val date_chart = jsonasset_data.getJSONObject(i).getString("tick")
                    if (mListView.get(0).findViewById<TextView>(R.id.asset_id).text.toString() == id_asset) {
                        main_chart_data = date_chart
                    }
                }
                val layout_count = mListView.childCount
                // Each pass styles child l as a normal row, then child 0 as the base again, so
                // child 0 ends up highlighted even when l is 0.
                for (l in 0 until layout_count) {
                    //التعديل على الرئيسي
                    mListView.get(l).findViewById<TextView>(R.id.subname).setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))
                    mListView.get(0).findViewById<TextView>(R.id.subname).setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextMain))
                    mListView.get(l).findViewById<TextView>(R.id.subrate).visibility = View.VISIBLE
                    mListView.get(0).findViewById<TextView>(R.id.subrate).visibility = View.GONE
                    mListView.get(l).findViewById<LinearLayout>(R.id.right_layout_main).visibility = View.VISIBLE
                    mListView.get(0).findViewById<LinearLayout>(R.id.right_layout_main).visibility = View.GONE
                    mListView.get(l).findViewById<LinearLayout>(R.id.right_layout_calculator).visibility = View.GONE
                    mListView.get(0).findViewById<LinearLayout>(R.id.right_layout_calculator).visibility = View.VISIBLE
                    mListView.get(l).findViewById<RelativeLayout>(R.id.rl_row_assets).background = ContextCompat.getDrawable(activity, R.drawable.bg_item_assets)
                    mListView.get(0).findViewById<RelativeLayout>(R.id.rl_row_assets).background = ContextCompat.getDrawable(activity, R.drawable.bg_item_assets_active)

                    // An empty amount skips the conversion, so only styles and charts are
                    // refreshed.
                    if(amount_calculator != ""){
                        //حساب العينات
                        amount = (mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text.toString().filter { c -> ('0'..'9').plus('.').contains(c) }).toDouble()

                        //عينة الأمر
                        val main_rate_of_each_asset = mListView.get(0).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                        // The base's type decides whether its label is the name (type 4) or the
                        // country code.
                        val main_type_asset = mListView.get(0).findViewById<TextView>(R.id.type_id).text.toString()
                        //عينة من قائمة الأصول
                        val this_rate_of_each_asset = mListView.get(l).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                        val this_currency_rate_calculator = mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                        val this_type_asset = mListView.get(l).findViewById<TextView>(R.id.type_id).text.toString()

                        //اسم ورمز العيينة الأصلية
                        val main_currency_name = if (main_type_asset.toInt() != 4) {
                            // The base's country code is used as its label for every type other
                            // than 4.
                            mListView.get(0).findViewById<TextView>(R.id.country_code).text.toString()
                        }else{
                            mListView.get(0).findViewById<TextView>(R.id.name).text.toString()
                        }
                        // The symbol depends on this row's type. For type 4 it is looked up from
                        // this row's name.
                        val main_currency_rate_calculator = if (this_type_asset.toInt() != 4) {
                            CurrencySymbols().getSymbol(this_currency_rate_calculator, activity)
                        }else{
                            CurrencySymbols().getSymbolCrypto(mListView.get(l).findViewById<TextView>(R.id.name).text.toString())
                        }
                        //اسم ورمز العيينة
                        val this_currency_name = if (this_type_asset.toInt() != 4) {
                            mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                        }else{
                            mListView.get(l).findViewById<TextView>(R.id.name).text.toString()
                        }
                        //core
                        val convert_amount  = amount * (main_rate_of_each_asset / this_rate_of_each_asset)

                        // Tiny amounts are formatted with String.format and a dot, the rest by
                        // DecimalRound, as in the bind.
                        val conv_amount: String
                        if (convert_amount < 0.001) {
                            conv_amount = String.format("%."+DECIMAL_PLACES+"f", convert_amount).replace(",", ".")
                        }else{
                            conv_amount = Format().DecimalRound(convert_amount, DECIMAL_PLACES.toInt())
                        }
                        // Child 0 converts to itself with ratio 1, so the base amount is rewritten
                        // rounded to DECIMAL_PLACES.
                        mListView.get(l).findViewById<TextView>(R.id.rate).text = conv_amount
                        mListView.get(l).findViewById<TextView>(R.id.rate_calculator).text = conv_amount
                        mListView.get(l).findViewById<TextView>(R.id.currency_rate_calculator).text = main_currency_rate_calculator
                        //this for subrate
                        val round_main_usd = Format().DecimalRound((this_rate_of_each_asset / main_rate_of_each_asset), DECIMAL_PLACES.toInt())
                        // "1 THIS = r MAIN" with r = this rate ÷ base rate; 4.0 and 2.0 give
                        // "2.00".
                        mListView.get(l).findViewById<TextView>(R.id.subrate).text = "1 " + this_currency_name + " = " + round_main_usd +  " " + main_currency_name
                    }

                    //GET CHART DATA
                    mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                    mListView.get(0).findViewById<LineChart>(R.id.chart1).visibility = View.GONE
                    // ASSETS_LIST is parsed once for each attached row to find that row's history
                    // by id.
                    val jsonasset_data = JSONArray(ASSETS_LIST)
                    val length = jsonasset_data.length()
                    var chart_data = ""
                    for (i in 0 until length) {
                        val id_asset = jsonasset_data.getJSONObject(i).getString("id")
                        val date_chart = jsonasset_data.getJSONObject(i).getString("tick")
                        if (mListView.get(l).findViewById<TextView>(R.id.asset_id).text.toString() == id_asset) {
                            chart_data = date_chart
                        }
                    }

                    // With history, fiat rows are divided by the base's history when the base has
                    // one, other rows are passed both histories.
                    if (chart_data != "[]") {
                        // This branches on the row's own type_id.
                        if (mListView.get(l).findViewById<TextView>(R.id.type_id).text.toString() == "1") {
                            mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                            if (main_chart_data != "[]") {
                                val lineData: LineData = getDataChart(chart_data, main_chart_data, 16)!!
                                setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                            } else {
                                val lineData: LineData = getDataChart(chart_data, "", 17)!!
                                setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                            }
                        } else {
                            mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                            val lineData: LineData = getDataChart(chart_data, main_chart_data, 18)!!
                            setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                        }
                    } else {
                        // Without history, non-base rows plot the inverse of the base history; if
                        // the base has none either, the chart keeps its previous data.
                        if ((l != 0) && (main_chart_data != "[]")) {
                            mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                            val lineData: LineData = getDataChart("1", main_chart_data, 19)!!
                            setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                        }
                    }
                }
                // The final base amount, possibly reset or cleaned above, is saved under the key
                // matching status_screen.
                amount_calculator = mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text.toString()
                if (status_screen == "SCREEN_DONE") {
                    SESSION.dbUpdateSettings(amount_calculator, "use_screen_amount_main")
                } else {
                    SESSION.dbUpdateSettings(amount_calculator, "amount_main")
                }

            }
        }else if(FORM_ASSET == "card" && asset_id.toInt() == 1){
            //POINT*** USE CARD TYPE == CARD
            val layout = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
            // Card form reads the amount from the card inside the fragment view, the same card the
            // bind reads.
            amount_calculator = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
            // With RESET_AMOUNT "1" the card restarts at "1.00" once an amount had been entered.
            if (amount_calculator != "" && RESET_AMOUNT == "1") {
                layout.findViewById<TextView>(R.id.rate_calculator).text = "1.00"
            }
            //GET CHART DATA
            val jsonasset_data = JSONArray(ASSETS_LIST)
            val length = jsonasset_data.length()
            var main_chart_data = ""
            for (i in 0 until length) {
                val id_asset = jsonasset_data.getJSONObject(i).getString("id")
                val date_chart = jsonasset_data.getJSONObject(i).getString("tick")
                if (layout.findViewById<TextView>(R.id.asset_id).text.toString() == id_asset) {
                    main_chart_data = date_chart
                }
            }
            // Index of the attached child showing the card's asset; the last match wins and 0 is
            // used when none matches.
            var main_revamp_id = 0
            val count_layout = mListView.childCount
            for (l in 0 until count_layout) {
                if (mListView.get(l).findViewById<TextView>(R.id.asset_id).text.toString() ==
                    layout.findViewById<TextView>(R.id.asset_id).text.toString()
                ) {
                    main_revamp_id = l
                }
            }
            val layout_count = mListView.childCount
            // Same restyle pattern as the list form, but the highlighted row is the card's row and
            // its rate and symbol are hidden.
            for (l in 0 until layout_count) {
                mListView.get(l).findViewById<TextView>(R.id.rate).visibility = View.VISIBLE
                // Setting the base row after each normal row keeps it in base style whatever l is.
                mListView.get(main_revamp_id).findViewById<TextView>(R.id.rate).visibility = View.GONE
                mListView.get(l).findViewById<TextView>(R.id.currency_rate).visibility = View.VISIBLE
                mListView.get(main_revamp_id).findViewById<TextView>(R.id.currency_rate).visibility = View.GONE
                mListView.get(l).findViewById<TextView>(R.id.subname).setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextSub))
                mListView.get(main_revamp_id).findViewById<TextView>(R.id.subname).setTextColor(ContextCompat.getColor(conteiner!!.context, R.color.colorTextMain))
                mListView.get(l).findViewById<TextView>(R.id.subrate).visibility = View.VISIBLE
                mListView.get(main_revamp_id).findViewById<TextView>(R.id.subrate).visibility = View.GONE
                mListView.get(l).findViewById<LinearLayout>(R.id.right_layout_main).visibility = View.VISIBLE
                mListView.get(main_revamp_id).findViewById<LinearLayout>(R.id.right_layout_main).visibility = View.GONE
                mListView.get(l).findViewById<LinearLayout>(R.id.right_layout_calculator).visibility = View.GONE
                mListView.get(main_revamp_id).findViewById<LinearLayout>(R.id.right_layout_calculator).visibility = View.VISIBLE
                mListView.get(l).findViewById<RelativeLayout>(R.id.rl_row_assets).background = ContextCompat.getDrawable(activity, R.drawable.bg_item_assets)
                mListView.get(main_revamp_id).findViewById<RelativeLayout>(R.id.rl_row_assets).background = ContextCompat.getDrawable(activity, R.drawable.bg_item_assets_active)

                if(amount_calculator != ""){
                    //حساب العينات
                    // the card holds the base amount (as in onBindViewHolder), reset above when RESET_AMOUNT is "1"
                    amount = (layout.findViewById<TextView>(R.id.rate_calculator).text.toString().filter { c -> ('0'..'9').plus('.').contains(c) }).toDouble()

                    //عينة الأمر
                    val main_rate_of_each_asset = mListView.get(main_revamp_id).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                    // The card row's type decides whether its label is its name or its country
                    // code.
                    val main_type_asset = mListView.get(main_revamp_id).findViewById<TextView>(R.id.type_id).text.toString()
                    //عينة من قائمة الأصول
                    val this_rate_of_each_asset = mListView.get(l).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                    val this_currency_rate_calculator = mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                    val this_type_asset = mListView.get(l).findViewById<TextView>(R.id.type_id).text.toString()

                    //اسم ورمز العيينة الأصلية
                    val main_currency_name = if (main_type_asset.toInt() != 4) {
                        mListView.get(main_revamp_id).findViewById<TextView>(R.id.country_code).text.toString()
                    }else{
                        mListView.get(main_revamp_id).findViewById<TextView>(R.id.name).text.toString()
                    }
                    // Like the list form, the symbol written into each row depends on that row's
                    // own type.
                    val main_currency_rate_calculator = if (this_type_asset.toInt() != 4) {
                        CurrencySymbols().getSymbol(this_currency_rate_calculator, activity)
                    }else{
                        CurrencySymbols().getSymbolCrypto(mListView.get(l).findViewById<TextView>(R.id.name).text.toString())
                    }
                    //اسم ورمز العيينة
                    val this_currency_name = if (this_type_asset.toInt() != 4) {
                        mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                    }else{
                        mListView.get(l).findViewById<TextView>(R.id.name).text.toString()
                    }
                    //core
                    val convert_amount  = amount * (main_rate_of_each_asset / this_rate_of_each_asset)

                    // The card amount converts into each row as amount × base rate ÷ row rate,
                    // formatted like the list form.
                    val conv_amount: String
                    if (convert_amount < 0.001) {
                        conv_amount = String.format("%."+DECIMAL_PLACES+"f", convert_amount).replace(",", ".")
                    }else{
                        conv_amount = Format().DecimalRound(convert_amount, DECIMAL_PLACES.toInt())
                    }
                    mListView.get(l).findViewById<TextView>(R.id.rate).text = conv_amount
                    mListView.get(l).findViewById<TextView>(R.id.rate_calculator).text = conv_amount
                    mListView.get(l).findViewById<TextView>(R.id.currency_rate_calculator).text = main_currency_rate_calculator
                    //this for subrate
                    val round_main_usd = Format().DecimalRound((this_rate_of_each_asset / main_rate_of_each_asset), DECIMAL_PLACES.toInt())
                    mListView.get(l).findViewById<TextView>(R.id.subrate).text = "1 " + this_currency_name + " = " + round_main_usd +  " " + main_currency_name
                }

                //GET CHART DATA
                mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                // The card row's chart is hidden after all charts are shown, since it is the base.
                mListView.get(main_revamp_id).findViewById<LineChart>(R.id.chart1).visibility = View.GONE
                val jsonasset_data = JSONArray(ASSETS_LIST)
                val length = jsonasset_data.length()
                var chart_data = ""
                for (i in 0 until length) {
                    val id_asset = jsonasset_data.getJSONObject(i).getString("id")
                    val date_chart = jsonasset_data.getJSONObject(i).getString("tick")
                    if (mListView.get(l).findViewById<TextView>(R.id.asset_id).text.toString() == id_asset) {
                        chart_data = date_chart
                    }
                }
                if (chart_data != "[]") {
                    if (mListView.get(l).findViewById<TextView>(R.id.type_id).text.toString() == "1") {
                        mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                        if (main_chart_data != "[]") {
                            val lineData: LineData = getDataChart(chart_data, main_chart_data, 20)!!
                            setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                        } else {
                            val lineData: LineData = getDataChart(chart_data, "", 21)!!
                            setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                        }
                    } else {
                        mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                        val lineData: LineData = getDataChart(chart_data, main_chart_data, 22)!!
                        setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                    }
                } else {
                    // Rows without history, except child 0, plot the inverse of the card asset's
                    // history when it has one.
                    if ((l != 0) && (main_chart_data != "[]")) {
                        mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                        val lineData: LineData = getDataChart("1", main_chart_data, 23)!!
                        setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                    }
                }
            }
            // The card's current amount is saved under the key matching status_screen.
            amount_calculator = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
            if (status_screen == "SCREEN_DONE") {
                SESSION.dbUpdateSettings(amount_calculator, "use_screen_amount_main")
            } else {
                SESSION.dbUpdateSettings(amount_calculator, "amount_main")
            }
        }

        // Saved ids missing from the current list come first, then the list's own order
        val FAVORITE_ASSETS_LIST: MutableList<String> = if(status_screen == "SCREEN_DONE") {
            // SCREEN_DONE orders the screen selection; otherwise mode 0 orders favorites and
            // converter mode the active assets.
            USE_SCREEN_ACTIVE_ASSETS.split(";").toMutableList()
        }else{
            if (asset_id.toInt() == 0) {
                FAVORITE_ASSETS.split(";").toMutableList()
            } else {
                ACTIVE_ASSETS.split(";").toMutableList()
            }
        }

        // Ids in the adapter's current order, which already reflects the latest move or drop.
        val ITEMS: MutableList<String> = mutableListOf()
        for (i in dataSet) {
            ITEMS.add(i.id)
        }
        val ITEMS_DIFF: MutableList<String> = mutableListOf()
        // Saved "5;2;9" with list [2, 5] keeps 9 as missing and gives "9;2;5"; an empty saved
        // string adds one empty entry, so the result starts with ";".
        for (i in FAVORITE_ASSETS_LIST.indices) {
            var ifExist = false
            for (j in ITEMS.indices) {
                if (FAVORITE_ASSETS_LIST[i] == ITEMS[j]) {
                    ifExist = true
                    break
                }
            }
            if (!ifExist) ITEMS_DIFF.add(FAVORITE_ASSETS_LIST[i])
        }

        // Missing ids go first, then the list's own order; each id appears once as long as the
        // saved list had no duplicates.
        val FAVORITE_ASSETS_ALL_LIST = ITEMS_DIFF + ITEMS
        var FAVORITE_ASSETS_ALL = ""
        for (i in FAVORITE_ASSETS_ALL_LIST.indices) {
            if (i != 0) FAVORITE_ASSETS_ALL += ";"
            FAVORITE_ASSETS_ALL += FAVORITE_ASSETS_ALL_LIST[i]
        }

        // For SCREEN_DONE, the result always goes to use_screen_active_assets, whatever asset_id
        // is.
        if (status_screen != "SCREEN_DONE") {
            // Outside the screen flow, mode 0 writes favorite_assets and any other mode writes
            // active_asset.
            if (asset_id.toInt() == 0) {
                SESSION.dbUpdateSettings(FAVORITE_ASSETS_ALL, "favorite_assets")
            } else {
                SESSION.dbUpdateSettings(FAVORITE_ASSETS_ALL, "active_asset")
            }
        } else {
            // The screen flow stores its order separately, so the normal lists keep their own
            // order.
            SESSION.dbUpdateSettings(FAVORITE_ASSETS_ALL, "use_screen_active_assets")
        }
    }

    /**
     * Finishes the calculator in card form: collapses the sheet, formats the card amount to
     * DECIMAL_PLACES, copies it into the card's row, saves it as amount_main and reloads the
     * fragment.
     */
    private fun onDoneCalculator(){
        // Collapses the sheet first; the formatting below works on the card in calcView.
        mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        val layout = calcView.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)

        // Finds the attached child that shows the card's asset, the last match winning and 0 if
        // none matches.
        var id_position = 0
        for (pos in 0 until mListView.childCount) {
            if(mListView[pos].findViewById<TextView>(R.id.asset_id).text.toString() == layout.findViewById<TextView>(R.id.asset_id).text.toString()){
                id_position = pos
            }
        }

        // The symbol lookup's result is not used, so only the amount text decides what follows.
        val rateString = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
        val symbolCode = layout.findViewById<TextView>(R.id.country_code).text.toString()
        CurrencySymbols().getSymbol(symbolCode, activity)

        var decimalPlacesCount = DECIMAL_PLACES.toInt()
        // An empty amount becomes "1." plus DECIMAL_PLACES zeros, "1.00" for 2 and "1." for 0; in
        // this case the row's rate text is left unchanged.
        if(rateString == ""){ // не ввели потому что 1
            var rateString = ""
            for (i in 1..decimalPlacesCount){
                rateString += "0"
            }
            rateString =  "1." + rateString
            layout.findViewById<TextView>(R.id.rate_calculator).text = rateString
        }else{ // ввели
            var number = rateString
            decimalPlacesCount = DECIMAL_PLACES.toInt()

            // Decimals are truncated or zero-padded to DECIMAL_PLACES: with 2, "3.14159" becomes
            // "3.14" and "3.1" becomes "3.10".
            if(rateString.indexOf('.') > 0){
                val intPart = number.split(".")[0]
                var intDesimal = number.split(".")[1]

                // Truncation cuts extra digits without rounding.
                if(intDesimal.length > decimalPlacesCount)
                    intDesimal = intDesimal.substring(0, decimalPlacesCount)
                // Padding appends the missing zeros; the substring that follows leaves the padded
                // value as it is.
                if(intDesimal.length < decimalPlacesCount){
                    val decDifferenc = decimalPlacesCount - intDesimal.length
                    for (i in 1..decDifferenc)
                        intDesimal = intDesimal + "0"
                    intDesimal = intDesimal.substring(0, decimalPlacesCount)
                }
                number = intPart + "." + intDesimal
                layout.findViewById<TextView>(R.id.rate_calculator).text = number
                mListView[id_position].findViewById<TextView>(R.id.rate).text = number
            }else{
                // A whole number gets a dot and zeros: "42" becomes "42.00" with 2 places and
                // "42." with 0.
                var dec = number + "."
                for (i in 1..decimalPlacesCount)
                    dec += "0"
                layout.findViewById<TextView>(R.id.rate_calculator).text = dec
                mListView[id_position].findViewById<TextView>(R.id.rate).text = dec
            }
        }

        // Card form always saves under amount_main, whatever status_screen is, and reloads only
        // when the save succeeds.
        val db_rate = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
        if(SESSION.dbUpdateSettings(db_rate,"amount_main")){
            ASSETS_FRAGMENT.reloadView(view,conteiner,asset_id, null,FORM_ASSET,"calculator", status_screen, calcView)
        }
    }


    /**
     * Opens the more sheet for an item: sets its title, shows or hides the push and remove
     * actions, sets the favorite star and binds handlers for favorite, push, remove and chart; the
     * handlers are set again on every open, so they act on the latest item.
     */
    private fun onOpenMore(item: AssetsItem) {
        val mMoreBottomSheet = activity.findViewById<View>(R.id.nav_more) as RelativeLayout
        mMoreBehavior = BottomSheetBehavior.from(mMoreBottomSheet)
        mMoreBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The coordinator behind the sheet is dimmed while it is open; each close path resets it
        // to transparent.
        activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlackout))

        // The close button only collapses the sheet and clears the dim.
        mMoreBottomSheet.findViewById<RelativeLayout>(R.id.close_nav_more).setOnClickListener {
            mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)
        }

        // In converter mode the title reads "BASE to ITEM", using dataSet[0] as the base; the base
        // itself shows only its name, compared by name.
        if(asset_id.toInt() == 1){ // если перевод
            if(dataSet[0].name == item.name){
                mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text = item.name
            }else{
                mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text = dataSet[0].name + " " + activity.getString(R.string.text_more_block_to) + " " + item.name
            }
        }else{
            mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text = item.name
        }


        // The main asset, when it is not the base, can only be pushed, not removed.
        if( ASSET_MAIN == item.id && dataSet[0].id != item.id){
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.VISIBLE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.GONE
        }else
        if((asset_id.toInt() == 0 && item.id == ASSET_MAIN) || (asset_id.toInt() == 1 && dataSet[0].name == item.name)){
            // The main asset in mode 0 and the base in converter mode get neither action.
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.GONE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.GONE
        }else if(asset_id.toInt() == 0){
            // Other rows in mode 0 can be pushed but not removed.
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.VISIBLE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.GONE
        }else{
            // Remaining rows can be pushed and removed.
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.VISIBLE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.VISIBLE
        }
        // The hidden favorite_value field holds "1" or "0", so the star button knows its state
        // across taps while the sheet stays open.
        if(item.id in FAVORITE_ASSETS.split(";")) {
            activity.findViewById<TextView>(R.id.favorite_value).text = "1"
            activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_gold)
            activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_in_favorite)
        }else{
            activity.findViewById<TextView>(R.id.favorite_value).text = "0"
            activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_null)
            activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_to_favorite)
        }


        //favorite
        mMoreBottomSheet.findViewById<ImageButton>(R.id.add_favorite).setOnClickListener {
            // The hidden field is parsed with toInt and decides whether this tap adds or removes
            // the favorite.
            val currentFavorite = activity.findViewById<TextView>(R.id.favorite_value).text.toString().toInt()
            if(currentFavorite == 0){//нет в фаворит
                activity.findViewById<TextView>(R.id.favorite_value).text = "1"

                activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_gold)
                activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_in_favorite)


                // Adding to an empty list stores the id alone; otherwise the id is appended only
                // if missing, so "3" plus 8 gives "3;8".
                if(FAVORITE_ASSETS == "") {
                    FAVORITE_ASSETS = item.id
                }else{
                    // The membership check splits on ";" and compares exactly, so "1" does not
                    // match "11".
                    if(item.id !in FAVORITE_ASSETS.split(";")) {
                        FAVORITE_ASSETS = "$FAVORITE_ASSETS;${item.id}"
                    }
                }
                // The change is kept in FAVORITE_ASSETS even if the save fails; the follow-up
                // steps run only on success.
                if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                    // Mode 0 shows the favorites list, so it reloads with the current list view.
                    if(asset_id.toInt() == 0)    ASSETS_FRAGMENT.reloadView(view,conteiner,"0",mListView,FORM_ASSET,"", status_screen, calcView)

                    // One entry after adding means this was the first favorite, and the main
                    // screen goes back to home (the offline screen stays as it is).
                    if(FAVORITE_ASSETS.split(";").size == 1) {
                        Alert().ToastError(activity, "FIRST TO FAVORITE")
                        (activity as? MainActivity)?.loadNavigation(HomeFragment(), "HOME")
                    }
                }
            }else {
                //в фаворит
                activity.findViewById<TextView>(R.id.favorite_value).text = "0"

                activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_null)
                activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_to_favorite)

                // Removing rebuilds the list without the id: "3;8;9" minus 8 gives "3;9", and the
                // last favorite leaves "".
                if(FAVORITE_ASSETS != "" && item.id in FAVORITE_ASSETS.split(";")) {
                    // удаляем из избранного
                    var newFav = ""
                    var favCountPos = 0
                    // Every entry equal to the id is dropped, with ";" placed only between kept
                    // entries.
                    FAVORITE_ASSETS.split(";").forEach { fav ->
                        if (fav != item.id) {
                            if (favCountPos != 0) newFav += ";"
                            newFav += fav
                            favCountPos++
                        }
                    }
                    FAVORITE_ASSETS = newFav
                }
                // The save runs even when the id was not listed, and on success the sheet closes.
                if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                    mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)

                    // Mode 0 reloads the favorites list so the removed row disappears.
                    if (asset_id.toInt() == 0) ASSETS_FRAGMENT.reloadView(
                        view,
                        conteiner,
                        "0",
                        mListView,
                        FORM_ASSET,
                        "",
                        status_screen,
                        calcView
                    )

                    // Removing the last favorite leaves an empty string and returns the main
                    // screen to home (the offline screen stays as it is).
                    if(FAVORITE_ASSETS == "") {
                        Alert().ToastError(activity, "EMPTY FAVORITE")
                        (activity as? MainActivity)?.loadNavigation(HomeFragment(), "HOME")
                    }

                }

            }
        }

        mMoreBottomSheet.findViewById<ImageButton>(R.id.add_push).setOnClickListener {
            // проверяем обмен "из" id "в" id
            var RATE_USD_IN = "0"
            var DIVIDER_USD_ID = "0"
            // The push rate depends on mode and type; converter mode with a fiat item uses base
            // rate ÷ item rate, so base 1.0 and item 0.5 give "2.00".
            if(asset_id.toInt() == 1){ // если это перевод
                // type_id is parsed here without a null check, so a null type throws.
                if(item.type_id.toInt() == 1){ // в фиат для перевода
                    val jArray = JSONArray(ASSETS_LIST)
                    (0 until jArray.length()).forEach { index ->
                        val id =  jArray.getJSONObject(index).getString("id")
                        val usd_rate =  jArray.getJSONObject(index).getString("usd_rate")
                        if(dataSet[0].id == id) { // который в переводе
                            DIVIDER_USD_ID = usd_rate
                        }
                    }
                    // If the base id is missing from ASSETS_LIST the divider stays "0" and the
                    // rate becomes 0.
                    var CALC_RATE_TIMES = DIVIDER_USD_ID.toDouble()/item.usd_rate.toDouble()


                    RATE_USD_IN = Format().DecimalRound(CALC_RATE_TIMES, DECIMAL_PLACES.toInt())
                }else{ // в крипту ничего не делим
                    // Non-fiat items in converter mode pass their raw USD rate.
                    RATE_USD_IN = item.usd_rate
                }
            }else{
                // In mode 0 fiat items are measured against the main asset instead of the
                // converter base.
                if(asset_id.toInt() == 0 && item.type_id.toInt() == 1){ // если это скрытый перевод выгода только из крипты
                    val jArray = JSONArray(ASSETS_LIST)
                    (0 until jArray.length()).forEach { index ->
                        val id =  jArray.getJSONObject(index).getString("id")
                        val usd_rate =  jArray.getJSONObject(index).getString("usd_rate")
                        if(ASSET_MAIN == id) { // который основной для скрытого перевода
                            DIVIDER_USD_ID = usd_rate
                        }
                    }
                    var CALC_RATE_TIMES = DIVIDER_USD_ID.toDouble()/item.usd_rate.toDouble()


                    RATE_USD_IN = Format().DecimalRound(CALC_RATE_TIMES, DECIMAL_PLACES.toInt())
                }else{
                    // All other cases pass the raw USD rate.
                    RATE_USD_IN = item.usd_rate
                }
            }

            // только из крипты при простом скрытом переводе, иначе ! уведомление только из View
            var ASSET_ID_IN = if(asset_id.toInt() == 0 && item.type_id.toInt() == 1) ASSET_MAIN
                else dataSet[0].id
            // "-1" is sent as the sender when no user id is stored.
            var from_name = "-1"
            if(USER_ID != "") from_name = USER_ID

            // The notification gets the source id, the target id, the email, the sheet title, the
            // computed rate and the sender.
            ASSETS_FRAGMENT.onNotification(activity, conteiner, view, ASSET_ID_IN, item.id,
                EMAIL, mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text.toString(), RATE_USD_IN,
                from_name)

            mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)
        }


        mMoreBottomSheet.findViewById<ImageButton>(R.id.remove_asset).setOnClickListener {
            // удаляем из активных
            // по id находим и удаляем
            var newActiveAsset = ""
            var activeAssetPos = 0
            // Removes the id from the active assets the same way favorites are removed, then saves
            // and reloads with the calculator flag.
            if(ACTIVE_ASSETS != "" && item.id in ACTIVE_ASSETS.split(";")){
                ACTIVE_ASSETS.split(";").forEach { asactive ->
                    if(asactive != item.id) {
                        if (activeAssetPos != 0) newActiveAsset += ";"
                        newActiveAsset += asactive
                        activeAssetPos++
                    }
                }
                ACTIVE_ASSETS = newActiveAsset
            }
            // The save runs even when the id was not in the list; only a successful save closes
            // the sheet and reloads.
            if(SESSION.dbUpdateSettings(ACTIVE_ASSETS,"active_asset")){
                mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)

                // Reloads the list with a null list view and the "calculator" flag, as
                // onDoneCalculator does.
                ASSETS_FRAGMENT.reloadView(view,conteiner,asset_id, null,FORM_ASSET,"calculator", status_screen, calcView)
            }
        }
        // The chart action shows a fixed toast and closes the sheet.
        mMoreBottomSheet.findViewById<ImageButton>(R.id.show_chart).setOnClickListener {
            Alert().Toast(activity,"SHOW CHART TEST")
            mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)
        }

    }

    /**
     * Instance shortcut that fills in this adapter's activity and FORM_ASSET for the static
     * builder.
     */
    private fun getDataChart(data: String, dataMainAsset: String, num: Int) = getDataChart(activity, FORM_ASSET, data, dataMainAsset, num)

    /** The row charts' line and its setup, which the converter draws its pair's chart with too. */
    companion object {
        // Builds a single LineData series, with the index as x, from a tick string shaped like a
        // JSON array of quoted numbers; depending on the inputs it plots the inverse of the main
        // history, the ratio of the two histories or the raw values.
        fun getDataChart(activity: Context, FORM_ASSET: String, data: String, dataMainAsset: String, num: Int): LineData? {
            val values = ArrayList<Entry>()

            // "1" or ["1"] means no own history: each point is 1 ÷ the main value, so main ["2",
            // "4"] gives 0.5 and 0.25, and an empty main string gives no points.
            if (data == "1" || data.removeSurrounding("[", "]") == "\"1\"") {
                // no own history: use the inverse of the main asset's history
                if (dataMainAsset != "") {
                    // Strips brackets, spaces and quotes and splits on commas, so ["1.5", "2"]
                    // becomes 1.5 and 2; a non-numeric entry throws in toFloat.
                    val separatedList: List<String> = dataMainAsset.removeSurrounding("[", "]")
                        .replace(" ", "")
                        .replace("\"", "")
                        .split(",")
                    for ((i, item) in separatedList.withIndex()) {
                        values.add(Entry((i).toFloat(), (1 / item.toFloat()).toFloat()))
                    }
                }
            } else {
                // With a real main history both lists are parsed and each point is item ÷ main at
                // the same index.
                if (dataMainAsset != "" && dataMainAsset.removeSurrounding("[", "]") != "\"1\"") {
                    val separatedList: List<String> = data.removeSurrounding("[", "]")
                        .replace(" ", "")
                        .replace("\"", "")
                        .split(",")
                    val separatedMainAssetList: List<String> = dataMainAsset.removeSurrounding("[", "]")
                        .replace(" ", "")
                        .replace("\"", "")
                        .split(",")
                    for ((i, item) in separatedList.withIndex()) {
                        var rate: Float
                        // Equal lengths give a ratio line: [4, 6] over [2, 3] gives 2 and 2.
                        if (separatedMainAssetList.size == separatedList.size) {
                            rate = (item.toFloat() / separatedMainAssetList[i].toFloat())
                        } else if (separatedMainAssetList.size > separatedList.size && separatedMainAssetList.size > i || separatedMainAssetList.size < separatedList.size && separatedList.size > i) {
                            rate = 1f
                        } else {
                            rate = (item.toFloat() / separatedMainAssetList[i].toFloat())
                        }
                        values.add(Entry((i).toFloat(), rate.toFloat()))
                    }
                } else {
                    // Without a usable main history the row's own values are plotted as they are.
                    val separatedList: List<String> = data.removeSurrounding("[", "]")
                        .replace(" ", "")
                        .replace("\"", "")
                        .split(",")
                    for ((i, item) in separatedList.withIndex()) {
                        values.add(Entry((i).toFloat(), item.toFloat()))
                    }
                }
            }

            // The series is drawn as a thin line without circles or value labels.
            val dataSet = LineDataSet(values, "DataSet 1")

            dataSet.lineWidth = 1f
            dataSet.setColor(ContextCompat.getColor(activity, R.color.colorBlueout))
            dataSet.setDrawCircles(false)
            dataSet.setDrawValues(false)
            // Card form also fills the area under the line with a gradient drawable.
            if (FORM_ASSET == "card") {
                dataSet.setDrawFilled(true)
                dataSet.fillDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_chart_gradient_blue)
            }

            return LineData(dataSet)
        }

        // Shows the chart as a bare sparkline: no description, legend, grid or axes, with touch
        // switched off.
        fun setupChart(chart: LineChart, data: LineData, color: Int) {

            // no description text
            chart.description.isEnabled = false
            chart.setDrawGridBackground(false)
            // Touch is disabled, so the chart does not take taps away from the row it sits in.
            chart.setTouchEnabled(false)
            // enable scaling and dragging
            chart.isDragEnabled = true
            chart.setScaleEnabled(true)
            chart.setPinchZoom(false)

            // set an alternative background color
            chart.setBackgroundColor(color)
            // Leaves 10 pixels on the left and right and none at the top and bottom.
            chart.setViewPortOffsets(10f, 0f, 10f, 0f)

            // add data
            chart.data = data

            // hide the legend
            val l: Legend = chart.legend
            l.isEnabled = false

            val leftAxis: YAxis = chart.axisLeft
            leftAxis.isEnabled = false
            leftAxis.spaceTop = 40f
            leftAxis.spaceBottom = 40f

            val rightAxis: YAxis = chart.axisRight
            rightAxis.isEnabled = false

            chart.xAxis.isEnabled = false
            // A zero duration draws the data at once without an animation.
            chart.animateX(0)
        }
    }

    /**
     * Looks up each row view once; the hidden fields carry the data that the calculator and reload
     * methods read back.
     */
    class ViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {
        var imageFlag: FlagImageView = itemView.findViewById<FlagImageView>(R.id.imageFlag)
        var imageUrl: ImageView = itemView.findViewById<ImageView>(R.id.imageUrl)
        var name: TextView = itemView.findViewById<TextView>(R.id.name)
        var subname: TextView = itemView.findViewById<TextView>(R.id.subname)
        /**
         * Hidden copy of the item id, used to match rows with the card and with ASSETS_LIST
         * entries.
         */
        var asset_id: TextView = itemView.findViewById<TextView>(R.id.asset_id)
        var currency_rate: TextView = itemView.findViewById<TextView>(R.id.currency_rate)
        var rate: TextView = itemView.findViewById<TextView>(R.id.rate)
        var currency_rate_calculator: TextView = itemView.findViewById<TextView>(R.id.currency_rate_calculator)
        var rate_calculator: TextView = itemView.findViewById<TextView>(R.id.rate_calculator)
        var subrate: TextView = itemView.findViewById<TextView>(R.id.subrate)
        var country_code: TextView = itemView.findViewById<TextView>(R.id.country_code)
        var usd_rate: TextView = itemView.findViewById<TextView>(R.id.usd_rate)
        var type_id: TextView = itemView.findViewById<TextView>(R.id.type_id)
        var more: ImageButton = itemView.findViewById<ImageButton>(R.id.more_assets)
        var calculator: ImageButton = itemView.findViewById<ImageButton>(R.id.calculator)
        var stat_hour: TextView = itemView.findViewById<TextView>(R.id.number_stat_hour)
        var stat_day: TextView = itemView.findViewById<TextView>(R.id.number_stat_day)
        var stat_week: TextView = itemView.findViewById<TextView>(R.id.number_stat_week)
        var chart: LineChart = itemView.findViewById<LineChart>(R.id.chart1)
        /**
         * Handle returned to the library as the only view that starts a drag.
         */
        var drag: ImageView = itemView.findViewById<ImageView>(R.id.drag)
        var source: TextView = itemView.findViewById<TextView>(R.id.source)
        var date_updated: TextView = itemView.findViewById<TextView>(R.id.date_updated)

        var layout_asset_card: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.layout_asset_card)
        var rl_row_assets: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_row_assets)
        var layout_rate: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layout_rate)
        var right_layout_main: LinearLayout = itemView.findViewById<LinearLayout>(R.id.right_layout_main)
        var right_layout_calculator: LinearLayout = itemView.findViewById<LinearLayout>(R.id.right_layout_calculator)
        /**
         * Holds "1" for a row selected in selection mode and "0" otherwise.
         */
        var screen_check: TextView = itemView.findViewById<TextView>(R.id.screen_check)
    }

    /**
     * Parses numbers that may contain spaces, no-break spaces or a comma decimal separator,
     * returning the default for an empty string.
     */
    private fun clearFormatToDouble(s: String, _default: Double): Double {
        val str = s.replace(" ", "")
            .replace(",", ".")
            .replace("\u00A0", "")
        var res: Double = _default
        // Only an empty cleaned string falls back to the default: 0.0 for the card rate and 1.0
        // for the item rate.
        if (str.length > 0) {
            res = str.toDouble()
        }
        return res
    }
}
