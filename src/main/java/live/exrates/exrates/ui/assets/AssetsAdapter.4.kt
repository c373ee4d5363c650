package live.exrates.exrates.ui.assets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.google.android.material.bottomsheet.BottomSheetBehavior

import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB

import org.json.JSONArray

class AssetsAdapter(
    dataSet: ArrayList<AssetsItem>,
    private var form_activity: String,
) :
    DragDropSwipeAdapter<AssetsItem, AssetsAdapter.ViewHolder>(dataSet) {
    private lateinit var SESSION: SessionDB
    private var mCalculatorBehavior: BottomSheetBehavior<*>? = null
    private lateinit var activity: Activity
    /**
     * Dereferenced with !! when colouring names, so it must be set before a reorder is handled.
     */
    private var conteiner: ViewGroup? = null
    private lateinit var mListView: DragDropSwipeRecyclerView
    private lateinit var view: View

    /**
     * These settings are read as strings. asset_id and DECIMAL_PLACES are parsed with toInt, and
     * reading any of them before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var asset_id: String
    private lateinit var ACTIVE_ASSETS: String
    private lateinit var ASSETS_LIST: String
    private lateinit var RESET_AMOUNT: String
    private lateinit var DECIMAL_PLACES: String
    private lateinit var FAVORITE_ASSETS: String
    private lateinit var FORM_ASSET: String
    private lateinit var USE_SCREEN: String
    private lateinit var USE_SCREEN_ACTIVE_ASSETS: String

    /**
     * Recomputes every visible row against a main row, refreshes the charts, then saves the amount
     * and the id order. In "list" mode the main row is the top one, and the work runs only when
     * asset_id is 1 and the row actually moved. In "card" mode the main row is the card's asset.
     */
    private fun onReloadSelectedCalculator(item: AssetsItem, viewHolder: ViewHolder, status_screen: String) {
        var amount: Double
        var amount_calculator : String = ""
        if (FORM_ASSET == "list") {
            // asset_id must be numeric; toInt throws NumberFormatException otherwise.
            if (asset_id.toInt() == 1 && viewHolder.position != viewHolder.oldPosition) {
                // The amount is read before any reset, so the emptiness checks below see what the
                // user had typed.
                amount_calculator = mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text.toString()
                if (viewHolder.position != 0) {
                    // If the calculator sheet behavior is null, this line does nothing.
                    mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    //تنظيف الارقام فقط
                    if (amount_calculator != "") {
                        // Keeps only digits and '.', so "$1,234.50" becomes "1234.50".
                        mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text = (amount_calculator.filter { c -> ('0'..'9').plus('.').contains(c) })
                    }
                }
                // Resets only when there was an amount to replace.
                if (amount_calculator != "" && RESET_AMOUNT == "1") {
                    mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text = "1.00"
                }
                // ASSETS_LIST must be a JSON array of objects with string "id" and "tick".
                // getString throws JSONException when either is missing. If several objects share
                // an id, the last one wins. With no match the value stays "", which is not "[]".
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
                // Indexes are attached child views of the list, not adapter positions. Only rows
                // currently laid out get restyled or recalculated.
                val layout_count = mListView.childCount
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

                    // With no amount, the rows are restyled and their charts redrawn, but nothing
                    // is converted.
                    if(amount_calculator != ""){
                        //حساب العينات
                        amount = (mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text.toString().filter { c -> ('0'..'9').plus('.').contains(c) }).toDouble()

                        //عينة الأمر
                        val main_rate_of_each_asset = mListView.get(0).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                        // Parsed with toInt below, so it must be numeric. The same holds for
                        // this_type_asset.
                        val main_type_asset = mListView.get(0).findViewById<TextView>(R.id.type_id).text.toString()
                        //عينة من قائمة الأصول
                        val this_rate_of_each_asset = mListView.get(l).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                        val this_currency_rate_calculator = mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                        val this_type_asset = mListView.get(l).findViewById<TextView>(R.id.type_id).text.toString()

                        //اسم ورمز العيينة الأصلية
                        val main_currency_name = if (main_type_asset.toInt() != 4) {
                            mListView.get(0).findViewById<TextView>(R.id.country_code).text.toString()
                        }else{
                            mListView.get(0).findViewById<TextView>(R.id.name).text.toString()
                        }
                        // The symbol depends on this row's type. For type 4 it is looked up from
                        // the passed item's name.
                        val main_currency_rate_calculator = if (this_type_asset.toInt() != 4) {
                            CurrencySymbols().getSymbol(this_currency_rate_calculator, activity)
                        }else{
                            CurrencySymbols().getSymbolCrypto(item.name)
                        }
                        //اسم ورمز العيينة
                        val this_currency_name = if (this_type_asset.toInt() != 4) {
                            mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                        }else{
                            mListView.get(l).findViewById<TextView>(R.id.name).text.toString()
                        }
                        //core
                        val convert_amount  = amount * (main_rate_of_each_asset / this_rate_of_each_asset)

                        // The factor is main usd_rate / this usd_rate. With amount 100, main 1.0
                        // and this 0.5, the result is 100 * 2 = 200. On row 0 the factor is 1, so
                        // the top row's own amount is rewritten in the rounded format before it is
                        // saved below.
                        val conv_amount: String
                        // Amounts below 0.001 skip DecimalRound and are printed with exactly
                        // DECIMAL_PLACES digits. String.format uses the default locale, which may
                        // put a comma in the decimal place, so commas become dots. With
                        // DECIMAL_PLACES "4", 0.00012345 gives "0.0001".
                        if (convert_amount < 0.001) {
                            conv_amount = String.format("%."+DECIMAL_PLACES+"f", convert_amount).replace(",", ".")
                        }else{
                            conv_amount = Format().DecimalRound(convert_amount, DECIMAL_PLACES.toInt())
                        }
                        // rate and rate_calculator get the same text, so both layouts of a row
                        // show one value.
                        mListView.get(l).findViewById<TextView>(R.id.rate).text = conv_amount
                        mListView.get(l).findViewById<TextView>(R.id.rate_calculator).text = conv_amount
                        mListView.get(l).findViewById<TextView>(R.id.currency_rate_calculator).text = main_currency_rate_calculator
                        //this for subrate
                        val round_main_usd = Format().DecimalRound((this_rate_of_each_asset / main_rate_of_each_asset), DECIMAL_PLACES.toInt())
                        // The sub rate is the inverse of the conversion factor. With this 0.5 and
                        // main 1.0 the text is "1 X = 0.5 Y".
                        mListView.get(l).findViewById<TextView>(R.id.subrate).text = "1 " + this_currency_name + " = " + round_main_usd +  " " + main_currency_name
                    }

                    //GET CHART DATA
                    mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                    // Row 0 never shows a chart. At l == 0 this overrides the line above.
                    mListView.get(0).findViewById<LineChart>(R.id.chart1).visibility = View.GONE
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

                    // "[]" means the asset has no ticks. The literal number passed to getDataChart
                    // differs per case, and a null result throws at !!.
                    if (chart_data != "[]") {
                        // This branches on the passed item's type_id, not on the row's own type.
                        if (item.type_id == "1") {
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
                        // A row without ticks still gets a chart built from the main row's data,
                        // except row 0.
                        if ((l != 0) && (main_chart_data != "[]")) {
                            mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                            val lineData: LineData = getDataChart("1", main_chart_data, 19)!!
                            setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                        }
                    }
                }
                // This re-read picks up the top row's text as rewritten during the pass.
                amount_calculator = mListView.get(0).findViewById<TextView>(R.id.rate_calculator).text.toString()
                // The amount is saved under use_screen_amount_main for SCREEN_DONE, otherwise
                // under amount_main.
                if (status_screen == "SCREEN_DONE") {
                    SESSION.dbUpdateSettings(amount_calculator, "use_screen_amount_main")
                } else {
                    SESSION.dbUpdateSettings(amount_calculator, "amount_main")
                }

            }
        }else if(FORM_ASSET == "card" && asset_id.toInt() == 1){
            //POINT*** USE CARD TYPE == CARD
            val layout = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
            // Unlike the list branch, this runs whether or not a row moved.
            amount_calculator = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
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
            // Finds the child row showing the same asset as the card. The last match wins, and it
            // stays 0 when no row matches.
            var main_revamp_id = 0
            val count_layout = mListView.childCount
            for (l in 0 until count_layout) {
                if (mListView.get(l).findViewById<TextView>(R.id.asset_id).text.toString() ==
                    layout.findViewById<TextView>(R.id.asset_id).text.toString()
                ) {
                    main_revamp_id = l
                }
            }
            // Same pass as the list branch, but the row found above plays the main role, and its
            // rate and currency_rate are hidden too.
            val layout_count = mListView.childCount
            for (l in 0 until layout_count) {
                mListView.get(l).findViewById<TextView>(R.id.rate).visibility = View.VISIBLE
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
                    amount = (mListView.get(main_revamp_id).findViewById<TextView>(R.id.rate_calculator).text.toString().filter { c -> ('0'..'9').plus('.').contains(c) }).toDouble()

                    //عينة الأمر
                    val main_rate_of_each_asset = mListView.get(main_revamp_id).findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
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
                    val main_currency_rate_calculator = if (this_type_asset.toInt() != 4) {
                        CurrencySymbols().getSymbol(this_currency_rate_calculator, activity)
                    }else{
                        CurrencySymbols().getSymbolCrypto(item.name)
                    }
                    //اسم ورمز العيينة
                    val this_currency_name = if (this_type_asset.toInt() != 4) {
                        mListView.get(l).findViewById<TextView>(R.id.country_code).text.toString()
                    }else{
                        mListView.get(l).findViewById<TextView>(R.id.name).text.toString()
                    }
                    //core
                    val convert_amount  = amount * (main_rate_of_each_asset / this_rate_of_each_asset)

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
                    if (item.type_id == "1") {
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
                    if ((l != 0) && (main_chart_data != "[]")) {
                        mListView.get(l).findViewById<LineChart>(R.id.chart1).visibility = View.VISIBLE
                        val lineData: LineData = getDataChart("1", main_chart_data, 23)!!
                        setupChart(mListView.get(l).findViewById(R.id.chart1), lineData, 0)
                    }
                }
            }
            amount_calculator = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
            if (status_screen == "SCREEN_DONE") {
                SESSION.dbUpdateSettings(amount_calculator, "use_screen_amount_main")
            } else {
                SESSION.dbUpdateSettings(amount_calculator, "amount_main")
            }
        }

        // Saved ids missing from the current list come first, then the list's own order
        val FAVORITE_ASSETS_LIST: MutableList<String> = if(status_screen == "SCREEN_DONE") {
            USE_SCREEN_ACTIVE_ASSETS.split(";").toMutableList()
        }else{
            // asset_id 0 reads the favorites; any other value reads the active assets.
            if (asset_id.toInt() == 0) {
                FAVORITE_ASSETS.split(";").toMutableList()
            } else {
                ACTIVE_ASSETS.split(";").toMutableList()
            }
        }

        // Ids in the adapter's present order, which becomes the saved order.
        val ITEMS: MutableList<String> = mutableListOf()
        for (i in dataSet) {
            ITEMS.add(i.id)
        }
        val ITEMS_DIFF: MutableList<String> = mutableListOf()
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

        // Example: saved "a;b;c;x" and items [c,a,b] give ITEMS_DIFF [x] and the result "x;c;a;b".
        // Saved ids that are not shown keep their place at the front.
        val FAVORITE_ASSETS_ALL_LIST = ITEMS_DIFF + ITEMS
        var FAVORITE_ASSETS_ALL = ""
        for (i in FAVORITE_ASSETS_ALL_LIST.indices) {
            if (i != 0) FAVORITE_ASSETS_ALL += ";"
            FAVORITE_ASSETS_ALL += FAVORITE_ASSETS_ALL_LIST[i]
        }

        // When USE_SCREEN is not "0", the result always goes to use_screen_active_assets, whatever
        // asset_id is.
        if (USE_SCREEN == "0") {
            if (asset_id.toInt() == 0) {
                SESSION.dbUpdateSettings(FAVORITE_ASSETS_ALL, "favorite_assets")
            } else {
                SESSION.dbUpdateSettings(FAVORITE_ASSETS_ALL, "active_asset")
            }
        } else {
            SESSION.dbUpdateSettings(FAVORITE_ASSETS_ALL, "use_screen_active_assets")
        }
    }
}
