package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import io.supercharge.shimmerlayout.ShimmerLayout

import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB

import org.json.JSONArray
import org.json.JSONObject

class PortfolioFragment : Fragment() {

    private var USER_ID = ""
    internal var DECIMAL_PLACES = ""
    private var PORTFOLIO_SORT_STATUS = ""
    private var PORTFOLIO_SORT_CENDING = ""
    private var PORTFOLIO_VIEW = ""

    private val ALERT = Alert()
    private lateinit var mList: ArrayList<PortfolioItem>
    private lateinit var SESSION : SessionDB

    private fun showPortfolioList(view: View, container: ViewGroup?, portfolio_id: Int, portfolio_name: String, currency_id: Int, currency_name: String) {
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_quantity_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_percent_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_portfolio_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_assets_shimmer).startShimmerAnimation()

        view.findViewById<TextView>(R.id.portfolio_id).text = portfolio_id.toString()
        view.findViewById<TextView>(R.id.currency_id).text = currency_id.toString()
        view.findViewById<TextView>(R.id.currency_name).text = currency_name

        view.findViewById<LinearLayout>(R.id.layout_portfolio_menu).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.layout_asset_menu).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.statistic_portfolio_buttons).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.statistic_assets_buttons).visibility = View.GONE

        if(portfolio_id.toInt() == 0) {
            view.findViewById<TextView>(R.id.title).setText(R.string.menu_case)
            view.findViewById<LinearLayout>(R.id.layout_button_back).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.layout_button_back).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.layout_button_back).setOnClickListener {
                showPortfolioList(view, container, 0, getString(R.string.menu_case), 1, "USD")
                view.findViewById<TextView>(R.id.title).setText(R.string.menu_case)
            }
        }

        view.findViewById<LinearLayout>(R.id.progress_bar).visibility = View.VISIBLE
        view.findViewById<GridView>(R.id.portfolio_data).visibility = View.GONE
        view.findViewById<TextView>(R.id.portfolio_no_data).visibility = View.GONE
        view.findViewById<ListView>(R.id.asset_data).visibility = View.GONE

        var CURRENCY_ICON = ""
        if(CurrencySymbols().getSymbolCrypto(currency_name) == ""){
            if(CurrencySymbols().getSymbol(currency_name, requireActivity()) != "") CURRENCY_ICON = CurrencySymbols().getSymbol(currency_name, requireActivity())
        } else {
            CURRENCY_ICON = CurrencySymbols().getSymbolCrypto(currency_name)
        }

        val StatisticRate = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

        view.findViewById<TextView>(R.id.statistic_quantity).text = 0.toString() + " " + getString(R.string.text_count_asset_5)
        view.findViewById<TextView>(R.id.statistic_rate_currency).text = CURRENCY_ICON.toString()
        view.findViewById<TextView>(R.id.statistic_rate).text = StatisticRate
        view.findViewById<TextView>(R.id.statistic_rate_change).text = StatisticRate + CURRENCY_ICON
        view.findViewById<TextView>(R.id.statistic_rate_change_percent).text = StatisticRate + "%"
        view.findViewById<TextView>(R.id.statistic_rate_change_percent).setTextColor(ContextCompat.getColor(container!!.context, R.color.colorAccentDark))

        activity!!.findViewById<LinearLayout>(R.id.bottom_nav).visibility = View.GONE
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav_for_loader_portfolio).visibility = View.VISIBLE

        val jsonData = JSONObject()
        jsonData.put("action", "get_portfolios_and_assets")
        jsonData.put("user_id", USER_ID)
        jsonData.put("portfolio_id", portfolio_id)
        jsonData.put("portfolio_view", PORTFOLIO_VIEW)

        // The request payload is sent encrypted in the "data" field
        val json = JSONObject()
        json.put("data", AESEncryption.encrypt2(jsonData.toString(), getSecretKeyApi(), "dzT9keDSD3bhS9D9p9L0lJ=="))
        json.put("platform", 1)
        val requestQueue = Volley.newRequestQueue(container.context)
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, "https://api.example/dev.request.php", json,
            Response.Listener { response ->
                val JsonDataDecrypt = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), getSecretKeyApi(), "dzT9keDSD3bhS9D9p9L0lJ==").toString())
                val JsonDataStatus = JsonDataDecrypt.get("status").toString()
                if (JsonDataStatus == "OK") {
                    val JsonData = JsonDataDecrypt.get("result") as JSONArray
                    val JsonStatisticData = JsonDataDecrypt.get("result_statistic") as JSONObject

                    // Asset count with the matching plural form
                    view.findViewById<TextView>(R.id.statistic_quantity).text =
                        if (JsonStatisticData.getString("statistic_quantity").toInt() == 1) {
                            JsonStatisticData.getString("statistic_quantity") + " " + getString(R.string.text_count_asset_1)
                        } else if (JsonStatisticData.getString("statistic_quantity").toInt() in 2..4) {
                            JsonStatisticData.getString("statistic_quantity") + " " + getString(R.string.text_count_asset_2_4)
                        } else {
                            JsonStatisticData.getString("statistic_quantity") + " " + getString(R.string.text_count_asset_5)
                        }

                    var CURRENCY_ICON_STAT = ""
                    if(CurrencySymbols().getSymbolCrypto(currency_name) == ""){
                        if(CurrencySymbols().getSymbol(currency_name, requireActivity()) != "") CURRENCY_ICON_STAT = CurrencySymbols().getSymbol(currency_name, requireActivity())
                    } else {
                        CURRENCY_ICON_STAT = CurrencySymbols().getSymbolCrypto(currency_name)
                    }

                    val STAT_RATE = JsonStatisticData.getString("statistic_rate")
                    val STAT_RATE_CHANGE = JsonStatisticData.getString("statistic_rate_change")
                    val STAT_RATE_CHANGE_PERCENT = JsonStatisticData.getString("statistic_rate_change_percent")
                    view.findViewById<TextView>(R.id.statistic_rate_currency).text = CURRENCY_ICON_STAT
                    view.findViewById<TextView>(R.id.statistic_rate).text = Format().Decimal(Format().getFormattedPattern().format(STAT_RATE.toDouble()), DECIMAL_PLACES.toInt())
                    if(STAT_RATE_CHANGE_PERCENT.toDouble() > 0) {
                        view.findViewById<TextView>(R.id.statistic_rate_change).text = "+" + Format().DecimalRound(Math.abs(STAT_RATE_CHANGE.toDouble()), DECIMAL_PLACES.toInt()) + CURRENCY_ICON_STAT
                        view.findViewById<TextView>(R.id.statistic_rate_change_percent).text = "+" + Format().DecimalRound(Math.abs(STAT_RATE_CHANGE_PERCENT.toDouble()), 2) + "%"
                        view.findViewById<TextView>(R.id.statistic_rate_change_percent).setTextColor(ContextCompat.getColor(container!!.context, R.color.colorGreenButton))
                    } else if(STAT_RATE_CHANGE_PERCENT.toDouble() < 0) {
                        view.findViewById<TextView>(R.id.statistic_rate_change).text = "-" + Format().DecimalRound(Math.abs(STAT_RATE_CHANGE.toDouble()), DECIMAL_PLACES.toInt()) + CURRENCY_ICON_STAT
                        view.findViewById<TextView>(R.id.statistic_rate_change_percent).text = "-" + Format().DecimalRound(Math.abs(STAT_RATE_CHANGE_PERCENT.toDouble()), 2) + "%"
                        view.findViewById<TextView>(R.id.statistic_rate_change_percent).setTextColor(ContextCompat.getColor(container!!.context, R.color.colorRedButton))
                    } else {
                        view.findViewById<TextView>(R.id.statistic_rate_change).text = Format().DecimalRound(Math.abs(STAT_RATE_CHANGE.toDouble()), DECIMAL_PLACES.toInt()) + CURRENCY_ICON_STAT
                        view.findViewById<TextView>(R.id.statistic_rate_change_percent).text = Format().DecimalRound(Math.abs(STAT_RATE_CHANGE_PERCENT.toDouble()), 2) + "%"
                        view.findViewById<TextView>(R.id.statistic_rate_change_percent).setTextColor(ContextCompat.getColor(container!!.context, R.color.colorAccentDark))
                    }
                    mList = ArrayList()

                    showPortfolioListUpdate(view, container, portfolio_id, portfolio_name, currency_id, currency_name, JsonData)

                    view.findViewById<ImageButton>(R.id.button_sort).setOnClickListener {
                        val mPortfolioSortView = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_sort_portfolio, container, false)
                        mPortfolioSortView.findViewById<TextView>(R.id.title).text = getString(R.string.text_portfolio_sort_title)
                        mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text = PORTFOLIO_SORT_CENDING
                        if(PORTFOLIO_SORT_CENDING == "0"){
                            mPortfolioSortView.findViewById<Button>(R.id.sort_ascending).visibility = View.GONE
                            mPortfolioSortView.findViewById<Button>(R.id.sort_descending).visibility = View.VISIBLE
                        } else {
                            mPortfolioSortView.findViewById<Button>(R.id.sort_ascending).visibility = View.VISIBLE
                            mPortfolioSortView.findViewById<Button>(R.id.sort_descending).visibility = View.GONE
                        }
                        mPortfolioSortView.findViewById<Button>(R.id.sort_ascending).setOnClickListener {
                            mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text = "0"
                            mPortfolioSortView.findViewById<Button>(R.id.sort_ascending).visibility = View.GONE
                            mPortfolioSortView.findViewById<Button>(R.id.sort_descending).visibility = View.VISIBLE
                        }
                        mPortfolioSortView.findViewById<Button>(R.id.sort_descending).setOnClickListener {
                            mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text = "1"
                            mPortfolioSortView.findViewById<Button>(R.id.sort_ascending).visibility = View.VISIBLE
                            mPortfolioSortView.findViewById<Button>(R.id.sort_descending).visibility = View.GONE
                        }
                        mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text = PORTFOLIO_SORT_STATUS
                        when (PORTFOLIO_SORT_STATUS) {
                            "0" -> {
                                mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_name).visibility = View.VISIBLE
                            }
                            "1" -> {
                                mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_price).visibility = View.VISIBLE
                            }
                            "2" -> {
                                mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_quantity).visibility = View.VISIBLE
                            }
                            "3" -> {
                                mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_change).visibility = View.VISIBLE
                            }
                        }
                        mPortfolioSortView.findViewById<LinearLayout>(R.id.layout_sort_name).setOnClickListener {
                            mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text = "0"
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_name).visibility = View.VISIBLE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_price).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_quantity).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_change).visibility = View.GONE
                        }
                        mPortfolioSortView.findViewById<LinearLayout>(R.id.layout_sort_price).setOnClickListener {
                            mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text = "1"
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_name).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_price).visibility = View.VISIBLE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_quantity).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_change).visibility = View.GONE
                        }
                        mPortfolioSortView.findViewById<LinearLayout>(R.id.layout_sort_quantity).setOnClickListener {
                            mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text = "2"
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_name).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_price).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_quantity).visibility = View.VISIBLE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_change).visibility = View.GONE
                        }
                        mPortfolioSortView.findViewById<LinearLayout>(R.id.layout_sort_change).setOnClickListener {
                            mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text = "3"
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_name).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_price).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_quantity).visibility = View.GONE
                            mPortfolioSortView.findViewById<ImageView>(R.id.check_sort_change).visibility = View.VISIBLE
                        }

                        val dialogBuilder = AlertDialog.Builder(container.context)
                        dialogBuilder.setView(mPortfolioSortView).setCancelable(false)
                            .setPositiveButton(getString(R.string.btn_apply)) { dialog, _ ->
                                if (SESSION.dbUpdateSettings(mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text.toString(), "portfolio_sort_status")) {
                                    if (SESSION.dbUpdateSettings(mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text.toString(), "portfolio_sort_cending")) {
                                        PORTFOLIO_SORT_STATUS = mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text.toString()
                                        PORTFOLIO_SORT_CENDING = mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text.toString()
                                        mList = ArrayList()
                                        showPortfolioListUpdate(view, container, portfolio_id, portfolio_name, currency_id, currency_name, JsonData)
                                        dialog.cancel()
                                    }
                                }
                            }
                            .setNegativeButton(getString(R.string.btn_cancel)) { dialog, _ ->
                                dialog.cancel()
                            }
                        val alert = dialogBuilder.create()
                        alert.show()
                    }
                } else if (JsonDataStatus == "NO_DATA") {
                    view.findViewById<LinearLayout>(R.id.progress_bar).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.portfolio_layout).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.portfolio_no_data).visibility = View.VISIBLE
                    if(portfolio_id == 0) {
                        view.findViewById<TextView>(R.id.portfolio_no_data).text = getString(R.string.text_portfolio_and_assets_no_data)
                    } else {
                        view.findViewById<TextView>(R.id.portfolio_no_data).text = getString(R.string.text_assets_no_data)
                    }
                    view.findViewById<GridView>(R.id.portfolio_data).visibility = View.GONE
                    view.findViewById<ListView>(R.id.asset_data).visibility = View.GONE

                    activity!!.findViewById<LinearLayout>(R.id.bottom_nav).visibility = View.VISIBLE
                    activity!!.findViewById<LinearLayout>(R.id.bottom_nav_for_loader_portfolio).visibility = View.GONE
                } else {
                    ALERT.ToastError(container.context, "Technical error (CODE: 500:1 / Fragment: Portfolio) [STATUS:" + JsonDataDecrypt.get("status") + "]")
                }
            },
            { ALERT.ToastError(container.context, "Technical error (CODE: 500:2 / Fragment: Portfolio)") })

        requestQueue.add(jsonObjectRequest)
    }

}
