package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.ui.assets.AssetsItem
import org.json.JSONObject

class PortfolioFragment : Fragment() {
    private var VIEW: View? = null
    private var rTypeAssets: TypeAssets? = null
    private var tList: ArrayList<AssetsItem>? = null
    private var tListView: ListView? = null
    private var ALERT = Alert()
    private var USER_ID = ""

    private fun addPortfolio(view: View, container: ViewGroup?) {
        val alertLayout =
            LayoutInflater.from(container!!.context).inflate(
                R.layout.dialog_add_portfolio, container, false
            )
        alertLayout.findViewById<LinearLayout>(R.id.currency_btn).setOnClickListener { v: View? ->
            addAssetsTraditional(
                view,
                container,
                1,
                "add_portfolio",
                alertLayout
            )
        }
        val alert = AlertDialog.Builder(container.context)
        alert.setTitle(getString(R.string.text_added_portfolio))
            .setView(alertLayout)
            .setCancelable(false)
            .setNeutralButton(getString(R.string.btn_cancel)) { dialog, which ->
                val imm = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    alertLayout.findViewById<EditText>(
                        R.id.edit_name
                    ).windowToken, 0
                )
                dialog.cancel()
            }
            .setPositiveButton(getString(R.string.btn_add)) { dialog, which ->
                val imm = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    alertLayout.findViewById<EditText>(
                        R.id.edit_name
                    ).windowToken, 0
                )
                dialog.cancel()
                if (alertLayout.findViewById<EditText>(R.id.edit_name).text.toString() != ""
                    && alertLayout.findViewById<TextView>(R.id.currency_id).text.toString() != ""
                ) {
                    val data = JSONObject()
                    data.put("action", "add_portfolio")
                    data.put("user_id", USER_ID)
                    data.put(
                        "portfolio_name",
                        alertLayout.findViewById<EditText>(R.id.edit_name).text.toString()
                    )
                    data.put(
                        "currency_id",
                        alertLayout.findViewById<TextView>(R.id.currency_id).text.toString()
                    )
                    val requestAPI = JSONObject()
                    requestAPI.put(
                        "data",
                        AESEncryption.encrypt2(
                            data.toString(),
                            secretKeyApi,
                            "dzQ3bmFBZ1kyS3R4c0R2eQ=="
                        )
                    )
                    requestAPI.put("platform", 1)
                    val mQueue = Volley.newRequestQueue(container.context)
                    val request = JsonObjectRequest(
                        Request.Method.POST,
                        "https://apiapprequest.example/dev.request.php",
                        requestAPI,
                        { response ->
                            val dataResponse = AESEncryption.decrypt2(
                                response["data"].toString(),
                                secretKeyApi,
                                "dzQ3bmFBZ1kyS3R4c0R2eQ=="
                            )
                            val responseWork = JSONObject(dataResponse.toString())
                            if (responseWork["status"].toString() == "OK") {
                                ALERT.Toast(
                                    container.context,
                                    getString(R.string.text_done_added_portfolio)
                                )
                                showPortfolioList(
                                    view,
                                    container,
                                    view.findViewById<TextView>(R.id.portfolio_id).text.toString().toInt(),
                                    (getString(R.string.menu_case)),
                                    alertLayout.findViewById<TextView>(R.id.currency_id).text.toString().toInt(),
                                    alertLayout.findViewById<TextView>(R.id.currency_name).text.toString(),
                                )
                            } else {
                                ALERT.ToastError(
                                    container.context,
                                    "Technical error (CODE: 500:3 / Fragment: Portfolio) [STATUS:" + responseWork["status"] + "]"
                                )
                            }
                        },
                        {
                            ALERT.ToastError(
                                container.context,
                                "Technical error (CODE: 500:4 / Fragment: Portfolio)"
                            )
                        }
                    )
                    mQueue.add(request)
                } else {
                    ALERT.Snackbar(
                        view,
                        (getString(R.string.error_incorrect_data)),
                        ""
                    )
                }
            }
        alert.create().show()
    }

    private fun addAssetsChoice(view: View, container: ViewGroup?, action: String) {
        val alertLayout =
            LayoutInflater.from(container!!.context).inflate(
                R.layout.dialog_add_portfolio_asset_choice, container, false
            )
        if (action == "add_asset") {
            alertLayout.findViewById<TextView>(R.id.title)
                .text = getString(R.string.text_added_assets)
            val listView = alertLayout.findViewById<ListView>(R.id.list_choice_type)
            val modes = ArrayList<String>()
            modes.add(getString(R.string.text_custom_asset))
            val traditionalAssets = TypeAssets().GetPersonalDataTypes()!!
            for ((_, `val`) in traditionalAssets) {
                modes.add(getString(`val`["name"]!! as Int))
            }
            listView.adapter = ArrayAdapter(
                container.context,
                android.R.layout.simple_list_item_1, modes
            )
            val alert = AlertDialog.Builder(container.context)
            alert.setView(alertLayout)
                .setCancelable(false)
                .setNeutralButton(getString(R.string.btn_cancel)) { dialog, which -> dialog.cancel() }
            val show = alert.create()
            show.show()
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, itemView, position, id ->
                    tList = ArrayList()
                    tListView = alertLayout.findViewById<ListView>(R.id.list_assets)
                    rTypeAssets = TypeAssets()
                    alertLayout.findViewById<TextView>(R.id.id_choice_type)
                        .text = position.toString()
                    // The first entry is the custom asset, the rest are the typed assets
                    if (position == 0) {
                        addAssetsCustom(view, container, action)
                    } else {
                        addAssetsTraditional(view, container, position, action, null)
                    }
                    show.cancel()
                }
        } else if (action == "trans") {
            alertLayout.findViewById<TextView>(R.id.title)
                .text = getString(R.string.app_widget_title_asset)
            val listView = alertLayout.findViewById<ListView>(R.id.list_choice_type)
            val modes = ArrayList<String>()
            val traditionalAssets = TypeAssets().GetPersonalDataTypes()!!
            for ((_, `val`) in traditionalAssets) {
                modes.add(getString(`val`["name"]!! as Int))
            }
            listView.adapter = ArrayAdapter(
                container.context,
                android.R.layout.simple_list_item_1, modes
            )
            val alert = AlertDialog.Builder(container.context)
            alert.setView(alertLayout)
                .setCancelable(false)
                .setNeutralButton(getString(R.string.btn_cancel)) { dialog, which -> dialog.cancel() }
            val show = alert.create()
            show.show()
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, itemView, position, id ->
                    tList = ArrayList()
                    tListView = alertLayout.findViewById<ListView>(R.id.list_assets)
                    rTypeAssets = TypeAssets()
                    // No custom entry here, so the asset types start at 1
                    alertLayout.findViewById<TextView>(R.id.id_choice_type)
                        .text = (position + 1).toString()
                    addAssetsTraditional(view, container, position + 1, action, null)
                    show.cancel()
                }
        }
    }

    private fun addAssetsCustom(view: View, container: ViewGroup?, action: String) {
        val alertLayout =
            LayoutInflater.from(container!!.context)
                .inflate(R.layout.dialog_add_portfolio_asset_custom, container, false)
        val imm = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        alertLayout.findViewById<EditText>(R.id.edit_name).requestFocus()
        val alert = AlertDialog.Builder(container.context)
        alert.setTitle(getString(R.string.text_added_assets))
            .setView(alertLayout)
            .setCancelable(false)
            .setNeutralButton(getString(R.string.btn_cancel)) { dialog, which ->
                val imm1 = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm1.hideSoftInputFromWindow(
                    alertLayout.findViewById<EditText>(
                        R.id.edit_name
                    ).windowToken, 0
                )
                dialog.cancel()
            }
            .setPositiveButton(getString(R.string.btn_add)) { dialog, which ->
                val imm2 = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm2.hideSoftInputFromWindow(
                    alertLayout.findViewById<EditText>(
                        R.id.edit_name
                    ).windowToken, 0
                )
                dialog.cancel()
                if (alertLayout.findViewById<EditText>(R.id.edit_name).text.toString() != "") {
                    var portfolioId = ""
                    var currencyId = ""
                    var currencyName = ""
                    if (action == "add_asset") {
                        portfolioId = view.findViewById<TextView>(R.id.portfolio_id).text.toString()
                        currencyId = view.findViewById<TextView>(R.id.currency_id).text.toString()
                        currencyName = view.findViewById<TextView>(R.id.currency_name).text.toString()
                    } else if (action == "trans") {
                        portfolioId = VIEW!!.findViewById<TextView>(R.id.portfolio_id).text.toString()
                        currencyId = VIEW!!.findViewById<TextView>(R.id.currency_id).text.toString()
                        currencyName = VIEW!!.findViewById<TextView>(R.id.currency_name).text.toString()
                    }
                    val data = JSONObject()
                    data.put("action", "add_portfolio_asset")
                    data.put("user_id", USER_ID)
                    data.put("portfolio_id", portfolioId)
                    data.put("asset_id", "0")
                    data.put(
                        "custom_asset_name",
                        alertLayout.findViewById<EditText>(R.id.edit_name).text.toString()
                    )
                    val requestAPI = JSONObject()
                    requestAPI.put(
                        "data",
                        AESEncryption.encrypt2(
                            data.toString(),
                            secretKeyApi,
                            "dzQ3bmFBZ1kyS3R4c0R2eQ=="
                        )
                    )
                    requestAPI.put("platform", 1)
                    val mQueue = Volley.newRequestQueue(container.context)
                    val request = JsonObjectRequest(
                        Request.Method.POST,
                        "https://apiapprequest.example/dev.request.php",
                        requestAPI,
                        { rep ->
                            val dataResponse = AESEncryption.decrypt2(
                                rep["data"].toString(),
                                secretKeyApi,
                                "dzQ3bmFBZ1kyS3R4c0R2eQ=="
                            )
                            val responseWork = JSONObject(dataResponse.toString())
                            if (responseWork["status"].toString() == "OK") {
                                if (action == "add_asset") {
                                    ALERT.Snackbar(
                                        view, (getString(R.string.text_done_added_asset)), ""
                                    )
                                    showPortfolioList(
                                        view,
                                        container,
                                        portfolioId.toInt(),
                                        getString(R.string.menu_case),
                                        currencyId.toInt(),
                                        currencyName,
                                    )
                                }
                            } else {
                                ALERT.ToastError(
                                    container.context,
                                    "Technical error (CODE: 500:5 / Fragment: Portfolio) [STATUS:" + responseWork["status"] + "]"
                                )
                            }
                        },
                        {
                            ALERT.ToastError(
                                container.context,
                                "Technical error (CODE: 500:6 / Fragment: Portfolio)"
                            )
                        }
                    )
                    mQueue.add(request)
                } else {
                    ALERT.Snackbar(
                        alertLayout, (getString(R.string.error_incorrect_data)), ""
                    )
                }
            }
        alert.create().show()
    }

}
