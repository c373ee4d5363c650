/*
 * Builds the rows of one home tab from the stored session row and hands them to AssetsAdapter.
 * onCreateView reads the tab id and the list or card form, then calls reloadView. reloadView reads
 * the selected ids, the asset list and the display settings from the session, keeps the assets
 * whose type belongs to the tab, fills the top card in card form, and sets the empty-state layouts
 * and the adapter. onNotification posts a price alert through one Volley queue that every instance
 * shares.
 */
package live.exrates.exrates.ui.assets

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.haipq.android.flagkit.FlagImageView

import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import digital.antera.libra.reference.Alert

import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.display_assets.DisplayAssetsFragment

import org.json.JSONArray
import org.json.JSONObject

/**
 * One home tab: the stored assets of the tab's type ("asset_id": 0 favourites, 1 currencies and crypto,
 * others their type) in list or card form through AssetsAdapter. AssetsAdapter calls reloadView and
 * onNotification on an instance of its own, so both work from their arguments alone.
 */
class AssetsFragment : Fragment() {
    /**
     * The same key and second argument go to encrypt2 for the request and to decrypt2 for the
     * reply, so the reply is read with the values the request was sealed with.
     */
    private val secretKeyApi = AESEncryption.initSecretKey("API_PRIVATE_KEY", "bEUriFFlFzMKqk7qjCAxV84=")
    private val cipherText = "dzT9keDSD3bhS9D9p9L0lJ=="

    /**
     * The view is passed both as the tab's view and as calcView, with an empty mode and
     * status_screen. An empty mode means the card is refilled from the first row, and an empty
     * status_screen means tabs other than 0 read active_assets.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_assets, container, false)
        val asset_id = arguments?.getString("asset_id") ?: "1"
        view.findViewById<TextView>(R.id.asset_id).text = asset_id
        val db = SessionDB(requireContext())
        val data = db.getOneData()
        // Column 16 of the session row holds the form ("card" or anything else). With no session
        // row the tab falls back to "list".
        val FORM_ASSET = if (data.moveToFirst()) data.getString(16) else "list"
        data.close()
        db.close()
        reloadView(view, container, asset_id, view.findViewById(R.id.assets_list), FORM_ASSET, "", "", view)
        // The safe cast makes the button do nothing when the host is not MainActivity.
        view.findViewById<View>(R.id.add_assets).setOnClickListener {
            (activity as? MainActivity)?.loadNavigation(DisplayAssetsFragment(), "DISPLAY", bundleOf("source_show" to "true"))
        }
        return view
    }

    /**
     * Builds the tab's rows again from the stored settings: the ids of favorite_assets (tab 0),
     * use_screen_active_assets (SCREEN_DONE) or active_assets, in their stored order, that the asset
     * list holds with a type of the tab. In card form the card on top shows the first of them.
     */
    fun reloadView(view: View, conteiner: ViewGroup?, asset_id: String, list: DragDropSwipeRecyclerView?, FORM_ASSET: String,
                   mode: String, status_screen: String, calcView: View) {
        // The cast needs a view inflated from an Activity context, because AssetsAdapter and the
        // flag and symbol lookups take the Activity.
        val activity = view.context as Activity
        val mListView = list ?: view.findViewById(R.id.assets_list)
        val db = SessionDB(activity)
        val data = db.getOneData()
        // With no session row the method returns before hiding progress_assets, so the tab keeps
        // whatever it showed.
        if (!data.moveToFirst()) {
            data.close()
            db.close()
            return
        }
        // The column follows the tab and screen: 11 for tab "0", 21 for SCREEN_DONE, otherwise 4.
        // For example "12;3;40" gives ["12","3","40"]. An empty column gives [""], which matches
        // no id, so the tab gets no rows.
        val ids = data.getString(if (asset_id == "0") 11 else if (status_screen == "SCREEN_DONE") 21 else 4).split(";")
        val AMOUNT_MAIN = data.getString(5).replace(",", "")
        // Each record needs every key read with getString further down, because a missing key
        // throws. active_asset and sort use optInt and default to 0.
        val ASSETS_LIST = JSONArray(data.getString(7))
        val DECIMAL_PLACES = data.getInt(10)
        val union = data.getString(12) == "1"
        val unionSic = data.getString(13) == "1"
        val LANG_APP = data.getString(6)
        data.close()
        db.close()

        // the type ids a tab shows: the union rows of TypeAssets fold 1+4 and 2+3+5
        val types = when {
            // Favourites accept every type from 1 to 5, because the ids alone decide what they
            // show.
            asset_id == "0" -> listOf("1", "2", "3", "4", "5")
            // For example, tab "1" with union shows currencies (1) and crypto (4) together, while
            // without union it shows type 1 only.
            asset_id == "1" && union -> listOf("1", "4")
            asset_id == "2" && unionSic -> listOf("2", "3", "5")
            else -> listOf(asset_id)
        }
        val items = ArrayList<AssetsItem>()
        // Because the outer loop runs over ids, rows follow the stored order and not the asset
        // list's order. A repeated id adds its asset again.
        for (id in ids) {
            for (i in 0 until ASSETS_LIST.length()) {
                val a = ASSETS_LIST.getJSONObject(i)
                if (a.getString("id") == id && a.getString("type_id") in types) {
                    items.add(AssetsItem(a.getString("id"), a.getString("name"), a.getString("subname"), a.getString("subname_ru"),
                        a.getString("type_id"), a.getString("image_id"), a.getString("usd_rate"), a.getString("country_code"),
                        a.getString("source_id"), "", a.optInt("active_asset"), a.optInt("sort"), a.getString("stat_hour"),
                        a.getString("stat_day"), a.getString("stat_week"), a.getString("tick"), a.getString("updated")))
                }
            }
        }

        val card = view.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
        // Only the currency tab in card form with at least one row gets a top card. Every other
        // case clears it in the else branch.
        if (FORM_ASSET == "card" && asset_id == "1" && items.isNotEmpty()) {
            // The card layout is inflated once, and later reloads rewrite the same children.
            if (card.childCount == 0) LayoutInflater.from(activity).inflate(R.layout.row_assets_card_calc, card, true)
            // a reload after the calculator keeps the card's asset; a new one starts from the first row
            if (mode != "calculator" || card.findViewById<TextView>(R.id.asset_id).text.isEmpty()) {
                val top = items[0]
                card.findViewById<TextView>(R.id.asset_id).text = top.id
                card.findViewById<TextView>(R.id.name).text = top.name
                card.findViewById<TextView>(R.id.usd_rate).text = top.usd_rate
                card.findViewById<TextView>(R.id.type_id).text = top.type_id
                card.findViewById<TextView>(R.id.country_code).text = top.country_code
                // For a currency the name comes from the app's string resource for its code. Other
                // types use subname_ru only when the app language is ru_RU.
                card.findViewById<TextView>(R.id.subname).text =
                    if (top.type_id == "1") activity.getString(CurrencyName().getName(top.name)) else if (LANG_APP == "ru_RU") top.subname_ru else top.subname
                card.findViewById<FlagImageView>(R.id.imageFlag).setCountryCode(top.image_id)
                // The calculator starts from the stored main amount rounded to DECIMAL_PLACES, for
                // example 1250.5 with 0 places.
                card.findViewById<TextView>(R.id.rate_calculator).text = Format().DecimalRound(AMOUNT_MAIN.toDouble(), DECIMAL_PLACES)
                // Crypto (type 4) looks its symbol up by ticker name. Every other type looks it up
                // by country_code.
                card.findViewById<TextView>(R.id.currency_rate_calculator).text =
                    if (top.type_id == "4") CurrencySymbols().getSymbolCrypto(top.name) else CurrencySymbols().getSymbol(top.country_code, activity)
            }
        } else {
            card.removeAllViews()
        }

        view.findViewById<View>(R.id.progress_assets).visibility = View.GONE
        // Favourites have their own empty layout, so exactly one of the two shows when there are
        // no rows.
        view.findViewById<View>(R.id.layout_nodata).visibility = if (items.isEmpty() && asset_id != "0") View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.layout_nodata_favorite).visibility = if (items.isEmpty() && asset_id == "0") View.VISIBLE else View.GONE
        // The row layout is set before the adapter so that the new adapter inflates rows in the
        // current form.
        mListView.itemLayoutId = if (FORM_ASSET == "card") R.layout.row_assets_card else R.layout.row_assets
        mListView.adapter = AssetsAdapter(items, activity, conteiner, mListView, view, asset_id, status_screen, calcView)
    }

    /**
     * The price-alert dialog: the target rate of assetIdOut against assetIdIn, starting from the current
     * rate; OK sends it to the API (add_notification).
     */
    fun onNotification(activity: Activity, conteiner: ViewGroup?, view: View, assetIdIn: String, assetIdOut: String,
                       email: String, title: String, rate: String, fromUserId: String) {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_push_target_amount, conteiner, false)
        dialogView.findViewById<TextView>(R.id.info_name_title).text = title
        val edit = dialogView.findViewById<EditText>(R.id.edit_target_amount)
        // Commas are removed so the field starts from a plain number.
        edit.setText(rate.replace(",", ""))
        AlertDialog.Builder(activity)
            .setView(dialogView)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.label_add_push) { _, _ ->
                val target = edit.text.toString().replace(",", ".")
                // Text that is not a number, zero or a negative value only shows a toast. No
                // request is sent.
                if (target.toDoubleOrNull() == null || target.toDouble() <= 0) {
                    Alert().ToastError(activity, activity.getString(R.string.text_push_wrong_rate))
                    return@setPositiveButton
                }
                val dataJson = JSONObject().put("action", "add_notification").put("user_id", fromUserId).put("email", email)
                    .put("asset_main", assetIdIn).put("asset_id", assetIdOut).put("rate", target).put("rate_current", rate.replace(",", ""))
                // The payload is encrypted into "data", next to a plain platform value of 1.
                val apiRequest = JSONObject().put("data", AESEncryption.encrypt2(dataJson.toString(), secretKeyApi, cipherText)).put("platform", 1)
                val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", apiRequest,
                    Response.Listener { response ->
                        val status = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, cipherText).toString()).getString("status")
                        if (status == "OK") Alert().Toast(activity, activity.getString(R.string.text_push_added))
                        else Alert().ToastError(activity, "Technical error (CODE: 500:51 / Fragment: Assets)")
                    }, Response.ErrorListener {
                        Alert().ToastError(activity, "Technical error (CODE: 500:52 / Fragment: Assets)")
                    })
                queue(activity).add(request)
            }
            .show()
    }

    companion object {
        /**
         * One queue per process, built from the application context so that it does not hold an
         * Activity. It is shared with the instances that AssetsAdapter creates.
         */
        private var requestQueue: RequestQueue? = null

        private fun queue(activity: Activity): RequestQueue =
            requestQueue ?: Volley.newRequestQueue(activity.applicationContext).also { requestQueue = it }
    }
}
