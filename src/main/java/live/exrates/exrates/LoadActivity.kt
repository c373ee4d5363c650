/*
 * Starts the app. Unless offline, it reads the stored session row, applies its language, then
 * posts an encrypted open_app request carrying that row and the push token. An OK reply is written
 * through SessionDB, stamped with the time, and the next screen opens. Any failure shows a reload
 * button that runs the same path again.
 */
package live.exrates.exrates

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import digital.antera.libra.reference.Alert

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import live.exrates.exrates.databinding.ActivityLoadBinding
import live.exrates.exrates.ref.LanguagesList
import live.exrates.exrates.ref.LocaleCustom
import live.exrates.exrates.service.FireBaseDB
import live.exrates.exrates.service.SessionDB

import org.json.JSONObject

/**
 * Start screen: asks the API for the user's settings row and the asset list, stores them with
 * SessionDB.dbOpenApp, then opens the onboarding (first time) or the main screen.
 */
class LoadActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoadBinding
    private lateinit var SESSION: SessionDB
    /**
     * The same key text, salt and IV as CoreLibra's request, derived again for each activity
     * instance.
     */
    private val secretKeyApi = AESEncryption.initSecretKey("API_PRIVATE_KEY", "bEUriFFlFzMKqk7qjCAxV84=")
    private val cipherText = "dzT9keDSD3bhS9D9p9L0lJ=="
    /**
     * Created on the first request and stopped with the activity.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SESSION = SessionDB(this)
        // Reload repeats the whole path, including the offline check.
        binding.buttonReloadApp.setOnClickListener { openApp() }
        openApp()
    }

    override fun onDestroy() {
        // The queue belongs to this activity, so it is stopped and dropped here.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun openApp() {
        // No network: the offline screen shows the rates stored by the last start.
        if (!isOnline(this)) {
            startActivity(Intent(this, OfflineActivity::class.java))
            finish()
            return
        }
        binding.progressBarLoad.visibility = View.VISIBLE
        binding.textReloadApp.visibility = View.GONE
        binding.buttonReloadApp.visibility = View.GONE

        // Row 1 of the session table, if the app was opened before: columns as SessionDB creates them.
        val row = JSONObject()
        // Defaults for a first start: AUTH "0", the device language through LocaleCustom,
        // onboarding status "0".
        var AUTH = "0"
        var LANG_APP = LocaleCustom().get(Locale.getDefault().language)
        var ONBOARGINS_STATUS = "0"
        val data = SESSION.getOneData()
        // exists later chooses between update and insert in dbOpenApp.
        val exists = data.moveToFirst()
        if (exists) {
            // AUTH, LANG_APP and ONBOARGINS_STATUS come from columns 0, 6 and 23; the columns put
            // into row are sent back to the server.
            AUTH = data.getString(0)
            LANG_APP = data.getString(6)
            ONBOARGINS_STATUS = data.getString(23)
            row.put("user_id", data.getString(2)).put("email", data.getString(3))
                .put("active_assets", data.getString(4)).put("amount_main", data.getString(5))
                .put("asset_main", data.getString(8)).put("reset_amount", data.getString(9))
                .put("favorite_assets", data.getString(11))
        }
        data.close()
        // The stored language is applied before the request, so the screen opened next uses it.
        applyLanguage(LanguagesList().getLocaleByLanguage(LANG_APP))

        // The push token FireBaseMessaging stored ("" until there is one): the server addresses pushes by it.
        val token = FireBaseDB(this).dbSelectOnce()
        // With no stored row, the request carries only action, language and token.
        val dataJson = row.put("action", "open_app").put("language", LANG_APP).put("token", if (token.moveToFirst()) token.getString(1) else "")
        token.close()
        val apiRequest = JSONObject().apply {
            put("data", AESEncryption.encrypt2(dataJson.toString(), secretKeyApi, cipherText))
            put("platform", 1)
        }
        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", apiRequest,
            Response.Listener { response ->
                try {
                    val responseRequest = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, cipherText))
                    // A status other than OK is thrown, so the catch below shows reload just as it
                    // does for a parse error.
                    if (responseRequest.get("status").toString() != "OK") throw IllegalStateException(responseRequest.get("status").toString())
                    val result = responseRequest.getJSONObject("result")
                    // The server's user and assets_list are stored, with the AUTH read from the
                    // row passed along unchanged.
                    SESSION.dbOpenApp(if (exists) "update" else "insert", result.getJSONObject("user"), LANG_APP, result.getJSONArray("assets_list"), AUTH)
                    // Formatted with Locale.US so the stored time has ASCII digits whatever
                    // language is active.
                    SESSION.dbUpdateSettings(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()), "datetime_update")
                    next(ONBOARGINS_STATUS)
                } catch (e: Exception) {
                    Alert().Loge("LoadActivity open_app: $e")
                    showReload()
                }
            }, Response.ErrorListener { error ->
                Alert().Loge("LoadActivity open_app: $error")
                // Network and HTTP errors only log and show the reload button.
                showReload()
            })
        (requestQueue ?: Volley.newRequestQueue(applicationContext).also { requestQueue = it }).add(request)
    }

    // The onboarding comes back here with onboarding_status = "1"; until then it is shown first.
    private fun next(onboarginsStatus: String) {
        // Onboarding opens only when the stored status is "0" and the intent has no
        // onboarding_status "1". For example, on a first start (status "0", no extra)
        // OnboardingActivity opens.
        val target = if (onboarginsStatus == "0" && intent.getStringExtra("onboarding_status") != "1") OnboardingActivity::class.java
                     else MainActivity::class.java
        startActivity(Intent(this, target))
        // finish, so Back does not return to the loading screen.
        finish()
    }

    private fun showReload() {
        binding.progressBarLoad.visibility = View.GONE
        binding.textReloadApp.visibility = View.VISIBLE
        binding.buttonReloadApp.visibility = View.VISIBLE
    }

    // The same check as MessageChatFragment's
    @Suppress("DEPRECATION")
    private fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // No active network counts as offline; otherwise isConnected decides.
        return if (activeNetwork == null) {
            false
        } else activeNetwork.isConnected
    }

    @Suppress("DEPRECATION")
    private fun applyLanguage(language: String) {
        val locale = LocaleCustom().locale(language)
        Locale.setDefault(locale)
        // Both the activity's and the application's resources get the locale, so strings read
        // through either context use it.
        for (res in listOf(resources, applicationContext.resources)) {
            res.configuration.setLocale(locale)
            res.updateConfiguration(res.configuration, res.displayMetrics)
        }
    }
}
