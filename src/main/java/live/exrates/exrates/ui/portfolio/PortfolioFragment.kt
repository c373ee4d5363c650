package live.exrates.exrates.ui.portfolio

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import java.util.ArrayList
import java.util.Calendar
import javax.crypto.spec.SecretKeySpec
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem
import org.json.JSONObject
import android.app.AlertDialog
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import io.supercharge.shimmerlayout.ShimmerLayout
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import org.json.JSONArray
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.android.volley.RequestQueue
import android.content.DialogInterface
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.text.Editable
import android.text.TextWatcher
import java.util.Locale
import live.exrates.exrates.assets.JsonAssetsList
import android.app.Activity
import android.app.DatePickerDialog
import kotlin.math.abs
import org.json.JSONException
import android.app.TimePickerDialog
import android.os.Handler
import android.widget.DatePicker
import android.widget.TimePicker
import android.util.Log

class PortfolioFragment : Fragment() {

    /**
     * Helper behind every toast and snackbar in this fragment; addAssetsTraditionalCallback
     * reaches it through its fragment parameter rather than through this.
     */
    private var ALERT = Alert()
    /**
     * Maps an asset id string to a JSON object with a "usd_rate" field. onGetAssetsListUsdRate
     * fills it asynchronously after onCreateView starts the request. changedAmountAssetTrans
     * dereferences it with !!, so its "sell_once" and "buy" branches need the rate reply to have
     * arrived already. Each id looked up must also be a key here, because org.json's get throws
     * JSONException on a missing name.
     */
    var arrayUsdRate: JSONObject? = null

    /**
     * Local settings store. It is opened in onCreateView, written by the view toggle, the sort
     * dialog and onDetach, and closed in onDetach.
     */
    private lateinit var SESSION : SessionDB

    private var rTypeAssets: TypeAssets? = null
    /**
     * Adapter over mList for the portfolio_data grid; each rebuild replaces it with a new instance
     * instead of updating it in place.
     */
    private var mAdapter: PortfolioAdapter? = null
    /**
     * Rows of the level loaded last: sub-portfolio rows and asset rows side by side, told apart by
     * type_data. It is rebuilt after each OK list reply and reordered by the sort settings. The
     * transaction dialogs, setTransAssets and the sell chooser read it as the list of assets that
     * can be traded, so it must be current before they open. The exchange dialog requires at least
     * two rows in it.
     */
    private var mList: ArrayList<PortfolioItem>? = null
    private var mListView: GridView? = null
    private var tAdapter: PortfolioAssetsAdapter? = null
    /**
     * Full asset catalogue of the picker open at the moment. loadJSONAssets appends to it, and the
     * search watcher clears and refills it when the search text becomes empty.
     */
    private var tList: ArrayList<AssetsItem>? = null
    private var tListView: ListView? = null
    private var aAdapter: PortfolioTransAdapter? = null
    /**
     * Transaction history of the open asset. A header row that holds only the day in trans_dt
     * comes before the first transaction of each day. Output and exchange dialogs are refused
     * while this list is null or empty.
     */
    private var aList: ArrayList<PortfolioTransItem>? = null
    private var aListView: ListView? = null
    /**
     * Search-filtered copy of tList, rebuilt on every non-empty search keystroke. Item-click
     * positions index sList whenever the search field holds text and tList otherwise, which
     * matches what the adapter is showing.
     */
    private var sList: ArrayList<AssetsItem>? = null

    /**
     * Behavior of the host activity's bottom sheet that carries the rename and delete actions; it
     * is looked up again on every long press.
     */
    private var mMoreBehavior: BottomSheetBehavior<*>? = null

    /**
     * Root layout kept for code paths that get no view argument. loadView and the "trans" branches
     * of the pickers read the hidden portfolio_id, currency_id, currency_name and asset_id fields
     * through it.
     */
    private var VIEW: View? = null

    // Initializing Session Settings

    private var USER_ID = ""
    private var EMAIL = ""
    /**
     * Locale tag from settings. "ru_RU" makes titles and search use subname_ru; any other value
     * uses subname.
     */
    private var LANG_APP = ""
    /**
     * Number of decimals as text. Every amount display calls toInt() on it, so the settings row
     * must hold a numeric string.
     */
    var DECIMAL_PLACES = ""

    /**
     * Sort direction: "1" sorts mList ascending, any other value descending. It is loaded from
     * settings and saved back by the sort dialog.
     */
    private var PORTFOLIO_SORT_CENDING = ""
    /**
     * Sort key: "0" portfolio_sort, "1" price_usd_avg, "2" asset_quantity, "3" apy_price, and
     * anything else portfolio_id.
     */
    private var PORTFOLIO_SORT_STATUS = ""

    /**
     * View mode, sent with every list request as portfolio_view; the two toggle buttons save "0"
     * or "1".
     */
    private var PORTFOLIO_VIEW = ""

    /**
     * Layout style of the grid: "card" gives two columns, any other value one column.
     */
    private var FORM_ASSET = ""

    /**
     * Total holding of the open asset, taken from the "sum" field of the last transaction reply.
     * Output and exchange dialogs need it above 0, and an output amount may not exceed it; with
     * aSum 5, for example, an output of 6 is refused. It is replaced only when "sum" is non-empty,
     * so a value from a previously opened asset can remain.
     */
    private var aSum: Double? = 0.0
    /**
     * Date and time shared by all transaction dialogs. setDateTime(view, true) resets it to now;
     * the date pickers overwrite year, month and day and keep the time of day; setDateTime then
     * writes it into the open dialog.
     */
    private var dateAndTime: Calendar = Calendar.getInstance()

    /**
     * Key built once in onCreateView. Because it is lateinit, any request built before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secretKeyApi: SecretKeySpec

    /**
     * Single request queue for the fragment, created lazily and cleared in onDestroy.
     */
    private var sharedQueue: RequestQueue? = null

    /**
     * Builds the queue on first use from the application context, so the queue does not hold the
     * activity. It returns the same instance until onDestroy sets the field back to null.
     */
    private fun getRequestQueue(context: Context): RequestQueue =
        sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }

    /**
     * Loads user settings, builds the key, inflates the screen, starts the USD rate request and
     * hands over to getView for the first list load. Settings and secretKeyApi must be set before
     * either network call is built, which is why those steps come first.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null container throws here. The container's context is used for the session store and
        // for inflation.
        val context: Context = container!!.context
        SESSION = SessionDB(context)

        // Columns of the stored settings row
        val oneData: Cursor = SESSION.getOneData()
        // When the cursor holds several rows, the last row's values win; when it holds none, every
        // setting stays an empty string.
        while (oneData.moveToNext()) {
            USER_ID = oneData.getString(2)
            EMAIL = oneData.getString(3)
            LANG_APP = oneData.getString(6)
            DECIMAL_PLACES = oneData.getString(10)

            PORTFOLIO_SORT_CENDING = oneData.getString(17)
            PORTFOLIO_SORT_STATUS = oneData.getString(18)
            PORTFOLIO_VIEW = oneData.getString(19)
            FORM_ASSET = oneData.getString(16)
        }
        // The cursor is closed as soon as its values are copied into fields.
        oneData.close()

        // Creates the key used to encrypt every request and decrypt its reply; all network code
        // below depends on it.
        secretKeyApi = AESEncryption.initSecretKey("EXRATES_PRIVATE_KEY_1.2", "SECRET_KEY_PLACEHOLDER")

        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_portfolio, container, false)
        // Kept for loadView and the "trans" pickers, which have no view parameter.
        VIEW = view
        // Sends the rate request with source_id -1. Its reply fills arrayUsdRate later on the main
        // thread, independently of the list load that getView starts.
        onGetAssetsListUsdRate(container.context, -1)

        return getView(view, container)

    }

    /**
     * Wires the two add buttons, reads the starting level from the hidden fields of the freshly
     * inflated layout, loads that level, and binds the two view-mode buttons.
     */
    private fun getView(view: View, container: ViewGroup ) : View{
        view.findViewById<Button>(R.id.add_portfolio).also {
            it.setOnClickListener{
                addPortfolio(view, container)
            }
        }

        view.findViewById<Button>(R.id.add_assets).also {
            it.setOnClickListener{
                addAssetsChoice(view,container, "add_asset")
            }
        }

        // The starting level comes from the hidden portfolio_id text, which must parse as an Int.
        val portfolioId : Int = view.findViewById<TextView>(R.id.portfolio_id)
            .text.toString().toInt()

        // The level name is always the top-level menu string here, whatever portfolio id the
        // layout holds.
        val portfolioName : String  = getString(R.string.menu_case)
        val currencyId : Int  = view.findViewById<TextView>(R.id.currency_id)
            .text.toString().toInt()

        val currencyName : String = view.findViewById<TextView>(R.id.currency_name)
            .text.toString()

        // First load. On success it also binds the sort button and the grid's tap and long-press
        // handlers.
        showPortfolioList(view, container, portfolioId, portfolioName, currencyId, currencyName )

        // cases/list view control
        if (PORTFOLIO_VIEW == "0"){
            view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.GONE
        } else {
            view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.GONE
        }

        // Switching to cases mode saves "0" first. Only if that settings write succeeds are the
        // field, the buttons and the list updated. The reload uses the ids currently stored in the
        // hidden fields, so the server receives the new mode for the level on screen.
        view.findViewById<ImageButton>(R.id.button_view_cases)
            .setOnClickListener {
                if (SESSION
                    .dbUpdateSettings("0", "portfolio_view")){
                    PORTFOLIO_VIEW = "0"
                    view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.GONE
                    view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.VISIBLE

                    // Ids are read again at click time, because showPortfolioList rewrites these
                    // fields whenever the user moves between levels.
                    val portfolioId : Int = view.findViewById<TextView>(R.id.portfolio_id)
                        .text.toString().toInt()

                    val portfolioName : String  = getString(R.string.menu_case)
                    val currencyId : Int  = view.findViewById<TextView>(R.id.currency_id)
                        .text.toString().toInt()

                    val currencyName : String = view.findViewById<TextView>(R.id.currency_name)
                        .text.toString()

                    showPortfolioList(view, container, portfolioId, portfolioName, currencyId, currencyName )

                }
            }

        // Same steps as the cases button, but saves "1".
        view.findViewById<ImageButton>(R.id.button_view_list)
            .setOnClickListener {
                if (SESSION
                    .dbUpdateSettings("1", "portfolio_view")){
                    PORTFOLIO_VIEW = "1"
                    view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.VISIBLE
                    view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.GONE

                    val portfolioId : Int = view.findViewById<TextView>(R.id.portfolio_id)
                        .text.toString().toInt()

                    val portfolioName : String  = getString(R.string.menu_case)
                    val currencyId : Int  = view.findViewById<TextView>(R.id.currency_id)
                        .text.toString().toInt()

                    val currencyName : String = view.findViewById<TextView>(R.id.currency_name)
                        .text.toString()

                    showPortfolioList(view, container, portfolioId, portfolioName, currencyId, currencyName )

                }
            }
        return view
    }

    /**
     * Loads one portfolio level. It writes the ids into the hidden fields, resets the header to
     * placeholders, shows the spinner and posts get_portfolios_and_assets. On an OK reply it fills
     * the statistics, rebuilds mList through showPortfolioListUpdate, runs the optional then
     * callback and binds the sort dialog. NO_DATA shows an empty message, and any other status
     * shows a toast.
     */
    private fun showPortfolioList(view: View, container: ViewGroup?, portfolio_id: Int, portfolio_name: String, currency_id: Int, currency_name: String, then: (() -> Unit)? = null) {
        // Shimmer placeholders run on the header figures and the add buttons while the request is
        // out.
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_quantity_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_percent_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_portfolio_shimmer).startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_assets_shimmer).startShimmerAnimation()

        // The hidden fields now hold the current level. The view toggles, the add dialogs and
        // loadView read the level back from here.
        view.findViewById<TextView>(R.id.portfolio_id).text = portfolio_id.toString()
        view.findViewById<TextView>(R.id.currency_id).text = currency_id.toString()
        view.findViewById<TextView>(R.id.currency_name).text = currency_name

        // Shows the portfolio action bar and hides the asset bar, because the asset screen also
        // returns to a list through this method.
        view.findViewById<LinearLayout>(R.id.layout_portfolio_menu).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.layout_asset_menu).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.statistic_portfolio_buttons).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.statistic_assets_buttons).visibility = View.GONE

        // Id 0 is the top level, with a fixed title and no back button. For any other id the back
        // button goes straight to level 0 with currency 1 and the name "USD", not to the parent
        // portfolio; from a portfolio nested two deep, for example, it returns to the top.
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

        // Only the spinner shows until the reply decides between the grid and the empty message.
        view.findViewById<LinearLayout>(R.id.progress_bar).visibility = View.VISIBLE
        view.findViewById<GridView>(R.id.portfolio_data).visibility = View.GONE
        view.findViewById<TextView>(R.id.portfolio_no_data).visibility = View.GONE
        view.findViewById<ListView>(R.id.asset_data).visibility = View.GONE

        // Symbol choice: a non-empty crypto symbol wins, then the regular symbol, and otherwise
        // the text stays empty.
        var CURRENCY_ICON = ""
        if(CurrencySymbols().getSymbolCrypto(currency_name) == ""){
            if(CurrencySymbols().getSymbol(currency_name, requireActivity()) != "") CURRENCY_ICON = CurrencySymbols().getSymbol(currency_name, requireActivity())
        } else {
            CURRENCY_ICON = CurrencySymbols().getSymbolCrypto(currency_name)
        }

        // Zero rendered with DECIMAL_PLACES decimals. It is the placeholder for every figure until
        // the reply arrives.
        val StatisticRate = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

        // The placeholder count uses the plural form that the reply handler also chooses for 0.
        view.findViewById<TextView>(R.id.statistic_quantity).text = 0.toString() + " " + getString(R.string.text_count_asset_5)
        view.findViewById<TextView>(R.id.statistic_rate_currency).text = CURRENCY_ICON.toString()
        view.findViewById<TextView>(R.id.statistic_rate).text = StatisticRate
        view.findViewById<TextView>(R.id.statistic_rate_change).text = StatisticRate + CURRENCY_ICON
        view.findViewById<TextView>(R.id.statistic_rate_change_percent).text = StatisticRate + "%"
        // Neutral color for the zero placeholder; the reply later sets green, red or neutral.
        view.findViewById<TextView>(R.id.statistic_rate_change_percent).setTextColor(ContextCompat.getColor(container!!.context, R.color.colorAccentDark))

        // Swaps the activity's bottom bar for its loader variant. showPortfolioListUpdate and the
        // NO_DATA branch swap them back.
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav).visibility = View.GONE
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav_for_loader_portfolio).visibility = View.VISIBLE

        // Request body before encryption: the action, the user, the requested level and the view
        // mode.
        val jsonData = JSONObject()
        jsonData.put("action", "get_portfolios_and_assets")
        jsonData.put("user_id", USER_ID)
        jsonData.put("portfolio_id", portfolio_id)
        jsonData.put("portfolio_view", PORTFOLIO_VIEW)

        // The request payload is sent encrypted in the "data" field
        val json = JSONObject()
        // decrypt2 gets the same constant third argument for the reply, so the two calls must
        // change together.
        json.put("data", AESEncryption.encrypt2(jsonData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
        // The platform flag travels outside the encrypted payload.
        json.put("platform", 1)
        // container was already dereferenced with !! above, so Kotlin smart-casts it to non-null
        // and its context can be passed here.
        val requestQueue = getRequestQueue(container.context)
        // Volley calls both listeners on the main thread, so the view updates inside them are
        // allowed.
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, "https://api.example/dev.request.php", json,
            Response.Listener { response ->
                val JsonDataDecrypt = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())
                val JsonDataStatus = JsonDataDecrypt.get("status").toString()
                if (JsonDataStatus == "OK") {
                    // OK replies carry the row array and a statistics object. A missing key, or a
                    // value of another type, throws and stops the handler.
                    val JsonData = JsonDataDecrypt.get("result") as JSONArray
                    val JsonStatisticData = JsonDataDecrypt.get("result_statistic") as JSONObject

                    // Asset count with the matching plural form
                    view.findViewById<TextView>(R.id.statistic_quantity).text =
                        if (JsonStatisticData.getString("statistic_quantity").toInt() == 1) {
                            // The count must parse as Int. Exactly 1 uses text_count_asset_1, 2 to
                            // 4 use text_count_asset_2_4, and everything else, including 0, 11 and
                            // 21, uses text_count_asset_5.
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
                    view.findViewById<TextView>(R.id.statistic_rate).text = Format().Decimal(Format().formattedPattern.format(STAT_RATE.toDouble()), DECIMAL_PLACES.toInt())
                    // The sign and the color follow the percent, not the change amount, and both
                    // figures are shown as absolute values. For example, change "-5" with percent
                    // "2.5" shows "+" before 5 and "+" before the percent, in green. The percent
                    // is rounded to 2 places, the change to DECIMAL_PLACES.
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
                    // Fresh list, because showPortfolioListUpdate appends into mList and needs it
                    // non-null.
                    mList = ArrayList()

                    // Builds, sorts and shows the rows, then restores the normal bottom bar.
                    showPortfolioListUpdate(view, container, portfolio_id, portfolio_name, currency_id, currency_name, JsonData)
                    // The callback runs only after an OK reply has rebuilt mList; loadView relies
                    // on this to open the asset screen with current data.
                    then?.invoke()

                    // Bound again on every OK load. The dialog re-sorts this load's rows in
                    // JsonData without sending another request.
                    view.findViewById<ImageButton>(R.id.button_sort).setOnClickListener {
                        val mPortfolioSortView = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_sort_portfolio, container, false)
                        mPortfolioSortView.findViewById<TextView>(R.id.title).text = getString(R.string.text_portfolio_sort_title)
                        // Hidden text in the dialog holds the pending direction, which is saved
                        // only when Apply is pressed.
                        mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text = PORTFOLIO_SORT_CENDING
                        // With direction "0" only the descending button shows. Each button writes
                        // the other value and swaps which button is visible, so one press toggles
                        // between "0" and "1".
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
                        // The pending key is also kept in hidden text, and the matching check mark
                        // is shown; an unknown value shows no check mark.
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
                        // Each row writes its key and leaves only its own check mark visible.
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

                        // Not cancelable by back press or outside touch; only Apply or Cancel
                        // closes it.
                        val dialogBuilder = AlertDialog.Builder(container.context)
                        dialogBuilder.setView(mPortfolioSortView).setCancelable(false)
                            .setPositiveButton(getString(R.string.btn_apply)) { dialog, _ ->
                                if (SESSION.dbUpdateSettings(mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text.toString(), "portfolio_sort_status")) {
                                    // The key is saved first and the direction second. The fields
                                    // and the list change only if both writes succeed; if only the
                                    // first succeeds, the stored key already differs from the
                                    // field.
                                    if (SESSION.dbUpdateSettings(mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text.toString(), "portfolio_sort_cending")) {
                                        PORTFOLIO_SORT_STATUS = mPortfolioSortView.findViewById<TextView>(R.id.status_sort).text.toString()
                                        PORTFOLIO_SORT_CENDING = mPortfolioSortView.findViewById<TextView>(R.id.status_sort_cending).text.toString()
                                        // Rebuilds from this load's JsonData with the new
                                        // settings; no request is sent.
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
                    // NO_DATA means an empty level. The message differs between the top level and
                    // a portfolio, and the bottom bar is restored here because
                    // showPortfolioListUpdate is not called on this path.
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
                    // Any other status is reported together with its value.
                    ALERT.ToastError(container.context, "Technical error (CODE: 500:1 / Fragment: Portfolio) [STATUS:" + JsonDataDecrypt.get("status") + "]")
                }
            },
            { ALERT.ToastError(container.context, "Technical error (CODE: 500:2 / Fragment: Portfolio)") })

        // Sending is asynchronous, so the method returns before any of the handlers above runs.
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Turns the reply rows into PortfolioItem entries appended to mList, sorts them by the current
     * settings, binds the grid, and installs the tap and long-press handlers that drill down, open
     * assets, rename and delete. It ends by restoring the normal bottom bar.
     */
    private fun showPortfolioListUpdate(
        view: View,
        container: ViewGroup?,
        portfolio_id: Int,
        portfolio_name: String,
        currency_id: Int,
        currency_name: String,
        jsonSuccess: JSONArray
    ) {
        // Each field is read with its own getJSONObject(i) call. A missing field throws
        // JSONException and stops the whole rebuild partway.
        for (i in 0 until jsonSuccess.length()) {
            val type_data: String = jsonSuccess.getJSONObject(i).getString("type_data")
            // Portfolio rows fill the portfolio fields and leave every asset field empty.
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
                // Arguments are positional and must follow the order of the PortfolioItem
                // constructor, with "" in every asset slot.
                mList!!.add(
                    PortfolioItem(
                    type_data, portfolio_id_new, portfolio_name_new, portfolio_sort, portfolio_asset_count,
                    currency_id_new, currency_name_new, price_usd_avg, price_user_currency_avg,
                    "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", usd_rate, usd_rate_percentage, apy, apy_price, ""
                ))
            } else {
                // Rows whose type_data is neither "portfolio" nor "assets" are dropped.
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
                    // An empty type id becomes "-1", so later toInt calls on asset_type_id parse.
                    // An empty asset_type_id therefore marks only portfolio rows, which
                    // setTransAssets and openChoiceTransAssets use to skip them.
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
                    // Asset rows leave the portfolio id, name, sort, count, currency id and
                    // currency name empty.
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
        // An empty list, for example when every row had an unknown type, shows the empty message
        // with whatever text it last held.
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
                            ArrayList(mList!!.sortedBy { it.price_usd_avg.toDoubleOrNull() })
                        }
                        "2" -> {
                            ArrayList(mList!!.sortedBy { it.asset_quantity.toDoubleOrNull() })
                        }
                        "3" -> {
                            ArrayList(mList!!.sortedBy { it.apy_price.toDoubleOrNull() })
                        }
                        else -> {
                            // Fallback key. Asset rows have an empty portfolio_id, so in ascending
                            // order they come before every portfolio row.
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
                            ArrayList(mList!!.sortedByDescending { it.price_usd_avg.toDoubleOrNull() })
                        }
                        "2" -> {
                            ArrayList(mList!!.sortedByDescending { it.asset_quantity.toDoubleOrNull() })
                        }
                        "3" -> {
                            ArrayList(mList!!.sortedByDescending { it.apy_price.toDoubleOrNull() })
                        }
                        else -> {
                            ArrayList(mList!!.sortedByDescending { it.portfolio_id })
                        }
                    }
                }
            }
            // The grid is bound only after sorting, so adapter positions match the mList indexes
            // the handlers below use.
            mListView = view.findViewById(R.id.portfolio_data)
            if (FORM_ASSET == "card") {mListView?.numColumns = 2} else {mListView?.numColumns = 1}

            // A new adapter on each rebuild, given the level's currency id and name.
            mAdapter = PortfolioAdapter(activity!!, mList!!, currency_id, currency_name)
            mListView!!.adapter = mAdapter
            mAdapter!!.notifyDataSetChanged()

            // Tapping a portfolio row opens that portfolio with its own currency; tapping an asset
            // row opens its transaction history.
            mListView!!.setOnItemClickListener { _, _, i, _ ->
                if (mList!![i].type_data == "portfolio") {
                    view.findViewById<TextView>(R.id.title).text = mList!![i].portfolio_name
                    // The row stores portfolio_id and currency_id as strings, and both must parse
                    // as Int here.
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
                        // The asset and type ids go into hidden fields, which showAssetInside and
                        // the transaction dialogs read.
                        view.findViewById<TextView>(R.id.asset_id).text = mList!![i].asset_id
                        view.findViewById<TextView>(R.id.type_id).text = mList!![i].asset_type_id
                        view.findViewById<TextView>(R.id.title).text = mList!![i].portfolio_name
                        // Ids above 1000000 show the custom asset name
                        if (mList!![i].asset_id.toInt() > 1000000) {
                            view.findViewById<TextView>(R.id.title).text = mList!![i].custom_asset_name
                        } else {
                            // Built-in assets show the localized subname as the title.
                            if (LANG_APP == "ru_RU") {
                                view.findViewById<TextView>(R.id.title).text = mList!![i].asset_subname_ru
                            } else {
                                view.findViewById<TextView>(R.id.title).text = mList!![i].asset_subname
                            }
                        }
                        // Stays in the same portfolio; false means no input dialog opens.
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
            // A long press expands the activity's action sheet and dims the area behind it.
            mListView!!.setOnItemLongClickListener { _, _, i, _ ->
                mMoreBehavior = BottomSheetBehavior.from(activity!!.findViewById<View>(R.id.nav_more_portfolio) as RelativeLayout)
                if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorBlackout))

                // The close button collapses the sheet and removes the dim.
                activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                    .findViewById<RelativeLayout>(R.id.close_nav_more_portfolio).setOnClickListener {
                        if (mMoreBehavior != null) mMoreBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        activity!!.findViewById<CoordinatorLayout>(R.id.layout_nav_more_portfolio).setBackgroundColor(Color.TRANSPARENT)
                }
                // The sheet's button listeners are reassigned on every long press, so they act on
                // the row pressed last. For portfolio rows, rename and delete-portfolio are shown
                // and delete-asset is hidden.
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
                            // The rename dialog opens with the current name and forces the
                            // keyboard up; both buttons hide it again before closing.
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
                                    // An empty name sends nothing and shows an error snackbar on
                                    // the dialog layout.
                                    if (layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString() != "") {
                                        val json: JSONObject = JSONObject()
                                        json.put("action", "edit_portfolio_name_portfolio")
                                        json.put("user_id", USER_ID)
                                        // The child portfolio's own id is sent, not the id of the
                                        // level on screen.
                                        json.put("portfolio_id", mList!![i].portfolio_id)
                                        json.put("portfolio_name", layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString())
                                        val jsonPOST = JSONObject()
                                        jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                                        jsonPOST.put("platform", 1)
                                        val queue: RequestQueue = getRequestQueue(container.context)
                                        val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                            { response ->
                                                val answerJSON: JSONObject = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())
                                                if (answerJSON.get("status").toString() == "OK") {
                                                    ALERT.Snackbar(view, getString(R.string.text_done_edit_data), "")
                                                    // The reload stays on the level on screen, which
                                                    // then lists the renamed child.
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
                    // Delete asks for confirmation before anything is sent.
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
                                    jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                                    jsonPOST.put("platform", 1)
                                    val queue: RequestQueue = getRequestQueue(container.context)
                                    // This reply's "status" and "message" are read from the
                                    // top-level JSON, with no decrypt step, unlike the rename
                                    // reply.
                                    val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                        { response ->
                                            if (response.get("status").toString() == "OK") {
                                                // On OK the sheet closes and the current level
                                                // reloads without the deleted portfolio.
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
                    // For asset rows, delete-asset is shown and delete-portfolio is hidden.
                    if (mList!![i].type_data == "assets") {
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<TextView>(R.id.title_more).text = mList!![i].asset_name
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<LinearLayout>(R.id.layout_remove_asset).visibility = View.VISIBLE
                        activity!!.findViewById<RelativeLayout>(R.id.nav_more_portfolio)
                            .findViewById<LinearLayout>(R.id.layout_remove_portfolio).visibility = View.GONE
                        // Rename is offered only for rows whose custom name is non-empty.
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
                                            // Renaming an asset sends the id of the portfolio on
                                            // screen together with the asset id.
                                            json.put("action", "edit_portfolio_name_asset")
                                            json.put("user_id", USER_ID)
                                            json.put("portfolio_id", portfolio_id)
                                            json.put("asset_id", mList!![i].asset_id)
                                            json.put("custom_asset_name", layoutEdit.findViewById<EditText>(R.id.edit_name).text.toString())
                                            val jsonPOST = JSONObject()
                                            jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                                            jsonPOST.put("platform", 1)
                                            val queue: RequestQueue = getRequestQueue(container.context)
                                            val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", jsonPOST,
                                                { response ->
                                                    val answerJSON: JSONObject = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())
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
                                        // Deleting an asset sends the portfolio on screen and the
                                        // asset id; the reply is read the same way as for
                                        // portfolio delete.
                                        json.put("action", "delete_portfolio_asset")
                                        json.put("user_id", USER_ID)
                                        json.put("portfolio_id", portfolio_id)
                                        json.put("asset_id", mList!![i].asset_id)
                                        val jsonPOST = JSONObject()
                                        jsonPOST.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                                        jsonPOST.put("platform", 1)
                                        val queue: RequestQueue = getRequestQueue(container.context)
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
                // Returning true consumes the long press, so the tap handler does not also run for
                // it.
                return@setOnItemLongClickListener true
            }
        }
        // Restores the normal bottom bar in both the empty and the filled case.
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav).visibility = View.VISIBLE
        activity!!.findViewById<LinearLayout>(R.id.bottom_nav_for_loader_portfolio).visibility = View.GONE
    }

    /**
     * Switches the screen to one asset's history. It shows the asset action bar, binds the add and
     * back buttons, resets the figures, and posts get_portfolios_transaction for the asset id in
     * the hidden field. The reply fills aList with day headers, the statistics and aSum, and
     * installs a tap handler that opens a transaction's details with a delete option.
     */
    private fun showAssetInside(view: View, container: ViewGroup?, portfolio_id: Int, portfolio_name: String, currency_id: Int, currency_name: String, show_input_dialog: Boolean) {
        // Same loading shimmer as the list screen.
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_quantity_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.statistic_rate_change_percent_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_portfolio_shimmer)!!.startShimmerAnimation()
        view.findViewById<ShimmerLayout>(R.id.add_assets_shimmer)!!.startShimmerAnimation()

        // Spinner shown, grid and empty text hidden; the transaction list keeps its old state
        // until the reply arrives.
        view.findViewById<LinearLayout>(R.id.progress_bar)!!.visibility = View.VISIBLE
        view.findViewById<GridView>(R.id.portfolio_data)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.portfolio_no_data)!!.visibility = View.GONE
        // The back button is always shown on this screen.
        view.findViewById<LinearLayout>(R.id.layout_button_back)!!.visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.statistic_portfolio_buttons)!!.visibility = View.GONE
        // The asset action bar replaces the portfolio action bar.
        view.findViewById<LinearLayout>(R.id.statistic_assets_buttons)!!.visibility = View.VISIBLE
        // The three add buttons pass the same portfolio and currency arguments and differ only in
        // the type code.
        view.findViewById<Button>(R.id.add_input)!!.setOnClickListener { addAssetsTransaction(view, container, portfolio_id, portfolio_name, currency_id, currency_name, 1) }
        view.findViewById<Button>(R.id.add_output)!!.setOnClickListener { addAssetsTransaction(view, container, portfolio_id, portfolio_name, currency_id, currency_name, 3) }
        view.findViewById<Button>(R.id.add_transaction)!!.setOnClickListener { addAssetsTransaction(view, container, portfolio_id, portfolio_name, currency_id, currency_name, 2) }

        // Back returns to the portfolio that holds this asset and restores its name as the title.
        view.findViewById<LinearLayout>(R.id.layout_button_back)!!.setOnClickListener {
            showPortfolioList(view, container, portfolio_id, portfolio_name, currency_id, currency_name)
            view.findViewById<TextView>(R.id.title)!!.text = portfolio_name
        }

        // Same symbol fallback as the list header.
        var SymbolCurrency = CurrencySymbols().getSymbolCrypto(currency_name)
        if (SymbolCurrency == "") {
            SymbolCurrency = if (CurrencySymbols().getSymbol(currency_name, requireActivity()) == "") "" else CurrencySymbols().getSymbol(currency_name, requireActivity())
        } else {
            SymbolCurrency = CurrencySymbols().getSymbolCrypto(currency_name)
        }
        // All figures reset to zero placeholders; the quantity has no unit, and the currency
        // symbol is cleared until the reply.
        val amountRound = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
        view.findViewById<TextView>(R.id.statistic_quantity)!!.text = amountRound
        view.findViewById<TextView>(R.id.statistic_rate_currency)!!.text = ""
        view.findViewById<TextView>(R.id.statistic_rate)!!.text = amountRound
        view.findViewById<TextView>(R.id.statistic_rate_change)!!.text = amountRound + SymbolCurrency
        view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.text = amountRound + "%"
        view.findViewById<TextView>(R.id.statistic_rate_change_percent)!!.setTextColor(ContextCompat.getColor(container!!.context, R.color.colorAccentDark))

        // Set after adding an asset: the input dialog opens at once, while the history request
        // runs in parallel.
        if (show_input_dialog) {
            addAssetsTransaction(view, container, portfolio_id, portfolio_name, currency_id, currency_name, 1)
        }

        //Items
        aList = ArrayList()
        // The asset id comes from the hidden field written by the tap handler or by the add
        // callback.
        val oJson = JSONObject()
        oJson.put("action", "get_portfolios_transaction")
        oJson.put("user_id", USER_ID)
        oJson.put("portfolio_id", portfolio_id)
        oJson.put("asset_id",  view.findViewById<TextView>(R.id.asset_id)!!.text.toString())
        val oJsonData = JSONObject()
        oJsonData.put("data", AESEncryption.encrypt2(oJson.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
        oJsonData.put("platform", 1)
        val queue = getRequestQueue(container.context)
        // Same encryption scheme as the list request; the reply's "data" is decrypted before use.
        queue.add(JsonObjectRequest(Request.Method.POST, "https://apiapprequest.currency-app.example/dev.request.php", oJsonData,
            Response.Listener { response ->
                val oMainObj = (AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==")).toString()
                val oResp = JSONObject(oMainObj)
                val status = oResp.get("status").toString()
                if (status == "OK") {
                    val oArray = oResp.get("result") as JSONArray
                    // Day of the previous row. Starting empty forces a header before the first
                    // row.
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
                        // Day part of trans_dt, meaning everything before the first space. Rows
                        // are taken in reply order, so a header appears each time the day changes:
                        // days A, A, B give header A, two rows, header B, one row.
                        val trans_new_date = trans_dt.split(" ")[0]
                        val base_custom_asset_name = oArray.getJSONObject(x).getString("base_custom_asset_name")
                        val quote_custom_asset_name = oArray.getJSONObject(x).getString("quote_custom_asset_name")
                        // Date header row before the first transaction of each day
                        if (prevDate != trans_new_date) {
                            // Header row: only the trans_dt slot is set, to the day, and every
                            // other field is empty.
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
                        // The argument order must match the PortfolioTransItem constructor.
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
                    // The list is empty only when the result array had no rows.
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
                        // Statistics are read only when there are rows.
                        val aStatistic = oResp.get("result_statistic") as JSONObject

                        //Fill statistic
                        val statistic_quantity = aStatistic.getString("statistic_quantity")
                        // The quantity is shown as a plain number, formatted like the rate.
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

                        // Same sign and color rules as the list header, driven by the percent.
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

                        // An empty "sum" keeps the previous aSum; any other value must parse as a
                        // number.
                        if (oResp.get("sum").toString() != "") {
                            aSum = oResp.get("sum").toString().toDouble()
                        }

                        // The list shows aList including its header rows, so tap positions index
                        // aList directly.
                        aListView = view.findViewById<ListView>(R.id.asset_data)
                        aAdapter = PortfolioTransAdapter(activity!!, aList!!, currency_id, currency_name)
                        aListView!!.adapter = aAdapter
                        aAdapter!!.notifyDataSetChanged()
                        aListView!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                            val type = if (aList!![position].quote_asset_id == "0" && aList!![position].base_amount.toDouble() > 0) { //INPUT
                                1
                            } else if (aList!![position].quote_asset_id == "0" && aList!![position].base_amount.toDouble() < 0) { //OUTPUT
                                3
                            } else if (aList!![position].quote_asset_id != "0" && aList!![position].quote_asset_id != "") {
                                2
                            } else {
                                -1
                            }
                            when (type) {
                                2 -> {
                                    val title = getString(R.string.text_added_transaction)
                                    val dialogView = LayoutInflater.from(container.context)
                                        .inflate(R.layout.dialog_add_portfolio_transaction, container, false)

                                    // trans_dt must hold a date and a time separated by a space,
                                    // with date parts split by '-' and time parts by ':';
                                    // otherwise an index is missing and this throws.
                                    val new_datetime = aList!![position].trans_dt
                                    val new_day = new_datetime.split(" ")[0]
                                    val new_time = new_datetime.split(" ")[1]
                                    val day = new_day.split("-")[2]
                                    val month_int = new_day.split("-")[1].toInt()
                                    val year = new_day.split("-")[0]
                                    val hour = new_time.split(":")[0]
                                    val min = new_time.split(":")[1]
                                    // The month number becomes a display name through the calendar
                                    // helper; month_int must parse as Int.
                                    val month_new = digital.antera.anteralibra.reference.Calendar().getMonthIntToStr(requireContext(), month_int)
                                    // Single digits are padded, so day 5 becomes 05 and hour 9
                                    // becomes 09. The edit field gets the padded year-month-day
                                    // hour:minute form, without seconds.
                                    val dayEnd = if (day.length == 1) "0" + day else day.toString()
                                    val monthEnd = if (month_int.toString().length == 1) "0" + (month_int) else (month_int)
                                    val hourEnd = if (hour.length == 1) "0" + hour else hour.toString()
                                    val minEnd = if (min.length == 1) "0" + min else min.toString()
                                    // The visible label uses the unpadded day and the month name.
                                    dialogView.findViewById<TextView>(R.id.input_date)!!.text =
                                        "" + day + " " + month_new + " " + year + " " + hourEnd + ":" + minEnd
                                    dialogView.findViewById<EditText>(R.id.input_datetime_edit)!!.setText(
                                        "" + year + "-" + monthEnd + "-" + dayEnd + " " + hourEnd + ":" + minEnd
                                    )
                                    // Saved exchanges open without the swap control.
                                    dialogView.findViewById<LinearLayout>(R.id.layout_change_asset)!!.visibility = View.GONE
                                    // With a positive base amount, the base is shown as the bought
                                    // side and the quote as the sold side; otherwise the sides
                                    // swap. For ids above 1000000 the name comes from the matching
                                    // mList row's custom name, and when no row matches, the label
                                    // keeps its layout text.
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

                                        // Amounts are shown as absolute values rounded to
                                        // DECIMAL_PLACES.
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
                                    // With currency_id 1 the second-currency row is hidden.
                                    if (currency_id == 1) {
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.visibility = View.GONE
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other_edit)!!.visibility = View.GONE
                                    } else {
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other)!!.visibility = View.VISIBLE
                                        dialogView.findViewById<TextView>(R.id.input_price_in_other_edit)!!.visibility = View.VISIBLE
                                    }
                                    // With a positive base, the unit field shows price_quote and
                                    // the USD total is |price_usd × base_amount|; for example 2 ×
                                    // 3 gives 6.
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
                                        // With a negative base, the unit price is inverted, so
                                        // price_quote 4 shows 0.25. The USD total is
                                        // |quote_amount| when the quote is asset 1, and |price_usd
                                        // × base_amount| otherwise.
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

                                    // The saved comment is shown.
                                    dialogView.findViewById<EditText>(R.id.input_comment)!!.setText(aList!![position].comment)

                                    // Add is hidden and delete shown, so this dialog cannot save
                                    // changes to an existing transaction.
                                    dialogView.findViewById<TextView>(R.id.btn_add)!!.visibility = View.GONE
                                    dialogView.findViewById<TextView>(R.id.btn_del)!!.visibility = View.VISIBLE
                                    val builder = AlertDialog.Builder(container.context)
                                    builder
                                        .setTitle(title)
                                        .setView(dialogView)
                                        .setCancelable(false)
                                    // Created and shown before the layout buttons are bound. The
                                    // dialog has no builder buttons, so the layout's cancel and
                                    // delete are the only ways out.
                                    val dialog = builder.create()
                                    dialog.show()
                                    dialogView.findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener { dialog.cancel() }
                                    // Delete asks for confirmation, then posts
                                    // delete_portfolios_transaction with the row's transaction id.
                                    // On OK it closes the details and reloads this asset's
                                    // history, which also refreshes aList and aSum.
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
                                                            "dzL6kwDDF9drJ9P1y9U1qB=="
                                                        )
                                                    )
                                                    oJsonData.put("platform", 1)
                                                    val queue = getRequestQueue(container.context)
                                                    queue.add(JsonObjectRequest(
                                                        Request.Method.POST,
                                                        "https://apiapprequest.currency-app.example/dev.request.php",
                                                        oJsonData,
                                                        Response.Listener { response ->
                                                            val status = response.get("status").toString()
                                                            // Status is read from the top-level reply, with no
                                                            // decrypt step.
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
                                // Input and output rows use separate layouts and titles, and
                                // otherwise fill the same fields.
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
                                    val month_new = digital.antera.anteralibra.reference.Calendar().getMonthIntToStr(requireContext(), month_int)
                                    val dayEnd = if (day.length == 1) "0" + day else day.toString()
                                    val monthEnd = if (month_int.toString().length == 1) "0" + (month_int) else (month_int)
                                    val hourEnd = if (hour.length == 1) "0" + hour else hour.toString()
                                    val minEnd = if (min.length == 1) "0" + min else min.toString()
                                    dialogView.findViewById<TextView>(R.id.input_date)!!.text =
                                        "" + day + " " + month_new + " " + year + " " + hourEnd + ":" + minEnd
                                    dialogView.findViewById<EditText>(R.id.input_datetime_edit)!!.setText(
                                        "" + year + "-" + monthEnd + "-" + dayEnd + " " + hourEnd + ":" + minEnd
                                    )
                                    // The amount is shown as an absolute value. The USD and
                                    // second-currency totals are per-unit prices times
                                    // |base_amount|; for example price_usd 50 with amount -2 gives
                                    // 100.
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
                                    // The max-sum shortcut is hidden when showing a saved output.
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
                                    // Delete works the same way as for exchange rows.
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
                                                            "dzL6kwDDF9drJ9P1y9U1qB=="
                                                        )
                                                    )
                                                    oJsonData.put("platform", 1)
                                                    val queue = getRequestQueue(container.context)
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
                    // NO_DATA shows the empty message. aList stays empty, so output and exchange
                    // dialogs are refused, while aSum keeps its old value.
                    view.findViewById<LinearLayout>(R.id.progress_bar)!!.visibility = View.GONE
                    view.findViewById<TextView>(R.id.portfolio_no_data)!!.visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.portfolio_no_data)!!.text = getString(R.string.text_transactions_no_data)
                    view.findViewById<GridView>(R.id.portfolio_data)!!.visibility = View.GONE
                    view.findViewById<ListView>(R.id.asset_data)!!.visibility = View.GONE
                } else {
                    // Other statuses show a toast that includes the status.
                    ALERT.ToastError(container.context, "Technical error (CODE: 500:23 / Fragment: Portfolio) [STATUS:"+oResp.get("status")+"]")
                }
            },
            Response.ErrorListener { error ->
                ALERT.ToastError(container.context, "Technical error (CODE: 500:24 / Fragment: Portfolio)")
            }
        )
        )
    }

    /**
     * Dialog for a new portfolio with a name and a currency. The currency button opens the picker
     * in "add_portfolio" mode with this dialog's layout as its target, so the chosen id and name
     * land in the layout's hidden currency fields.
     */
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
        // Not cancelable; both buttons hide the keyboard before closing.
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
                // Requires a name and a currency id; the id field starts with whatever text the
                // layout gives it.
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
                    // This request and its reply use a different constant third argument from the
                    // list requests, shared with the calls that add assets.
                    requestAPI.put(
                        "data",
                        AESEncryption.encrypt2(
                            data.toString(),
                            secretKeyApi,
                            "dzQ3bmFBZ1kyS3R4c0R2eQ=="
                        )
                    )
                    requestAPI.put("platform", 1)
                    val mQueue = getRequestQueue(container.context)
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
                                // On OK the level on screen reloads, with the new portfolio's
                                // currency used for the header figures.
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
                    // The error snackbar goes to the fragment view because the dialog has already
                    // closed.
                    ALERT.Snackbar(
                        view,
                        (getString(R.string.error_incorrect_data)),
                        ""
                    )
                }
            }
        alert.create().show()
    }

    /**
     * First step of choosing an asset: a list of asset types from TypeAssets. In "add_asset" mode
     * a custom-asset entry comes first; in "trans" mode there is none, and positions are shifted
     * by one so the type numbers match.
     */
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
            // Entries follow the map's iteration order, so list positions map to types in that
            // order; a null map throws.
            val traditionalAssets = TypeAssets().GetPersonalDataTypes()!!
            for ((_, `val`) in traditionalAssets) {
                // Each value's "name" entry must be a string resource id; a missing entry throws.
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
            // A pick opens the next dialog and then closes this one.
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, itemView, position, id ->
                    tList = ArrayList()
                    tListView = alertLayout.findViewById<ListView>(R.id.list_assets)
                    rTypeAssets = TypeAssets()
                    // The chosen position is stored in the layout's hidden field.
                    alertLayout.findViewById<TextView>(R.id.id_choice_type)
                        .text = position.toString()
                    // The first entry is the custom asset, the rest are the typed assets
                    if (position == 0) {
                        addAssetsCustom(view, container, action)
                    } else {
                        // Position 1 and up go to the catalogue picker, which loads its list with
                        // position × -1.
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
                    // In trans mode the first row opens type 1, the second type 2, and so on.
                    addAssetsTraditional(view, container, position + 1, action, null)
                    show.cancel()
                }
        }
    }

    /**
     * Dialog for an asset with a user-given name. It posts add_portfolio_asset with asset_id "0"
     * and the typed name into the current portfolio.
     */
    private fun addAssetsCustom(view: View, container: ViewGroup?, action: String) {
        val alertLayout =
            LayoutInflater.from(container!!.context)
                .inflate(R.layout.dialog_add_portfolio_asset_custom, container, false)
        // Forces the keyboard up for the name field.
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
                // An empty name sends nothing.
                if (alertLayout.findViewById<EditText>(R.id.edit_name).text.toString() != "") {
                    var portfolioId = ""
                    var currencyId = ""
                    var currencyName = ""
                    // "add_asset" reads the current level from the view passed in, "trans" reads
                    // it from VIEW, and any other action sends empty ids.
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
                    // Asset id "0" together with a name requests a custom asset.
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
                    val mQueue = getRequestQueue(container.context)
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
                                // Only "add_asset" shows a confirmation and reloads the list; in
                                // "trans" mode an OK reply changes nothing on screen.
                                if (action == "add_asset") {
                                    ALERT.Snackbar(
                                        view, (getString(R.string.text_done_added_asset)), ""
                                    )
                                    // currencyId and portfolioId must parse as Int here.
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

    /**
     * Catalogue picker for one asset type. It loads the local list for position × -1 (position 6
     * gives -6), shows it with search, and on a tap acts by mode. "trans" fills the buy side of
     * the exchange form in v, "add_asset" adds the asset to the portfolio in v through the server,
     * and "add_portfolio" writes the pick into the currency fields of the view passed in.
     */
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
        // All three modes set the same title.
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
        // tList and tListView must be set before loadJSONAssets, which appends to the first and
        // binds the second.
        tList = ArrayList<AssetsItem>()
        tListView = assetsListView.findViewById(R.id.list_assets)
        rTypeAssets = TypeAssets()
        // The local list is kept in mJsonResponse so that clearing the search can reload it.
        val mJsonResponse = JsonAssetsList().getJson(container.context, position * -1)
        loadJSONAssets(v, mJsonResponse)
        // Only a cancel button; picks close the dialog from the tap handler.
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
        // Opening search swaps the title for the input field and forces the keyboard up.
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
        // Closing search clears the text, which runs the watcher's empty branch and restores the
        // full list.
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
                // Empty text clears tList and reloads it from the local list, which binds a new
                // adapter over tList.
                if (s.toString() == "") {
                    tList!!.clear()
                    loadJSONAssets(v, mJsonResponse)
                } else {
                    // Filter the full list by name and localized subname
                    sList = ArrayList<AssetsItem>()
                    // Matching is case-insensitive on name and subname joined with no space, so a
                    // search can match across the join: name "AB" with subname "Cd" gives "abcd",
                    // which matches "bc".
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
                    // A new adapter over sList replaces the full list; tList itself stays intact
                    // for the next keystroke.
                    tAdapter = PortfolioAssetsAdapter(activity!!, sList!!)
                    tListView!!.adapter = tAdapter
                    tAdapter!!.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }
        searchInputEditText.addTextChangedListener(textWatcher)
        // Tap positions index sList when the search field has text and tList otherwise, the same
        // rule that chose the adapter.
        tListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                when (action) {
                    "trans" -> {
                        // In trans mode, the asset already open on screen (VIEW's asset_id) cannot
                        // be picked for the other side.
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
                                // Writes the pick into the exchange form's buy side and enables
                                // its amount and price fields. clearTransAmount then empties the
                                // amounts and zeroes the prices, which disables the price fields
                                // again.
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
                        // In add_asset mode the portfolio and currency come from hidden fields of
                        // v, and the current title is passed on as the portfolio name.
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
                            // The asset id comes from whichever list is on screen; the custom name
                            // is sent empty.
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
                        val queue = getRequestQueue(container.context)
                        // The reply goes to addAssetsTraditionalCallback together with this
                        // picker's layout, its dialog and the tapped position.
                        queue.add(
                            JsonObjectRequest(
                                Request.Method.POST,
                                "https://api.app.example/dev.request.php",
                                jsonBodyObj,
                                { response ->
                                    addAssetsTraditionalCallback(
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
                        // In add_portfolio mode, view must be the portfolio dialog's layout. The
                        // pick is written into its currency fields and nothing is sent.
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

    /**
     * Handles the add-asset reply. OK and ASSET_EXIST act the same: close the picker, write the
     * picked asset's id and type into the hidden fields of view, set the localized title, and open
     * the asset's history with the input dialog. The pick is read from tList or sList depending on
     * whether the search field holds text when the reply arrives.
     */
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

        // The asset was added.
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

            // true opens the input dialog for the new asset.
            fragment.showAssetInside(view, container, get_portfolio_id_str.toInt(), get_portfolio_name, get_currency_id_str.toInt(), get_currency_name, true)
        }
        else if (jsonSuccess.get("status").toString() == "ASSET_EXIST") {
            // The asset is already in the portfolio, and it is opened the same way.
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
            // Other statuses show a toast and leave the picker open.
            fragment.ALERT.ToastError(container.context, "Technical error (CODE: 500:7 / Fragment: Portfolio) [STATUS:" + jsonSuccess.get("status") + "]")
        }
    }



    /**
     * Appends one AssetsItem per local entry to tList without clearing it first, so callers must
     * clear it. usd_rate is left empty and the numeric fields 0. It then binds a new adapter to
     * tListView. Both must be non-null, and any missing field throws JSONException.
     */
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

    // type: 1 - input, 2 - transaction between two assets, 3 - output
    private fun addAssetsTransaction(v: View, vList: ViewGroup?, portfolio_id: Int, nPortfolioName: String, currency_id: Int, cName: String, type: Int) {
        // Builds the add dialog for the chosen type. Each branch sets the time to now, wires a
        // date picker, zeroes the price fields and posts add_portfolios_transaction on Add. The
        // reply's "portfolio" array decides between closing with loadView and showing an error.
        when (type) {
            1 ->  {// Add asset's input
                val dlgTitle = getString(R.string.text_added_input)
                val dlgAlert = AlertDialog.Builder(vList!!.context)
                val viewInflated: View = LayoutInflater.from(vList.context)
                    .inflate(R.layout.dialog_add_portfolio_transaction_input, vList, false)
                // The dialog time starts at the current time.
                setDateTime(viewInflated, true)
                // The date picker starts from dateAndTime and replaces only year, month and day;
                // the time of day stays as setDateTime set it.
                viewInflated.findViewById<TextView>(R.id.input_date).setOnClickListener { v ->
                    val dateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        dateAndTime[Calendar.YEAR] = year
                        dateAndTime[Calendar.MONTH] = monthOfYear
                        dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                        setDateTime(viewInflated)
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
                // Both price totals start at zero.
                val price_def = "" + Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
                viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_def)
                viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def)

                val aId = v.findViewById<TextView>(R.id.asset_id).text.toString()
                // For built-in assets (ids below 1000000) the amount watcher scales both totals so
                // the unit price stays fixed.
                if (aId.toInt() < 1000000) {
                    viewInflated.findViewById<EditText>(R.id.input_amount).addTextChangedListener(object : TextWatcher {
                        // Amount used in the last scaling step. 0 means there has been none yet,
                        // and the divisor is then 1.
                        private var appliedAmount = 0.0
                        override fun afterTextChanged(s: Editable) {
                            try {
                                var amount = s.toString()
                                if (amount.isEmpty()) amount = "0"
                                // New total = amount × current total ÷ previous amount; a total of
                                // 100 for amount 2 becomes 200 when the amount changes to 4. With
                                // no previous amount the total is multiplied by the amount alone,
                                // so a zero total stays zero.
                                val vUSD = amount.toDouble() * viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString().toDouble() / (if (appliedAmount != 0.0) appliedAmount else 1.0)
                                if (vUSD.toString().isEmpty()) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_def) else
                                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(
                                        amount.let { vUSD.toString() })
                                val vCcurrency = amount.toDouble() * viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString().toDouble() / (if (appliedAmount != 0.0) appliedAmount else 1.0)
                                // Set after the USD total and before the second total is written,
                                // but both totals were computed with the previous amount as
                                // divisor.
                                appliedAmount = amount.toDouble()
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
                // Add disables itself at once so that repeated taps do not send twice; every
                // failure path enables it again.
                viewInflated.findViewById<Button>(R.id.btn_add).setOnClickListener {
                    viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = false
                    val amount = viewInflated.findViewById<EditText>(R.id.input_amount).text.toString()
                    val vUSD = viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
                    // With currency_id 1 the USD total also serves as the second-currency total.
                    val vCurrency = if(currency_id==1) viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString() else viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString()
                    val vDate = viewInflated.findViewById<EditText>(R.id.input_datetime_edit).text.toString()
                    val vComment = viewInflated.findViewById<EditText>(R.id.input_comment).text.toString()
                    if(amount!="" && vUSD!="" && vCurrency!="") {
                        try {
                            // Totals are divided by |amount| to get unit prices, so a total of 150
                            // for amount 3 sends 50; separators are stripped first.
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
                            // The amount is sent as typed, without stripping.
                            appParams.put("base_amount", amount)
                            appParams.put("comment", vComment)
                            val jData = AESEncryption.encrypt2(appParams.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==")
                            val dataApp = JSONObject()
                            dataApp.put("data", jData)
                            dataApp.put("platform", 1)
                            val queue = getRequestQueue(vList.context)
                            val jsonObjectRequest = JsonObjectRequest(
                                Request.Method.POST, "https://apiapprequest.example/dev.request.php", dataApp,
                                { response ->
                                    try {
                                        // This reply is not decrypted. Its "portfolio" array is
                                        // read instead: element 0 "0" means success, and for other
                                        // results element 2 holds the message.
                                        val jArrayTransactions = JSONArray(response.get("portfolio").toString())
                                        if (jArrayTransactions[0].toString() == "0") {
                                            if (mDialog != null && mDialog!!.isShowing) mDialog!!.cancel()
                                            // Success closes the dialog and reloads through
                                            // loadView.
                                            loadView(portfolio_id, nPortfolioName, getString(R.string.text_status_apply_no_other))
                                        } else {
                                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true

                                            ALERT.Snackbar(viewInflated, jArrayTransactions[2].toString(), "")
                                        }
                                    } catch (je: JSONException) {
                                        // Missing or malformed "portfolio" data ends here.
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
                            // A total or amount that still does not parse after stripping ends
                            // here.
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
                // Output needs a loaded history and a positive aSum; otherwise a snackbar on the
                // screen says there is nothing to take out.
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
                            setDateTime(viewInflated)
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
                    // For built-in assets each amount change multiplies both totals by |amount|;
                    // amount 2 with a total of 50 writes 100.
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

                    // Max fills the amount with aSum rounded to DECIMAL_PLACES.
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
                            // The amount must not exceed aSum; with aSum 5, an amount of 6 is
                            // refused.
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
                                // Output is sent as a negative base amount, so 2 becomes -2.0.
                                appParams.put("base_amount", -1 * amount.toDouble())
                                appParams.put("comment", vComment)
                                val jData = AESEncryption.encrypt2(appParams.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==")
                                val dataApp = JSONObject()
                                dataApp.put("data", jData)
                                dataApp.put("platform", 1)
                                val queue = getRequestQueue(vList.context)
                                val jsonObjectRequest = JsonObjectRequest(
                                    Request.Method.POST, "https://apiapprequest.example/dev.request.php", dataApp,
                                    { response ->
                                        try {
                                            val jArrayTransactions = JSONArray(response.get("portfolio").toString())
                                            if (jArrayTransactions[0].toString() == "0") {
                                                if (mDialog != null && mDialog!!.isShowing) mDialog!!.cancel()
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
                                        viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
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

                // An exchange needs at least two rows in mList as well as a loaded history and a
                // positive aSum.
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
                            setDateTime(viewInflated)
                        }
                        val datePickerDialog = DatePickerDialog(requireContext(), dateListener, dateAndTime[Calendar.YEAR], dateAndTime[Calendar.MONTH], dateAndTime[Calendar.DAY_OF_MONTH])
                        datePickerDialog.show()
                    }
                    viewInflated.findViewById<EditText>(R.id.input_comment).isEnabled = true
                    // The open asset's id must parse as Int.
                    val aId = v.findViewById<TextView>(R.id.asset_id).text.toString().toInt()
                    val tId = v.findViewById<TextView>(R.id.type_id).text.toString().toInt()

                    // The open asset starts as the bought side, and the sold side starts empty
                    // (-1).
                    setTransAssets(viewInflated, aId, -1)
                    // The swap button exchanges the two ids through setTransAssets and clears the
                    // amounts. For example, buy 5 and sell -1 become buy -1, with the placeholder
                    // label, and sell 5.
                    viewInflated.findViewById<ImageButton>(R.id.change_asset).setOnClickListener {
                        viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).requestFocus()
                        setTransAssets(
                            viewInflated,
                            viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text.toString().toInt(),
                            viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text.toString().toInt()
                        )
                        clearTransAmount(viewInflated)
                    }
                    // The buy picker lists every mList row. Each label is a type word ("1" gets
                    // one text, others another) followed by the first and last " - " parts of
                    // asset_name around the quantity; "X - Y" with quantity 3 gives "<type>: X - 3
                    // Y".
                    viewInflated.findViewById<TextView>(R.id.input_asset_buy).setOnClickListener { vAssetBuy ->
                        val vSelectedAsset = viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                        val vSellAsset = viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()
                        val dlgBuyAssetAlert = AlertDialog.Builder(vList.context)
                        val assetsArray = arrayOfNulls<String>(mList!!.size)
                        for (i in assetsArray.indices) {
                            val itemlist = mList!![i]
                            val symb = itemlist.asset_name.split(" - ").toTypedArray()
                            val bTypeName = if (itemlist.asset_type_id == "1") getString(R.string.text_asset_type_buy) else getString(R.string.text_asset_type_output)
                            assetsArray[i] = "$bTypeName: " + symb[0] + " - " + itemlist.asset_quantity + " " + symb.last()
                        }

                        dlgBuyAssetAlert.setItems(assetsArray) { dialog, which ->
                            viewInflated.findViewById<TextView>(R.id.input_asset_buy).text = assetsArray[which]
                            viewInflated.findViewById<TextView>(R.id.input_asset_buy_value).text = mList!![which].asset_id
                            // Swap is enabled when exactly one side was empty (-1) at the moment
                            // this picker opened, judged from the values captured then.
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
                            val itemTypeId = itemlist.asset_type_id
                            val symb = itemlist.asset_name.split(" - ").toTypedArray()
                            val bTypeName = if (itemTypeId == "1") getString(R.string.text_asset_type_buy) else getString(R.string.text_asset_type_output)
                            assetsArray[i] = "$bTypeName: " + symb[0] + " - " + itemlist.asset_quantity + " " + symb.last()
                        }

                        dlgSellAssetAlert.setItems(assetsArray) { dialog, which ->
                            viewInflated.findViewById<TextView>(R.id.input_asset_sell).text = assetsArray[which]
                            viewInflated.findViewById<TextView>(R.id.input_asset_sell_value).text = mList!![which].asset_id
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
                    // All three price fields start at zero.
                    val price_def = "" + Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())
                    viewInflated.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(price_def)
                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(price_def)
                    viewInflated.findViewById<EditText>(R.id.input_price_in_other_edit).setText(price_def)
                    // Hidden status fields record focus: "1" while the buy amount has focus, "0"
                    // otherwise.
                    viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).onFocusChangeListener =  View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset_status).setText("1")

                        } else {
                            viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset_status).setText("0")
                        }
                    }

                    // Watcher built with the form, this fragment, currency_id and the open asset's
                    // id.
                    viewInflated.findViewById<EditText>(R.id.input_amount_buy_asset).addTextChangedListener(AddAssetsTransactionBuyWatcher(viewInflated, this, currency_id, aId))

                    // Focus on the sold amount writes "2" when the bought amount is still empty
                    // and "1" when it is filled; leaving writes "0".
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
                    viewInflated.findViewById<EditText>(R.id.input_amount_sell_asset).addTextChangedListener(AddAssetsTransactionSellWatcher(viewInflated, this, currency_id, aId))
                    // Focus on the unit price writes "1" or "0" the same way.
                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit_status).setText("1")

                        } else {
                            viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit_status).setText("0")
                        }
                    }
                    viewInflated.findViewById<EditText>(R.id.input_price_base_in_quote_edit).addTextChangedListener(AddAssetsTransactionUnitPriceWatcher(viewInflated, this, currency_id))





                    dlgAlert.setTitle(dlgTitle).setView(viewInflated).setCancelable(false)
                    val mDialog = dlgAlert.create()

                    mDialog.show()
                    // Add disables itself until a failure path enables it again.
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

                        // Both sides must be picked, and every amount and price field must be
                        // filled.
                        if(buyAssetId!="-1"  && sellAssetId!="-1" && buyAsset!="" && sellAsset!="" && priceBaseQuote!="" && vUSD!="" && vCurrency!="") {
                                    // Unit prices are per bought unit, so a USD total of 200 for a
                                    // bought amount of 4 sends price_usd 50.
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
                                    // The unit price is sent as typed.
                                    appParams.put("price_quote", priceBaseQuote)
                                    appParams.put("price_user_currency", pCurrency)
                                    // The bought amount goes out positive. The sold amount is
                                    // negated after stripping separators, so "1 000" is sent as
                                    // -1000.0.
                                    appParams.put("base_amount", sAmount)
                                    appParams.put("quote_amount", -1 * clearFormatToDouble(sellAsset, 0.0))
                                    appParams.put("comment", vComment)

                                    val jData = AESEncryption.encrypt2(appParams.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==")
                                    val dataApp = JSONObject()
                                    dataApp.put("data", jData)
                                    dataApp.put("platform", 1)
                                    val queue = getRequestQueue(vList.context)



                                val jsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://apiapprequest.example/dev.request.php", dataApp,
                                        { response ->
                                            try {

                                                // Same "portfolio" array check as the other add
                                                // dialogs, but failures show a generic error instead
                                                // of element 2.
                                                val jArrayTransactions = JSONArray(response.get("portfolio").toString())
                                                if (jArrayTransactions[0].toString() == "0") {


                                                    if (mDialog != null && mDialog!!.isShowing) mDialog!!.cancel()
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
                                            viewInflated.findViewById<Button>(R.id.btn_add).isEnabled = true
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

    /** After a transaction is saved: shows message, reloads the portfolio's assets (mList) and then the asset's transactions in portfolio_id. */
    private fun loadView(portfolio_id: Int, portfolio_name: String, message: String) {
        // VIEW must be set, so this needs onCreateView to have run.
        val view = VIEW!!
        ALERT.Snackbar(view, message, "")
        // The title is captured before the reload and restored afterwards, so the asset's name
        // stays on screen.
        val title = view.findViewById<TextView>(R.id.title).text
        val currencyId = view.findViewById<TextView>(R.id.currency_id).text.toString().toInt()
        val currencyName = view.findViewById<TextView>(R.id.currency_name).text.toString()
        // The root's parent is used as container, so the view must still be attached. The asset
        // history opens only from the callback, after an OK list reply has rebuilt mList, which
        // the transaction dialogs read.
        showPortfolioList(view, view.parent as ViewGroup, portfolio_id, portfolio_name, currencyId, currencyName) {
            view.findViewById<TextView>(R.id.title).text = title
            showAssetInside(view, view.parent as ViewGroup, portfolio_id, portfolio_name, currencyId, currencyName, false)
        }
    }

    // DATE-TIME Dialog
    private fun pickDateTimeFirst(fragment: PortfolioFragment, is24HourView: Boolean, view: View, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // Opens a time picker that starts from dateAndTime's time. On confirm, the given year,
        // month (0-based, as in Calendar) and day are combined with the picked time and copied
        // into dateAndTime, and setDateTime refreshes view.
        val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->

            val pickedDateTime = Calendar.getInstance()
            // Calendar is lenient by default, so set() normalizes; day 31 in a 30-day month
            // becomes the 1st of the next month, and the copied fields carry that result. Seconds
            // keep their earlier value in dateAndTime.
            pickedDateTime.set(year, month, day, hour, minute)

            fragment.dateAndTime.set(Calendar.YEAR, pickedDateTime.get(Calendar.YEAR))
            fragment.dateAndTime.set(Calendar.MONTH, pickedDateTime.get(Calendar.MONTH))
            fragment.dateAndTime.set(Calendar.DAY_OF_MONTH, pickedDateTime.get(Calendar.DAY_OF_MONTH))

            fragment.dateAndTime.set(Calendar.HOUR_OF_DAY, pickedDateTime.get(Calendar.HOUR_OF_DAY))
            fragment.dateAndTime.set(Calendar.MINUTE, pickedDateTime.get(Calendar.MINUTE))

            fragment.setDateTime(view)

        }

        // dateAndTime changes only when a time is confirmed; cancelling leaves it as it was.
        TimePickerDialog(
            fragment.requireContext(),
            timeSetListener,
            fragment.dateAndTime.get(Calendar.HOUR_OF_DAY),
            fragment.dateAndTime.get(Calendar.MINUTE),
            is24HourView
        ).show()
    }

    private fun pickDateTimeSecond(fragment: PortfolioFragment, is24HourView: Boolean, view: View, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // Same steps as pickDateTimeFirst.
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->
                val pickedDateTime = Calendar.getInstance()
                pickedDateTime.set(year, month, day, hour, minute)
                fragment.dateAndTime.set(Calendar.YEAR, pickedDateTime.get(Calendar.YEAR))
                fragment.dateAndTime.set(Calendar.MONTH, pickedDateTime.get(Calendar.MONTH))
                fragment.dateAndTime.set(
                    Calendar.DAY_OF_MONTH,
                    pickedDateTime.get(Calendar.DAY_OF_MONTH)
                )

                fragment.dateAndTime.set(
                    Calendar.HOUR_OF_DAY,
                    pickedDateTime.get(Calendar.HOUR_OF_DAY)
                )
                fragment.dateAndTime.set(Calendar.MINUTE, pickedDateTime.get(Calendar.MINUTE))

                fragment.setDateTime(view);
            }


        TimePickerDialog(
            fragment.requireContext(),
            timeSetListener,
            fragment.dateAndTime.get(Calendar.HOUR_OF_DAY),
            fragment.dateAndTime.get(Calendar.MINUTE),
            is24HourView
        ).show()

    }

    private fun pickDateTimeThird(fragment: PortfolioFragment, is24HourView: Boolean, view: View, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // Same steps as pickDateTimeFirst.
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->
                val pickedDateTime = Calendar.getInstance()
                pickedDateTime.set(year, month, day, hour, minute)
                fragment.dateAndTime.set(Calendar.YEAR, pickedDateTime.get(Calendar.YEAR))
                fragment.dateAndTime.set(Calendar.MONTH, pickedDateTime.get(Calendar.MONTH))
                fragment.dateAndTime.set(
                    Calendar.DAY_OF_MONTH,
                    pickedDateTime.get(Calendar.DAY_OF_MONTH)
                )

                fragment.dateAndTime.set(
                    Calendar.HOUR_OF_DAY,
                    pickedDateTime.get(Calendar.HOUR_OF_DAY)
                )
                fragment.dateAndTime.set(Calendar.MINUTE, pickedDateTime.get(Calendar.MINUTE))

                fragment.setDateTime(view);
            }


        TimePickerDialog(
            fragment.requireContext(),
            timeSetListener,
            fragment.dateAndTime.get(Calendar.HOUR_OF_DAY),
            fragment.dateAndTime.get(Calendar.MINUTE),
            is24HourView
        ).show()

    }


    // ADD SIMPLE ASSET TRANSACTION DIALOG
    internal fun onAddAssetsTransactionSubmit(
        sheetView: View,
        type_currency: Int,
        fragment: PortfolioFragment,
        portfolio_id: Int,
        view: View,
        container: ViewGroup,
        portfolio_name: String,
        currency_name: String,
        SheetDialog: AlertDialog,
        v: View
    ){

        // dialog view
        sheetView.findViewById<Button>(R.id.btn_add).isEnabled = false

        // Submits a single-asset transaction from sheetView. It validates the three fields, turns
        // totals into unit prices, and posts add_portfolios_transaction for the asset in view's
        // hidden asset_id; handleTransactionResponse handles the reply. The Add button is disabled
        // first and re-enabled here only when validation fails.
        val inputAmount             = sheetView.findViewById<EditText>(R.id.input_amount).text.toString()
        val inputPriceInUSD         = sheetView.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
        // type_currency 1 reuses the USD total as the second-currency total.
        val inputPriceInOUT: String = when(type_currency){
            1 -> sheetView.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
            else -> sheetView.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString()
        }

        // checker
        if(inputAmount != "" && inputPriceInUSD != "" && inputPriceInOUT != ""){
            val price_usd    = clearFormatToDouble(inputPriceInUSD,0.0)
            val base_amount  = clearFormatToDouble(inputAmount,1.0)
            val price_other  = clearFormatToDouble(inputPriceInOUT,0.0)
            // A total of 90 with amount "-3" gives a unit price of 30, because the amount's sign
            // is dropped.
            val final_price_usd   = price_usd   / abs(base_amount)
            val final_price_other = price_other / abs(base_amount)

            // params
            val params = JSONObject()
            params.put("action",                "add_portfolios_transaction")
            params.put("user_id",               USER_ID)
            params.put("portfolio_id",          portfolio_id)
            params.put("base_asset_id",         view.findViewById<TextView>(R.id.asset_id).text.toString())
            params.put("trans_dt",              sheetView.findViewById<EditText>(R.id.input_datetime_edit).text.toString())
            params.put("price_usd",             final_price_usd)
            params.put("price_user_currency",   final_price_other)
            // The amount is sent as typed.
            params.put("base_amount",           inputAmount)
            params.put("comment",               sheetView.findViewById<EditText>(R.id.input_comment).text.toString())

            // request biulder
            val request = JSONObject()
            request.put("data",           AESEncryption.encrypt2(params.toString(), fragment.secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))

            request.put("platform",       1)

            // queue and request
            val queue = getRequestQueue(container.context)
            // The reply goes to handleTransactionResponse; a network error only shows a toast.
            queue.add(
                JsonObjectRequest(
                    Request.Method.POST,
                    "https://api.example/dev.request.php", request,
                    Response.Listener { response          -> handleTransactionResponse(fragment, sheetView, container, view, portfolio_id, portfolio_name, type_currency, currency_name, SheetDialog, response); },
                    Response.ErrorListener                { ALERT.ToastError(container.context, "Technical error (CODE: 500:16 / Fragment: Portfolio)"); }))
        }
        else{
            // alert
            sheetView.findViewById<Button>(R.id.btn_add).isEnabled = true; // enable button
            // A failed validation enables the button again.
            ALERT.Snackbar(sheetView, getString(R.string.error_incorrect_data), "")
        }
    }

    /**
     * Decrypts the add reply. On OK it shows a confirmation in the sheet and, 500 ms later,
     * reloads the asset history with type_currency as the currency id and closes the sheet. Other
     * statuses show a toast.
     */
    private fun handleTransactionResponse(
        fragment: PortfolioFragment,
        sheetView: View,
        container: ViewGroup,
        view: View,
        portfolio_id: Int,
        portfolio_name: String,
        type_currency: Int,
        currency_name: String,
        SheetDialog: AlertDialog,
        response: JSONObject
    ){
        // response handler
        val response_data = JSONObject(
            AESEncryption.decrypt2(response.get("data").toString(), fragment.secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
        )
        when(response_data.get("status").toString()){
            "OK" -> {
                // alert
                ALERT.Snackbar(sheetView, getString(R.string.text_done_added_transaction), "")
                // Handler() binds to the calling thread's looper, which is the main thread inside
                // a Volley listener, so the delayed reload runs there.
                Handler().postDelayed({ fragment.showAssetInside(view, container, portfolio_id, portfolio_name, type_currency, currency_name, false); SheetDialog.cancel(); }, 500)
            }
            else -> {
                ALERT.ToastError(container.context, "Technical error (CODE: 500:15 / Fragment: Portfolio)" + " [STATUS:"+response_data.get("status")+"]")
            }
        }
    }


    // ADD MANY TRANSACTION DIALOG
    internal fun onAssetBuyValueChanged(
        id_sell: Int,
        viewChoice: View,
        fragment: PortfolioFragment,
        container: ViewGroup,
        portfolio_id: Int,
        type_currency: Int,
        v: View
    ){
        // Opens the buy-side chooser only when the buy field's id differs from id_sell. Arguments
        // map by position: portfolio_id fills openChoiceTransAssets's asset_type_id, and
        // type_currency fills its currency_id.
        val id_buy = viewChoice.findViewById<TextView>(R.id.input_asset_buy_value).text.toString().toInt();
        when(id_buy!=id_sell){
            true -> {
                // this request open new dialog with selected data for section buy
                fragment.openChoiceTransAssets(viewChoice, container, id_sell, portfolio_id, type_currency, ("buy"));
            }
            else -> {}
        }
    }

    /**
     * Counterpart for the sell side. It compares id_buy with the sell field's id and opens the
     * sell chooser when they differ, with the same positional mapping.
     */
    private fun onAssetSellValueChanged(
        id_buy: Int,
        viewChoice: View,
        fragment: PortfolioFragment,
        container: ViewGroup,
        portfolio_id: Int,
        type_currency: Int,
        v: View
    ){
        val id_sell = viewChoice.findViewById<TextView>(R.id.input_asset_sell_value).text.toString().toInt();
        when(id_buy!=id_sell){
            true -> {
                // this request open new dialog with selected data for section sell
                fragment.openChoiceTransAssets(viewChoice, container, id_buy, portfolio_id, type_currency, ("sell"));
            }
            else -> {}
        }
    }

    /**
     * Like handleTransactionResponse, except that an ERROR status with message "insufficient funds
     * 1" or "insufficient funds 2" shows the amount error in the sheet and keeps it open. Other
     * failures show a toast with the message.
     */
    private fun handleTransactionResponseWithErrors(
        fragment: PortfolioFragment,
        sheetView: View,
        container: ViewGroup,
        view: View,
        portfolio_id: Int,
        portfolio_name: String,
        type_currency: Int,
        currency_name: String,
        SheetDialog: AlertDialog,
        response: JSONObject
    ){
        // response handler
        val response_data = JSONObject(
            AESEncryption.decrypt2(response.get("data").toString(), fragment.secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
        )
        when{
            response_data.get("status").toString() == "OK" -> {
                // success
                ALERT.Snackbar(sheetView, getString(R.string.text_done_added_transaction), "")
                Handler().postDelayed({
                    fragment.showAssetInside(view, container, portfolio_id, portfolio_name, type_currency, currency_name, false);
                    SheetDialog.cancel();
                }, 500)
            }
            response_data.get("status").toString() == "ERROR" && (response_data.get("message").toString() == "insufficient funds 1" || response_data.get("message").toString() == "insufficient funds 2") -> {
                // errors
                ALERT.Snackbar(sheetView, getString(R.string.error_amount_assets), "")
            }
            else -> {
                ALERT.ToastError(container.context, "Technical error (CODE: 500:25 / Fragment: Portfolio)" + " [STATUS:"+response_data.get("message")+"]")
            }
        }
    }

    /**
     * Same handling as handleTransactionResponse, with a different error code.
     */
    private fun handleTransactionResponseSimple(
        fragment: PortfolioFragment,
        sheetView: View,
        container: ViewGroup,
        view: View,
        portfolio_id: Int,
        portfolio_name: String,
        type_currency: Int,
        currency_name: String,
        SheetDialog: AlertDialog,
        response: JSONObject
    ){
        // response handler
        val response_data = JSONObject(
            AESEncryption.decrypt2(response.get("data").toString(), fragment.secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
        )
        when(response_data.get("status").toString()){
            "OK" -> {
                // alert
                ALERT.Snackbar(sheetView, getString(R.string.text_done_added_transaction), "")
                Handler().postDelayed({ fragment.showAssetInside(view, container, portfolio_id, portfolio_name, type_currency, currency_name, false); SheetDialog.cancel(); }, 500)
            }
            else -> {
                ALERT.ToastError(container.context, "Technical error (CODE: 500:15:2 / Fragment: Portfolio)" + " [STATUS:"+response_data.get("status")+"]")
            }
        }
    }

    /**
     * Recomputes the exchange form from its two amounts and side ids. It sets the unit price when
     * a side is custom, mirrors a total from a side that is USD (id 1) or the user's currency, and
     * decides which price fields are editable. Both side ids must parse as Int.
     */
    internal fun updatePriceBaseInQuoteEdit(v: View, currency_id: Int, asset_id: Int) {

        val buy_input = v.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
        val sell_input = v.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()

        val buy_id = v.findViewById<TextView>(R.id.input_asset_buy_value).text.toString().toInt()
        val sell_id = v.findViewById<TextView>(R.id.input_asset_sell_value).text.toString().toInt()

        // A missing amount resets the prices to zero.
        if (buy_input == "" || sell_input == "") {

            this.clearTransAmountCustom(v)

        } else {

            // A zero on either side also resets, which keeps the divisions below away from zero.
            if (buy_input.toDouble() == 0.toDouble() || sell_input.toDouble() == 0.toDouble()) {

                this.clearTransAmountCustom(v)

            } else if (buy_id > 1000000) {

                // Custom bought asset: unit price = sold ÷ bought, so selling 10 for 4 gives 2.5.
                // This is checked before the sold side.
                val result = sell_input.toDouble() / buy_input.toDouble()
                val temp = Format().DecimalRound(result, DECIMAL_PLACES.toInt())
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(temp.toString())

            } else if (sell_id > 1000000) {

                // Custom sold asset: unit price = bought ÷ sold. When neither side is custom, the
                // unit field is left as it is.
                val result = buy_input.toDouble() / sell_input.toDouble()
                val temp = Format().DecimalRound(result, DECIMAL_PLACES.toInt())
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(temp.toString())

            }

        }

        // Runs even after a reset above, so a mirrored total can replace the zero.
        val defValue = Format().DecimalRound(0.toDouble(), DECIMAL_PLACES.toInt())

        // When a side is USD (id 1), its amount text becomes the USD total; selling 250 of asset 1
        // writes 250, and an empty amount writes zero.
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

        // Same mirroring into the second-currency total for the side that matches currency_id;
        // with currency_id 1, both totals mirror the same amount.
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

            // Without both amounts, none of the price fields can be edited.
            v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
            v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
            v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false

        } else {

            // The unit price can be edited only when neither side is custom.
            if (buy_id > 1000000 || sell_id > 1000000) {
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
            } else {
                v.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = true
            }

            // The USD total is locked when the open asset is 1 or either side is 1.
            if (asset_id == 1) {
                v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
            } else {
                if (buy_id == 1 || sell_id == 1) {
                    v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
                } else {
                    v.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = true
                }
            }

            // The second-currency total is locked when either side is the user's currency.
            if (buy_id == currency_id || sell_id == currency_id) {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false
            } else {
                v.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = true
            }
        }

    }

    /**
     * Sets both sides of the exchange form by id and looks up their labels in mList. Portfolio
     * rows are skipped by the empty asset_type_id check, since asset rows hold at least "-1". Ids
     * above 1000000 show the custom name. An unknown buy id keeps the old label; an unknown sell
     * id is reset to -1 with the placeholder.
     */
    private fun setTransAssets(v: View, buy_id: Int, sell_id: Int) {

        v.findViewById<TextView>(R.id.input_asset_buy_value).setText(buy_id.toString())
        if (buy_id != -1) {

            for (item in mList!!) {
                if (item.asset_type_id != "") {
                    if (item.asset_id.toInt() == buy_id) {
                        if (item.asset_id.toInt() > 1000000) {
                            v.findViewById<TextView>(R.id.input_asset_buy).text = item.custom_asset_name
                        } else {
                            v.findViewById<TextView>(R.id.input_asset_buy).text = item.asset_name
                        }
                    }
                }
            }

        } else {
            // -1 shows the placeholder label.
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

            // The sold side falls back to empty when its id is not among the portfolio's assets.
            if (isset == false) {
                v.findViewById<TextView>(R.id.input_asset_sell_value).setText("-1")
                v.findViewById<TextView>(R.id.input_asset_sell).text = getString(R.string.app_widget_title_asset)
            }

        } else {
            v.findViewById<TextView>(R.id.input_asset_sell).text = getString(R.string.app_widget_title_asset)
        }

    }

    /**
     * Chooses the other side of an exchange. For "buy", type 1 starts from the type list in trans
     * mode, type 4 goes straight to catalogue position 6, and any other type to position 1. For
     * "sell", it lists the portfolio's own assets from mList except asset_id, filtered by type.
     */
    private fun openChoiceTransAssets(v: View, container: ViewGroup?, asset_id: Int, asset_type_id: Int, currency_id: Int, status: String) {

        if (status == "buy") {
            when(asset_type_id){
                1 -> this.addAssetsChoice(v,container, "trans")
                4 -> this.addAssetsTraditional(v,container, 6, "trans",null)
                else -> this.addAssetsTraditional(v,container, 1, "trans",null)
            }
        } else if (status == "sell") {

                // The sell chooser reuses the catalogue layout with the search button hidden; no
                // search watcher is attached here.
                val tModal = LayoutInflater.from(container!!.context).inflate(R.layout.dialog_add_portfolio_asset_traditional, container, false)
                tModal.findViewById<TextView>(R.id.title).text = getString(R.string.app_widget_title_asset)
                tModal.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
                tList = ArrayList()
                tListView = tModal.findViewById<View?>(R.id.list_assets) as ListView

                // Type 1 offers every other asset, type 4 offers types 1 and 4, and any other type
                // offers only type 1. Portfolio rows are skipped by the empty type check.
                for (item in mList!!) {
                    if (item.asset_type_id != "" && item.asset_id.toInt() != asset_id) {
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

                    // Logs the picked id, asset_id and currency_id at error level.
                    Log.e("LOGE", tList!![position].id)
                    Log.e("LOGE", asset_id.toString())
                    Log.e("LOGE", currency_id.toString())

                    // Writes the pick into the sold side and enables both amounts.
                    // clearTransAmount then empties them and zeroes and locks the prices.
                    val sell_id_temp = tList!![position].id
                    val sell_name_temp = tList!![position].name
                    v.findViewById<TextView>(R.id.input_asset_sell_value).text = sell_id_temp
                    v.findViewById<TextView>(R.id.input_asset_sell).text = sell_name_temp

                    v.findViewById<EditText>(R.id.input_amount_buy_asset).isEnabled = true
                    v.findViewById<EditText>(R.id.input_amount_sell_asset).isEnabled = true

                    this.clearTransAmount(v)
                }

        }

    }

    /**
     * Recalculates the exchange form after one field changes, with the field named by status,
     * using USD rates from arrayUsdRate keyed by side id. Each setText fires any TextWatcher on
     * that field. At the end all three price fields are enabled.
     */
    fun changedAmountAssetTrans(view: View, currency_id: Int, status: String) {
        when (status) {
            "sell_once" -> {

                // sell_once reads the sold amount (held in buyAmount) and derives the bought
                // amount from it.
                val buyAmount = view.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString()
                val buyAsset = view.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                val sellAsset = view.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

                // Both side ids must be keys in arrayUsdRate.
                val trueBuyAsset = JSONObject(arrayUsdRate!!.get(buyAsset).toString()).getString("usd_rate").toDouble()
                val trueSellAsset = JSONObject(arrayUsdRate!!.get(sellAsset).toString()).getString("usd_rate").toDouble()

                if (buyAmount != "") {
                    // Bought = sold × sell rate ÷ buy rate; 10 sold at rate 2 against a buy rate
                    // of 4 gives 5.
                    val amountTradeBuy = Format().DecimalRound(clearFormatToDouble(buyAmount, 0.0) * trueSellAsset / trueBuyAsset, DECIMAL_PLACES.toInt())

                    view.findViewById<EditText>(R.id.input_amount_buy_asset).setText(amountTradeBuy)
                    // The rounded text just written is parsed back, so the figures below use the
                    // displayed amount.
                    val amountTradeSell = clearFormatToDouble(view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString(), 0.0)

                    // Unit price = buy rate ÷ sell rate, which is 4 ÷ 2 = 2 in the example.
                    val priceTradeBuy = Format().DecimalRound(trueBuyAsset / trueSellAsset, DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeBuy)

                    // USD total = bought amount × buy rate, which is 5 × 4 = 20.
                    val priceTradeSell = Format().DecimalRound(amountTradeSell * trueBuyAsset, DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceTradeSell)

                    // Second-currency total = buy rate ÷ that currency's rate × amount, for
                    // example 4 ÷ 0.5 × 5 = 40. With currency_id 1 the USD total is copied
                    // instead.
                    if (currency_id != 1) {
                        val trueSelectedSourceValue = JSONObject(arrayUsdRate!!.get(currency_id.toString()).toString()).getString("usd_rate")
                        val priceTradeOther = Format().DecimalRound(trueBuyAsset / trueSelectedSourceValue.toDouble() * amountTradeSell, DECIMAL_PLACES.toInt())
                        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeOther)
                    } else {
                        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeSell)
                    }

                } else {
                    // An empty sold amount clears the bought amount and zeroes all prices.
                    view.findViewById<EditText>(R.id.input_amount_buy_asset).setText("")

                    val priceTradeSell = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

                    view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeSell)
                    view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceTradeSell)
                    view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeSell)
                }
            }
            "buy" -> {

                // buy: sold = bought × buy rate ÷ sell rate, for example 5 × 4 ÷ 2 = 10; the unit
                // price and totals follow the same formulas as sell_once.
                val buyAmount = clearFormatToDouble(view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString(), 0.0)
                val buyAsset = view.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
                val sellAsset = view.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

                val trueBuyAsset = JSONObject(arrayUsdRate!!.get(buyAsset).toString()).getString("usd_rate").toDouble()
                val trueSellAsset = JSONObject(arrayUsdRate!!.get(sellAsset).toString()).getString("usd_rate").toDouble()

                val amountTradeSell = Format().DecimalRound(buyAmount * trueBuyAsset / trueSellAsset, DECIMAL_PLACES.toInt())

                view.findViewById<EditText>(R.id.input_amount_sell_asset).setText(amountTradeSell)

                val priceTradeBuy = Format().DecimalRound(trueBuyAsset / trueSellAsset, DECIMAL_PLACES.toInt())

                val priceTradeSell = Format().DecimalRound(buyAmount * trueBuyAsset, DECIMAL_PLACES.toInt())

                view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeBuy)
                view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(priceTradeSell)

                if (currency_id != 1) {
                    val trueSelectedSourceValue = JSONObject(arrayUsdRate!!.get(currency_id.toString()).toString()).getString("usd_rate")
                    val priceTradeOther = Format().DecimalRound(trueBuyAsset / trueSelectedSourceValue.toDouble() * buyAmount, DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeOther)
                } else {
                    view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(priceTradeSell)
                }

            }
            "sell" -> {

                // sell: only the unit price is recomputed, as sold ÷ bought, for example 10 ÷ 5 =
                // 2; with no bought amount the sold field is cleared.
                val buyAmount = view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                val sellAmount = clearFormatToDouble(view.findViewById<EditText>(R.id.input_amount_sell_asset).text.toString(), 0.0)

                if (buyAmount != "") {
                    val priceTradeBuy = Format().DecimalRound(sellAmount / clearFormatToDouble(buyAmount, 0.0), DECIMAL_PLACES.toInt())
                    view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(priceTradeBuy)
                } else {
                    view.findViewById<EditText>(R.id.input_amount_sell_asset).setText("")
                }
            }
            "unit" -> {

                // unit: sold = unit price × bought, for example 2 × 5 = 10; with no bought amount
                // the sold field is cleared.
                val unitAmount = clearFormatToDouble(view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).text.toString(), 0.0)
                val buyAmount = view.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()

                if (buyAmount != "") {
                    val sellAmount = Format().DecimalRound(unitAmount * clearFormatToDouble(buyAmount, 0.0), DECIMAL_PLACES.toInt())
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

    /**
     * Empties both amount fields, then zeroes and locks the three price fields. Each amount is set
     * only when it is non-empty, so its watchers fire only for fields that actually change.
     */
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

    /**
     * Resets and locks the prices without touching the amounts, for use while amounts are being
     * typed.
     */
    private fun clearTransAmountCustom(view: View) {
        val clearTransaction = Format().DecimalRound(0.0, DECIMAL_PLACES.toInt())

        view.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(clearTransaction)
        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).setText(clearTransaction)
        view.findViewById<EditText>(R.id.input_price_in_other_edit).setText(clearTransaction)

        view.findViewById<EditText>(R.id.input_price_base_in_quote_edit).isEnabled = false
        view.findViewById<EditText>(R.id.input_price_in_usd_edit).isEnabled = false
        view.findViewById<EditText>(R.id.input_price_in_other_edit).isEnabled = false
    }

    /**
     * Writes dateAndTime into the form: a label with day, month name, year and padded hour:minute,
     * and the hidden field as year-MM-dd HH:mm:ss. now = true first resets it to the current time;
     * false or null keeps the stored value.
     */
    private fun setDateTime(view: View, now: Boolean? = false) {
        if (now == true) {
            dateAndTime = Calendar.getInstance()
        }

        val day = dateAndTime.get(Calendar.DAY_OF_MONTH)
        val month = dateAndTime.get(Calendar.MONTH)
        val year = dateAndTime.get(Calendar.YEAR)

        // Calendar months are 0-based, so month + 1 is passed; field value 0 gives month 1 and
        // "01" in the hidden field.
        val monthName = digital.antera.anteralibra.reference.Calendar().getMonthIntToStr(requireContext(), (month + 1))

        val hour = dateAndTime.get(Calendar.HOUR_OF_DAY)
        val minute = dateAndTime.get(Calendar.MINUTE)
        val second = dateAndTime.get(Calendar.SECOND)

        // Padding turns minute 7 into "07".
        val calDay = if (day.toString().length == 1) "0$day" else day.toString()
        val calMonth = if ((month + 1).toString().length == 1) "0${(month + 1)}" else (month + 1).toString()
        val calHour = if (hour.toString().length == 1) "0$hour" else hour.toString()
        val calMinute = if (minute.toString().length == 1) "0$minute" else minute.toString()
        val calSecond = if (second.toString().length == 1) "0$second" else second.toString()

        // The label's day is not padded.
        view.findViewById<TextView>(R.id.input_date).setText(day.toString() + " " + monthName + " " + year.toString() + " " + calHour + ":" + calMinute)

        view.findViewById<EditText>(R.id.input_datetime_edit).setText("$year-$calMonth-$calDay $calHour:$calMinute:$calSecond")
    }

    /**
     * Requests the USD rate table for sourceId and, on an OK reply, stores the reply's "result"
     * object in arrayUsdRate.
     */
    private fun onGetAssetsListUsdRate(context: Context, sourceId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("action", "get_asset_list_usd_rate")
        jsonObject.put("source_id", sourceId)

        // The request payload is sent AES-encrypted in the "data" field
        val jsonObjectOut = JSONObject()
        jsonObjectOut.put("data", AESEncryption.encrypt2(jsonObject.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
        jsonObjectOut.put("platform", 1)

        val queue = getRequestQueue(context)
        // Decryption and parsing run before the try, so the catch covers only the status read and
        // the cast.
        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", jsonObjectOut, Response.Listener<JSONObject> { response ->

            val objectResponse =
                JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())
            try {
                if (objectResponse.get("status").toString() == "OK") {
                    // Replaces the whole table; a result that is not an object throws
                    // ClassCastException, which the catch below reports.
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
        // "1,234.5" becomes "1234.5" and then 1234.5, while "12,5" becomes 125.0. A leftover that
        // is not a number, such as "1.2.3", throws NumberFormatException to the caller.
        val output = value.replace(" ", "").replace(",", "").replace("\u00a0", "")
        // Empty after stripping returns emptyResult; callers pass 1.0 for amounts and 0.0 for
        // totals.
        return if (output.isNotEmpty()) {
            output.toDouble()
        } else {
            emptyResult
        }
    }

    /**
     * Stops the shared queue and drops it, so a later getRequestQueue builds a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedQueue?.stop()
        sharedQueue = null
    }

    /**
     * Records this screen under back_to_element in the settings before closing the session store.
     */
    override fun onDetach() {
        super.onDetach()
        SESSION.dbUpdateSettings("PortfolioFragment", "back_to_element")
        SESSION.close()
    }

}
