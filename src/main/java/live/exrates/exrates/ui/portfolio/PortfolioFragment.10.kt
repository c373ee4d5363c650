package live.exrates.exrates.ui.portfolio

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import live.exrates.exrates.R
import live.exrates.exrates.ref.Format
import live.exrates.exrates.ui.assets.AssetsItem

class PortfolioFragment : Fragment() {

    var DECIMAL_PLACES: String = ""

    private var mList: ArrayList<PortfolioItem>? = null

    private var tList: ArrayList<AssetsItem>? = null
    private var tListView: ListView? = null
    private var tAdapter: PortfolioAssetsAdapter? = null

    internal fun updatePriceBaseInQuoteEdit(v: View, currency_id: Int, asset_id: Int) {

        val buy_input = v.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
        val sell_input = v.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()

        // These hold ids written by setTransAssets, where -1 means no asset is chosen yet.
        val buy_id = v.findViewById<TextView>(R.id.input_asset_buy_value).text.toString().toInt()
        val sell_id = v.findViewById<TextView>(R.id.input_asset_sell_value).text.toString().toInt()

        if (buy_input == "" || sell_input == "") {

            this.clearTransAmountCustom(v)

        } else {

            // Zero amounts are caught here because Double division would give Infinity or NaN
            // instead of throwing.
            if (buy_input.toDouble() == 0.toDouble() || sell_input.toDouble() == 0.toDouble()) {

                this.clearTransAmountCustom(v)

            } else if (buy_id > 1000000) {

                val result = sell_input.toDouble() / buy_input.toDouble()
                // DECIMAL_PLACES must hold an integer string before this runs, or toInt() throws.
                val temp = Format().DecimalRound(result, DECIMAL_PLACES.toInt())
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(temp.toString())

            } else if (sell_id > 1000000) {

                val result = buy_input.toDouble() / sell_input.toDouble()
                val temp = Format().DecimalRound(result, DECIMAL_PLACES.toInt())
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(temp.toString())

            }

        }

        val defValue = Format().DecimalRound(0.toDouble(), DECIMAL_PLACES.toInt())

        // When one side is the asset with id 1, its amount is copied into the USD price field. An
        // empty amount shows a rounded zero.
        if (buy_id == 1) {
            val temp = v.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
            if (temp == "") {
                v.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(defValue)
            } else {
                v.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(temp)
            }
        } else if (sell_id == 1) {
            val temp = v.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()
            if (temp == "") {
                v.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(defValue)
            } else {
                v.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(temp)
            }
        }

        // The same copy is made into the other-currency price field when one side is currency_id.
        if (buy_id == currency_id) {
            val temp = v.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
            if (temp == "") {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).setText(defValue)
            } else {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).setText(temp)
            }
        } else if (sell_id == currency_id) {
            val temp = v.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()
            if (temp == "") {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).setText(defValue)
            } else {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).setText(temp)
            }
        }


        // Enable inputs
        if (buy_input == "" || sell_input == "") {

            v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
            v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
            v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false

        } else {

            // The base-in-quote price is locked when a custom asset is involved, because that
            // value was computed above.
            if (buy_id > 1000000 || sell_id > 1000000) {
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
            } else {
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = true
            }

            // The USD price is locked when the traded asset is id 1 or when one side is id 1,
            // since the field then mirrors an amount.
            if (asset_id == 1) {
                v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
            } else {
                if (buy_id == 1 || sell_id == 1) {
                    v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
                } else {
                    v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = true
                }
            }

            // Locked when one side is currency_id, because the field then mirrors that side's
            // amount.
            if (buy_id == currency_id || sell_id == currency_id) {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false
            } else {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = true
            }
        }

    }

    private fun setTransAssets(v: View, buy_id: Int, sell_id: Int) {

        v.findViewById<TextView>(R.id.input_asset_buy_value).setText(buy_id.toString())
        if (buy_id != -1) {

            // There is no break, so if several entries share the id, the last match sets the
            // label.
            for (item in mList!!) {
                if (item.asset_type_id != "") {
                    if (item.asset_id.toInt() == buy_id) {
                        // Ids above 1000000 are custom assets, shown by custom_asset_name instead
                        // of asset_name.
                        if (item.asset_id.toInt() > 1000000) {
                            v.findViewById<TextView>(R.id.input_asset_buy).text = item.custom_asset_name
                        } else {
                            v.findViewById<TextView>(R.id.input_asset_buy).text = item.asset_name
                        }
                    }
                }
            }

        } else {
            v.findViewById<TextView>(R.id.input_asset_buy).text = getString(R.string.app_widget_title_asset)
        }

        v.findViewById<TextView>(R.id.input_asset_sell_value).setText(sell_id.toString())
        if (sell_id != -1) {

            var isset = false
            for (item in mList!!) {
                if (item.asset_type_id != "") {
                    if (item.asset_id.toInt() == sell_id) {
                        if (item.asset_id.toInt() > 1000000) {
                            v.findViewById<TextView>(R.id.input_asset_sell).text = item.custom_asset_name
                        } else {
                            v.findViewById<TextView>(R.id.input_asset_sell).text = item.asset_name
                        }
                        isset = true
                    }
                }
            }

            // A sell id not found in mList falls back to -1, meaning nothing is chosen. The buy
            // side gets no such fallback.
            if (isset == false) {
                v.findViewById<TextView>(R.id.input_asset_sell_value).setText("-1")
                v.findViewById<TextView>(R.id.input_asset_sell).text = getString(R.string.app_widget_title_asset)
            }

        } else {
            v.findViewById<TextView>(R.id.input_asset_sell).text = getString(R.string.app_widget_title_asset)
        }

    }

    /**
     * Opens the picker for one side of a transaction. "buy" hands off to the add-asset dialogs
     * chosen by asset_type_id. "sell" lists the portfolio's other assets, filtered by that type.
     * Any other status does nothing.
     */
    private fun openChoiceTransAssets(v: View, container: ViewGroup?, asset_id: Int, asset_type_id: Int, currency_id: Int, status: String) {

        if (status == "buy") {
            when(asset_type_id){
                1 -> this.addAssetsChoice(v,container, "trans")
                4 -> this.addAssetsTraditional(v,container, 6, "trans",null)
                else -> this.addAssetsTraditional(v,container, 1, "trans",null)
            }
        } else if (status == "sell") {

                val tModal = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_add_portfolio_asset_traditional, container, false)
                tModal.findViewById<TextView>(R.id.title).text = getString(R.string.app_widget_title_asset)
                tModal.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
                // The list is rebuilt on every open, so click positions always index the list the
                // current dialog shows.
                tList = ArrayList()
                tListView = tModal.findViewById<View?>(R.id.list_assets) as ListView

                for (item in mList!!) {
                    // Entries with an empty asset_type_id are skipped, and so is the asset being
                    // traded, so it can never be picked as its own counterpart.
                    if (item.asset_type_id != "" && item.asset_id.toInt() != asset_id) {
                        // Type 1 may pair with any type, type 4 only with types 1 and 4, and every
                        // other type only with type 1.
                        when(asset_type_id){
                            1 -> {
                                tList!!.add(AssetsItem(item.asset_id, item.asset_name, item.asset_subname, item.asset_subname_ru, item.asset_type_id, item.asset_image_id, item.usd_rate, item.asset_country_code, item.asset_source_id, "", 0, 0, "", "", "", "", ""))
                            }
                            4 -> {
                                if(item.asset_type_id.toInt() == 1 || item.asset_type_id.toInt() == 4) {
                                    tList!!.add(AssetsItem(item.asset_id, item.asset_name, item.asset_subname, item.asset_subname_ru, item.asset_type_id, item.asset_image_id, item.usd_rate, item.asset_country_code, item.asset_source_id, "", 0, 0, "", "", "", "", ""))
                                }
                            }
                            else -> {
                                if(item.asset_type_id.toInt() == 1) {
                                    tList!!.add(AssetsItem(item.asset_id, item.asset_name, item.asset_subname, item.asset_subname_ru, item.asset_type_id, item.asset_image_id, item.usd_rate, item.asset_country_code, item.asset_source_id, "", 0, 0, "", "", "", "", ""))
                                }
                            }
                        }

                    }
                }

                // Render list
                tAdapter = PortfolioAssetsAdapter(activity!! as Activity, tList!!)
                tListView!!.adapter = tAdapter
                tAdapter!!.notifyDataSetChanged()

                val tDialog = AlertDialog.Builder(container.context)
                // The dialog can't be dismissed by tapping outside it. Only Cancel or picking an
                // item closes it.
                tDialog.setView(tModal)
                        .setCancelable(false)
                        .setNeutralButton(getString(R.string.btn_cancel)) { dialog, which ->
                            dialog.cancel()
                        }

                val tTpodal = tDialog.create()
                tTpodal.show()

                // On click Item
                tListView!!.setOnItemClickListener { parent, view, position, id ->

                    tTpodal.cancel()

                    Log.e("LOGE", tList!![position].id)
                    Log.e("LOGE", asset_id.toString())
                    Log.e("LOGE", currency_id.toString())

                    val sell_id_temp = tList!![position].id
                    val sell_name_temp = tList!![position].name
                    v.findViewById<TextView>(R.id.input_asset_sell_value).text = sell_id_temp
                    v.findViewById<TextView>(R.id.input_asset_sell).text = sell_name_temp

                    // Amounts become editable only once a sell asset exists. They are cleared
                    // because old amounts belonged to the previous pair.
                    v.findViewById<EditText>(R.id.input_amount_buy_asset).isEnabled = true
                    v.findViewById<EditText>(R.id.input_amount_sell_asset).isEnabled = true

                    this.clearTransAmount(v)
                }

        }

    }
}
