/*
 * Drives the asset browsing screens: onCreateView reads the "folders" argument and builds one of
 * four views. These are a top-level type grid filled from an encrypted server request, a source
 * grid built from a JSON array in the arguments, a single-source asset list with USD rates and
 * text search, or a ticker search list built from the stored session row. Each move between these
 * screens creates a new DisplayAssetsFragment through MainActivity.loadNavigation with a Bundle,
 * so titles, folder arrays and back targets travel as arguments rather than as shared state. On
 * the asset lists a tap adds or removes the asset id in the semicolon-separated ACTIVE_ASSETS
 * string and stores it through SessionDB; a removal also strips the id from FAVORITE_ASSETS. The
 * server calls share one lazily created Volley queue, send their encrypted JSON parameters in a
 * "data" field, and decrypt the "data" field of the reply.
 */
package live.exrates.exrates.ui.display_assets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import io.supercharge.shimmerlayout.ShimmerLayout

import java.util.ArrayList
import java.util.Locale

import javax.crypto.spec.SecretKeySpec

import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.assets.JsonAssetsList
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.ref.UID
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem

import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance serves one screen and is never reused for another. Navigation builds a fresh
 * instance through MainActivity.loadNavigation, so the fields below hold only the state of the
 * screen chosen in onCreateView.
 */
class DisplayAssetsFragment : Fragment() {

    /**
     * USER_ID through ASSET_MAIN cache columns of the SessionDB row read in getViewFind or
     * onShowAndSearchingAssets. ACTIVE_ASSETS and FAVORITE_ASSETS are semicolon-separated id
     * lists, for example "3;7;9", which the click handlers rewrite and write back through
     * dbUpdateSettings. USER_ID stays empty unless getViewFind ran, and onFindTickerAsset then
     * sends "-1" instead.
     */
    private var USER_ID = ""
    private var ACTIVE_ASSETS = ""
    private var LANG_APP = ""
    /**
     * JSON array text from the session row, parsed only by getViewFind to build the ticker search
     * list and to check tapped ids.
     */
    private var ASSETS_LIST = ""
    private var FAVORITE_ASSETS = ""
    private var ASSET_MAIN = ""
    /**
     * Created in onCreateView and created again in getViewFind and onShowAndSearchingAssets;
     * onDetach writes back_to_element through whichever instance is current and then closes it.
     */
    private lateinit var SESSION: SessionDB
    private lateinit var alertError: Alert
    /**
     * mList feeds the folder grid through mView and mAdapter. tList is the full asset list behind
     * tAdapter. sList is the filtered copy built by the search TextWatcher, assigned only once a
     * non-empty query has been typed.
     */
    private lateinit var mList: ArrayList<DisplayAssetsFoldersItem>
    private lateinit var tList: ArrayList<AssetsItem>
    private lateinit var sList: ArrayList<AssetsItem>
    private lateinit var mAdapter: DisplayAssetsFoldersAdapter
    private lateinit var tAdapter: DisplayAssetsAdapter
    private lateinit var mView: GridView
    private lateinit var tListView: ListView
    private lateinit var rTypeAssets: TypeAssets
    /**
     * Rates object from the get_asset_list_usd_rate response, keyed by asset id. loadJSONAssets
     * dereferences it with !!, so onGetAssetsListUsdRate must have stored it before any list
     * rebuild runs.
     */
    private var arrayUsdRate: JSONObject? = null
    /**
     * Key for every encrypt2 and decrypt2 call in this class. It is built when the fragment is
     * constructed, so each new instance created by navigation derives it again.
     */
    var secretKeyApi: SecretKeySpec = AESEncryption.initSecretKey("API_PRIVATE_KEY", "bEUriFFlFzMKqk7qjCAxV84=")
    private lateinit var UID: UID
    /**
     * Null until getRequestQueue first runs, and null again after onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Returns the cached queue, creating it from the given context on first use. All three server
     * requests go through it, so one Volley queue dispatches them until onDestroy stops it.
     */
    private fun getRequestQueue(context: Context): RequestQueue {
        return requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the container's context and dereferences container with !!, so this
        // fragment needs a parent container. The same container reference is captured by the click
        // listeners below for their InputMethodManager lookups.
        val view = LayoutInflater.from(container!!.context).inflate(R.layout.fragment_display_assets, container, false)
        // Lists and helpers are created anew on every view creation. tListView is bound here
        // because getView, getViewFind and the search handler all render into list_assets.
        SESSION = SessionDB(container.context)
        alertError = Alert()
        mList = ArrayList()
        tList = ArrayList()
        tListView = view.findViewById(R.id.list_assets)
        rTypeAssets = TypeAssets()
        UID = UID()
        /* Open navigation drawer */
        view.findViewById<ImageButton>(R.id.menu_drawer).setOnClickListener {
            (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
            // Hides any keyboard that the search field has open, using the field's window token,
            // so that it does not stay over the opened drawer.
            val imm: InputMethodManager =
                container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
        }

        /* Download animation */
        val mFolder = if (arguments?.getString("folders", "null") != "null") arguments?.getString("folders", "null") else "null"
        // mFolder is the "folders" argument, or the string "null" when that argument is absent,
        // because getString falls back to its default. "null" gives the top-level type grid and
        // "find" gives the ticker search list. Any other value must be JSON array text, whose
        // length below picks getView or getViewFolders.
        if (mFolder == "null") {
            // The top-level grid waits for a server reply, so the grid is hidden and six shimmer
            // placeholders animate. getViewTypes swaps them out only in its success path; on any
            // error they stay visible.
            view.findViewById<LinearLayout>(R.id.progress_bar).visibility = View.VISIBLE
            view.findViewById<GridView>(R.id.main_view).visibility = View.GONE
            view.findViewById<ShimmerLayout>(R.id.asset1_shimmer).startShimmerAnimation()
            view.findViewById<ShimmerLayout>(R.id.asset2_shimmer).startShimmerAnimation()
            view.findViewById<ShimmerLayout>(R.id.asset3_shimmer).startShimmerAnimation()
            view.findViewById<ShimmerLayout>(R.id.asset4_shimmer).startShimmerAnimation()
            view.findViewById<ShimmerLayout>(R.id.asset5_shimmer).startShimmerAnimation()
            view.findViewById<ShimmerLayout>(R.id.asset6_shimmer).startShimmerAnimation()
            /* Loading basic information */
            getViewTypes(view, container)
            return view
        } else {
            // The "find" marker comes from the top-level grid, where the tile for type id 100 gets
            // "find" instead of a server folder string.
            if (mFolder == "find") {
                getViewFind(view, container)
                return view
            }
            // Progress is shown for both remaining modes. getViewFolders hides it at once, while
            // in getView's path it is hidden only when the USD rate reply arrives.
            view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility = View.VISIBLE
            /* Separate folders */
            return if (JSONArray(arguments?.getString("folders", "null")).length() == 1) {
                // A one-element array is a single source and opens the asset list; two or more
                // elements open the source grid. The argument must parse as a JSON array,
                // otherwise the JSONArray constructor throws out of onCreateView.
                getView(view, container)
            } else {
                getViewFolders(view, container)
            }
        }
    }


    /**
     * Builds the top-level folder grid. It posts the encrypted active_exchange request and, on an
     * OK status, turns each entry of TypeAssets().GetPersonalDataTypes() into a tile whose folders
     * string comes from the reply. Tapping a tile opens a new fragment with that string, so the
     * reply decides whether the next screen is a source grid, a single list or the find screen.
     * Returns the view it was given.
     */
    private fun getViewTypes(view: View?, container: ViewGroup?): View? {
        /* Search field */
        view!!.findViewById<ImageButton>(R.id.button_search_open).setOnClickListener {
            // Opening search swaps the title for the search field, forces the keyboard up and
            // replaces the grid with list_assets.
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).requestFocus()
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
            view.findViewById<GridView>(R.id.main_view).visibility = View.GONE
            view.findViewById<ListView>(R.id.list_assets).visibility = View.VISIBLE
        }

        // Reverses the open listener step by step: title back, field cleared and hidden, keyboard
        // hidden, grid shown instead of the list.
        view.findViewById<ImageButton>(R.id.button_search_hide).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).setText("")
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
            view.findViewById<GridView>(R.id.main_view).visibility = View.VISIBLE
            view.findViewById<ListView>(R.id.list_assets).visibility = View.GONE
        }

        /* Show items */
        view.findViewById<LinearLayout>(R.id.layout_button_back).visibility = View.GONE
        // The top level has no back target, so the back row is hidden and the title is the menu
        // label.
        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.menu_display_assets)

        /* Send request parameters to the server */
        val jsonParams = JSONObject()
        // The request body {"action":"active_exchange"} is encrypted with secretKeyApi and a fixed
        // string argument and sent as the "data" field beside "platform". The reply's own "data"
        // field is decrypted with the same key and string.
        jsonParams.put("action", "active_exchange")
        val jsonObject = JSONObject()
        jsonObject.put(
            "data",
            AESEncryption.encrypt2(
                jsonParams.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="
            )
        )
        jsonObject.put("platform", 1)
        // container is dereferenced here; the returned queue is the shared one from
        // getRequestQueue.
        val queue = getRequestQueue(container!!.context)
        val jsonRequestListView = JsonObjectRequest(
            Request.Method.POST,
            "https://apiapprequest.example/dev.request.php",
            jsonObject,
            { response ->
                try {
                    // Two nested try blocks split the failures. Decryption or parsing of the reply
                    // ends in the outer catch (500:3), while a missing status or folder field ends
                    // in the inner one (500:2). A non-OK status gives 500:1 and a network error
                    // also gives 500:3. In every error case the grid is never filled.
                    val decryptedData = JSONObject(
                        AESEncryption.decrypt2(
                            response.get("data").toString(),
                            secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="
                        ).toString()
                    )
                    try {
                        val status = decryptedData.get("status").toString()
                        if (status == "OK") {
                            // GetPersonalDataTypes maps a type id to a map whose "folder", "name",
                            // "icon" and "bgcolor" entries are cast here to String and Int; a
                            // missing entry throws through !! into the inner catch. For each type
                            // other than 100, "folder" names a reply field whose string becomes
                            // the tile's folders value; type 100 gets "find".
                            val typeAssetsList = TypeAssets().GetPersonalDataTypes()!!
                            for ((mType, array) in typeAssetsList) {
                                val folders = if (mType != 100) {
                                    decryptedData.getString(array["folder"]!! as String).toString()
                                } else {
                                    "find"
                                }
                                // Tiles are appended in the map's iteration order, and the
                                // position in mList is the grid position the click listener reads.
                                mList.add(
                                    DisplayAssetsFoldersItem(
                                        mType,
                                        array["name"]!! as Int,
                                        array["icon"]!! as Int,
                                        array["bgcolor"]!! as Int,
                                        folders, "", "", "", "", "", ""
                                    )
                                )
                            }
                            // The adapter is created only after the loop, so a failure partway
                            // through leaves the grid empty rather than half filled.
                            mView = view.findViewById(R.id.main_view)
                            mAdapter =
                                DisplayAssetsFoldersAdapter(requireActivity() as Activity, mList)
                            mView.adapter = mAdapter
                            mAdapter.notifyDataSetChanged()
                            mView.onItemClickListener =
                                AdapterView.OnItemClickListener { _, _, position, _ ->
                                    val imm: InputMethodManager =
                                        container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(
                                        view.findViewById<EditText>(R.id.search_assets).windowToken,
                                        0
                                    )
                                    // The next screen gets the tile's folders string and this
                                    // screen's label as its back title. No title_main or
                                    // folders_main is passed, so a back press there reads them as
                                    // "null" and returns to this type grid.
                                    val arg = bundleOf(
                                        "title" to getString(mList[position].name),
                                        "folders" to mList[position].folders,
                                        "title_back" to getString(R.string.menu_display_assets),
                                        "source_show" to "true"
                                    )
                                    (activity as MainActivity).loadNavigation(
                                        DisplayAssetsFragment(), "DISPLAY", arg
                                    )
                                }
                            // Success path only: the placeholders give way to the filled grid.
                            view.findViewById<LinearLayout>(R.id.progress_bar).visibility =
                                View.GONE
                            view.findViewById<GridView>(R.id.main_view).visibility =
                                View.VISIBLE
                        } else {
                            alertError.ToastError(
                                container.context, "Technical error (CODE: 500:1 / Fragment: DisplayAssets)"
                            )
                        }
                    } catch (e: Exception) {
                        alertError.ToastError(
                            container.context,
                            "Technical error (CODE: 500:2 / Fragment: DisplayAssets) [${e}]"
                        )
                    }
                } catch (e: Exception) {
                    alertError.ToastError(
                        container.context, "Technical error (CODE: 500:3 / Fragment: DisplayAssets) [${e}]"
                    )
                }
            },
            {
                // Volley error callback; the error object is not included in the message.
                alertError.ToastError(
                    container.context, "Technical error (CODE: 500:3 / Fragment: DisplayAssets)"
                )
            })
        // The request runs asynchronously, so the lines below run before the reply and the method
        // returns right away.
        queue.add(jsonRequestListView)
        // Both search buttons are hidden on the top-level grid.
        view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
        view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.GONE
        return view
    }


    /**
     * Builds the source grid from the JSON array in the "folders" argument, with no server
     * request. Each element becomes a tile. Tapping one opens a new fragment with a one-element
     * array, which onCreateView routes to getView, and passes title_main and folders_main along so
     * that screen's back button can return here.
     */
    private fun getViewFolders(view: View?, container: ViewGroup?): View? {
        /* Search field */
        view!!.findViewById<ImageButton>(R.id.button_search_open).setOnClickListener {
            // Same open and hide behaviour as in getViewTypes; both buttons are hidden again at
            // the end of this method.
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).requestFocus()
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
            view.findViewById<GridView>(R.id.main_view).visibility = View.GONE
            view.findViewById<ListView>(R.id.list_assets).visibility = View.VISIBLE
        }

        view.findViewById<ImageButton>(R.id.button_search_hide).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).setText("")
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
            view.findViewById<GridView>(R.id.main_view).visibility = View.VISIBLE
            view.findViewById<ListView>(R.id.list_assets).visibility = View.GONE
        }


        /* Show items */
        view.findViewById<LinearLayout>(R.id.layout_button_back).visibility = View.VISIBLE
        /* Click back navigation */
        view.findViewById<LinearLayout>(R.id.layout_button_back).setOnClickListener {
            // Going back passes no folders, so the new fragment sees "null" and shows the
            // top-level type grid.
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
            val arg = bundleOf(
                "source_show" to "true"
            )
            (activity as MainActivity).loadNavigation(DisplayAssetsFragment(), "DISPLAY", arg)
        }
        // title and title_back default to "", so !! fails only when the fragment has no arguments;
        // onCreateView routes here only when folders was present.
        view.findViewById<TextView>(R.id.title).text = arguments?.getString("title", "")!!
        view.findViewById<TextView>(R.id.title_back).text =
            arguments?.getString("title_back", "")!!

        // No request is needed here, so the progress bar shown by onCreateView is hidden at once.
        view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility = View.GONE
        view.findViewById<GridView>(R.id.main_view).visibility = View.VISIBLE

        // Re-reads the argument that onCreateView already checked; at this point it is JSON array
        // text with two or more elements.
        val mFolders = if (arguments?.getString("folders", "null") != "null") arguments?.getString("folders", "null") else "null"
        val folders = JSONArray(mFolders)

        /* Display items */
        for (i in 0 until folders.length()) {
            // Backgrounds alternate in pairs by position: 0 uses item1, 1 and 2 item2, 3 and 4
            // item1, 5 and 6 item2, 7 and 8 item1, 9 and 10 item2. Every index from 11 on uses
            // item1.
            val setBGColor = when (i) {
                1, 2, 5, 6, 9, 10 -> R.drawable.color_grid_item2
                else -> R.drawable.color_grid_item1
            }
            // Each element must contain name, type_id, image_url, source, source_abb and
            // source_id. getString throws JSONException for a missing key, and nothing in this
            // method catches it.
            val name = folders.getJSONObject(i).getString("name").toString()
            val typeId = folders.getJSONObject(i).getString("type_id").toString()
            val imageUrl = folders.getJSONObject(i).getString("image_url").toString()
            val source = folders.getJSONObject(i).getString("source").toString()
            val sourceAbb = folders.getJSONObject(i).getString("source_abb").toString()
            val sourceId = folders.getJSONObject(i).getString("source_id").toString()
            // Source tiles pass 0 or "" for the type, name resource, icon and folders slots, and
            // carry the server strings in the last six arguments instead.
            mList.add(
                DisplayAssetsFoldersItem(
                    0, 0, 0, setBGColor, "", name, typeId, imageUrl, source, sourceAbb, sourceId
                )
            )
        }
        mView = view.findViewById(R.id.main_view)
        mAdapter = DisplayAssetsFoldersAdapter(requireActivity() as Activity, mList)
        mView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        mView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
            // Wrapping only the tapped element in a new array makes its length 1, which sends the
            // next fragment to getView; for example, tapping position 2 of a five-element array
            // passes just that element.
            val jsonArray = JSONArray()
            jsonArray.put(folders.get(position))

            // The next screen's title is looked up from the element's source_id through
            // TypeAssets, not taken from its name field.
            val nameSource = TypeAssets().GetSourceName(
                JSONObject(folders.get(position).toString()).getString("source_id"),
                (activity as MainActivity) as Activity
            )

            // title_main and folders_main carry this grid's title and full array, so getView's
            // back button can rebuild this exact grid. title_back shows this screen's title, and
            // source_show "false" goes to the adapter.
            val arg = bundleOf(
                "title" to nameSource,
                "folders" to jsonArray.toString(),
                "title_main" to arguments?.getString("title", "null"),
                "folders_main" to arguments?.getString("folders", "null"),
                "title_back" to arguments?.getString("title", "")!!,
                "source_show" to "false",
            )

            (activity as MainActivity).loadNavigation(DisplayAssetsFragment(), "DISPLAY", arg)
        }


        val mainType =
            JSONArray(if (arguments?.getString("folders", "null") != "null") arguments?.getString(
                "folders", "null"
            ) else "null").getJSONObject(0).getInt("type_id")

        // The search buttons are hidden on the source grid as well.
        view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
        view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.GONE
        return view
    }


    /**
     * Builds the single-source asset list. It sets up back navigation and the search field, then
     * hands the folder object to onShowAndSearchingAssets, which loads the assets, fetches their
     * USD rates and wires up search and activation.
     */
    private fun getView(view: View, container: ViewGroup?): View {
        // folders is the first object of the array, which onCreateView only sends here when the
        // array has exactly one element; it is null only when the argument is absent.
        val folders =
            if (arguments?.getString("folders", "null") != "null") JSONArray(
                arguments?.getString("folders", "null")
            ).getJSONObject(0)
            else null

        // The back row is shown on this screen because there is always a grid to return to.
        view.findViewById<LinearLayout>(R.id.layout_button_back).visibility = View.VISIBLE

        /* Click back navigation */
        view.findViewById<LinearLayout>(R.id.layout_button_back).setOnClickListener {
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
            // Back returns to the grid that getViewFolders recorded in title_main and
            // folders_main. When this screen was opened straight from the top-level grid those
            // keys are absent, getString yields "null", and the new fragment shows the type grid
            // instead.
            val arg = bundleOf(
                "title" to arguments?.getString("title_main", "null"),
                "folders" to arguments?.getString("folders_main", "null"),
                "title_back" to getString(R.string.menu_display_assets),
                "source_show" to "true"
            )
            (activity as MainActivity).loadNavigation(DisplayAssetsFragment(), "DISPLAY", arg)
        }
        view.findViewById<TextView>(R.id.title).text = arguments?.getString("title", "")!!
        view.findViewById<TextView>(R.id.title_back).text =
            arguments?.getString("title_back", "")!!
        /* Search field */
        view.findViewById<ImageButton>(R.id.button_search_open).setOnClickListener {
            // Unlike the grid screens, opening search leaves list_assets as it is, because the
            // list itself is what the TextWatcher filters.
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).requestFocus()
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                view.findViewById<EditText>(R.id.search_assets), 0
            )
        }

        // Clearing the text here fires onTextChanged with an empty string, which rebuilds the full
        // list inside onShowAndSearchingAssets.
        view.findViewById<ImageButton>(R.id.button_search_hide).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).setText("")
            val imm: InputMethodManager =
                container?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
        }

        // Because the folder object is non-null, loadJSONAssets filters by its type_id and
        // source_id and ignores the type value -1. "show" makes the list visible once the rate
        // reply arrives.
        onShowAndSearchingAssets(view, container, folders, -1, "show")

        return view
    }


    /**
     * Builds the ticker search screen. It loads the session row, lists the assets from its stored
     * asset list with active ones first, and lets the check button send the typed ticker to
     * onFindTickerAsset. Taps on this list toggle activation, checked against the ids in the
     * stored list.
     */
    private fun getViewFind(view: View, container: ViewGroup?): View? {
        // A new SessionDB replaces the one from onCreateView. The loop keeps the values of the
        // last row the cursor returns and leaves the fields unchanged if it returns none.
        SESSION = SessionDB(container!!.context)
        val data = SESSION.getOneData()
        while (data.moveToNext()) {
            USER_ID = data.getString(2)
            ACTIVE_ASSETS = data.getString(4)
            LANG_APP = data.getString(6)
            ASSETS_LIST = data.getString(7)
            ASSET_MAIN = data.getString(8)
            FAVORITE_ASSETS = data.getString(11)
        }
        data.close()

        // The search hint asks for a ticker here, since the typed text is sent to the server
        // rather than matched locally.
        view.findViewById<EditText>(R.id.search_assets).hint =
            getString(R.string.text_find_by_ticker)
        // Back uses title_main and folders_main, which the top-level grid never passes for the
        // "find" tile, so the new fragment falls back to the type grid.
        view.findViewById<LinearLayout>(R.id.layout_button_back).visibility = View.VISIBLE
        /* Click back navigation */
        view.findViewById<LinearLayout>(R.id.layout_button_back).setOnClickListener {
            val imm: InputMethodManager =
                container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
            val arg = bundleOf(
                "title" to arguments?.getString("title_main", "null"),
                "folders" to arguments?.getString("folders_main", "null"),
                "title_back" to getString(R.string.menu_display_assets),
                "source_show" to "true"
            )
            (activity as MainActivity).loadNavigation(DisplayAssetsFragment(), "DISPLAY", arg)
        }
        view.findViewById<TextView>(R.id.title).text = arguments?.getString("title", "")!!
        view.findViewById<TextView>(R.id.title_back).text =
            arguments?.getString("title_back", "")!!
        /* Search field */
        view.findViewById<ImageButton>(R.id.button_search_open).setOnClickListener {
            // The ticker check button is visible only while the search field is open; the hide
            // listener removes it again.
            view.findViewById<ImageButton>(R.id.button_search_ticket_check).visibility =
                View.VISIBLE
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.search_assets).requestFocus()
            val imm: InputMethodManager =
                container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                view.findViewById<EditText>(R.id.search_assets), 0
            )
        }

        view.findViewById<ImageButton>(R.id.button_search_hide).setOnClickListener {
            view.findViewById<ImageButton>(R.id.button_search_ticket_check).visibility =
                View.GONE
            view.findViewById<LinearLayout>(R.id.layout_title).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_open).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_search_hide).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).visibility = View.GONE
            view.findViewById<EditText>(R.id.search_assets).setText("")
            val imm: InputMethodManager =
                container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.findViewById<EditText>(R.id.search_assets).windowToken, 0
            )
        }

        // Sending a lookup hides the list and the button and shows progress. onFindTickerAsset
        // restores the button and hides progress in both its OK and NO_DATA branches, and shows
        // the list again only on OK.
        view.findViewById<ImageButton>(R.id.button_search_ticket_check).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility = View.VISIBLE
            view.findViewById<ListView>(R.id.list_assets).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.button_search_ticket_check).visibility =
                View.GONE
            onFindTickerAsset(container.context, view)
        }

        // Parsing ASSETS_LIST, the active id list and each element's fields all happen inside this
        // try. Bad stored data therefore ends in the 500:101 toast, and the list is not built.
        try {
            val folders = JSONArray(ASSETS_LIST)

            /* Move to the beginning of the list */
            val activeAssetsList = ArrayList<Int>()
            // Splitting on ";" and skipping empty pieces turns "3;7" into [3, 7] and "" into an
            // empty list; a piece that is not an integer throws.
            for (i in ACTIVE_ASSETS.split(";")) {
                if (i != "") activeAssetsList.add(i.toInt())
            }

            for (i in 0 until folders.length()) {
                val id = folders.getJSONObject(i).getString("id").toString()
                val name = folders.getJSONObject(i).getString("name").toString()
                val subname = folders.getJSONObject(i).getString("subname").toString()
                val subnameRu = folders.getJSONObject(i).getString("subname_ru").toString()
                val typeId = folders.getJSONObject(i).getString("type_id").toString()
                val imageId = folders.getJSONObject(i).getString("image_id").toString()
                val countryCode = folders.getJSONObject(i).getString("country_code").toString()
                val sourceId = folders.getJSONObject(i).getString("source_id").toString()
                val mt4symbol = folders.getJSONObject(i).getString("mt4_symbol").toString()
                /* Move to the beginning of the list */
                val activeAsset: Int = if (activeAssetsList.contains(id.toInt())) {
                    1
                } else {
                    0
                }
                // Rows built here carry "" as usd_rate because this mode sends no rate request.
                // activeAsset is 1 for ids found in activeAssetsList and 0 otherwise. Each element
                // needs id, name, subname, subname_ru, type_id, image_id, country_code, source_id
                // and mt4_symbol.
                tList.add(
                    AssetsItem(
                        id,
                        name,
                        subname,
                        subnameRu,
                        typeId,
                        imageId,
                        "",
                        countryCode,
                        sourceId,
                        "",
                        activeAsset,
                        0,
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }


            /* Move to the beginning of the list */
            tList = ArrayList(tList.sortedByDescending { it.active_asset })
            // tList has just been replaced with a sorted copy. sortedByDescending is stable, so
            // active rows come first and each group keeps its stored order; for example, flags
            // [0,1,0,1] give rows 2, 4, 1, 3. The click listener indexes this same tList, so its
            // positions match the adapter.
            tAdapter = DisplayAssetsAdapter(requireActivity() as Activity, tList, "${arguments?.getString("source_show", "null")}")
            tListView.adapter = tAdapter
            tAdapter.notifyDataSetChanged()

            // The list replaces the progress bar only after the adapter is bound.
            view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility = View.GONE
            view.findViewById<ListView>(R.id.list_assets).visibility = View.VISIBLE

            // A tap toggles activation of the tapped row. The main asset cannot be toggled, and
            // any other id must also appear in the stored asset list before anything changes.
            tListView.onItemClickListener =
                AdapterView.OnItemClickListener { _, view1, position, _ ->
                    val assetId = tList[position].id.toString()
                    /* Main assets currency */
                    if (assetId == ASSET_MAIN) {
                        Alert().Snackbar(view, getString(R.string.error_disable_main_asset), "")
                    } else {
                        // idAsset stays 0 unless the tapped id is found in folders, and 0 skips
                        // the toggle entirely.
                        var idAsset = 0
                        for (i in 0 until folders.length()) {
                            val assetItem = folders.get(i) as JSONObject
                            /* Search ID asset */
                            if (assetId == assetItem.getString("id")) {
                                idAsset = assetId.toInt()
                            }
                        }
                        if (idAsset != 0) {
                            // The row's check_asset_value text holds "0" or "1" and chooses
                            // between add and remove. After a successful write the handler sets it
                            // and the check icon to the new state, so the next tap on that row
                            // goes the other way.
                            when (view1.findViewById<TextView>(R.id.check_asset_value).text.toString().toInt()) {
                                0 -> {
                                    /* Add */
                                    if (!ACTIVE_ASSETS.split(";").toTypedArray().contains("$idAsset")) {
                                        ACTIVE_ASSETS = if (ACTIVE_ASSETS == "") {
                                            "$ACTIVE_ASSETS$idAsset"
                                        } else {
                                            "$ACTIVE_ASSETS;$idAsset"
                                        }
                                        /* Update active assets */
                                        if (SESSION.dbUpdateSettings(ACTIVE_ASSETS, "active_asset")) {
                                            view1.findViewById<ImageView>(R.id.check_asset).visibility = View.VISIBLE
                                            view1.findViewById<TextView>(R.id.check_asset_value).text = "1"
                                        }
                                    }
                                }
                                else -> {
                                    /* Delete */
                                    val assets = ACTIVE_ASSETS.split(";").toTypedArray()
                                    // Removal rebuilds the string without idAsset, putting ";"
                                    // only between kept ids; removing 7 from "3;7;9" gives "3" and
                                    // then "3;9".
                                    ACTIVE_ASSETS = ""
                                    var added = 0
                                    for (i in 0 until assets.size) {
                                        if (assets[i].toInt() == idAsset) {
                                            assets.drop(i)
                                        } else {
                                            if (added != 0) ACTIVE_ASSETS =
                                                "$ACTIVE_ASSETS;"
                                            ACTIVE_ASSETS = ACTIVE_ASSETS + assets[i]
                                            added++
                                        }
                                    }

                                    /* Update active assets */
                                    if (SESSION.dbUpdateSettings(ACTIVE_ASSETS, "active_asset")) {
                                        // The row shows as unchecked only once the write has
                                        // succeeded.
                                        view1.findViewById<ImageView>(R.id.check_asset).visibility = View.GONE
                                        view1.findViewById<TextView>(R.id.check_asset_value).text = "0"

                                        /* remove in favorite asset */
                                        if (FAVORITE_ASSETS != "") {
                                            // Deactivating also removes the id from
                                            // FAVORITE_ASSETS with the same join rule; for
                                            // example, "7;9" without 7 becomes "9". This second
                                            // write runs only after the first one succeeded.
                                            if (FAVORITE_ASSETS.split(";").toTypedArray()
                                                    .contains("$idAsset")
                                            ) {
                                                var favorites = ""
                                                var kept = 0
                                                for (favorite in FAVORITE_ASSETS.split(";").toTypedArray()) {
                                                    if (favorite != "$idAsset") {
                                                        if (kept != 0) favorites = "$favorites;"
                                                        favorites += favorite
                                                        kept++
                                                    }
                                                }
                                                FAVORITE_ASSETS = favorites
                                                if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                                                    Alert().Loge("$idAsset")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            alertError.ToastError(
                container.context,
                "Technical error (CODE: 500:101 / Fragment: DisplayAssets) [${e}]"
            )
        }
        return view
    }


    /**
     * Loads the session row, fetches the asset list for the folder's source and starts the USD
     * rate request that fills the list, then attaches the search TextWatcher and the activation
     * click listener. Both listeners are attached before the rate reply arrives. Exceptions during
     * this setup end in the 500:10 toast; exceptions raised later inside the listeners do not pass
     * through this try.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onShowAndSearchingAssets(
        view: View, container: ViewGroup?, Jsons: JSONObject?, type: Int, op: String
    ) {
        try {
            // Reads only the columns this mode needs; as in getViewFind, the last row returned
            // wins.
            SESSION = SessionDB(container!!.context)
            val data = SESSION.getOneData()
            while (data.moveToNext()) {
                ACTIVE_ASSETS = data.getString(4)
                LANG_APP = data.getString(6)
                ASSET_MAIN = data.getString(8)
                FAVORITE_ASSETS = data.getString(11)
            }
            data.close()

            /* Download data from the server */
            val id = "${Jsons?.getString("source_id")}".toInt()
            // jsonAssetList is captured by both listeners: the click handler checks tapped ids
            // against it, and a cleared search rebuilds the list from it.
            val jsonAssetList = JsonAssetsList().getJson(container.context, id)
            // The rate request is asynchronous, so tList stays empty until its reply runs
            // loadJSONAssets.
            onGetAssetsListUsdRate(container.context, view, jsonAssetList, Jsons, type, op)
            /* Searching for assets */
            view.findViewById<EditText>(R.id.search_assets)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {}
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int, count: Int, after: Int
                    ) {
                    }

                    // Each change with non-empty text filters tList into a new sList behind a new
                    // adapter. The shown list then indexes sList, which the click handler
                    // recognises by checking the same text.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (s.toString() != "") {
                            sList = ArrayList()
                            for (i in tList) {
                                // The text searched joins the ticker with a second part: for
                                // type_id 1 the CurrencyName string resource for that ticker, for
                                // ru_RU subname_ru, otherwise subname. Matching is a lower-case
                                // substring test, so the query "eur" matches a row named "EUR".
                                val cName: String = if (i.type_id.toInt() == 1) i.name + getString(
                                    CurrencyName().getName(
                                        i.name
                                    )
                                )
                                else if (LANG_APP == "ru_RU") i.name + i.subname_ru
                                else i.name + i.subname
                                val name = cName.lowercase(Locale.ROOT)
                                val search = s.toString().lowercase(Locale.ROOT)
                                Log.e("LOGE", "$name--$search")
                                // Matching rows are copied field by field, except the tenth
                                // argument, which is set to "".
                                if (cName.lowercase(Locale.ROOT)
                                        .contains(s.toString().lowercase(Locale.ROOT))
                                ) sList.add(
                                    AssetsItem(
                                        i.id,
                                        i.name,
                                        i.subname,
                                        i.subname_ru,
                                        i.type_id,
                                        i.image_id,
                                        i.usd_rate,
                                        i.country_code,
                                        i.source_id,
                                        "",
                                        i.active_asset,
                                        i.sort_asset,
                                        i.stat_hour,
                                        i.stat_day,
                                        i.stat_week,
                                        i.tick,
                                        i.updated
                                    )
                                )
                            }
                            // activity!! throws if the fragment is detached when the text changes.
                            tAdapter = DisplayAssetsAdapter(activity!!,
                                sList, "${arguments?.getString("source_show", "null")}")
                            tListView.adapter = tAdapter
                            tAdapter.notifyDataSetChanged()
                        } else {
                            // An empty query rebuilds the full list. tList is cleared first
                            // because loadJSONAssets only appends, and the rates already stored in
                            // arrayUsdRate are reused rather than requested again.
                            tList.clear()
                            loadJSONAssets(view, jsonAssetList, Jsons, type)
                        }
                    }
                })

            /* Click on element list */
            tListView.onItemClickListener =
                AdapterView.OnItemClickListener { _, view2, position, _ ->
                    var assetId = ""
                    // The search text decides which list the position refers to: an empty field
                    // means the adapter shows tList, otherwise it shows the sList built by the
                    // TextWatcher.
                    var priceUsd = 0.0

                    /* Get data in list of origin */
                    if (view.findViewById<EditText>(R.id.search_assets).text.toString() == "") {
                        assetId = tList[position].id.toString()
                        val activeAsset = tList[position].active_asset
                        priceUsd = tList[position].usd_rate.toDouble()
                    }

                    /* Get data in search list */
                    else {
                        assetId = sList[position].id.toString()
                        val activeAsset = sList[position].active_asset
                        priceUsd = sList[position].usd_rate.toDouble()
                    }

                    /* Pair does not trade */
                    if (priceUsd == 0.0) {
                        // A usd_rate of 0.0 marks an asset that is not traded, and the snackbar is
                        // shown in place of the toggle.
                        Alert().Snackbar(view, getString(R.string.text_not_traded_desc), "")
                    } else {
                        /* Main assets currency */
                        if (assetId == ASSET_MAIN) {
                            // The main asset cannot be deactivated, so it is rejected before any
                            // id lookup.
                            Alert().Snackbar(view, getString(R.string.error_disable_main_asset), "")
                        } else {
                            var idAsset = 0
                            // idAsset stays 0 when no element of jsonAssetList has the tapped id,
                            // and 0 skips the toggle.
                            for (i in 0 until jsonAssetList.length()) {
                                val assetItem = jsonAssetList.get(i) as JSONObject
                                /* Search ID asset */
                                if (assetId == assetItem.getString("id")) {
                                    idAsset = assetId.toInt()
                                }
                            }
                            if (idAsset != 0) {
                                // As in getViewFind, the row's "0" or "1" text picks add or
                                // remove.
                                when (view2.findViewById<TextView>(R.id.check_asset_value).text.toString().toInt()) {
                                    0 -> {
                                        /* Add */
                                        if (!ACTIVE_ASSETS.split(";".toRegex()).toTypedArray()
                                                .contains("$idAsset")
                                        ) {
                                            // Adding appends idAsset only when it is not already
                                            // present. If the write fails, the handler returns
                                            // before touching the row or rebuilding the list, even
                                            // though ACTIVE_ASSETS already holds the new string.
                                            ACTIVE_ASSETS = if (ACTIVE_ASSETS == "") {
                                                "$ACTIVE_ASSETS$idAsset"
                                            } else {
                                                "$ACTIVE_ASSETS;$idAsset"
                                            }
                                            /* Update active assets */
                                            if (!SESSION.dbUpdateSettings(ACTIVE_ASSETS, "active_asset")) {
                                                return@OnItemClickListener
                                            }
                                            view2.findViewById<ImageView>(R.id.check_asset).visibility = View.VISIBLE
                                            view2.findViewById<TextView>(R.id.check_asset_value).text = "1"
                                        }
                                    }
                                    else -> {
                                        /* Delete */
                                        val assets = ACTIVE_ASSETS.split(";".toRegex()).toTypedArray()
                                        // Removal rebuilds the string without idAsset, with ";"
                                        // only between kept ids; "3;7;9" without 7 becomes "3;9".
                                        ACTIVE_ASSETS = ""
                                        var added = 0
                                        for (i in 0 until assets.size) {
                                            if (assets[i].toInt() == idAsset) {
                                                assets.drop(i)
                                            } else {
                                                if (added != 0) ACTIVE_ASSETS =
                                                    "$ACTIVE_ASSETS;"
                                                ACTIVE_ASSETS = ACTIVE_ASSETS + assets[i]
                                                added++
                                            }
                                        }
                                        /* Update active assets */
                                        if (!SESSION.dbUpdateSettings(ACTIVE_ASSETS, "active_asset")) {
                                            // A failed write returns before the row, the favorites
                                            // and the list are changed.
                                            return@OnItemClickListener
                                        }
                                        view2.findViewById<ImageView>(R.id.check_asset).visibility = View.GONE
                                        view2.findViewById<TextView>(R.id.check_asset_value).text = "0"

                                        /* edit in favorite asset */
                                        if (FAVORITE_ASSETS != "") {
                                            // A deactivated asset is also dropped from
                                            // FAVORITE_ASSETS, using the same join rule as above.
                                            if (FAVORITE_ASSETS.split(";").toTypedArray()
                                                    .contains("$idAsset")
                                            ) {
                                                var favorites = ""
                                                var kept = 0
                                                for (favorite in FAVORITE_ASSETS.split(";").toTypedArray()) {
                                                    if (favorite != "$idAsset") {
                                                        if (kept != 0) favorites = "$favorites;"
                                                        favorites += favorite
                                                        kept++
                                                    }
                                                }
                                                FAVORITE_ASSETS = favorites
                                                if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                                                    Alert().Loge("$idAsset")
                                                }
                                            }
                                        }
                                    }
                                }

                                /* UPDATE LIST ASSETS */
                                if (view.findViewById<EditText>(R.id.search_assets).text.toString() == "") {
                                    // With no search text, the list is rebuilt so the toggled row
                                    // moves into or out of the active group, and then scrolled to
                                    // the top. During a search only the tapped row's check state
                                    // changes.
                                    tList.clear()
                                    loadJSONAssets(view, jsonAssetList, Jsons, type)
                                    tListView.smoothScrollToPosition(0)
                                }
                            }
                        }
                    }
                }

        } catch (e: Exception) {
            alertError.ToastError(
                container!!.context,
                "Technical error (CODE: 500:10 / Fragment: DisplayAssets) [${e}]"
            )
        }
    }


    /**
     * Requests USD rates for the folder's source and, on an OK status, stores them in arrayUsdRate
     * and fills the list through loadJSONAssets. op "show" reveals the list; any other op hides
     * both progress and list.
     */
    private fun onGetAssetsListUsdRate(
        context: Context, view: View, jsonSuccess: JSONArray, Jsons: JSONObject?,
        type: Int, op: String
    ) {
        // The source id again comes from the folder object, and the parameters are encrypted the
        // same way as in getViewTypes.
        val source = "${Jsons?.getString("source_id")}".toInt()
        val jsonParams = JSONObject()
        jsonParams.put("action", "get_asset_list_usd_rate")
        jsonParams.put("source_id", source)
        val jsonObject = JSONObject()
        jsonObject.put(
            "data",
            AESEncryption.encrypt2(
                jsonParams.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="
            )
        )
        jsonObject.put("platform", 1)
        val queue = getRequestQueue(context)
        val jsonRequestUpdatePriceAsset = JsonObjectRequest(
            Request.Method.POST,
            "https://apiapprequest.example/dev.request.php",
            jsonObject,
            { success ->
                try {
                    // Decryption or parsing failures give 500:13. Field access errors, and any
                    // exception raised by loadJSONAssets, give 500:12. A status other than OK
                    // gives 500:11, and a network error gives 500:13.
                    val result = JSONObject(
                        "${
                            AESEncryption.decrypt2(
                                success.get("data").toString(),
                                secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="
                            )
                        }"
                    )
                    try {
                        val status = result.get("status").toString()
                        if (status == "OK") {
                            // result must be a JSON object; loadJSONAssets reads it as a map from
                            // asset id to an object holding usd_rate. A failed cast lands in the
                            // inner catch.
                            arrayUsdRate = result.get("result") as JSONObject
                            /* Search loading */
                            if (op == "show") {
                                view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility =
                                    View.GONE
                                view.findViewById<ListView>(R.id.list_assets).visibility =
                                    View.VISIBLE
                            } else {
                                view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility =
                                    View.GONE
                                view.findViewById<ListView>(R.id.list_assets).visibility =
                                    View.GONE
                            }
                            // The list is built only after the rates are stored, because every row
                            // reads its rate from arrayUsdRate.
                            loadJSONAssets(view, jsonSuccess, Jsons, type)
                        } else {
                            alertError.ToastError(
                                context, "Technical error (CODE: 500:11 / Fragment: DisplayAssets)"
                            )
                        }
                    } catch (e: Exception) {
                        alertError.ToastError(
                            context,
                            "Technical error (CODE: 500:12 / Fragment: DisplayAssets) [${e}]"
                        )
                    }
                } catch (e: Exception) {
                    alertError.ToastError(
                        context, "Technical error (CODE: 500:13 / Fragment: DisplayAssets) [${e}]"
                    )
                }
            },
            {
                alertError.ToastError(
                    context,
                    "Technical error (CODE: 500:13 / Fragment: DisplayAssets)"
                )
            })
        queue.add(jsonRequestUpdatePriceAsset)
    }


    /**
     * Appends an AssetsItem to tList for each element of jsonSuccess that passes the filter, then
     * replaces tList with an active-first copy and binds a new adapter. Nothing here clears tList,
     * so each caller clears it first or starts from an empty list.
     */
    private fun loadJSONAssets(view: View, jsonSuccess: JSONArray, Jsons: JSONObject?, type: Int) {
        /* Positions of the group titles */
        val titleArrayList = ArrayList<Int>()
        /* Move to the beginning of the list */
        val activeAssetsList = ArrayList<Int>()
        // Active ids are parsed as in getViewFind: empty pieces are skipped and non-integer pieces
        // throw.
        for (i in ACTIVE_ASSETS.split(";")) {
            if (i != "") activeAssetsList.add(i.toInt())
        }

        // lastTypeId starts at 0, so a first row of type 1 gets a group header.
        var lastTypeId = 0
        for (i in 0 until jsonSuccess.length()) {
            val id = jsonSuccess.getJSONObject(i).getString("id").toString()
            val name = jsonSuccess.getJSONObject(i).getString("name").toString()
            val subname = jsonSuccess.getJSONObject(i).getString("subname").toString()
            val subnameRu = jsonSuccess.getJSONObject(i).getString("subname_ru").toString()
            val typeId = jsonSuccess.getJSONObject(i).getString("type_id").toString()
            val imageId = jsonSuccess.getJSONObject(i).getString("image_id").toString()
            val countryCode = jsonSuccess.getJSONObject(i).getString("country_code").toString()
            val sourceId = jsonSuccess.getJSONObject(i).getString("source_id").toString()
            val mt4symbol = jsonSuccess.getJSONObject(i).getString("mt4_symbol").toString()
            // Every element's id must have an entry in arrayUsdRate: get throws JSONException for
            // a missing id, and !! throws if no rate reply has been stored yet. The rate is read
            // for every element, including ones the filter then skips.
            val usdrate =
                JSONObject(arrayUsdRate!!.get(id).toString()).getString("usd_rate").toString()

            /* Move to the beginning of the list */
            val activeAsset: Int = if (activeAssetsList.contains(id.toInt())) {
                1
            } else {
                0
            }

            // Three filters apply. A non-null folder object keeps rows matching both its type_id
            // and its source_id. Without one, type -1 keeps every row and adds group headers, and
            // any other type keeps only rows of that type_id.
            if (Jsons == null) {
                if (type == -1) {
                    // A header goes in when the type id is exactly one more than the previous
                    // row's: types 1,1,2,3 get headers before the first 1, 2 and 3, while a jump
                    // from 1 to 3 gets none. The header passes "-1" as source_id and, as its tenth
                    // argument, the group title from GetDataGroup("show_groups") at index typeId -
                    // 1.
                    if (lastTypeId == typeId.toString().toInt() - 1) {
                        titleArrayList.add(titleArrayList.size + i)
                        tList.add(
                            AssetsItem(
                                "",
                                "",
                                "",
                                "",
                                "1",
                                "US",
                                "",
                                "",
                                "-1",
                                getString(rTypeAssets.GetDataGroup("show_groups")[typeId.toString()
                                    .toInt() - 1][1]),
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
                    // lastTypeId is updated for every row in this mode, headers excluded, so the
                    // comparison above always looks at the previous real asset.
                    lastTypeId = typeId.toString().toInt()
                    tList.add(
                        AssetsItem(
                            id,
                            name,
                            subname,
                            subnameRu,
                            typeId,
                            imageId,
                            usdrate,
                            countryCode,
                            sourceId,
                            "",
                            activeAsset,
                            0,
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                } else {
                    /* ===============================TYPE_ID===========================*/
                    if (typeId.toInt() == type) {
                        tList.add(
                            AssetsItem(
                                id,
                                name,
                                subname,
                                subnameRu,
                                typeId,
                                imageId,
                                usdrate,
                                countryCode,
                                sourceId,
                                "",
                                activeAsset,
                                0,
                                "",
                                "",
                                "",
                                "",
                                ""
                            )
                        )
                    }
                }
            } else {
                /* ===============================TYPE_ID + SOURCE_ID===========================*/
                if (typeId == Jsons.getString("type_id") && sourceId == Jsons.getString("source_id")) {
                    // Both comparisons are plain string equality, so the values must be written
                    // identically in the asset list and in the folder object.
                    tList.add(
                        AssetsItem(
                            id,
                            name,
                            subname,
                            subnameRu,
                            typeId,
                            imageId,
                            usdrate,
                            countryCode,
                            sourceId,
                            "",
                            activeAsset,
                            0,
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                }
            }
        }


        /* Move to the beginning of the list */
        tList = ArrayList(tList.sortedByDescending { it.active_asset })
        // A new adapter is built on every call, with source_show passed as text, "null" when the
        // argument is absent.
        tAdapter = DisplayAssetsAdapter(requireActivity() as Activity, tList, "${arguments?.getString("source_show", "null")}")
        tListView.adapter = tAdapter
        tAdapter.notifyDataSetChanged()
    }


    /**
     * Sends the typed ticker as a find_ticker_asset request. On OK it replaces tList with the
     * result rows, each carrying its own usd_rate, active ones first, and sets a click listener
     * that toggles activation against the result ids. NO_DATA only restores the button and
     * progress state.
     */
    private fun onFindTickerAsset(context: Context, view: View) {
        val search = view.findViewById<EditText>(R.id.search_assets).text.toString()
        /* Send request parameters to the server */
        val userID = if (USER_ID == "") "-1" else USER_ID
        val jsonParams = JSONObject()
        jsonParams.put("action", "find_ticker_asset")
        jsonParams.put("user_id", userID)
        jsonParams.put("find_ticker", search)
        val jsonObject = JSONObject()
        jsonObject.put(
            "data",
            AESEncryption.encrypt2(
                jsonParams.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="
            )
        )
        jsonObject.put("platform", 1)
        // Uses the shared queue, so several lookups sent in a row are all dispatched, and each
        // reply rebuilds tList in the order it arrives.
        val queue = getRequestQueue(context)
        val jsonRequestFindAsset = JsonObjectRequest(
            Request.Method.POST,
            "https://apiapprequest.example/dev.request.php",
            jsonObject,
            { response ->
                val decryptedData = JSONObject(
                    "${
                        AESEncryption.decrypt2(
                            response.get("data").toString(),
                            secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="
                        )
                    }"
                )
                try {
                    // OK, NO_DATA and any other status each take their own branch. A missing
                    // status field, like any exception thrown in the branches, ends in 500:42.
                    when (decryptedData.get("status").toString()) {
                        "OK" -> {
                            // The OK branch first restores the check button, hides progress and
                            // shows the list, so these stay in place even if parsing the result
                            // then fails into 500:201.
                            view.findViewById<ImageButton>(R.id.button_search_ticket_check).visibility =
                                View.VISIBLE
                            view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility =
                                View.GONE
                            view.findViewById<ListView>(R.id.list_assets).visibility =
                                View.VISIBLE
                            try {
                                // tList is replaced rather than cleared, and the listener below
                                // reads this new list.
                                tList = ArrayList()
                                val array =
                                    JSONArray("${decryptedData.get("result").toString()}")

                                /* Move to the beginning of the list */
                                val activeAssetsList = ArrayList<Int>()
                                for (i in ACTIVE_ASSETS.split(";")) {
                                    if (i != "") activeAssetsList.add(i.toInt())
                                }

                                for (i in 0 until array.length()) {
                                    val id = array.getJSONObject(i).getString("id").toString()
                                    val name = array.getJSONObject(i).getString("name").toString()
                                    val subname =
                                        array.getJSONObject(i).getString("subname").toString()
                                    val subnameRu =
                                        array.getJSONObject(i).getString("subname_ru").toString()
                                    val typeId =
                                        array.getJSONObject(i).getString("type_id").toString()
                                    val imageId =
                                        array.getJSONObject(i).getString("image_id").toString()
                                    val countryCode =
                                        array.getJSONObject(i).getString("country_code").toString()
                                    val sourceId =
                                        array.getJSONObject(i).getString("source_id").toString()
                                    val mt4symbol =
                                        array.getJSONObject(i).getString("mt4_symbol").toString()
                                    // Unlike loadJSONAssets, each result row carries its own
                                    // usd_rate, so no rate request or arrayUsdRate entry is needed
                                    // here.
                                    val usdrate =
                                        array.getJSONObject(i).getString("usd_rate").toString()

                                    /* Move to the beginning of the list */
                                    val activeAsset: Int = if (activeAssetsList.contains(id.toInt())) {
                                        1
                                    } else {
                                        0
                                    }

                                    tList.add(
                                        AssetsItem(
                                            id,
                                            name,
                                            subname,
                                            subnameRu,
                                            typeId,
                                            imageId,
                                            usdrate,
                                            countryCode,
                                            sourceId,
                                            "",
                                            activeAsset,
                                            0,
                                            "",
                                            "",
                                            "",
                                            "",
                                            ""
                                        )
                                    )
                                }

                                /* Move to the beginning of the list */
                                tList = ArrayList(tList.sortedByDescending { it.active_asset })
                                tAdapter = DisplayAssetsAdapter(requireActivity() as Activity, tList, "${arguments?.getString("source_show", "null")}")
                                tListView.adapter = tAdapter
                                tAdapter.notifyDataSetChanged()

                                // This listener replaces the one set in getViewFind, so after a
                                // lookup, taps check ids against this reply's array rather than
                                // the stored asset list. The add, remove and favorite logic is the
                                // same as there.
                                tListView.onItemClickListener =
                                    AdapterView.OnItemClickListener { _, view1, position, _ ->
                                        val assetId = tList[position].id.toString()
                                        /* Main assets currency */
                                        if (assetId == ASSET_MAIN) {
                                            Alert().Snackbar(view, getString(R.string.error_disable_main_asset), "")
                                        } else {
                                            var idAsset = 0
                                            for (i in 0 until array.length()) {
                                                val assetItem = array.get(i) as JSONObject
                                                /* Search ID asset */
                                                if (assetId == assetItem.getString("id")) {
                                                    idAsset = assetId.toInt()
                                                }
                                            }
                                            if (idAsset != 0) {
                                                when (view1.findViewById<TextView>(R.id.check_asset_value).text.toString().toInt()) {
                                                    0 -> {
                                                        /* Add */
                                                        if (!ACTIVE_ASSETS.split(";").toTypedArray().contains("$idAsset")) {
                                                            ACTIVE_ASSETS = if (ACTIVE_ASSETS == "") {
                                                                "$ACTIVE_ASSETS$idAsset"
                                                            } else {
                                                                "$ACTIVE_ASSETS;$idAsset"
                                                            }
                                                            /* Update active assets */
                                                            if (SESSION.dbUpdateSettings(
                                                                    ACTIVE_ASSETS, "active_asset")
                                                            ) {
                                                                view1.findViewById<ImageView>(R.id.check_asset).visibility = View.VISIBLE
                                                                view1.findViewById<TextView>(R.id.check_asset_value).text = "1"
                                                            }
                                                        }
                                                    }
                                                    else -> {
                                                        /* Delete */
                                                        val assets = ACTIVE_ASSETS.split(";").toTypedArray()
                                                        ACTIVE_ASSETS = ""
                                                        var added = 0
                                                        for (i in 0 until assets.size) {
                                                            if (assets[i].toInt() == idAsset) {
                                                                assets.drop(i)
                                                            } else {
                                                                if (added != 0) ACTIVE_ASSETS = "$ACTIVE_ASSETS;"
                                                                ACTIVE_ASSETS = ACTIVE_ASSETS + assets[i]
                                                                added++
                                                            }
                                                        }

                                                        /* Update active assets */
                                                        if (SESSION.dbUpdateSettings(ACTIVE_ASSETS, "active_asset")) {
                                                            view1.findViewById<ImageView>(R.id.check_asset).visibility = View.GONE
                                                            view1.findViewById<TextView>(R.id.check_asset_value).text = "0"
                                                            /* edit in favorite asset */
                                                            if (FAVORITE_ASSETS != "") {
                                                                if (FAVORITE_ASSETS.split(";").toTypedArray().contains("$idAsset")) {
                                                                    var favorites = ""
                                                                    var kept = 0
                                                                    for (favorite in FAVORITE_ASSETS.split(";").toTypedArray()) {
                                                                        if (favorite != "$idAsset") {
                                                                            if (kept != 0) favorites = "$favorites;"
                                                                            favorites += favorite
                                                                            kept++
                                                                        }
                                                                    }
                                                                    FAVORITE_ASSETS = favorites
                                                                    if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                                                                        Alert().Loge("$idAsset")
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            } catch (e: Exception) {
                                alertError.ToastError(
                                    context,
                                    "Technical error (CODE: 500:201 / Fragment: DisplayAssets) [${e}]"
                                )
                            }
                        }
                        "NO_DATA" -> {
                            // The list hidden when the check was pressed stays hidden, so an empty
                            // lookup shows no rows until a later OK reply.
                            view.findViewById<ImageButton>(R.id.button_search_ticket_check).visibility =
                                View.VISIBLE
                            view.findViewById<LinearLayout>(R.id.progress_bar_asset).visibility =
                                View.GONE
                            Log.e("LOGE", "NO_DATA")
                        }
                        else -> {
                            // Any other status only shows the toast; progress and the check button
                            // keep the state set when the check was pressed.
                            alertError.ToastError(
                                context,
                                "Technical error (CODE: 500:41 / Fragment: DisplayAssets)"
                            )
                        }
                    }
                } catch (e: Exception) {
                    alertError.ToastError(
                        context,
                        "Technical error (CODE: 500:42 / Fragment: DisplayAssets) [${e}]"
                    )
                }
            },
            {
                alertError.ToastError(
                    context,
                    "Technical error (CODE: 500:43 / Fragment: DisplayAssets)"
                )
            })
        queue.add(jsonRequestFindAsset)
    }


    /**
     * Stops the shared queue and drops the reference; a later getRequestQueue call would build a
     * new one.
     */
    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }


    /**
     * Records this screen under back_to_element and then closes the session helper. SESSION is
     * lateinit and set in onCreateView, so that must have run before this point.
     */
    override fun onDetach() {
        super.onDetach()
        /* Remember this screen for back navigation */
        SESSION.dbUpdateSettings("DisplayAssetsFragment", "back_to_element")
        SESSION.close()
    }
}
