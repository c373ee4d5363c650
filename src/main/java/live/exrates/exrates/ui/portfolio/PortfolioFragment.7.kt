package live.exrates.exrates.ui.portfolio

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment

import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import java.util.ArrayList

import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ui.assets.AssetsItem

import org.json.JSONArray
import org.json.JSONObject

class PortfolioFragment : Fragment() {

    var LANG_APP = ""
    var tList: ArrayList<AssetsItem>? = null
    var tAdapter : PortfolioAssetsAdapter? = null
    var tListView : ListView? = null
    private val ALERT = Alert()
    var sList: ArrayList<AssetsItem>? = null

    private fun addAssetsTraditionalCallback(
        fragment: PortfolioFragment,
        container: ViewGroup,
        dialogView: View, dialog: AlertDialog,
        view: View, getPosition: Int,
        get_portfolio_id_str: String,
        get_portfolio_name: String,
        get_currency_id_str: String,
        get_currency_name: String,
        json: JSONObject
    ) {
//        traditional assets
        var jsonSuccess = JSONObject(
            AESEncryption.decrypt2(
                json.get("data").toString(),
                fragment.secretKeyApi,
                "dzQ3bmFBZ1kyS3R4c0R2eQ=="
            ).toString()
        )

        if (jsonSuccess.get("status").toString() == "OK")
        {
            val inputMethodManager =
                container.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(dialogView.windowToken, 0)
            dialog.cancel()

            if (dialogView.findViewById<EditText>(R.id.search_assets).text.toString() == "") {
                view.findViewById<TextView>(R.id.asset_id).text = fragment.tList!![getPosition].id
                view.findViewById<TextView>(R.id.type_id).text = fragment.tList!![getPosition].type_id
            } else {
                view.findViewById<TextView>(R.id.asset_id).text = fragment.sList!![getPosition].id
                view.findViewById<TextView>(R.id.type_id).text = fragment.sList!![getPosition].type_id
            }
            if (dialogView.findViewById<EditText>(R.id.search_assets).text.toString() == "") {
                if (fragment.LANG_APP == "ru_RU") {
                    view.findViewById<TextView>(R.id.title).text =
                        fragment.tList!![getPosition].subname_ru
                } else {
                    view.findViewById<TextView>(R.id.title).text = fragment.tList!![getPosition].subname
                }
            } else {
                if (fragment.LANG_APP == "ru_RU") {
                    view.findViewById<TextView>(R.id.title).text =
                        fragment.sList!![getPosition].subname_ru
                } else {
                    view.findViewById<TextView>(R.id.title).text = fragment.sList!![getPosition].subname
                }
            }

            fragment.showPortfolioList(view, container, get_portfolio_id_str.toInt(), get_portfolio_name, get_currency_id_str.toInt(), get_currency_name)
            fragment.showAssetInside(view, container, get_portfolio_id_str.toInt(), get_portfolio_name, get_currency_id_str.toInt(), get_currency_name, true)
        }
        else if (jsonSuccess.get("status").toString() == "ASSET_EXIST") {
            val inputMethodManager =
                container.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(dialogView.findViewById<EditText>(R.id.search_assets).windowToken, 0)
            dialog.cancel()
            if (dialogView.findViewById<EditText>(R.id.search_assets).text.toString() == "") {
                view.findViewById<TextView>(R.id.asset_id).text = fragment.tList!![getPosition].id
                view.findViewById<TextView>(R.id.type_id).text = fragment.tList!![getPosition].type_id
            } else {
                view.findViewById<TextView>(R.id.asset_id).text = fragment.sList!![getPosition].id
                view.findViewById<TextView>(R.id.type_id).text = fragment.sList!![getPosition].type_id
            }
            if (dialogView.findViewById<EditText>(R.id.search_assets).text.toString() == "") {
                if (fragment.LANG_APP == "ru_RU") {
                    view.findViewById<TextView>(R.id.title).text =
                        fragment.tList!![getPosition].subname_ru
                } else {
                    view.findViewById<TextView>(R.id.title).text = fragment.tList!![getPosition].subname
                }
            } else {
                if (fragment.LANG_APP == "ru_RU") {
                    view.findViewById<TextView>(R.id.title).text =
                        fragment.sList!![getPosition].subname_ru
                } else {
                    view.findViewById<TextView>(R.id.title).text = fragment.sList!![getPosition].subname
                }
            }

            fragment.showAssetInside(view, container, get_portfolio_id_str.toInt(), get_portfolio_name, get_currency_id_str.toInt(), get_currency_name, true)
        }

        else
        {
            fragment.ALERT.ToastError(container.context, "Technical error (CODE: 500:7 / Fragment: Portfolio) [STATUS:" + jsonSuccess.get("status") + "]")
        }
    }



    private fun loadJSONAssets(view: View, jsonSuccess: JSONArray) {
        val list_length = jsonSuccess.length()

        for (i in 0 until list_length) {
            val id = jsonSuccess.getJSONObject(i).getString("id")
            val name = jsonSuccess.getJSONObject(i).getString("name")
            val subname = jsonSuccess.getJSONObject(i).getString("subname")
            val subname_ru = jsonSuccess.getJSONObject(i).getString("subname_ru")
            val type_id = jsonSuccess.getJSONObject(i).getString("type_id")
            val image_id = jsonSuccess.getJSONObject(i).getString("image_id")
            val country_code = jsonSuccess.getJSONObject(i).getString("country_code")
            val source_id = jsonSuccess.getJSONObject(i).getString("source_id")
            val mt4_symbol = jsonSuccess.getJSONObject(i).getString("mt4_symbol")

            tList!!.add(
                AssetsItem(
                    id,
                    name,
                    subname,
                    subname_ru,
                    type_id,
                    image_id,
                    "",
                    country_code,
                    source_id,
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }

        tAdapter = PortfolioAssetsAdapter(activity!!, tList!!)
        tListView!!.adapter = tAdapter
        tAdapter!!.notifyDataSetChanged()
    }
}
