/*
 * Runs the home tabs and the shared rate countdown. onCreateView builds one AssetsFragment per
 * settings row into a ViewPager, and may call onReload at once. onResume makes this instance the
 * one the companion's tick drives, and onPause releases it only if it is still that instance. Each
 * tick counts secondsLeft down unless paused, and calls onReload at zero. onReload posts an
 * encrypted get_assets_list request; on success it stores the list and its time in SessionDB, and
 * showOnline has every tab that has a view rebuild through reloadTab.
 */
package live.exrates.exrates.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.tabs.TabLayout

import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import digital.antera.libra.reference.Alert

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.ref.TypeAssets
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsFragment

import org.json.JSONObject

/**
 * The home screen: one tab (AssetsFragment) per TypeAssets.GetData row of the stored settings, and a
 * countdown that fetches new rates (get_assets_list) every UPDATE_SECONDS, or on reload. The countdown
 * state is shared, because AssetsAdapter pauses it through a HomeFragment of its own.
 */
class HomeFragment : Fragment() {
    private val secretKeyApi = AESEncryption.initSecretKey("API_PRIVATE_KEY", "bEUriFFlFzMKqk7qjCAxV84=")
    private val cipherText = "dzT9keDSD3bhS9D9p9L0lJ=="
    private lateinit var SESSION: SessionDB
    private lateinit var mList: ArrayList<HomeItem>

    companion object {
        const val UPDATE_SECONDS = 60
        // The instance whose view the tick updates; while it is null the tick returns before
        // posting itself again, which ends the tick chain.
        private var shown: HomeFragment? = null
        private var secondsLeft = UPDATE_SECONDS
        // Set and cleared through stopTimerForCalculator and startTimerForCalculator on any
        // instance; while true the tick neither counts down nor fetches, but still repaints the
        // countdown.
        private var paused = false
        private var handler = Handler(Looper.getMainLooper())
        // Made once, on first use, by onReload with the application context, then reused by every
        // instance.
        private var requestQueue: RequestQueue? = null
        private val tick: Runnable = object : Runnable {
            override fun run() {
                val home = shown ?: return
                // The && short-circuits, so a paused countdown is not decremented; from 1 the
                // decrement reaches 0, and onReload sets it back to UPDATE_SECONDS.
                if (!paused && --secondsLeft <= 0) home.onReload()
                home.showCountdown()
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        SESSION = SessionDB(requireContext())
        val data = SESSION.getOneData()
        // Only the first settings row is read; columns 4, 7, 11, 12 and 13 feed
        // TypeAssets.GetData.
        data.moveToFirst()
        val rows = TypeAssets().GetData(data.getString(4), data.getString(7), data.getString(11), data.getString(12), data.getString(13))
        val USE_SCREEN = data.getString(20)
        val DATETIME_UPDATE = data.getString(15)
        val ACTIVE_ASSETS = data.getString(4)
        val ASSETS_LIST = data.getString(7)
        data.close()

        mList = ArrayList()
        for (row in rows) {
            val fragment = AssetsFragment()
            fragment.arguments = Bundle().apply { putString("asset_id", row[0].toString()) }
            // row[1] is resolved as a string resource for the tab title.
            mList.add(HomeItem(row[0], getString(row[1]), fragment, row[2], row[3], row[4]))
        }
        val viewHome = view.findViewById<ViewPager>(R.id.view_home)
        viewHome.adapter = HomeAdapter(childFragmentManager, requireActivity(), mList)
        view.findViewById<TabLayout>(R.id.tab_home).setupWithViewPager(viewHome)
        // a tab shown again rebuilds its rows, so a change made on another tab (favourites) shows
        viewHome.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = reloadTab(mList[position].fragment as AssetsFragment)
        })
        view.findViewById<View>(R.id.progress_bar).visibility = View.GONE
        // dropLast(3) cuts the ":ss" seconds from the yyyy-MM-dd HH:mm:ss stamp that onReload
        // stores, leaving hours and minutes.
        view.findViewById<TextView>(R.id.text_update).text = DATETIME_UPDATE.dropLast(3)

        view.findViewById<View>(R.id.menu_drawer).setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        // screen mode: rows are picked for a shared picture (use_screen_active_assets) until it is turned off
        view.findViewById<View>(R.id.menu_more).setOnClickListener {
            // USE_SCREEN was read when this view was made, so the toggle flips that value; a new
            // HomeFragment is loaded so that its onCreateView reads the stored one.
            SESSION.dbUpdateSettings(if (USE_SCREEN == "0") "1" else "0", "use_screen")
            (requireActivity() as MainActivity).loadNavigation(HomeFragment(), "HOME")
        }
        view.findViewById<View>(R.id.reload).setOnClickListener { onReload() }
        // an asset the catalogue added has no rate stored yet: fetch them now
        if (ACTIVE_ASSETS.split(";").any { id -> id != "" && !ASSETS_LIST.contains("\"id\":\"$id\"") }) onReload()
        return view
    }

    override fun onResume() {
        super.onResume()
        shown = this
        paused = false
        secondsLeft = UPDATE_SECONDS
        showCountdown()
        // The old handler's pending tick is removed before the handler is replaced; otherwise two
        // tick chains would run and the countdown would drop two seconds each second.
        handler.removeCallbacks(tick)
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(tick, 1000)
    }

    override fun onPause() {
        // If another HomeFragment is already the shown one, pausing this instance leaves that
        // countdown running.
        if (shown === this) {
            shown = null
            handler.removeCallbacks(tick)
        }
        super.onPause()
    }

    /** The calculator is open: the countdown waits, so the rows do not change under the keypad. */
    fun stopTimerForCalculator() {
        paused = true
    }

    fun startTimerForCalculator() {
        paused = false
    }

    private fun showCountdown() {
        val view = view ?: return
        view.findViewById<TextView>(R.id.text_countdown).text = secondsLeft.toString()
        // Percent left, in integer steps: 45 seconds give 4500 / 60 = 75, and 59 give 98.
        view.findViewById<ProgressBar>(R.id.progress_bar_countdown).progress = secondsLeft * 100 / UPDATE_SECONDS
    }

    /** Fetches the user's asset list with current rates, stores it and rebuilds the shown tabs. */
    private fun onReload() {
        // Reset before the request, so the next automatic fetch is a full interval later whatever
        // the reply, and a manual reload restarts the countdown.
        secondsLeft = UPDATE_SECONDS
        // The application context is kept for the callbacks, which can run after the fragment is
        // detached, when requireContext would throw.
        val context = requireContext().applicationContext
        val data = SESSION.getOneData()
        data.moveToFirst()
        // the sets as stored here: the catalogue changes them on this device
        val dataJson = JSONObject().put("action", "get_assets_list").put("user_id", data.getString(2))
            .put("active_assets", data.getString(4)).put("favorite_assets", data.getString(11))
        data.close()
        // The envelope holds the encrypted payload under data and the platform number 1; the
        // reply's data field is decrypted with the same key and cipher text.
        val apiRequest = JSONObject().put("data", AESEncryption.encrypt2(dataJson.toString(), secretKeyApi, cipherText)).put("platform", 1)
        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", apiRequest,
            Response.Listener { response ->
                val responseRequest = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, cipherText).toString())
                if (responseRequest.getString("status") == "OK") {
                    // The result's assets_list replaces the stored list as text, which the tabs
                    // and the check in onCreateView read.
                    SESSION.dbUpdateSettings(responseRequest.getJSONObject("result").getJSONArray("assets_list").toString(), "assets_list")
                    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                    SESSION.dbUpdateSettings(now, "datetime_update")
                    showOnline(true, now)
                } else {
                    // A status other than OK leaves the stored list and update time as they were,
                    // and only shows a toast.
                    Alert().ToastError(context, "Technical error (CODE: 500:61 / Fragment: Home)")
                }
            }, Response.ErrorListener {
                // A network failure shows the offline banner, and the reload button for a manual
                // retry.
                showOnline(false, "")
            })
        (requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }).add(request)
    }

    private fun showOnline(online: Boolean, updated: String) {
        val view = view ?: return
        view.findViewById<View>(R.id.layout_text_offline).visibility = if (online) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.layout_text_update).visibility = if (online) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.reload).visibility = if (online) View.GONE else View.VISIBLE
        if (online) {
            view.findViewById<TextView>(R.id.text_update).text = updated.dropLast(3)
            // Every tab whose view exists is rebuilt from the newly stored list.
            for (item in mList) reloadTab(item.fragment as AssetsFragment)
        }
    }

    private fun reloadTab(fragment: AssetsFragment) {
        // A tab whose view has not been created, or is gone, is skipped.
        val tab = fragment.view ?: return
        val data = SESSION.getOneData()
        data.moveToFirst()
        val FORM_ASSET = data.getString(16)
        data.close()
        // The asset id comes from the tab's own asset_id view, and the form from settings column
        // 16.
        fragment.reloadView(tab, tab.parent as ViewGroup?, tab.findViewById<TextView>(R.id.asset_id).text.toString(),
            tab.findViewById(R.id.assets_list), FORM_ASSET, "", "", tab)
    }
}
