package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import java.util.Locale
import live.exrates.exrates.R
import live.exrates.exrates.assets.JsonAssetsList
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.ui.assets.AssetsItem
import org.json.JSONObject

class PortfolioFragment : Fragment() {
    private var VIEW: View? = null
    private var tListView: ListView? = null
    private var sList: ArrayList<AssetsItem>? = null
    private var tList: ArrayList<AssetsItem>? = null
    private var tAdapter: PortfolioAssetsAdapter? = null
    private var rTypeAssets: TypeAssets? = null
    private var ALERT = Alert()
    private var USER_ID = ""
    private var LANG_APP = ""

    private fun addAssetsTraditional(
        v: View,
        container: ViewGroup?,
        position: Int,
        action: String,
        view: View? = null
    ) {
        val inflater = LayoutInflater.from(container!!.context)
        val assetsListView =
            inflater.inflate(R.layout.dialog_add_portfolio_asset_traditional, container, false)
        when (action) {
            "trans" -> {
                val title = assetsListView.findViewById<TextView>(R.id.title)
                title.text = getString(R.string.app_widget_title_asset)
            }

            "add_asset" -> {
                val title = assetsListView.findViewById<TextView>(R.id.title)
                title.text = getString(R.string.app_widget_title_asset)
            }

            "add_portfolio" -> {
                val title = assetsListView.findViewById<TextView>(R.id.title)
                title.text = getString(R.string.app_widget_title_asset)
            }
        }
        tList = ArrayList<AssetsItem>()
        tListView = assetsListView.findViewById(R.id.list_assets)
        rTypeAssets = TypeAssets()
        val mJsonResponse = JsonAssetsList().getJson(container.context, position * -1)
        loadJSONAssets(v, mJsonResponse)
        val alertDialog = AlertDialog.Builder(container.context)
        alertDialog.setView(assetsListView).setCancelable(false)
            .setNeutralButton(
                getString(R.string.btn_cancel)
            ) { dialog, _ -> dialog.cancel() }

        val dialog: AlertDialog = alertDialog.create()
        dialog.show()

        val openSearch =
            assetsListView.findViewById<ImageButton>(R.id.button_search_open)
        val hideSearch =
            assetsListView.findViewById<ImageButton>(R.id.button_search_hide)
        val infoFragment = assetsListView.findViewById<TextView>(R.id.title)
        val searchInputEditText =
            assetsListView.findViewById<EditText>(R.id.search_assets)
        openSearch.setOnClickListener {
            assetsListView.findViewById<ImageButton>(R.id.button_search_open)
                .visibility = View.GONE
            assetsListView.findViewById<ImageButton>(R.id.button_search_hide)
                .visibility = View.VISIBLE
            infoFragment.visibility = View.GONE
            assetsListView.findViewById<EditText>(R.id.search_assets).visibility =
                View.VISIBLE
            assetsListView.findViewById<EditText>(R.id.search_assets).requestFocus()
            val imm = container.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        }
        hideSearch.setOnClickListener {
            assetsListView.findViewById<ImageButton>(R.id.button_search_open)
                .visibility = View.VISIBLE
            assetsListView.findViewById<ImageButton>(R.id.button_search_hide)
                .visibility = View.GONE
            infoFragment.visibility = View.VISIBLE
            assetsListView.findViewById<EditText>(R.id.search_assets).visibility =
                View.GONE
            assetsListView.findViewById<EditText>(R.id.search_assets).setText("")
            val imm = container.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                assetsListView.findViewById<EditText>(R.id.search_assets).windowToken,
                0
            )
        }
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() == "") {
                    tList!!.clear()
                    loadJSONAssets(v, mJsonResponse)
                } else {
                    // Filter the full list by name and localized subname
                    sList = ArrayList<AssetsItem>()
                    for (item in tList!!) {
                        val cName: String
                        cName = if (LANG_APP == "ru_RU") {
                            item.name + item.subname_ru
                        } else {
                            item.name + item.subname
                        }
                        val mName = cName.lowercase(Locale.ROOT)
                        val mSearch = s.toString().lowercase(Locale.ROOT)
                        if (mName.contains(mSearch)) {
                            sList!!.add(
                                AssetsItem(
                                    item.id, item.name, item.subname,
                                    item.subname_ru, item.type_id, item.image_id, item.usd_rate,
                                    item.country_code, item.source_id, "", item.active_asset,
                                    item.sort_asset, item.stat_hour, item.stat_day,
                                    item.stat_week, item.tick, item.updated
                                )
                            )
                        }
                    }
                    tAdapter = PortfolioAssetsAdapter(activity!!, sList!!)
                    tListView!!.adapter = tAdapter
                    tAdapter!!.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }
        searchInputEditText.addTextChangedListener(textWatcher)
        tListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                when (action) {
                    "trans" -> {
                        val assetBuy = VIEW!!.findViewById<TextView>(R.id.asset_id).text
                            .toString()
                        val currencyBuy =
                            VIEW!!.findViewById<TextView>(R.id.currency_id).text.toString()
                                .toInt()
                        val mAssetBuy: String
                        if (assetsListView.findViewById<EditText>(R.id.search_assets).text
                                .toString() == ""
                        ) {
                            mAssetBuy = tList!![position].id
                        } else {
                            mAssetBuy = sList!![position].id
                        }
                        if (mAssetBuy == assetBuy) {
                            ALERT.Snackbar(
                                assetsListView,
                                getString(R.string.error_choose_asset_is_current),
                                ""
                            )
                        } else {
                            val imm =
                                container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                assetsListView.findViewById<EditText>(R.id.search_assets).windowToken,
                                0
                            )
                            if (assetsListView.findViewById<EditText>(R.id.search_assets).text
                                    .toString() == ""
                            ) {
                                v.findViewById<TextView>(R.id.input_asset_buy_value).text =
                                    tList!![position].id
                                v.findViewById<TextView>(R.id.input_asset_buy).text =
                                    tList!![position].name
                            } else {
                                v.findViewById<TextView>(R.id.input_asset_buy_value).text =
                                    sList!![position].id
                                v.findViewById<TextView>(R.id.input_asset_buy).text =
                                    sList!![position].name
                            }
                            v.findViewById<EditText>(R.id.input_amount_buy_asset).isEnabled =
                                true
                            v.findViewById<EditText>(R.id.input_amount_sell_asset).isEnabled =
                                true
                            v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled =
                                true
                            v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled =
                                true
                            clearTransAmount(v)
                            dialog.cancel()
                        }
                    }

                    "add_asset" -> {
                        val portfolio_id =
                            v.findViewById<TextView>(R.id.portfolio_id).text.toString()
                        val portfolio_index =
                            v.findViewById<TextView>(R.id.title).text.toString()
                        val currency_id =
                            v.findViewById<TextView>(R.id.currency_id).text.toString()
                        val currency_name =
                            v.findViewById<TextView>(R.id.currency_name).text.toString()
                        val jsonObject = JSONObject()
                        jsonObject.put("action", "add_portfolio_asset")
                        jsonObject.put("user_id", USER_ID)
                        jsonObject.put("portfolio_id", portfolio_id)
                        if (assetsListView.findViewById<EditText>(R.id.search_assets).text
                                .toString() == ""
                        ) {
                            jsonObject.put("asset_id", tList!![position].id)
                        } else {
                            jsonObject.put("asset_id", sList!![position].id)
                        }
                        jsonObject.put("custom_asset_name", "")
                        val jsonBodyObj = JSONObject()
                        jsonBodyObj.put(
                            "data",
                            AESEncryption.encrypt2(
                                jsonObject.toString(),
                                secretKeyApi,
                                "dzQ3bmFBZ1kyS3R4c0R2eQ=="
                            )
                        )
                        jsonBodyObj.put("platform", 1)
                        val queue = Volley.newRequestQueue(container.context)
                        queue.add(
                            JsonObjectRequest(
                                Request.Method.POST,
                                "https://api.app.example/dev.request.php",
                                jsonBodyObj,
                                { response ->
                                    onAddAssetResponse(
                                        this, container, assetsListView, dialog, v, position,
                                        portfolio_id, portfolio_index, currency_id, currency_name, response
                                    )
                                },
                                {
                                    ALERT.ToastError(
                                        container.context,
                                        "Technical error (CODE: 500:8 / Fragment: Portfolio)"
                                    )
                                })
                        )
                    }

                    "add_portfolio" -> {
                        val imm =
                            container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            assetsListView.findViewById<EditText>(R.id.search_assets).windowToken,
                            0
                        )
                        if (assetsListView.findViewById<EditText>(R.id.search_assets).text
                                .toString() == ""
                        ) {
                            view!!.findViewById<TextView>(R.id.currency_id).text =
                                tList!![position].id
                            view.findViewById<TextView>(R.id.currency_name).text =
                                tList!![position].name
                        } else {
                            view!!.findViewById<TextView>(R.id.currency_id).text =
                                sList!![position].id
                            view.findViewById<TextView>(R.id.currency_name).text =
                                sList!![position].name
                        }
                        dialog.cancel()
                    }
                }
            }
    }
}
