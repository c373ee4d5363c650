package live.exrates.exrates.ui.portfolio

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import java.util.Calendar
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import org.json.JSONObject

class PortfolioFragment : Fragment() {

    private lateinit var SESSION: SessionDB
    private val ALERT = Alert()

    private var dateAndTime = Calendar.getInstance()

    var arrayUsdRate: JSONObject? = null

    var DECIMAL_PLACES = ""

    fun changedAmountAssetTrans(view: View, currency_id: Int, status: String) {
        when (status) {
            "sell_once" -> {

                val buyAmount = view.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()
                val buyAsset = view.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                val sellAsset = view.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

                val trueBuyAsset = JSONObject(arrayUsdRate!!.get(buyAsset).toString()).getString("usd_rate").toDouble()
                val trueSellAsset = JSONObject(arrayUsdRate!!.get(sellAsset).toString()).getString("usd_rate").toDouble()

                if (buyAmount != "") {
                    val amountTradeBuy = Format().DecimalRound(buyAmount.toDouble() * trueSellAsset / trueBuyAsset, DECIMAL_PLACES.toInt())

                    view.findViewById<EditText>(R.id.input_amount_buy_asset).setText(amountTradeBuy)
                    val amountTradeSell = view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()

                    val priceTradeBuy = Format().DecimalRound(trueBuyAsset / trueSellAsset, DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeBuy)

                    val priceTradeSell = Format().DecimalRound(amountTradeSell.toDouble() * trueBuyAsset, DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceTradeSell)

                    if (currency_id != 1) {
                        val trueSelectedSourceValue = JSONObject(arrayUsdRate!!.get(currency_id.toString()).toString()).getString("usd_rate")
                        val priceTradeOther = Format().DecimalRound(trueBuyAsset / trueSelectedSourceValue.toDouble() * amountTradeSell.toDouble(), DECIMAL_PLACES.toInt())
                        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeOther)
                    } else {
                        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeSell)
                    }

                } else {
                    view.findViewById<EditText>(R.id.input_amount_buy_asset).setText("")

                    val priceTradeSell = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

                    view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeSell)
                    view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceTradeSell)
                    view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeSell)
                }
            }
            "buy" -> {

                val buyAmount = view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                val buyAsset = view.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                val sellAsset = view.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

                val trueBuyAsset = JSONObject(arrayUsdRate!!.get(buyAsset).toString()).getString("usd_rate").toDouble()
                val trueSellAsset = JSONObject(arrayUsdRate!!.get(sellAsset).toString()).getString("usd_rate").toDouble()

                val amountTradeSell = Format().DecimalRound(buyAmount.toDouble() * trueBuyAsset / trueSellAsset, DECIMAL_PLACES.toInt())

                view.findViewById<EditText>(R.id.input_amount_sell_asset).setText(amountTradeSell)

                val priceTradeBuy = Format().DecimalRound(trueBuyAsset / trueSellAsset, DECIMAL_PLACES.toInt())

                val priceTradeSell = Format().DecimalRound(buyAmount.toDouble() * trueBuyAsset, DECIMAL_PLACES.toInt())

                view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeBuy)
                view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceTradeSell)

                if (currency_id != 1) {
                    val trueSelectedSourceValue = JSONObject(arrayUsdRate!!.get(currency_id.toString()).toString()).getString("usd_rate")
                    val priceTradeOther = Format().DecimalRound(trueBuyAsset / trueSelectedSourceValue.toDouble() * buyAmount.toDouble(), DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeOther)
                } else {
                    view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeSell)
                }

            }
            "sell" -> {

                val buyAmount = view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                val sellAmount = view.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()

                if (buyAmount != "") {
                    val priceTradeBuy = Format().DecimalRound(sellAmount.toDouble() / buyAmount.toDouble(), DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeBuy)
                } else {
                    view.findViewById<EditText>(R.id.input_amount_sell_asset).setText("")
                }
            }
            "unit" -> {

                val unitAmount = view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString()
                val buyAmount = view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()

                if (buyAmount != "") {
                    val sellAmount = Format().DecimalRound(unitAmount.toDouble() * buyAmount.toDouble(), DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_amount_sell_asset).setText(sellAmount)
                } else {
                    view.findViewById<EditText>(R.id.input_amount_sell_asset).setText("")
                }
            }
        }

        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = true
        view.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = true
        view.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = true
    }

    fun clearTransAmount(view: View) {
        if (view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString() != "") {
            view.findViewById<EditText>(R.id.input_amount_buy_asset).setText("")
        }
        if (view.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString() != "") {
            view.findViewById<EditText>(R.id.input_amount_sell_asset).setText("")
        }

        val clearTransaction = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

        view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(clearTransaction)
        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(clearTransaction)
        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(clearTransaction)

        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
        view.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
        view.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false
    }

    private fun clearTransAmountCustom(view: View) {
        val clearTransaction = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

        view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(clearTransaction)
        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(clearTransaction)
        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(clearTransaction)

        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
        view.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
        view.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false
    }

    private fun setDateTime(view: View, now: Boolean? = false) {
        if (now == true) {
            dateAndTime = Calendar.getInstance()
        }

        val day = dateAndTime.get(Calendar.DAY_OF_MONTH)
        val month = dateAndTime.get(Calendar.MONTH)
        val year = dateAndTime.get(Calendar.YEAR)

        val monthName = digital.antera.anteralibra.reference.Calendar().getMonthIntToStr(requireContext(), (month + 1))

        val hour = dateAndTime.get(Calendar.HOUR_OF_DAY)
        val minute = dateAndTime.get(Calendar.MINUTE)
        val second = dateAndTime.get(Calendar.SECOND)

        val calDay = if (day.toString().length == 1) "0$day" else day.toString()
        val calMonth = if ((month + 1).toString().length == 1) "0${(month + 1)}" else (month + 1).toString()
        val calHour = if (hour.toString().length == 1) "0$hour" else hour.toString()
        val calMinute = if (minute.toString().length == 1) "0$minute" else minute.toString()
        val calSecond = if (second.toString().length == 1) "0$second" else second.toString()

        view.findViewById<TextView>(R.id.input_date).setText(day.toString() + " " + monthName + " " + year.toString() + " " + calHour + ":" + calMinute)

        view.findViewById<EditText>(R.id.input_datetime_edit).setText("$year-$calMonth-$calDay $calHour:$calMinute:$calSecond")
    }

    private fun onGetAssetsListUsdRate(context: Context?, sourceId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("action", "get_asset_list_usd_rate")
        jsonObject.put("source_id", sourceId)

        // The request payload is sent AES-encrypted in the "data" field
        val jsonObjectOut = JSONObject()
        jsonObjectOut.put("data", AESEncryption.encrypt2(jsonObject.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ=="))
        jsonObjectOut.put("platform", 1)

        val queue = Volley.newRequestQueue(context)
        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", jsonObjectOut, Response.Listener<JSONObject> { response ->

            val objectResponse =
                JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==").toString())
            try {
                if (objectResponse.get("status").toString() == "OK") {
                    arrayUsdRate = objectResponse.get("result") as JSONObject
                } else {
                    ALERT.ToastError(context, "Technical error (CODE: 500:11 / Fragment: PortfolioFragment)")
                }
            } catch (e: Exception) {
                ALERT.ToastError(context, "Technical error (CODE: 500:12 / Fragment: PortfolioFragment) [$e]")
            }

        }, Response.ErrorListener { error ->
            ALERT.ToastError(context, "Technical error (CODE: 500:13 / Fragment: PortfolioFragment)")
        })
        queue.add(request)
    }

    // Strips spaces, commas and non-breaking spaces; returns emptyResult when nothing is left
    private fun clearFormatToDouble(value: String, emptyResult: Double): Double {
        val output = value.replace(" ", "").replace(",", "").replace("\u00a0", "")
        return if (output.isNotEmpty()) {
            output.toDouble()
        } else {
            emptyResult
        }
    }

    override fun onDetach() {
        super.onDetach()
        SESSION.dbUpdateSettings("PortfolioFragment", "back_to_element")
    }

}
