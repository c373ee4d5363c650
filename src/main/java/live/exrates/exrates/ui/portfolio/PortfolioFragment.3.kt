package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.bottomsheet.BottomSheetBehavior

import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert

import org.json.JSONArray
import org.json.JSONObject

class PortfolioFragment : Fragment() {

    private var ALERT: Alert = Alert()
    private var USER_ID = ""
    private var LANG_APP = ""
    private var PORTFOLIO_SORT_CENDING = ""
    private var PORTFOLIO_SORT_STATUS = ""
    private var FORM_ASSET = ""

    private var mAdapter: PortfolioAdapter? = null
    private var mList: ArrayList<PortfolioItem>? = null
    private var mListView: GridView? = null

    private var mMoreBehavior: BottomSheetBehavior<*>? = null

    private fun showPortfolioListUpdate(
        view: View,
        container: ViewGroup?,
        portfolio_id: Int,
        portfolio_name: String,
        currency_id: Int,
        currency_name: String,
        jsonSuccess: JSONArray
    ) {
        for (i in 0 until jsonSuccess.length()) {
            val type_data: String = jsonSuccess.getJSONObject(i).getString("type_data")
            if (type_data == "portfolio") {
                val portfolio_id_new: String = jsonSuccess.getJSONObject(i).getString("portfolio_id")
                val portfolio_name_new: String = jsonSuccess.getJSONObject(i).getString("portfolio_name")
                val portfolio_sort: String = jsonSuccess.getJSONObject(i).getString("portfolio_sort")
                val portfolio_asset_count: String = jsonSuccess.getJSONObject(i).getString("portfolio_asset_count")
                val currency_id_new: String = jsonSuccess.getJSONObject(i).getString("currency_id")
                val currency_name_new: String = jsonSuccess.getJSONObject(i).getString("currency_name")
                val price_usd_avg: String = jsonSuccess.getJSONObject(i).getString("price_usd_avg")
                val price_user_currency_avg: String = jsonSuccess.getJSONObject(i).getString("price_user_currency_avg")
                val usd_rate: String = jsonSuccess.getJSONObject(i).getString("usd_rate")
                val usd_rate_percentage: String = jsonSuccess.getJSONObject(i).getString("usd_rate_percentage")
                val apy: String = jsonSuccess.getJSONObject(i).getString("apy")
                val apy_price: String = jsonSuccess.getJSONObject(i).getString("apy_price")
                mList!!.add(
                    PortfolioItem(
                    type_data, portfolio_id_new, portfolio_name_new, portfolio_sort, portfolio_asset_count,
                    currency_id_new, currency_name_new, price_usd_avg, price_user_currency_avg,
                    "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", usd_rate, usd_rate_percentage, apy, apy_price, ""
                ))
            } else {
                if (type_data == "assets") {
                    val price_usd_avg: String = jsonSuccess.getJSONObject(i).getString("price_usd_avg")
                    val price_user_currency_avg: String = jsonSuccess.getJSONObject(i).getString("price_user_currency_avg")
                    val asset_quantity: String = jsonSuccess.getJSONObject(i).getString("asset_quantity")
                    val first_trans_dt: String = jsonSuccess.getJSONObject(i).getString("first_trans_dt")
                    val custom_asset_name: String = jsonSuccess.getJSONObject(i).getString("custom_asset_name")
                    val asset_id: String = jsonSuccess.getJSONObject(i).getString("asset_id")
                    val asset_name: String = jsonSuccess.getJSONObject(i).getString("asset_name")
                    val asset_subname: String = jsonSuccess.getJSONObject(i).getString("asset_subname")
                    val asset_subname_ru: String = jsonSuccess.getJSONObject(i).getString("asset_subname_ru")
                    val asset_type_id: String =
                        if (jsonSuccess.getJSONObject(i).getString("asset_type_id") == "") {
                            "-1"
                        } else {
                            jsonSuccess.getJSONObject(i).getString("asset_type_id")
                        }
                    val asset_image_id: String = jsonSuccess.getJSONObject(i).getString("asset_image_id")
                    val asset_mt4_symbol: String = jsonSuccess.getJSONObject(i).getString("asset_mt4_symbol")
                    val asset_currency_code: String = jsonSuccess.getJSONObject(i).getString("asset_currency_code")
                    val asset_country_code: String = jsonSuccess.getJSONObject(i).getString("asset_country_code")
                    val usd_rate: String = jsonSuccess.getJSONObject(i).getString("usd_rate")
                    val usd_rate_percentage: String = jsonSuccess.getJSONObject(i).getString("usd_rate_percentage")
                    val apy: String = jsonSuccess.getJSONObject(i).getString("apy")
                    val apy_price: String = jsonSuccess.getJSONObject(i).getString("apy_price")
                    val asset_source_id: String = jsonSuccess.getJSONObject(i).getString("asset_source_id")
                    val custom_rate: String = jsonSuccess.getJSONObject(i).getString("custom_rate")
                    mList!!.add(
                        PortfolioItem(
                        type_data, "", "", "", "",
                        "", "", price_usd_avg, price_user_currency_avg, asset_quantity,
                        first_trans_dt, custom_asset_name, asset_id, asset_name, asset_subname, asset_subname_ru,
                        asset_type_id, asset_image_id, asset_mt4_symbol, asset_currency_code, asset_country_code,
                        asset_source_id, usd_rate, usd_rate_percentage, apy, apy_price, custom_rate
                    ))
                }
            }
        }
        if (mList!!.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.progress_bar).visibility = View.GONE
            view.findViewById<GridView>(R.id.portfolio_data).visibility = View.GONE
            view.findViewById<TextView>(R.id.portfolio_no_data).visibility = View.VISIBLE
            view.findViewById<ListView>(R.id.asset_data).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.portfolio_layout).visibility = View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.progress_bar).visibility = View.GONE
            view.findViewById<GridView>(R.id.portfolio_data).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.portfolio_no_data).visibility = View.GONE
            view.findViewById<ListView>(R.id.asset_data).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.portfolio_layout).visibility = View.VISIBLE
            // "1" sorts ascending, anything else descending; PORTFOLIO_SORT_STATUS picks the key
            mList = when (PORTFOLIO_SORT_CENDING) {
                "1" -> {
                    when (PORTFOLIO_SORT_STATUS) {
                        "0" -> {
                            ArrayList(mList!!.sortedBy { it.portfolio_sort })
                        }
                        "1" -> {
                            ArrayList(mList!!.sortedBy { it.portfolio_id })
                        }
                        "2" -> {
                            ArrayList(mList!!.sortedBy { it.type_data })
                        }
                        "3" -> {
                            ArrayList(mList!!.sortedBy { it.portfolio_id })
                        }
                        else -> {
                            ArrayList(mList!!.sortedBy { it.portfolio_id })
                        }
                    }
                }
                else -> {
                    when (PORTFOLIO_SORT_STATUS) {
                        "0" -> {
                            ArrayList(mList!!.sortedByDescending { it.portfolio_sort })
                        }
                        "1" -> {
                            ArrayList(mList!!.sortedByDescending { it.portfolio_id })
                        }
                        "2" -> {
                            ArrayList(mList!!.sortedByDescending { it.type_data })
                        }
                        "3" -> {
                            ArrayList(mList!!.sortedByDescending { it.portfolio_id })
                        }
                        else -> {
                            ArrayList(mList!!.sortedByDescending { it.portfolio_id })
                        }
                    }
                }
            }
            mListView = view.findViewById(R.id.portfolio_data)
            if (FORM_ASSET == "card") {mListView?.numColumns = 2} else {mListView?.numColumns = 1}

            mAdapter = PortfolioAdapter(activity!!, mList!!, currency_id, currency_name)
            mListView!!.adapter = mAdapter
            mAdapter!!.notifyDataSetChanged()

            mListView!!.setOnItemClickListener { _, _, i, _ ->
                if (mList!![i].type_data == "portfolio") {
                    view.findViewById<TextView>(R.id.title).text = mList!![i].portfolio_name
                    showPortfolioList(
                        view,
                        container,
                        mList!![i].portfolio_id.toInt(),
                        mList!![i].portfolio_name,
                        mList!![i].currency_id.toInt(),
                        mList!![i].currency_name
                    )
                } else {
                    if (mList!![i].type_data == "assets") {
                        view.findViewById<TextView>(R.id.asset_id).text = mList!![i].asset_id
                        view.findViewById<TextView>(R.id.type_id).text = mList!![i].asset_type_id
                        view.findViewById<TextView>(R.id.title).text = mList!![i].portfolio_name
                        // Ids above 1000000 show the custom asset name
                        if (mList!![i].asset_id.toInt() > 1000000) {
                            view.findViewById<TextView>(R.id.title).text = mList!![i].custom_asset_name
                        } else {
                            if (LANG_APP == "ru_RU") {
                                view.findViewById<TextView>(R.id.title).text = mList!![i].asset_subname_ru
                            } else {
                                view.findViewById<TextView>(R.id.title).text = mList!![i].asset_subname
                            }
                        }
                        showAssetInside(
                            view,
                            container,
                            portfolio_id,
                            portfolio_name,
                            currency_id,
                            currency_name,
                            false
                        )
                    }
                }
            }
            mListView!!.setOnItemLongClickListener { _, _, i, _ ->
                mMoreBehavior = BottomSheetBehavior.from(activity!!.findViewById<View>(R.id.nav_more_portfolio) as RelativeLayout)
                if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorBlackout))

                activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                    .findViewById<RelativeLayout>(R.id.close_nav_more_portfolio).setOnClickListener {
                        if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(Color.TRANSPARENT)
                }
                if (mList!![i].type_data == "portfolio") {
                    activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                        .findViewById<TextView>(R.id.title_more).text = mList!![i].portfolio_name
                    activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                        .findViewById<LinearLayout>(R.id.layout_remove_asset).visibility = View.GONE
                    activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                        .findViewById<LinearLayout>(R.id.layout_remove_portfolio).visibility = View.VISIBLE
                    activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                        .findViewById<LinearLayout>(R.id.layout_edit).visibility = View.VISIBLE
                    activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                        .findViewById<ImageButton>(R.id.edit_name).setOnClickListener {
                            if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                            activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(Color.TRANSPARENT)
                            val layoutEdit: View = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_edit_portfolio_name_portf, container, false)
                            val inputMethodManager: InputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                            layoutEdit.findViewById<EditText>(R.id.edit_name).setText(mList!![i].portfolio_name)
                            layoutEdit.findViewById<EditText>(R.id.edit_name).requestFocus()
                            val builder = AlertDialog.Builder(container.context)
                            builder
                                .setTitle(getString(R.string.text_portfolio_change_name))
                                .setView(layoutEdit)
                                .setCancelable(false)
                                .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ ->
                                    val inputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputMethodManager.hideSoftInputFromWindow(layoutEdit.findViewById<EditText>(R.id.edit_name).windowToken, 0)
                                    dialog.cancel()
                                }
                                .setPositiveButton(getString(R.string.btn_save)) { dialog, _ ->
                                    val inputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputMethodManager.hideSoftInputFromWindow(layoutEdit.findViewById<EditText>(R.id.edit_name).windowToken, 0)
                                    dialog.cancel()
                                    if (layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString() != "") {
                                        val json: JSONObject = JSONObject()
                                        json.put("action", "edit_portfolio_name_portfolio")
                                        json.put("user_id", USER_ID)
                                        json.put("portfolio_id", mList!![i].portfolio_id)
                                        json.put("portfolio_name", layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString())
                                        val jsonPOST = JSONObject()
                                        jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ=="))
                                        jsonPOST.put("platform", 1)
                                        val queue: RequestQueue = Volley.newRequestQueue(container.context)
                                        val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                            { response ->
                                                val answerJSON: JSONObject = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==").toString())
                                                if (answerJSON.get("status").toString() == "OK") {
                                                    ALERT.Snackbar(view, getString(R.string.text_done_edit_data), "")
                                                    showPortfolioList(view, container, portfolio_id, getString(R.string.menu_case), currency_id, currency_name)
                                                } else {
                                                    ALERT.ToastError(container.context,"Technical error (CODE: 500:37:1 / Fragment: Portfolio) [STATUS:" + answerJSON.get("status") + "]")
                                                }
                                            }, { _ ->
                                                ALERT.ToastError(container.context,"Technical error (CODE: 500:37:2 / Fragment: Portfolio)")
                                            })
                                        queue.add(jsonObjectRequest)
                                    } else {
                                        ALERT.Snackbar(layoutEdit, getString(R.string.error_incorrect_data), "")
                                    }
                                }
                            builder.create().show()
                    }
                    activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                        .findViewById<ImageButton>(R.id.remove_portfolio).setOnClickListener {
                            val layoutEdit: View = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_warning, container, false)
                            layoutEdit.findViewById<TextView>(R.id.title).text = getString(R.string.text_portfolio_port_title_delete)
                            layoutEdit.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_delete)
                            AlertDialog.Builder(container.context)
                                .setView(layoutEdit)
                                .setCancelable(false)
                                .setPositiveButton(R.string.dialog__button__positive_yes) { _, _ ->
                                    val json: JSONObject = JSONObject()
                                    json.put("action", "delete_portfolio")
                                    json.put("user_id", USER_ID)
                                    json.put("portfolio_id", mList!![i].portfolio_id)
                                    val jsonPOST = JSONObject()
                                    jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ=="))
                                    jsonPOST.put("platform", 1)
                                    val queue: RequestQueue = Volley.newRequestQueue(container.context)
                                    val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                        { response ->
                                            if (response.get("status").toString() == "OK") {
                                                ALERT.Snackbar(view, getString(R.string.text_portfolio_data_deleted), "")
                                                if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                                                activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(Color.TRANSPARENT)
                                                showPortfolioList(view, container, portfolio_id, getString(R.string.menu_case), currency_id, currency_name)
                                            } else {
                                                ALERT.ToastError(container.context,"Technical error (CODE: 500:36:1 / Fragment: Portfolio)" + response.get("message").toString())
                                            }
                                        }, { _ ->
                                            ALERT.ToastError(container.context,"Technical error (CODE: 500:36:2 / Fragment: Portfolio)")
                                        })
                                    queue.add(jsonObjectRequest)
                                }
                                .setNegativeButton(R.string.dialog__button__negative) { _, _ -> }
                                .show()
                        }
                } else {
                    if (mList!![i].type_data == "assets") {
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<TextView>(R.id.title_more).text = mList!![i].asset_name
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<LinearLayout>(R.id.layout_remove_asset).visibility = View.VISIBLE
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<LinearLayout>(R.id.layout_remove_portfolio).visibility = View.GONE
                        if (mList!![i].custom_asset_name == "") {
                            activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                                .findViewById<LinearLayout>(R.id.layout_edit).visibility = View.GONE
                        } else {
                            activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                                .findViewById<LinearLayout>(R.id.layout_edit).visibility = View.VISIBLE
                        }
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<ImageButton>(R.id.edit_name).setOnClickListener {
                                if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                                activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(Color.TRANSPARENT)
                                val layoutEdit: View = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_edit_portfolio_name_asset, container, false)
                                val inputMethodManager: InputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                                layoutEdit.findViewById<EditText>(R.id.edit_name).setText(mList!![i].custom_asset_name)
                                layoutEdit.findViewById<EditText>(R.id.edit_name).requestFocus()
                                val builder = AlertDialog.Builder(container.context)
                                builder
                                    .setTitle(getString(R.string.text_portfolio_change_name))
                                    .setView(layoutEdit)
                                    .setCancelable(false)
                                    .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ ->
                                        val inputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        inputMethodManager.hideSoftInputFromWindow(layoutEdit.findViewById<EditText>(R.id.edit_name).windowToken, 0)
                                        dialog.cancel()
                                    }
                                    .setPositiveButton(getString(R.string.btn_save)) { dialog, _ ->
                                        val inputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        inputMethodManager.hideSoftInputFromWindow(layoutEdit.findViewById<EditText>(R.id.edit_name).windowToken, 0)
                                        dialog.cancel()
                                        if (layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString() != "") {
                                            val json: JSONObject = JSONObject()
                                            json.put("action", "edit_portfolio_name_asset")
                                            json.put("user_id", USER_ID)
                                            json.put("portfolio_id", portfolio_id)
                                            json.put("asset_id", mList!![i].asset_id)
                                            json.put("custom_asset_name", layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString())
                                            val jsonPOST = JSONObject()
                                            jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ=="))
                                            jsonPOST.put("platform", 1)
                                            val queue: RequestQueue = Volley.newRequestQueue(container.context)
                                            val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                                { response ->
                                                    val answerJSON: JSONObject = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ==").toString())
                                                    if (answerJSON.get("status").toString() == "OK") {
                                                        ALERT.Snackbar(view, getString(R.string.text_done_edit_data), "")
                                                        showPortfolioList(view, container, portfolio_id, getString(R.string.menu_case), currency_id, currency_name)
                                                    } else {
                                                        ALERT.ToastError(container.context,"Technical error (CODE: 500:37:1 / Fragment: Portfolio) [STATUS:" + answerJSON.get("status") + "]")
                                                    }
                                                }, { _ ->
                                                    ALERT.ToastError(container.context,"Technical error (CODE: 500:37:2 / Fragment: Portfolio)")
                                                })
                                            queue.add(jsonObjectRequest)
                                        } else {
                                            ALERT.Snackbar(layoutEdit, getString(R.string.error_incorrect_data), "")
                                        }
                                    }
                                builder.create().show()
                            }
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<ImageButton>(R.id.remove_asset).setOnClickListener {
                                val layoutEdit: View = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_warning, container, false)
                                layoutEdit.findViewById<TextView>(R.id.title).text = getString(R.string.text_portfolio_asset_title_delete)
                                layoutEdit.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_delete)
                                AlertDialog.Builder(container.context)
                                    .setView(layoutEdit)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.dialog__button__positive_yes) { _, _ ->
                                        val json: JSONObject = JSONObject()
                                        json.put("action", "delete_portfolio_asset")
                                        json.put("user_id", USER_ID)
                                        json.put("portfolio_id", portfolio_id)
                                        json.put("asset_id", mList!![i].asset_id)
                                        val jsonPOST = JSONObject()
                                        jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzT9keDSD3bhS9D9p9L0lJ=="))
                                        jsonPOST.put("platform", 1)
                                        val queue: RequestQueue = Volley.newRequestQueue(container.context)
                                        val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                            { response ->
                                                if (response.get("status").toString() == "OK") {
                                                    ALERT.Snackbar(view, getString(R.string.text_portfolio_data_deleted), "")
                                                    if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                                                    activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(Color.TRANSPARENT)
                                                    showPortfolioList(view, container, portfolio_id, getString(R.string.menu_case), currency_id, currency_name)
                                                } else {
                                                    ALERT.ToastError(container.context,"Technical error (CODE: 500:36:1 / Fragment: Portfolio)" + response.get("message").toString())
                                                }
                                            }, { _ ->
                                                ALERT.ToastError(container.context,"Technical error (CODE: 500:36:2 / Fragment: Portfolio)")
                                            })
                                        queue.add(jsonObjectRequest)
                                    }
                                    .setNegativeButton(R.string.dialog__button__negative) { _, _ -> }
                                    .show()
                            }
                    }
                }
                return@setOnItemLongClickListener true
            }
        }
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav).visibility = View.VISIBLE
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav_for_loader_portfolio).visibility = View.GONE
    }
}
