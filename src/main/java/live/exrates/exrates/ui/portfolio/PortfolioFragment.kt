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

/**
 * Portfolio screen. It loads the stored settings and wires the add, cases and list buttons that
 * redraw the portfolio list.
 */
class PortfolioFragment : Fragment() {

    private var ALERT = Alert()
    var arrayUsdRate: JSONObject? = null

    private lateinit var SESSION : SessionDB

    private var rTypeAssets: TypeAssets? = null
    private var mAdapter: PortfolioAdapter? = null
    private var mList: ArrayList<PortfolioItem>? = null
    private var mListView: GridView? = null
    private var tAdapter: PortfolioAssetsAdapter? = null
    private var tList: ArrayList<AssetsItem>? = null
    private var tListView: ListView? = null
    private var aAdapter: PortfolioTransAdapter? = null
    private var aList: ArrayList<PortfolioTransItem>? = null
    private var aListView: ListView? = null
    private var sList: ArrayList<AssetsItem>? = null

    private var mMoreBehavior: BottomSheetBehavior<*>? = null

    private var VIEW: View? = null

    // Initializing Session Settings

    private var USER_ID = ""
    private var EMAIL = ""
    private var LANG_APP = ""
    var DECIMAL_PLACES = ""

    private var PORTFOLIO_SORT_CENDING = ""
    private var PORTFOLIO_SORT_STATUS = ""

    private var PORTFOLIO_VIEW = ""

    private var FORM_ASSET = ""

    private var aSum: Double? = 0.0
    private var dateAndTime: Calendar = Calendar.getInstance()

    lateinit var secretKeyApi: SecretKeySpec

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Throws if the fragment is created without a parent container; the same container is
        // later passed to the list and add handlers.
        val context: Context = container!!.context
        SESSION = SessionDB(context)

        // Columns of the stored settings row
        val oneData: Cursor = SESSION.getOneData()
        // Every row is read, so if several rows exist the last one wins. With no rows, the
        // settings stay as empty strings.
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

        secretKeyApi = AESEncryption.initSecretKey("EXRATES_PRIVATE_KEY_1.2", "SECRET_KEY_PLACEHOLDER")

        // The view is not attached here (attachToRoot is false); the fragment manager attaches the
        // returned view.
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_portfolio, container, false)
        VIEW = view
        onGetAssetsListUsdRate(container.context, -1)

        // This calls the private two-argument getView below, not Fragment.getView().
        return getView(view, container)

    }

    /**
     * Wires the buttons and draws the list once, using the ids held in the portfolio_id and
     * currency_id text fields.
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

        // toInt() throws NumberFormatException if the field text is not a plain integer, such as
        // when it is empty.
        val portfolioId : Int = view.findViewById<TextView>(R.id.portfolio_id)
            .text.toString().toInt()

        val portfolioName : String  = getString(R.string.menu_case)
        val currencyId : Int  = view.findViewById<TextView>(R.id.currency_id)
            .text.toString().toInt()

        val currencyName : String = view.findViewById<TextView>(R.id.currency_name)
            .text.toString()

        showPortfolioList(view, container, portfolioId, portfolioName, currencyId, currencyName )

        // cases/list view control
        if (PORTFOLIO_VIEW == "0"){
            view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.GONE
        } else {
            view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.GONE
        }

        view.findViewById<ImageButton>(R.id.button_view_cases)
            .setOnClickListener {
                // The setting is saved first. The in-memory value and the buttons change only when
                // the save returns true, so the screen never disagrees with the stored view mode.
                if (SESSION
                    .dbUpdateSettings("0", "portfolio_view")){
                    PORTFOLIO_VIEW = "0"
                    view.findViewById<ImageButton>(R.id.button_view_cases).visibility = View.GONE
                    view.findViewById<ImageButton>(R.id.button_view_list).visibility = View.VISIBLE

                    // The ids are read again at click time, so the redraw uses the fields' current
                    // text rather than the values from creation.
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

}
