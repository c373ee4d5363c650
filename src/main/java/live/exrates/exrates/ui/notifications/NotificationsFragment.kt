/*
 * Shows the user's price alerts and deletes them, all through request. request adds the stored
 * user id, encrypts the action, posts it, and hands the decrypted result to a callback only when
 * the reply's status is OK and the fragment is still added. loadNotifications fetches every alert
 * and keeps those that match the chosen list in items, which the adapter shows and which click and
 * swipe positions index. A delete ends by loading again the list that show names, and onDestroy
 * stops the request queue.
 */
package live.exrates.exrates.ui.notifications

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import com.baoyz.swipemenulistview.SwipeMenuItem

import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import live.exrates.exrates.R
import live.exrates.exrates.databinding.FragmentNotificationsBinding
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB

import org.json.JSONObject

/**
 * The price alerts list: the user's alerts from the API through NotificationsAdapter, the active ones
 * (buttonNotificationActive) or the done ones (buttonNotificationNone). A row opens its details
 * (dialog_push_show); a row swiped to the left shows its delete item, which deletes that alert.
 */
class NotificationsFragment : Fragment() {
    private lateinit var binding: FragmentNotificationsBinding
    private val secretKeyApi = AESEncryption.initSecretKey("API_PRIVATE_KEY", "bEUriFFlFzMKqk7qjCAxV84=")
    private val cipherText = "dzT9keDSD3bhS9D9p9L0lJ=="
    /**
     * The list shown now, 0 or 1, so that a delete reloads the same one.
     */
    private var show = 0
    /**
     * Replaced, not cleared, on each load; positions from the list view index it because the
     * adapter is built from the same list.
     */
    private var items = ArrayList<NotificationsItem>()
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        binding.menuDrawer.setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        binding.buttonNotificationActive.setOnClickListener { loadNotifications(0) }
        binding.buttonNotificationNone.setOnClickListener { loadNotifications(1) }
        binding.notificationData.setOnItemClickListener { _, _, position, _ -> showDetails(items[position]) }
        binding.notificationData.setMenuCreator { menu ->
            menu.addMenuItem(SwipeMenuItem(requireContext()).apply {
                title = getString(R.string.label_btn_del)
                titleSize = 16
                titleColor = Color.WHITE
                background = ColorDrawable(resources.getColor(R.color.colorRedButton))
                // 90 dp in pixels: at density 2.0 the item is 180 px wide.
                width = (90 * resources.displayMetrics.density).toInt()
            })
        }
        binding.notificationData.setOnMenuItemClickListener { position, _, _ ->
            request(JSONObject().put("action", "delete_notification").put("id", items[position].id)) { loadNotifications(show) }
            false
        }
        // The active list is shown first.
        loadNotifications(0)
        return binding.root
    }

    /** Lists the alerts of status 0 (show 0) or the done ones (show 1). */
    private fun loadNotifications(show: Int) {
        this.show = show
        // The chosen list's button is shown at full opacity and the other is dimmed to 0.4.
        binding.buttonNotificationActive.alpha = if (show == 0) 1f else 0.4f
        binding.buttonNotificationNone.alpha = if (show == 1) 1f else 0.4f
        binding.progressBar.visibility = View.VISIBLE
        request(JSONObject().put("action", "get_notifications")) { result ->
            val list = result.getJSONArray("notifications")
            items = ArrayList()
            for (i in 0 until list.length()) {
                val o = list.getJSONObject(i)
                // The full reply is filtered here: show 0 keeps status 0 and show 1 keeps every
                // other status, so an alert of status 2 is kept for show 1 and skipped for show 0.
                if ((o.getInt("status") == 0) != (show == 0)) continue
                items.add(NotificationsItem(o.getInt("id"), o.getInt("user_id"), o.getString("rate"), o.getInt("greater"), o.getInt("status"),
                    o.getInt("asset_id"), o.getInt("asset_main"), o.getString("datetime"), o.getString("rate_current"), o.getString("datetime_sending"),
                    o.getString("type_id"), o.getString("name"), o.getString("main_name"), o.getString("subname"), o.getString("main_subname"),
                    o.getString("subname_ru"), o.getString("main_subname_ru"), o.getString("image_id"), o.getString("main_image_id"),
                    o.getString("currency_code"), o.getString("main_currency_code"), o.getString("country_code"), o.getString("main_country_code")))
            }
            // Each load sets a new adapter rather than updating the old one.
            binding.notificationData.adapter = NotificationsAdapter(requireActivity(), items, show)
            binding.progressBar.visibility = View.GONE
            binding.notificationNoData.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** The alert's target, direction and date, and the rate now (a done alert: the rate it reached, and when). */
    private fun showDetails(t: NotificationsItem) {
        val view = layoutInflater.inflate(R.layout.dialog_push_show, null)
        val data = SessionDB(requireContext()).getOneData()
        // Decimal places come from settings column 10, or 4 when no row is stored.
        val decimalPlaces = if (data.moveToFirst()) data.getInt(10) else 4
        data.close()
        // A type 1 alert is titled as a pair (main name, the linking word, then name); any other
        // type is titled by its name alone.
        view.findViewById<TextView>(R.id.title_push).text = if (t.type_id == "1") t.main_name + " " + getString(R.string.text_more_block_to) + " " + t.name else t.name
        view.findViewById<TextView>(R.id.currency_push).text = t.country_code
        // greater 1 shows the up arrow; any other value shows the down arrow.
        view.findViewById<ImageView>(R.id.greater_push).setImageResource(if (t.greater == 1) R.drawable.ic_rate_arrow_up else R.drawable.ic_rate_arrow_down)
        view.findViewById<TextView>(R.id.rate_push).text = Format().Decimal(t.rate.toDouble(), decimalPlaces)
        view.findViewById<TextView>(R.id.date_push).text = t.datetime
        view.findViewById<TextView>(R.id.currency_current_push).text = t.country_code
        view.findViewById<TextView>(R.id.rate_current_push).text = Format().Decimal(t.rate_current.toDouble(), decimalPlaces)
        view.findViewById<TextView>(R.id.date_current_push).text = t.datetime_sending
        AlertDialog.Builder(requireActivity()).setView(view).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Posts an action for the stored user; onOk gets the reply's result when its status is OK. */
    private fun request(dataJson: JSONObject, onOk: (JSONObject) -> Unit) {
        val data = SessionDB(requireContext()).getOneData()
        // The user id is added to the caller's object, and is empty when no settings row is
        // stored.
        dataJson.put("user_id", if (data.moveToFirst()) data.getString(2) else "")
        data.close()
        val apiRequest = JSONObject().put("data", AESEncryption.encrypt2(dataJson.toString(), secretKeyApi, cipherText)).put("platform", 1)
        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", apiRequest,
            Response.Listener { response ->
                if (!isAdded) return@Listener
                val reply = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, cipherText).toString())
                // Any other status, and any network error, is only logged with the action name,
                // and onOk does not run.
                if (reply.getString("status") == "OK") onOk(reply.getJSONObject("result"))
                else Log.e("LOGE", "NotificationsFragment ${dataJson.getString("action")}: ${reply.getString("status")}")
            }, Response.ErrorListener { error -> Log.e("LOGE", "NotificationsFragment ${dataJson.getString("action")}: $error") })
        // One queue per fragment, made on first use with the application context.
        val queue = requestQueue ?: Volley.newRequestQueue(requireContext().applicationContext).also { requestQueue = it }
        queue.add(request)
    }

    override fun onDestroy() {
        // Stopping the queue halts its dispatchers; setting it to null makes any later request
        // build a new queue.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }
}
