package live.exrates.exrates

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.theartofdev.edmodo.cropper.CropImage
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ui.chat.ListChatFragment
import org.json.JSONObject

import live.exrates.exrates.databinding.ActivityMainBinding
import live.exrates.exrates.ui.about.AboutFragment
import live.exrates.exrates.ui.settings.SettingsFragment
import live.exrates.exrates.ui.widgets.WidgetsFragment
import live.exrates.exrates.ui.portfolio.PortfolioFragment
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.login.LoginFragment
import live.exrates.exrates.ui.profile.ProfileFragment
import live.exrates.exrates.ui.convert.ConvertFragment
import live.exrates.exrates.ui.display_assets.DisplayAssetsFragment
import live.exrates.exrates.ui.home.HomeFragment
import live.exrates.exrates.ui.notifications.NotificationsFragment

/**
 * Hosts the screens in frame_layout, with the drawer (nav_view, opening at END) and the bottom bar.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var requestQueue: RequestQueue? = null

    // Chat pushes (FireBaseMessaging): a new message reloads the chat list on screen and the unread count.
    private val chatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val list = supportFragmentManager.findFragmentByTag("CHAT_LIST") as? ListChatFragment
            if (intent.action == "notification_chat_list" && list?.view != null) list.onReloadChatList(list.requireView(), null)
            onChatCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<View>(R.id.bottom_nav_convert).setOnClickListener { loadNavigation(ConvertFragment(), "CONVERT") }
        findViewById<View>(R.id.bottom_nav_case).setOnClickListener { loadNavigation(PortfolioFragment(), "PortfolioFragment") }
        findViewById<View>(R.id.bottom_nav_home).setOnClickListener { loadNavigation(HomeFragment(), "HOME") }
        if (savedInstanceState == null) loadNavigation(HomeFragment(), "HOME")
        // Pushes (FireBaseMessaging) are dropped without POST_NOTIFICATIONS: asked for once, at the start.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
        findViewById<View>(R.id.bottom_nav_chat).setOnClickListener { loadNavigation(ListChatFragment(), "CHAT_LIST") }
        LocalBroadcastManager.getInstance(this).registerReceiver(chatReceiver,
            IntentFilter("notification_chat_list").apply { addAction("notification_chat_count") })
        findViewById<View>(R.id.bottom_nav_menu).setOnClickListener { binding.drawerLayout.openDrawer(Gravity.END) }
        binding.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // the catalogue's root: its category grid
                R.id.nav_display_assets -> loadNavigation(DisplayAssetsFragment(), "DISPLAY", bundleOf("source_show" to "true"))
                R.id.nav_settings -> loadNavigation(SettingsFragment(), "SETTINGS")
                R.id.nav_about -> loadNavigation(AboutFragment(), "ABOUT")
                R.id.nav_widgets -> loadNavigation(WidgetsFragment(), "WIDGETS")
                R.id.nav_notifications -> loadNavigation(NotificationsFragment(), "NOTIFICATIONS")
                // the account: the profile when signed in (SessionDB auth = 1), else the sign-in / registration
                R.id.nav_login -> loadNavigation(if (SessionDB(this).use { db -> db.getOneData().use { c -> c.moveToFirst() && c.getString(0) == "1" } }) ProfileFragment() else LoginFragment(), "ACCOUNT")
            }
            binding.drawerLayout.closeDrawer(Gravity.END)
            true
        }
    }

    /** Shows fragment in frame_layout, with bundle as its arguments. */
    fun loadNavigation(fragment: Fragment, tag: String, bundle: Bundle? = null) {
        if (bundle != null) fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment, tag).commit()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver)
        requestQueue?.stop()
        super.onDestroy()
    }

    // The cropper answers the activity; the message screen that started it takes the result.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            supportFragmentManager.findFragmentByTag("CHAT_MESSAGE")?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The unread messages of all the user's chats on the chat button's badge (hidden at 0). */
    private fun onChatCount() {
        val session = SessionDB(this).getOneData()
        val userId = if (session.moveToFirst()) session.getString(2) else "-1"
        session.close()
        val key = AESEncryption.initSecretKey("API_SECRET_PLACEHOLDER", "bEUssPMmMgDDzr5muZEtV02=")
        val body = JSONObject().put("action", "chat_get_all").put("user_id", userId)
        val data = JSONObject().put("data", AESEncryption.encrypt2(body.toString(), key, "dzT9keDSD3bhS9D9p9L0lJ==")).put("platform", 1)
        (requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }).add(JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data, { response ->
            val result = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), key, "dzT9keDSD3bhS9D9p9L0lJ=="))
            if (result.get("status").toString() == "OK") {
                val chats = result.getJSONArray("result")
                val count = (0 until chats.length()).sumOf { chats.getJSONObject(it).getString("count_no_read").toInt() }
                val badge = findViewById<TextView>(R.id.notification_count)
                badge.text = count.toString()
                badge.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }, { Alert().Loge("MainActivity chat count: $it") }))
    }
}
