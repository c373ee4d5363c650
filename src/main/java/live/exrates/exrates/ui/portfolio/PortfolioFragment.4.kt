package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.reference.Calendar
import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import io.supercharge.shimmerlayout.ShimmerLayout

import java.util.ArrayList

import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format

import org.json.JSONArray
import org.json.JSONObject

class PortfolioFragment : Fragment() {
    private var mList: ArrayList<PortfolioItem>? = null
    private var aList: ArrayList<PortfolioTransItem>? = null
    private var aListView: ListView? = null
    private var aAdapter: PortfolioTransAdapter? = null
    var DECIMAL_PLACES: String = ""
    private var aSum: Double? = 0.0
    private var USER_ID: String? = ""
    private var ALERT: Alert = Alert()

    private fun showAssetInside(view: View, container: ViewGroup?, portfolio_id: Int, portfolio_name: String, currency_id: Int, currency_name: String, show_input_dialog: Boolean) {
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_quantity_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_percent_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_portfolio_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_assets_shimmer)!!.startShimmerAnimation()

        view.findViewById<LinearLayout>(R.id.progress_bar)!!.visibility = View.VISIBLE
        view.findViewById<GridView>(R.id.portfolio_data)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.portfolio_no_data)!!.visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.layout_button_back)!!.visibility = View.VISIBLE

        view.findViewById<LinearLayout>(R.id.layout_button_back)!!.setOnClickListener {
            showPortfolioList(view, container, portfolio_id, portfolio_name, currency_id, currency_name)
            view.findViewById<TextView>(R.id.title)!!.text = portfolio_name
        }

        var SymbolCurrency = CurrencySymbols().getSymbolCrypto(currency_name)
        if (SymbolCurrency == "") {
            SymbolCurrency = if (CurrencySymbols().getSymbol(currency_name, requireActivity()) == "") "" else CurrencySymbols().getSymbol(currency_name, requireActivity())
        } else {
            SymbolCurrency = CurrencySymbols().getSymbolCrypto(currency_name)
        }
        val amountRound = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
        view.findViewById<TextView>(R.id.statistic_quantity)!!.text = amountRound
        view.findViewById<TextView>(R.id.statistic_rate_currency)!!.text = ""
        view.findViewById<TextView>(R.id.statistic_rate)!!.text = amountRound
        view.findViewById<TextView>(R.id.statistic_rate_change)!!.text = amountRound + SymbolCurrency
        view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.text = amountRound + "%"
        view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.setTextColor(ContextCompat.getColor(container!!.context, R.color.colorAccentDark))

        if (show_input_dialog) {
            addAssetsTransaction(view, container, portfolio_id, portfolio_name, currency_id, currency_name, 1)
        }

        //Items
        aList = ArrayList()
        val oJson = JSONObject()
        oJson.put("action", "get_portfolios_transaction")
        oJson.put("user_id", USER_ID)
        oJson.put("portfolio_id", portfolio_id)
        oJson.put("asset_id",  view.findViewById<TextView>(R.id.asset_id)!!.text.toString())
        val oJsonData = JSONObject()
        oJsonData.put("data", AESEncryption.encrypt2(oJson.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ=="))
        oJsonData.put("platform", 1)
        val queue = Volley.newRequestQueue(container.context)
        queue.add(JsonObjectRequest(Request.Method.POST, "https://apiapprequest.currency-app.example/dev.request.php", oJsonData,
            Response.Listener { response ->
                val oMainObj = (AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==")).toString()
                val oResp = JSONObject(oMainObj)
                val status = oResp.get("status").toString()
                if (status == "OK") {
                    val oArray = oResp.get("result") as JSONArray
                    var prevDate: String = ""
                    for (x in 0 until oArray.length()) {
                        val base_asset_id = oArray.getJSONObject(x).getString("base_asset_id")
                        val base_asset_name = oArray.getJSONObject(x).getString("base_asset_name")
                        val base_asset_img = oArray.getJSONObject(x).getString("base_asset_img")
                        val quote_asset_id = oArray.getJSONObject(x).getString("quote_asset_id")
                        val quote_asset_name = oArray.getJSONObject(x).getString("quote_asset_name")
                        val quote_asset_img = oArray.getJSONObject(x).getString("quote_asset_img")
                        val trans_dt = oArray.getJSONObject(x).getString("trans_dt")
                        val price_usd = oArray.getJSONObject(x).getString("price_usd")
                        val price_quote = oArray.getJSONObject(x).getString("price_quote")
                        val price_user_currency = oArray.getJSONObject(x).getString("price_user_currency")
                        val base_amount = oArray.getJSONObject(x).getString("base_amount")
                        val quote_amount = oArray.getJSONObject(x).getString("quote_amount")
                        val comment = oArray.getJSONObject(x).getString("comment")
                        val transaction_id = oArray.getJSONObject(x).getString("transaction_id")
                        val trans_new_date = trans_dt.split(" ")[0]
                        val base_custom_asset_name = oArray.getJSONObject(x).getString("base_custom_asset_name")
                        val quote_custom_asset_name = oArray.getJSONObject(x).getString("quote_custom_asset_name")
                        // Date header row before the first transaction of each day
                        if (prevDate != trans_new_date) {
                            aList!!.add(PortfolioTransItem(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                trans_new_date,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                            ))
                        }
                        aList!!.add(PortfolioTransItem(
                            base_asset_id,
                            base_asset_name,
                            base_asset_img,
                            quote_asset_id,
                            quote_asset_name,
                            quote_asset_img,
                            trans_dt,
                            price_usd,
                            price_quote,
                            price_user_currency,
                            base_amount,
                            quote_amount,
                            comment,
                            transaction_id,
                            base_custom_asset_name,
                            quote_custom_asset_name
                        ))
                        prevDate = trans_new_date
                    }
                    if (aList!!.isEmpty()) {
                        view.findViewById<LinearLayout>(R.id.progress_bar)!!.visibility = View.GONE
                        view.findViewById<GridView>(R.id.portfolio_data)!!.visibility = View.GONE
                        view.findViewById<TextView>(R.id.portfolio_no_data)!!.visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.portfolio_no_data)!!.text = getString(R.string.text_transactions_no_data)
                        view.findViewById<ListView>(R.id.asset_data)!!.visibility = View.GONE
                    } else {
                        view.findViewById<LinearLayout>(R.id.progress_bar)!!.visibility = View.GONE
                        view.findViewById<GridView>(R.id.portfolio_data)!!.visibility = View.GONE
                        view.findViewById<TextView>(R.id.portfolio_no_data)!!.visibility = View.GONE
                        view.findViewById<ListView>(R.id.asset_data)!!.visibility = View.VISIBLE
                        val aStatistic = oResp.get("result_statistic") as JSONObject

                        //Fill statistic
                        val statistic_quantity = aStatistic.getString("statistic_quantity")
                        view.findViewById<TextView>(R.id.statistic_quantity)!!.text = Format().Decimal(Format().formattedPattern.format(statistic_quantity.toDouble()).toString(), DECIMAL_PLACES.toInt())
                        var Symbol = CurrencySymbols().getSymbolCrypto(currency_name)
                        if (Symbol == "") {
                            Symbol = if (CurrencySymbols().getSymbol(currency_name, requireActivity()) == "") "" else CurrencySymbols().getSymbol(currency_name, requireActivity())
                        } else {
                            Symbol = CurrencySymbols().getSymbolCrypto(currency_name)
                        }

                        val statistic_rate = aStatistic.getString("statistic_rate")
                        val statistic_rate_change = aStatistic.getString("statistic_rate_change")
                        val statistic_rate_change_percent = aStatistic.getString("statistic_rate_change_percent")
                        view.findViewById<TextView>(R.id.statistic_rate_currency)!!.text = Symbol
                        view.findViewById<TextView>(R.id.statistic_rate)!!.text = Format().Decimal(Format().formattedPattern.format(statistic_rate.toDouble()).toString(), DECIMAL_PLACES.toInt())

                        if (statistic_rate_change_percent.toDouble() > 0) {
                            view.findViewById<TextView>(R.id.statistic_rate_change)!!.text =
                                "+" + Format().DecimalRound(Math.abs(statistic_rate_change.toDouble()), DECIMAL_PLACES.toInt()) + Symbol
                            view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.text =
                                "+" + Format().DecimalRound(Math.abs(statistic_rate_change_percent.toDouble()), 2) + "%"
                            view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.setTextColor(ContextCompat.getColor(container.context, R.color.colorGreenButton))
                        } else {
                            if (statistic_rate_change_percent.toDouble() < 0) {
                                view.findViewById<TextView>(R.id.statistic_rate_change)!!.text =
                                    "-" + Format().DecimalRound(Math.abs(statistic_rate_change.toDouble()), DECIMAL_PLACES.toInt()) + Symbol
                                view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.text =
                                    "-" + Format().DecimalRound(Math.abs(statistic_rate_change_percent.toDouble()), 2) + "%"
                                view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.setTextColor(ContextCompat.getColor(container.context, R.color.colorRedButton))
                            } else {
                                view.findViewById<TextView>(R.id.statistic_rate_change)!!.text =
                                    Format().DecimalRound(Math.abs(statistic_rate_change.toDouble()), DECIMAL_PLACES.toInt()) + Symbol
                                view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.text = Format().DecimalRound(Math.abs(
                                    statistic_rate_change_percent.toDouble()
                                ), 2) + "%"
                                view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.setTextColor(ContextCompat.getColor(container.context, R.color.colorAccentDark))
                            }
                        }
                        // Custom assets have ids above 1000000
                        if (view.findViewById<TextView>(R.id.asset_id)!!.text.toString().toInt() > 1000000) {
                            view.findViewById<TextView>(R.id.statistic_rate_change)!!.visibility = View.GONE
                            view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.visibility = View.GONE
                        } else {
                            view.findViewById<TextView>(R.id.statistic_rate_change)!!.visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.visibility = View.VISIBLE
                        }

                        if (oResp.get("sum").toString() != "") {
                            aSum = oResp.get("sum").toString().toDouble()
                        }

                        aListView = view.findViewById<ListView>(R.id.asset_data)
                        aAdapter = PortfolioTransAdapter(activity!!, aList!!, currency_id, currency_name)
                        aListView!!.adapter = aAdapter
                        aAdapter!!.notifyDataSetChanged()
                        aListView!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                            val type = if (aList!![position].quote_asset_id == "0" && aList!![position].base_amount.toDouble() > 0) { //INPUT
                                1
                            } else if (aList!![position].quote_asset_id == "0" && aList!![position].base_amount.toDouble() < 0) { //OUTPUT
                                3
                            } else if (aList!![position].quote_asset_id != "0") {
                                2
                            } else {
                                -1
                            }
                            when (type) {
                                2 -> {
                                    val title = getString(R.string.text_added_transaction)
                                    val dialogView = LayoutInflater.from(container.context)
                                        .inflate(R.layout.dialog_add_portfolio_transaction, container, false)

                                    val new_datetime = aList!![position].trans_dt
                                    val new_day = new_datetime.split(" ")[0]
                                    val new_time = new_datetime.split(" ")[1]
                                    val day = new_day.split("-")[2]
                                    val month_int = new_day.split("-")[1].toInt()
                                    val year = new_day.split("-")[0]
                                    val hour = new_time.split(":")[0]
                                    val min = new_time.split(":")[1]
                                    val month_new = Calendar().getMonthIntToStr(requireContext(), month_int)
                                    val dayEnd = if (day.length == 1) "0" + day else day.toString()
                                    val monthEnd = if (month_int.toString().length == 1) "0" + (month_int) else (month_int)
                                    val hourEnd = if (hour.length == 1) "0" + hour else hour.toString()
                                    val minEnd = if (min.length == 1) "0" + min else min.toString()
                                    dialogView.findViewById<TextView>(R.id.input_date)!!.text =
                                        "" + day + " " + month_new + " " + year + " " + hourEnd + ":" + minEnd
                                    dialogView.findViewById<EditText>(R.id.input_datetime_edit)!!.setText(
                                        "" + year + "-" + monthEnd + "-" + dayEnd + " " + hourEnd + ":" + minEnd
                                    )
                                    dialogView.findViewById<LinearLayout>(R.id.layout_change_asset)!!.visibility = View.GONE
                                    if (aList!![position].base_amount.toDouble() > 0) {
                                        if (aList!![position].base_asset_id.toInt() > 1000000) {
                                            for (items in mList!!) {
                                                if (items.asset_id == aList!![position].base_asset_id) {
                                                    dialogView.findViewById<TextView>(R.id.input_asset_buy)!!.text = items.custom_asset_name
                                                }
                                            }
                                        } else {
                                            dialogView.findViewById<TextView>(R.id.input_asset_buy)!!.text = aList!![position].base_asset_name
                                        }
                                        dialogView.findViewById<TextView>(R.id.input_asset_buy_value)!!.text = aList!![position].base_asset_id
                                        if (aList!![position].quote_asset_id.toInt() > 1000000) {
                                            for (items in mList!!) {
                                                if (items.asset_id == aList!![position].quote_asset_id) {
                                                    dialogView.findViewById<TextView>(R.id.input_asset_sell)!!.text = items.custom_asset_name
                                                }
                                            }
                                        } else {
                                            dialogView.findViewById<TextView>(R.id.input_asset_sell)!!.text = aList!![position].quote_asset_name
                                        }
                                        dialogView.findViewById<TextView>(R.id.input_asset_sell_value)!!.text = aList!![position].quote_asset_id

                                        dialogView.findViewById<EditText>(R.id.input_amount_buy_asset)!!.setText(Format().DecimalRound(Math.abs(aList!![position].base_amount.toDouble()), DECIMAL_PLACES.toInt()))
                                        dialogView.findViewById<EditText>(R.id.input_amount_sell_asset)!!.setText(Format().DecimalRound(Math.abs(aList!![position].quote_amount.toDouble()), DECIMAL_PLACES.toInt()))
                                    } else {
                                        if (aList!![position].quote_asset_id.toInt() > 1000000) {
                                            for (items in mList!!) {
                                                if (items.asset_id == aList!![position].quote_asset_id) {
                                                    dialogView.findViewById<TextView>(R.id.input_asset_buy)!!.text = items.custom_asset_name
                                                }
                                            }
                                        } else {
                                            dialogView.findViewById<TextView>(R.id.input_asset_buy)!!.text = aList!![position].quote_asset_name
                                        }
                                        dialogView.findViewById<TextView>(R.id.input_asset_buy_value)!!.text = aList!![position].quote_asset_id
                                        if (aList!![position].base_asset_id.toInt() > 1000000) {
                                            for (items in mList!!) {
                                                if (items.asset_id == aList!![position].base_asset_id) {
                                                    dialogView.findViewById<TextView>(R.id.input_asset_sell)!!.text = items.custom_asset_name
                                                }
                                            }
                                        } else {
                                            dialogView.findViewById<TextView>(R.id.input_asset_sell)!!.text = aList!![position].base_asset_name
                                        }
                                        dialogView.findViewById<TextView>(R.id.input_asset_sell_value)!!.text = aList!![position].base_asset_id

                                        dialogView.findViewById<EditText>(R.id.input_amount_sell_asset)!!.setText(Format().DecimalRound(Math.abs(aList!![position].base_amount.toDouble()), DECIMAL_PLACES.toInt()))
                                        dialogView.findViewById<EditText>(R.id.input_amount_buy_asset)!!.setText(Format().DecimalRound(Math.abs(aList!![position].quote_amount.toDouble()), DECIMAL_PLACES.toInt()))
                                    }

                                    dialogView.findViewById<TextView>(R.id.input_price_in_usd)!!.text =
                                        getString(R.string.text_transaction_purchase_price_in) + " USD"
                                    dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.text =
                                        getString(R.string.text_transaction_purchase_price_in) + " " + currency_name
                                    if (currency_id == 1) {
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.visibility = View.GONE
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other_edit)!!.visibility = View.GONE
                                    } else {
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.visibility = View.VISIBLE
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other_edit)!!.visibility = View.VISIBLE
                                    }
                                    if (aList!![position].base_amount.toDouble() > 0) {
                                        dialogView.findViewById<EditText>(R.id.input_price_base_in_quote_edit)!!.setText(
                                            Format().DecimalRound(aList!![position].price_quote.toDouble(), DECIMAL_PLACES.toInt())
                                        )
                                        dialogView.findViewById<EditText>(R.id.input_price_in_usd_edit)!!.setText(
                                            Format().DecimalRound(Math.abs(aList!![position].price_usd.toDouble() * aList!![position].base_amount.toDouble()), DECIMAL_PLACES.toInt())
                                        )
                                        dialogView.findViewById<EditText>(R.id.input_price_in_other_edit)!!.setText(
                                            Format().DecimalRound(Math.abs(aList!![position].price_user_currency.toDouble() * aList!![position].base_amount.toDouble()), DECIMAL_PLACES.toInt())
                                        )
                                    } else {
                                        val priceQuote = Format().DecimalRound(1/Math.abs(aList!![position].price_quote.toDouble()), DECIMAL_PLACES.toInt())
                                        dialogView.findViewById<EditText>(R.id.input_price_base_in_quote_edit)!!.setText(priceQuote)
                                        if (aList!![position].quote_asset_id.toInt() == 1) {
                                            dialogView.findViewById<EditText>(R.id.input_price_in_usd_edit)!!.setText(
                                                Format().DecimalRound(Math.abs(aList!![position].quote_amount.toDouble()), DECIMAL_PLACES.toInt())
                                            )
                                        } else {
                                            dialogView.findViewById<EditText>(R.id.input_price_in_usd_edit)!!.setText(
                                                Format().DecimalRound(Math.abs(aList!![position].price_usd.toDouble() * aList!![position].base_amount.toDouble()), DECIMAL_PLACES.toInt())
                                            )
                                        }
                                        dialogView.findViewById<EditText>(R.id.input_price_in_other_edit)!!.setText(
                                            Format().DecimalRound(Math.abs(aList!![position].price_user_currency.toDouble() * aList!![position].base_amount.toDouble()), DECIMAL_PLACES.toInt())
                                        )
                                    }

                                    dialogView.findViewById<EditText>(R.id.input_comment)!!.setText(aList!![position].comment)

                                    dialogView.findViewById<TextView>(R.id.btn_add)!!.visibility = View.GONE
                                    dialogView.findViewById<TextView>(R.id.btn_del)!!.visibility = View.VISIBLE
                                    val builder = AlertDialog.Builder(container.context)
                                    builder
                                        .setTitle(title)
                                        .setView(dialogView)
                                        .setCancelable(false)
                                    val dialog = builder.create()
                                    dialog.show()
                                    dialogView.findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener { dialog.cancel() }
                                    dialogView.findViewById<Button>(R.id.btn_del)!!.setOnClickListener {
                                        AlertDialog.Builder(container.context)
                                            .setTitle(R.string.text_portfolio_trans_title_delete)
                                            .setIcon(R.drawable.ic_delete)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.dialog__button__positive_yes,
                                                DialogInterface.OnClickListener { _, id ->
                                                    val oJson = JSONObject()
                                                    oJson.put("action", "delete_portfolios_transaction")
                                                    oJson.put("user_id", USER_ID)
                                                    oJson.put("portfolio_id", portfolio_id)
                                                    oJson.put(
                                                        "transaction_id",
                                                        aList!![position].transaction_id
                                                    )
                                                    val oJsonData = JSONObject()
                                                    oJsonData.put(
                                                        "data",
                                                        AESEncryption.encrypt2(
                                                            oJson.toString(),
                                                            secretKeyApi,
                                                            "dzT9keDSD3bhS9D9p9L0lJ=="
                                                        )
                                                    )
                                                    oJsonData.put("platform", 1)
                                                    val queue = Volley.newRequestQueue(container.context)
                                                    queue.add(JsonObjectRequest(
                                                        Request.Method.POST,
                                                        "https://apiapprequest.currency-app.example/dev.request.php",
                                                        oJsonData,
                                                        Response.Listener { response ->
                                                            val status = response.get("status").toString()
                                                            if (status == "OK") {
                                                                dialog.cancel()
                                                                ALERT.Snackbar(view, getString(R.string.text_portfolio_trans_title_deleted),"")
                                                                showAssetInside(view, container, portfolio_id, portfolio_name, currency_id, currency_name, false )
                                                            } else {
                                                                ALERT.ToastError(container.context, "Technical error (CODE: 500:33:1 / Fragment: Portfolio)" + response.get("message"))
                                                            }
                                                        },
                                                        Response.ErrorListener { error ->
                                                            ALERT.ToastError(
                                                                container.context,
                                                                "Technical error (CODE: 500:33:2 / Fragment: Portfolio)"
                                                            )
                                                        }
                                                    )
                                                    )
                                                })
                                            .setNegativeButton(R.string.dialog__button__negative,
                                                DialogInterface.OnClickListener { _, id ->
                                                })
                                            .show()
                                    }
                                }
                                3, 1 -> {
                                    val title = if (type == 1){getString(R.string.text_added_input)} else{getString(R.string.text_added_output)}
                                    val dialogView = if (type == 1){LayoutInflater.from(container.context)
                                        .inflate(R.layout.dialog_add_portfolio_transaction_input, container, false)} else{LayoutInflater.from(container.context)
                                        .inflate(R.layout.dialog_add_portfolio_transaction_output, container, false)}
                                    val new_datetime = aList!![position].trans_dt
                                    val new_day = new_datetime.split(" ")[0]
                                    val new_time = new_datetime.split(" ")[1]
                                    val day = new_day.split("-")[2]
                                    val month_int = new_day.split("-")[1].toInt()
                                    val year = new_day.split("-")[0]
                                    val hour = new_time.split(":")[0]
                                    val min = new_time.split(":")[1]
                                    val month_new = Calendar().getMonthIntToStr(requireContext(), month_int)
                                    val dayEnd = if (day.length == 1) "0" + day else day.toString()
                                    val monthEnd = if (month_int.toString().length == 1) "0" + (month_int) else (month_int)
                                    val hourEnd = if (hour.length == 1) "0" + hour else hour.toString()
                                    val minEnd = if (min.length == 1) "0" + min else min.toString()
                                    dialogView.findViewById<TextView>(R.id.input_date)!!.text =
                                        "" + day + " " + month_new + " " + year + " " + hourEnd + ":" + minEnd
                                    dialogView.findViewById<EditText>(R.id.input_datetime_edit)!!.setText(
                                        "" + year + "-" + monthEnd + "-" + dayEnd + " " + hourEnd + ":" + minEnd
                                    )
                                    dialogView.findViewById<EditText>(R.id.input_amount)!!.setText(
                                        Format().Decimal(Format().formattedPattern.format(Math.abs(aList!![position].base_amount.toDouble())).toString(), DECIMAL_PLACES.toInt())
                                    )
                                    dialogView.findViewById<TextView>(R.id.input_price_in_usd)!!.text =
                                        getString(R.string.text_transaction_purchase_price_in) + " USD"
                                    dialogView.findViewById<EditText>(R.id.input_price_in_usd_edit)!!.setText(
                                        Format().Decimal(Format().formattedPattern.format(aList!![position].price_usd.toDouble() * Math.abs(aList!![position].base_amount.toDouble())).toString(), DECIMAL_PLACES.toInt())
                                    )

                                    dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.text =
                                        getString(R.string.text_transaction_purchase_price_in) + " " + currency_name
                                    dialogView.findViewById<EditText>(R.id.input_price_in_other_edit)!!.setText(
                                        Format().Decimal(Format().formattedPattern.format(aList!![position].price_user_currency.toDouble() * Math.abs(aList!![position].base_amount.toDouble())).toString(), DECIMAL_PLACES.toInt())
                                    )
                                    if (currency_id == 1) {
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.visibility = View.GONE
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other_edit)!!.visibility = View.GONE
                                    } else {
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.visibility = View.VISIBLE
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other_edit)!!.visibility = View.VISIBLE
                                    }

                                    dialogView.findViewById<EditText>(R.id.input_comment)!!.setText(aList!![position].comment)
                                    if (type == 3) {
                                        dialogView.findViewById<TextView>(R.id.max_sum)!!.visibility = View.GONE
                                    }
                                    dialogView.findViewById<TextView>(R.id.btn_add)!!.visibility = View.GONE
                                    dialogView.findViewById<TextView>(R.id.btn_del)!!.visibility = View.VISIBLE
                                    val builder = AlertDialog.Builder(container.context)
                                    builder
                                        .setTitle(title)
                                        .setView(dialogView)
                                        .setCancelable(false)
                                    val dialog = builder.create()
                                    dialog.show()
                                    dialogView.findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener { dialog.cancel() }
                                    dialogView.findViewById<Button>(R.id.btn_del)!!.setOnClickListener {
                                        AlertDialog.Builder(container.context)
                                            .setTitle(R.string.text_portfolio_trans_title_delete)
                                            .setIcon(R.drawable.ic_delete)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.dialog__button__positive_yes,
                                                DialogInterface.OnClickListener { _, id ->
                                                    val oJson = JSONObject()
                                                    oJson.put("action", "delete_portfolios_transaction")
                                                    oJson.put("user_id", USER_ID)
                                                    oJson.put("portfolio_id", portfolio_id)
                                                    oJson.put(
                                                        "transaction_id",
                                                        aList!![position].transaction_id
                                                    )
                                                    val oJsonData = JSONObject()
                                                    oJsonData.put(
                                                        "data",
                                                        AESEncryption.encrypt2(
                                                            oJson.toString(),
                                                            secretKeyApi,
                                                            "dzT9keDSD3bhS9D9p9L0lJ=="
                                                        )
                                                    )
                                                    oJsonData.put("platform", 1)
                                                    val queue = Volley.newRequestQueue(container.context)
                                                    queue.add(JsonObjectRequest(
                                                        Request.Method.POST,
                                                        "https://apiapprequest.currency-app.example/dev.request.php",
                                                        oJsonData,
                                                        Response.Listener { response ->
                                                            val status = response.get("status").toString()
                                                            if (status == "OK") {
                                                                dialog.cancel()
                                                                ALERT.Snackbar(view, getString(R.string.text_portfolio_trans_title_deleted),"")
                                                                showAssetInside(view, container, portfolio_id, portfolio_name, currency_id, currency_name, false )
                                                            } else {
                                                                ALERT.ToastError(container.context, "Technical error (CODE: 500:33:1 / Fragment: Portfolio)" + response.get("message"))
                                                            }
                                                        },
                                                        Response.ErrorListener { error ->
                                                            ALERT.ToastError(
                                                                container.context,
                                                                "Technical error (CODE: 500:33:2 / Fragment: Portfolio)"
                                                            )
                                                        }
                                                    )
                                                    )
                                                })
                                            .setNegativeButton(R.string.dialog__button__negative,
                                                DialogInterface.OnClickListener { _, id ->
                                                })
                                            .show()
                                    }
                                }
                            }
                        }
                    }
                } else if (status == "NO_DATA") {
                    view.findViewById<LinearLayout>(R.id.progress_bar)!!.visibility = View.GONE
                    view.findViewById<TextView>(R.id.portfolio_no_data)!!.visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.portfolio_no_data)!!.text = getString(R.string.text_transactions_no_data)
                    view.findViewById<GridView>(R.id.portfolio_data)!!.visibility = View.GONE
                    view.findViewById<ListView>(R.id.asset_data)!!.visibility = View.GONE
                } else {
                    ALERT.ToastError(container.context, "Technical error (CODE: 500:23 / Fragment: Portfolio) [STATUS:"+oResp.get("status")+"]")
                }
            },
            Response.ErrorListener { error ->
                ALERT.ToastError(container.context, "Technical error (CODE: 500:24 / Fragment: Portfolio)")
            }
        )
        )
    }
}
