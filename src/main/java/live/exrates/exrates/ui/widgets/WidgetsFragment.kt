/*
 * Lists the placed rate widgets with current rates. On each resume, loadWidgets gets the widget
 * ids from AppWidgetManager, rebuilds a WidgetsItem for each from its SharedPreferences entries
 * and, if any exist, posts one encrypted Volley request covering all their asset ids. The reply is
 * decrypted, checked for status OK, keyed by id and passed with the items to WidgetsAdapter. A
 * failure or an empty widget list shows the no-data view instead.
 */
package live.exrates.exrates.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import live.exrates.exrates.R
import live.exrates.exrates.databinding.FragmentWidgetsBinding
import live.exrates.exrates.widgets.RateWidget
import live.exrates.exrates.widgets.RateWidgetConfig

import org.json.JSONObject

/**
 * The widgets list: a preview card per placed rate widget (WidgetsAdapter), with the rates of its
 * assets fetched as the widget fetches them. Refreshed on resume, so an edit shows on return.
 */
class WidgetsFragment : Fragment() {
    private lateinit var binding: FragmentWidgetsBinding
    private val cipherText = "dzQ3bmFBZ1kyS3R4c0R2eQ=="
    /**
     * secretKey and cipherText are passed together to both encrypt2 and decrypt2, so the request
     * and the response use the same pair.
     */
    private val secretKey = AESEncryption.initSecretKey("EXRATES_PRIVATE_KEY_1.2", "bEUriFFlFzMKqk7qjCAxV84=")
    /**
     * Null until the first request. It is then kept across resumes so one queue serves every
     * reload, and it is cleared in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWidgetsBinding.inflate(inflater, container, false)
        binding.menuDrawer.setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadWidgets()
    }

    override fun onDestroy() {
        // Stopping the queue halts further dispatch. A response that still arrives after detaching
        // is dropped by the listener's isAdded check.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun loadWidgets() {
        val config = RateWidgetConfig()
        val context = requireContext()
        val widgetPreferences = context.getSharedPreferences(config.WIDGET_PREFERENCES, Context.MODE_PRIVATE)
        val items = ArrayList<WidgetsItem>()
        for (id in AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, RateWidget::class.java))) {
            // A widget with no saved asset list is skipped. Missing other entries fall back to "",
            // transparency 10 and color 1.
            val assets = widgetPreferences.getString(config.WIDGET_STRING_ARRAY + id, null) ?: continue
            items.add(WidgetsItem(id, assets,
                widgetPreferences.getString(config.WIDGET_STRING_ARRAY_MAIN + id, "")!!,
                widgetPreferences.getString(config.WIDGET_DECIMAL_PLACES + id, "")!!,
                widgetPreferences.getInt(config.WIDGET_TRANSPARENCY + id, 10),
                widgetPreferences.getInt(config.WIDGET_COLOR + id, 1)))
        }
        // No request is sent without widgets, so the progress bar is hidden here directly.
        if (items.isEmpty()) {
            binding.progressBar.visibility = View.GONE
            binding.widgetsData.visibility = View.GONE
            binding.widgetsNoData.visibility = View.VISIBLE
            return
        }

        val dataJson = JSONObject().apply {
            put("action", "get_asset_list_for_rate_widget")
            // Each widget adds its asset ids and then its quote ids, and the widgets are joined
            // with commas. For example, assets "3,5" with mains "1,1" plus a second widget "7"/"2"
            // give "3,5,1,1,7,2". Repeated ids are sent as they are.
            put("assets_id", items.joinToString(",") { it.asset_array + "," + it.main_asset_array })
        }
        val apiRequest = JSONObject().apply {
            put("data", AESEncryption.encrypt2(dataJson.toString(), secretKey, cipherText))
            put("platform", 1)
        }
        val request = JsonObjectRequest(Request.Method.POST, "https://api.widget.example/dev.request.php", apiRequest,
            Response.Listener { response ->
                if (!isAdded) return@Listener
                try {
                    // The reply's payload is encrypted under "data". Decrypting it with the same
                    // pair gives the JSON text holding status and result.
                    val responseRequest = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKey, cipherText).toString())
                    // Any status other than OK becomes an exception, so it ends in the same
                    // no-data path as a parse failure.
                    if (responseRequest.get("status").toString() != "OK") throw IllegalStateException(responseRequest.get("status").toString())
                    // Rates keyed by id, as WidgetsAdapter reads them; every returned id goes in assets_id
                    val result = responseRequest.getJSONArray("result")
                    val arrayUsdRate = JSONObject()
                    for (i in 0 until result.length()) arrayUsdRate.put(result.getJSONObject(i).getString("id"), result.getJSONObject(i))
                    // The last argument is built from the ids the server returned, taken from the
                    // map's keys, not from the ids that were requested.
                    binding.widgetsData.adapter = WidgetsAdapter(requireActivity(), items, 0, arrayUsdRate, arrayUsdRate.keys().asSequence().joinToString(","))
                    binding.progressBar.visibility = View.GONE
                    binding.widgetsNoData.visibility = View.GONE
                    binding.widgetsData.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Log.e("LOGE", "WidgetsFragment get_asset_list_for_rate_widget: $e")
                    binding.progressBar.visibility = View.GONE
                    binding.widgetsData.visibility = View.GONE
                    binding.widgetsNoData.visibility = View.VISIBLE
                }
            }, Response.ErrorListener { error -> Log.e("LOGE", "WidgetsFragment get_asset_list_for_rate_widget: $error") })
        (requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }).add(request)
    }
}
