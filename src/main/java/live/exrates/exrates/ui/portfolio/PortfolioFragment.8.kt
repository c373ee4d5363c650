package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.Format
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject


class PortfolioFragment : Fragment() {
    private var dateAndTime: Calendar = Calendar.getInstance()
    private val ALERT = Alert()
    private var USER_ID = ""
    private var LANG_APP = ""
    private var aSum: Double? = 0.0
    var DECIMAL_PLACES = ""


    private var mList: ArrayList<PortfolioItem>? = null


    private var aList: ArrayList<PortfolioTransItem>? = null

    // type: 1 - input, 2 - transaction between two assets, 3 - output
    private fun addAssetsTransaction(v: View, vList: ViewGroup?, portfolio_id: Int, nPortfolioName: String, currency_id: Int, cName: String, type: Int) {
        when (type) {
            1 ->  {// Add asset's input
                val dlgTitle = getString(R.string.text_added_input)
                val dlgAlert = AlertDialog.Builder(vList!!.context)
                val viewInflated: View = LayoutInflater.from(vList.context)
                    .inflate(R.layout.dialog_add_portfolio_transaction_input, vList, false)
                setDateTime(viewInflated, true)
                viewInflated.findViewById<TextView>(R.id.input_date).setOnClickListener { v ->
                    val dateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        dateAndTime[Calendar.YEAR] = year
                        dateAndTime[Calendar.MONTH] = monthOfYear
                        dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                        setDateTime(viewInflated, true)
                    }
                    val datePickerDialog = DatePickerDialog(requireContext(), dateListener, dateAndTime[Calendar.YEAR], dateAndTime[Calendar.MONTH], dateAndTime[Calendar.DAY_OF_MONTH])
                    datePickerDialog.show()
                }
                viewInflated.findViewById<EditText>(R.id.input_amount).isEnabled = true
                viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = true
                viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = true
                viewInflated.findViewById<EditText>(R.id.input_comment).isEnabled = true
                viewInflated.findViewById<TextView>(R.id.input_price_in_usd).text = getString(R.string.text_transaction_purchase_price_in)+" USD"
                viewInflated.findViewById<TextView>(R.id.input_price_in_other).text = getString(R.string.text_transaction_purchase_price_in)+" "+cName
                if (currency_id == 1) {
                    viewInflated.findViewById<TextView>(R.id.input_price_in_other).visibility = View.GONE
                    viewInflated.findViewById<TextView>(R.id.input_price_in_other_edit).visibility = View.GONE
                }  else {
                    viewInflated.findViewById<TextView>(R.id.input_price_in_other).visibility = View.VISIBLE
                    viewInflated.findViewById<TextView>(R.id.input_price_in_other_edit).visibility = View.VISIBLE
                }
                val price_def = "" + Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
                viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_def)
                viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def)

                val aId = v.findViewById<TextView>(R.id.asset_id).text.toString()
                if (aId.toInt() < 1000000) {
                    viewInflated.findViewById<EditText>(R.id.input_amount).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            try {
                                var amount = s.toString()
                                if (amount.isEmpty()) amount = "0"
                                val vUSD = amount.toDouble() * viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                if (vUSD.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_def) else
                                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(
                                        amount.let { vUSD.toString() })
                                val vCcurrency = amount.toDouble() * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                if (vCcurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def) else
                                    viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(
                                        amount.let { vCcurrency.toString() })
                            } catch (e: NumberFormatException) {
                                // partially typed numbers are ignored until they parse
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    })
                }

                dlgAlert.setTitle(dlgTitle).setView(viewInflated).setCancelable(false)
                val mDialog = dlgAlert.create()

                mDialog.show()
                viewInflated.findViewById<Button>(R.id.btn_add).setOnClickListener {
                    viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = false
                    val amount = viewInflated.findViewById<EditText>(R.id.input_amount).text.toString()
                    val vUSD = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
                    val vCurrency = if(currency_id==1) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString() else viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString()
                    val vDate = viewInflated.findViewById<EditText>(R.id.input_datetime_edit).text.toString()
                    val vComment = viewInflated.findViewById<EditText>(R.id.input_comment).text.toString()
                    if(amount!="" && vUSD!="" && vCurrency!="") {
                        try {
                            val sUSD = clearFormatToDouble(vUSD, 0.0)
                            val sAmount = clearFormatToDouble(amount, 1.0)
                            val sCurrency = clearFormatToDouble(vCurrency, 0.0)
                            val pUSD = sUSD / abs(sAmount)
                            val pCurrency = sCurrency / abs(sAmount)

                            val appParams = JSONObject()
                            appParams.put("action", "add_portfolios_transaction")
                            appParams.put("user_id", USER_ID)
                            appParams.put("portfolio_id", portfolio_id.toString())
                            val baseAssetId = v.findViewById<TextView>(R.id.asset_id).text.toString()
                            appParams.put("base_asset_id", baseAssetId)
                            appParams.put("trans_dt", vDate)
                            appParams.put("price_usd", pUSD.toString())
                            appParams.put("price_user_currency", pCurrency.toString())
                            appParams.put("base_amount", amount)
                            appParams.put("comment", vComment)
                            val jData = AESEncryption.encrypt2(appParams.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==")
                            val dataApp = JSONObject()
                            dataApp.put("data", jData)
                            dataApp.put("platform", 1)
                            val queue = Volley.newRequestQueue(vList.context)
                            val jsonObjectRequest = JsonObjectRequest(
                                Request.Method.POST, "https://apiapprequest.example/dev.request.php", dataApp,
                                { response ->
                                    try {
                                        val jArrayTransactions = JSONArray(response.get("portfolio").toString())
                                        if (jArrayTransactions[0].toString() == "0") {
                                            if (mDialog != null && mDialog!!.isShowing) mDialog!!.cancel()
                                            mList?.clear()
                                            loadView(portfolio_id, nPortfolioName, getString(R.string.text_status_apply_no_other))
                                        } else {
                                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true

                                            ALERT.Snackbar(viewInflated, jArrayTransactions[2].toString(), "")
                                        }
                                    } catch (je: JSONException) {
                                        ALERT.ToastError(vList.context, "Technical error (Fragment: Portfolio)")
                                        viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true

                                    }
                                },
                                {
                                    ALERT.ToastError(vList.context, "Technical error (Fragment: Portfolio)")
                                    viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                                })
                            queue.add(jsonObjectRequest)


                        } catch (e: java.lang.NumberFormatException) {
                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                            ALERT.Snackbar(viewInflated, getString(R.string.error_incorrect_data), "")
                        }
                    } else {
                        viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                        ALERT.Snackbar(viewInflated, getString(R.string.error_incorrect_data), "")
                    }
                }
                viewInflated.findViewById<Button>(R.id.btn_cancel).setOnClickListener { mDialog!!.cancel() }
            }

            3 -> { // Add asset's output
                if (aList != null && aList!!.size > 0 && aSum!! > 0.0) {
                    val dlgTitle = getString(R.string.text_added_output)
                    val dlgAlert = AlertDialog.Builder(vList!!.context)
                    val viewInflated: View = LayoutInflater.from(vList.context)
                        .inflate(R.layout.dialog_add_portfolio_transaction_output, vList, false)
                    setDateTime(viewInflated, true)
                    viewInflated.findViewById<TextView>(R.id.input_date).setOnClickListener { v ->
                        val dateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            dateAndTime[Calendar.YEAR] = year
                            dateAndTime[Calendar.MONTH] = monthOfYear
                            dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                            setDateTime(viewInflated, true)
                        }
                        val datePickerDialog = DatePickerDialog(requireContext(), dateListener, dateAndTime[Calendar.YEAR], dateAndTime[Calendar.MONTH], dateAndTime[Calendar.DAY_OF_MONTH])
                        datePickerDialog.show()
                    }
                    viewInflated.findViewById<EditText>(R.id.input_amount).isEnabled = true
                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = true
                    viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = true
                    viewInflated.findViewById<EditText>(R.id.input_comment).isEnabled = true
                    viewInflated.findViewById<TextView>(R.id.input_price_in_usd).text = getString(R.string.text_transaction_purchase_price_in)+" USD"
                    viewInflated.findViewById<TextView>(R.id.input_price_in_other).text = getString(R.string.text_transaction_purchase_price_in)+" "+cName
                    if (currency_id == 1) {
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other).visibility = View.GONE
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other_edit).visibility = View.GONE
                    }  else {
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other).visibility = View.VISIBLE
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other_edit).visibility = View.VISIBLE
                    }
                    val price_zero = "" + Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_zero)
                    viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_zero)

                    val aId = v.findViewById<TextView>(R.id.asset_id).text.toString()
                    if (aId.toInt() < 1000000) {
                        viewInflated.findViewById<EditText>(R.id.input_amount).addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable) {
                                try {
                                    var amount = s.toString()
                                    if (amount.isEmpty()) amount = "0"
                                    val vUSD =  abs(amount.toDouble()) * viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                    if (vUSD.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_zero) else
                                        viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(
                                            amount.let { vUSD.toString() })
                                    val vCcurrency =  abs(amount.toDouble()) * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                    if (vCcurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_zero) else
                                        viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(
                                            amount.let { vCcurrency.toString() })
                                } catch (e: NumberFormatException) {
                                    // partially typed numbers are ignored until they parse
                                }
                            }

                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                            }
                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        })
                    }

                    viewInflated.findViewById<TextView>(R.id.max_sum).setOnClickListener {
                        viewInflated.findViewById<EditText>(R.id.input_amount).setText(
                            Format().DecimalRound(aSum!!, DECIMAL_PLACES.toInt()))
                    }

                    dlgAlert.setTitle(dlgTitle).setView(viewInflated).setCancelable(false)
                    val mDialog = dlgAlert.create()


                    mDialog.show()
                    viewInflated.findViewById<Button>(R.id.btn_add).setOnClickListener {
                        viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = false
                        val amount = viewInflated.findViewById<EditText>(R.id.input_amount).text.toString()
                        val vUSD = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
                        val vCurrency = if(currency_id==1) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString() else viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString()
                        val vDate = viewInflated.findViewById<EditText>(R.id.input_datetime_edit).text.toString()
                        val vComment = viewInflated.findViewById<EditText>(R.id.input_comment).text.toString()
                        if (amount!="" && vUSD!="" && vCurrency!="") {
                            if (amount.toDouble()<=aSum!!) {
                                val sUSD = clearFormatToDouble(vUSD, 0.0)
                                val sAmount = clearFormatToDouble(amount, 1.0)
                                val sCurrency = clearFormatToDouble(vCurrency, 0.0)
                                val pUSD = sUSD / abs(sAmount)
                                val pCurrency = sCurrency / abs(sAmount)
                                val appParams = JSONObject()

                                appParams.put("action", "add_portfolios_transaction")
                                appParams.put("user_id", USER_ID)
                                appParams.put("portfolio_id", portfolio_id)
                                val baseAssetId = v.findViewById<TextView>(R.id.asset_id).text.toString()
                                appParams.put("base_asset_id", baseAssetId)
                                appParams.put("trans_dt", vDate)
                                appParams.put("price_usd", pUSD)
                                appParams.put("price_user_currency", pCurrency)
                                appParams.put("base_amount", -1 * amount.toDouble())
                                appParams.put("comment", vComment)
                                val jData = AESEncryption.encrypt2(appParams.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==")
                                val dataApp = JSONObject()
                                dataApp.put("data", jData)
                                dataApp.put("platform", 1)
                                val queue = Volley.newRequestQueue(vList.context)
                                val jsonObjectRequest = JsonObjectRequest(
                                    Request.Method.POST, "https://apiapprequest.example/dev.request.php", dataApp,
                                    { response ->
                                        try {
                                            val jArrayTransactions = JSONArray(response.get("portfolio").toString())
                                            if (jArrayTransactions[0].toString() == "0") {
                                                if (mDialog != null && mDialog!!.isShowing) mDialog!!.cancel()
                                                mList?.clear()
                                                loadView(portfolio_id, nPortfolioName, getString(R.string.text_status_apply_no_other))
                                            } else {
                                                viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                                                ALERT.Snackbar(viewInflated, jArrayTransactions[2].toString(), "")
                                            }
                                        } catch (je: JSONException) {
                                            ALERT.ToastError(vList.context, "Technical error (Fragment: Portfolio)")
                                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true

                                        }
                                    },
                                    {
                                        ALERT.ToastError(vList.context, "Technical error (CODE: 500:16:2 / Fragment: Portfolio)")
                                    })
                                queue.add(jsonObjectRequest)
                            } else {
                                viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                                ALERT.Snackbar(viewInflated, getString(R.string.error_amount_assets), "")
                            }
                        } else {
                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                            ALERT.Snackbar(viewInflated, getString(R.string.error_incorrect_data), "")
                        }
                    }
                    viewInflated.findViewById<Button>(R.id.btn_cancel).setOnClickListener { mDialog!!.cancel() }
                } else ALERT.Snackbar(v, getString(R.string.text_assets_no_exists_for_output), "")
            }
            2 -> { // Add transaction

                if (mList!!.size>=2 && aList != null && aList!!.size > 0 && aSum!! > 0.0) {
                    val dlgTitle = getString(R.string.text_added_transaction)
                    val dlgAlert = AlertDialog.Builder(vList!!.context)
                    val viewInflated: View = LayoutInflater.from(vList.context)
                        .inflate(R.layout.dialog_add_portfolio_transaction, vList, false)
                    setDateTime(viewInflated, true)
                    viewInflated.findViewById<TextView>(R.id.input_date).setOnClickListener { v ->
                        val dateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            dateAndTime[Calendar.YEAR] = year
                            dateAndTime[Calendar.MONTH] = monthOfYear
                            dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                            setDateTime(viewInflated, true)
                        }
                        val datePickerDialog = DatePickerDialog(requireContext(), dateListener, dateAndTime[Calendar.YEAR], dateAndTime[Calendar.MONTH], dateAndTime[Calendar.DAY_OF_MONTH])
                        datePickerDialog.show()
                    }
                    viewInflated.findViewById<EditText>(R.id.input_comment).isEnabled = true
                    val aId = v.findViewById<TextView>(R.id.asset_id).text.toString().toInt()
                    val tId = v.findViewById<TextView>(R.id.type_id).text.toString().toInt()

                    setTransAssets(viewInflated, aId, -1)
                    viewInflated.findViewById<ImageButton>(R.id.change_asset).setOnClickListener {
                        viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).requestFocus()
                        setTransAssets(
                            viewInflated,
                            viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text.toString().toInt(),
                            viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text.toString().toInt()
                        )
                        clearTransAmount(viewInflated)
                    }
                    viewInflated.findViewById<TextView>(R.id.input_asset_buy).setOnClickListener { vAssetBuy ->
                        val vSelectedAsset = viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                        val vSellAsset = viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()
                        val dlgBuyAssetAlert = AlertDialog.Builder(vList.context)
                        val assetsArray = arrayOfNulls<String>(mList!!.size)
                        for (i in assetsArray.indices) {
                            val itemlist = mList!![i]
                            val symb = itemlist.base_asset_name!!.split(" - ").toTypedArray()
                            val bTypeName = if (itemlist.type_id == 1) getString(R.string.text_asset_type_buy) else getString(R.string.text_asset_type_output)
                            assetsArray[i] = "$bTypeName: " + symb[0] + " - " + itemlist.asset_quantity + " " + symb[1]
                        }

                        dlgBuyAssetAlert.setItems(assetsArray) { dialog, which ->
                            viewInflated.findViewById<TextView>(R.id.input_asset_buy).text = assetsArray[which]
                            viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text = mList!![which].base_asset_id.toString()
                            viewInflated.findViewById<ImageButton>(R.id.change_asset).isEnabled =
                                vSelectedAsset == "-1" && vSellAsset != "-1" || vSelectedAsset != "-1" && vSellAsset == "-1"
                            clearTransAmount(viewInflated)
                        }

                        val dialogBuyAsset = dlgBuyAssetAlert.create()
                        dialogBuyAsset.show()
                    }


                    viewInflated.findViewById<TextView>(R.id.input_asset_sell).setOnClickListener { vAssetSell ->
                        val vSelectedAsset = viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()
                        val vBuyAsset = viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                        val dlgSellAssetAlert = AlertDialog.Builder(vList.context)
                        dlgSellAssetAlert.setTitle(getString(R.string.text_select_asset_for_output))
                        val assetsArray = arrayOfNulls<String>(mList!!.size)
                        for (i in assetsArray.indices) {
                            val itemlist = mList!![i]
                            val itemTypeId = itemlist.type_id
                            val symb = itemlist.base_asset_name!!.split(" - ").toTypedArray()
                            val bTypeName = if (itemTypeId == 1) getString(R.string.text_asset_type_buy) else getString(R.string.text_asset_type_output)
                            assetsArray[i] = "$bTypeName: " + symb[0] + " - " + itemlist.asset_quantity + " " + symb[1]
                        }

                        dlgSellAssetAlert.setItems(assetsArray) { dialog, which ->
                            viewInflated.findViewById<TextView>(R.id.input_asset_sell).text = assetsArray[which]
                            viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text = mList!![which].base_asset_id.toString()
                            viewInflated.findViewById<ImageButton>(R.id.change_asset).isEnabled =
                                vSelectedAsset == "-1" && vBuyAsset != "-1" || vSelectedAsset != "-1" && vBuyAsset == "-1"
                            clearTransAmount(viewInflated)
                        }

                        val dialogSellAsset = dlgSellAssetAlert.create()
                        dialogSellAsset.show()
                    }
                    viewInflated.findViewById<TextView>(R.id.input_price_in_usd).text = getString(R.string.text_transaction_purchase_price_in)+" USD"
                    viewInflated.findViewById<TextView>(R.id.input_price_base_in_quote).text = getString(R.string.text_transaction_purchase_price)
                    viewInflated.findViewById<TextView>(R.id.input_price_in_other).text = getString(R.string.text_transaction_purchase_price_in)+" "+cName
                    if (currency_id == 1) {
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other).visibility = View.GONE
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other_edit).visibility = View.GONE
                    }  else {
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other).visibility = View.VISIBLE
                        viewInflated.findViewById<TextView>(R.id.input_price_in_other_edit).visibility = View.VISIBLE
                    }
                    val price_def = "" + Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_def)
                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(price_def)
                    viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def)
                    viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).onFocusChangeListener =  View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset_status).setText("1")

                        } else {
                            viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset_status).setText("0")
                        }
                    }

                    viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            var basePrice = 0.0
                            var quotePrice = 0.0
                            var buyAssetUSD = 0.0
                            var buyAssetAmount = 0.0
                            var sellAssetUSD = 0.0
                            var sellAssetAmount = 0.0
                            var baseCurrency = 0.0
                            var quoteCurrency = 0.0
                            var exRate = 0.0
                            var gResult = 1.0
                            var xResult = 0.0
                            var buyX = s.toString()
                            if (buyX.isEmpty()) buyX = "0"
                            if (aId > 0) {

                                if(viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble() > 0) basePrice = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                buyAssetUSD = buyX.toDouble() * basePrice
                                buyAssetAmount = buyX.toDouble()
                                val priceUSD = "" + Format().DecimalRound(buyAssetUSD, DECIMAL_PLACES.toInt())
                                viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceUSD)

                                if(viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString().toDouble() > 0) quotePrice = viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString().toDouble()
                                val sellAsset = viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()
                                sellAssetAmount = sellAsset.toString().toDouble()
                                if (sellAssetAmount==0.00) {
                                    exRate = viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString().toDouble()
                                    sellAssetUSD = exRate * buyAssetUSD / basePrice
                                    if(currency_id != 1) baseCurrency = buyAssetAmount * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                    quoteCurrency = sellAssetUSD * (baseCurrency / buyAssetUSD)
                                    if (quoteCurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).setText(price_def) else
                                        viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).setText(Format().DecimalRound(quoteCurrency,DECIMAL_PLACES.toInt()))
                                } else {
                                    exRate = sellAssetAmount / buyAssetAmount
                                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(Format().DecimalRound(exRate,DECIMAL_PLACES.toInt()))
                                    if(currency_id != 1) baseCurrency = buyAssetAmount * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                    if(viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble() > 0) quoteCurrency = sellAssetAmount * (baseCurrency / buyAssetUSD)
                                    if (quoteCurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def) else
                                        viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(Format().DecimalRound(quoteCurrency,DECIMAL_PLACES.toInt()))
                                }
                            } else {
                                gResult = if (aId == 0) -1.toDouble() else 1.toDouble()
                                xResult = gResult * buyX.toDouble()
                                viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).setText("" + Format().DecimalRound(xResult, DECIMAL_PLACES.toInt()))
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    })

                    viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            if (viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString() == "") {
                                viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset_status).setText("2")
                            } else {
                                viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset_status).setText("1")
                            }

                        } else {
                            viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset_status).setText("0")
                        }
                    }
                    viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            var basePrice = 0.0
                            var quotePrice = 0.0
                            var buyAssetUSD = 0.0
                            var buyAssetAmount = 0.0
                            var sellAssetUSD = 0.0
                            var sellAssetAmount = 0.0
                            var baseCurrency = 0.0
                            var quoteCurrency = 0.0
                            var exRate = 0.0
                            var gResult = 1.0
                            var xResult = 0.0
                                var sellX = s.toString()
                                if (sellX.isEmpty()) sellX = "0"
                                if (aId > 0) {
                                    val buyAsset = viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                                    if(viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble() > 0) basePrice = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                    if (buyAsset=="") {
                                        if(viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString().toDouble() > 0) quotePrice = viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString().toDouble()

                                        val garbadge = basePrice * sellX.toDouble() / quotePrice
                                        if(currency_id != 1) baseCurrency = garbadge * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                        quoteCurrency = sellAssetUSD * (baseCurrency / buyAssetUSD)
                                        if (quoteCurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).setText(price_def) else
                                            viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).setText(Format().DecimalRound(quoteCurrency,DECIMAL_PLACES.toInt()))
                                        viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText("" + Format().DecimalRound(garbadge, DECIMAL_PLACES.toInt()))
                                        baseCurrency = garbadge * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                        if (quoteCurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def) else {
                                            viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText("" + Format().DecimalRound(baseCurrency, DECIMAL_PLACES.toInt()))
                                        }
                                    } else {


                                        buyAssetUSD = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                        buyAssetAmount = buyAsset.toDouble()

                                        sellAssetAmount = sellX.toDouble()
                                        exRate = sellAssetAmount / buyAssetAmount
                                        viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(Format().DecimalRound(exRate,DECIMAL_PLACES.toInt()))
                                        if(currency_id != 1) baseCurrency = buyAssetAmount * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble()
                                        quoteCurrency = sellAssetAmount * (baseCurrency / buyAssetUSD)
                                        if (quoteCurrency.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def) else
                                            viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(Format().DecimalRound(quoteCurrency,DECIMAL_PLACES.toInt()))
                                    }
                                } else {

                                    gResult = if (aId == 0) -1.toDouble() else 1.toDouble()
                                    xResult = gResult * sellX.toDouble()
                                    viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).setText("" + Format().DecimalRound(xResult, DECIMAL_PLACES.toInt()))
                                }
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    })
                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit_status).setText("1")

                        } else {
                            viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit_status).setText("0")
                        }
                    }
                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            var basePrice = 0.0
                            var quotePrice = 0.0
                            var buyAssetUSD = 0.0
                            var buyAssetAmount = 0.0
                            var sellAssetUSD = 0.0
                            var sellAssetAmount = 0.0
                            var baseCurrency = 0.0
                            var quoteCurrency = 0.0
                            var exRate = 0.0
                            var gResult = 1.0
                            var xResult = 0.0
                                var quoteX = s.toString()
                                if(viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble() > 0) basePrice = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                if (quoteX=="" || quoteX.toDouble()==0.0) {

                                    val buyAsset = viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                                    if(viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble() > 0) basePrice = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                    if (buyAsset=="") {
                                        basePrice = 0.00
                                        quoteCurrency = 0.00
                                        viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(if (basePrice.toString().isEmpty()) price_def else Format().DecimalRound(basePrice,DECIMAL_PLACES.toInt()))
                                        viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(if (quoteCurrency.toString().isEmpty()) price_def else Format().DecimalRound(quoteCurrency,DECIMAL_PLACES.toInt()))
                                    }


                                } else {

                                    buyAssetUSD = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble()
                                    sellAssetAmount = viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString().toDouble()
                                    quotePrice = quoteX.toDouble()
                                    baseCurrency = basePrice * sellAssetAmount
                                    if(currency_id != 1)  quoteCurrency = sellAssetAmount * (baseCurrency / buyAssetUSD)
                                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(if (basePrice.toString().isEmpty()) price_def else Format().DecimalRound(basePrice,DECIMAL_PLACES.toInt()))
                                    viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(if (quoteCurrency.toString().isEmpty()) price_def else Format().DecimalRound(quoteCurrency,DECIMAL_PLACES.toInt()))

                                }

                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    })





                    dlgAlert.setTitle(dlgTitle).setView(viewInflated).setCancelable(false)
                    val mDialog = dlgAlert.create()

                    mDialog.show()
                    viewInflated.findViewById<Button>(R.id.btn_add).setOnClickListener {
                        viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = false
                        val baseAssetId = v.findViewById<TextView>(R.id.asset_id).text.toString()
                        val buyAssetId = viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                        val sellAssetId = viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()
                        val buyAsset = viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                        val sellAsset = viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()
                        val priceBaseQuote = viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString()

                        val vUSD = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
                        val vCurrency = if(currency_id==1) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString() else viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString()
                        val vDate = viewInflated.findViewById<EditText>(R.id.input_datetime_edit).text.toString()
                        val vComment = viewInflated.findViewById<EditText>(R.id.input_comment).text.toString()

                        if(buyAssetId!="-1"  && sellAssetId!="-1" && buyAsset!="" && sellAsset!="" && priceBaseQuote!="" && vUSD!="" && vCurrency!="") {
                                    val sUSD = clearFormatToDouble(vUSD, 0.0)
                                    val sAmount = clearFormatToDouble(buyAsset, 1.0)
                                    val sCurrency = clearFormatToDouble(vCurrency, 0.0)
                                    val pUSD = sUSD / abs(sAmount)
                                    val pCurrency = sCurrency / abs(sAmount)
                                    val appParams = JSONObject()
                                    appParams.put("action", "add_portfolios_transaction")
                                    appParams.put("user_id", USER_ID)
                                    appParams.put("portfolio_id", portfolio_id)
                                    appParams.put("base_asset_id", buyAssetId)
                                    appParams.put("quote_asset_id", sellAssetId)
                                    appParams.put("trans_dt", vDate)
                                    appParams.put("price_usd", pUSD)
                                    appParams.put("price_quote", priceBaseQuote)
                                    appParams.put("price_user_currency", pCurrency)
                                    appParams.put("base_amount", buyAsset.toDouble())
                                    appParams.put("quote_amount", -1 * clearFormatToDouble(sellAsset, 0.0))
                                    appParams.put("comment", vComment)

                                    val jData = AESEncryption.encrypt2(appParams.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==")
                                    val dataApp = JSONObject()
                                    dataApp.put("data", jData)
                                    dataApp.put("platform", 1)
                                    val queue = Volley.newRequestQueue(vList.context)



                                val jsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", dataApp,
                                        { response ->
                                            try {

                                                val jArrayTransactions = JSONArray(response.get("portfolio").toString())
                                                if (jArrayTransactions[0].toString() == "0") {


                                                    if (mDialog != null && mDialog!!.isShowing) mDialog!!.cancel()
                                                    mList?.clear()
                                                    loadView(portfolio_id, nPortfolioName, getString(R.string.text_status_apply_no_other))
                                                } else {

                                                    viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                                                    ALERT.Snackbar(viewInflated, getString(R.string.error_incorrect_data), "")
                                                }
                                            } catch (je: JSONException) {

                                                viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                                                ALERT.ToastError(vList.context, "Technical error (Fragment: Portfolio)")

                                            }
                                        },
                                        {
                                            ALERT.ToastError(vList.context, "Technical error (CODE: 500:26 / Fragment: Portfolio)")
                                        })
                                queue.add(jsonObjectRequest)
                        } else {
                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
                            ALERT.Snackbar(viewInflated, getString(R.string.error_incorrect_data), "")
                        }
                    }
                    viewInflated.findViewById<Button>(R.id.btn_cancel).setOnClickListener { mDialog!!.cancel() }
                } else ALERT.Snackbar(v, getString(R.string.text_assets_no_exists_for_trans), "")
            }
        }
    }






}
