/*
 * Fills a home-screen rate widget with converted rates. For each widget id, updateAppWidget reads
 * that widget's asset ids, quote-asset ids, decimal places, transparency and color from shared
 * preferences. It then posts one request through a single shared Volley queue. When the decoded
 * reply reports status OK, the callback styles and fills one, two or three rows and pushes the
 * same RemoteViews object a second time. onUpdate, onAppWidgetOptionsChanged and the reload
 * button's own update broadcast all lead into updateAppWidget, while getValueWidget and
 * countryAsset turn the reply's usd_rate fields into a cross rate for each row.
 */
package live.exrates.exrates.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import java.text.DateFormat
import java.util.Date

import live.exrates.exrates.R
import live.exrates.exrates.ref.Format

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementation of App Widget functionality.
 */
class RateWidget : AppWidgetProvider() {

    /**
     * Each preference key is a constant prefix from RateWidgetConfig with the widget id appended,
     * so every widget keeps its own settings. The three string settings are comma-separated lists
     * read in the same order: position n of the asset list pairs with position n of the main list
     * and of the decimal-places list. The length of the asset list decides how many rows are
     * shown.
     */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,
                        widgetPreferences: SharedPreferences) {
        // Date and time are captured when the request is built, not when the reply arrives, so the
        // stamp shown later marks the moment the refresh started.
        val currentDate = DateFormat.getDateInstance(DateFormat.SHORT).format(Date())
        val currentTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())
        val views = RemoteViews(context.packageName, R.layout.widget_rate)

        // A missing key gives null here. The request template then sends the literal text null,
        // and the !! in the callback throws inside the try, which is logged as 500:1.
        val isAssetsId = widgetPreferences.getString(RateWidgetConfig().WIDGET_STRING_ARRAY + appWidgetId, null)
        val isMainAssetsId = widgetPreferences.getString(RateWidgetConfig().WIDGET_STRING_ARRAY_MAIN + appWidgetId, null)
        // Expected to hold integers such as "2,4", one per row; toInt in the callback throws on
        // anything else.
        val decimal_places = widgetPreferences.getString(RateWidgetConfig().WIDGET_DECIMAL_PLACES + appWidgetId, null)
        // When nothing is stored, transparency defaults to 10 (the _100 background step) and color
        // defaults to 1 (the non-zero branch, with white icon and light text).
        val transparency = widgetPreferences.getInt(RateWidgetConfig().WIDGET_TRANSPARENCY + appWidgetId, 10)
        val color = widgetPreferences.getInt(RateWidgetConfig().WIDGET_COLOR + appWidgetId, 1)
        // Pushes the layout as the XML defines it before any network work, so the widget has
        // content while the request is pending. The same views object is changed later in the
        // callback and pushed again.
        appWidgetManager.updateAppWidget(appWidgetId, views)

        // Both of these values are passed to encrypt2 for the request and again to decrypt2 for
        // the reply, so the two directions are handled with the same pair.
        val cipherText = "dzQ3bmFBZ1kyS3R4c0R2eQ=="
        val secretKey = AESEncryption.initSecretKey("EXRATES_PRIVATE_KEY_1.2", "bEUriFFlFzMKqk7qjCAxV84=")

        // Only this inner object is wrapped by encrypt2; the outer request carries it as the data
        // field.
        val apiAction = "get_asset_list_for_rate_widget"
        val dataJson = JSONObject().apply {
            put("action", apiAction)
            // Both lists are joined into one comma string, so the server gets every id any row
            // needs. For example, assets "5,9" and mains "1,1" are sent as "5,9,1,1", duplicates
            // included.
            put("assets_id", "$isAssetsId,$isMainAssetsId")
        }

        val apiRequest = JSONObject().apply {
            put("data", AESEncryption.encrypt2(dataJson.toString(), secretKey, cipherText))
            // The platform field is sent in the clear next to the wrapped data.
            put("platform", 1)
        }

        // Reuses one queue for every widget and refresh; see sharedRequestQueue.
        val requestQueue: RequestQueue = sharedRequestQueue(context)
        // Volley delivers both listeners on the main thread. A transport failure reaches the
        // ErrorListener, which only logs 500:3, so the widget keeps the layout pushed above.
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, "https://api.widget.example/dev.request.php", apiRequest, Response.Listener { response ->
                val responseRequest = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKey, cipherText).toString())
                // A reply whose status is anything other than OK is logged as 500:2, together with
                // the status it reported, and the widget is left as it was.
                if(responseRequest.get("status").toString() == "OK") {
                    // Everything from splitting the settings to the final push sits in this try.
                    // Any thrown exception, such as an unknown id, a bad number or a short list,
                    // skips the final updateAppWidget, so none of the styling applied before the
                    // failure reaches the screen.
                    try {
                        // split keeps empty pieces, so "5,9" gives ["5","9"] while "5," gives
                        // ["5",""], and the empty piece later fails toInt.
                        val arrayAssetsId = isAssetsId!!.split(",")
                        val arrayAssets = mutableListOf<String>()
                        arrayAssetsId.forEach { arrayAssets.add(it.toString()) }

                        val arrayMainAssetsId = isMainAssetsId!!.split(",")
                        val arrayMainAssets = mutableListOf<String>()
                        arrayMainAssetsId.forEach { arrayMainAssets.add(it.toString()) }

                        // Converted eagerly, so one non-numeric entry aborts the whole refresh
                        // through the catch.
                        val arrayDecimalPlacesId = decimal_places!!.split(",")
                        val arrayDecimalPlaces = mutableListOf<Int>()
                        arrayDecimalPlacesId.forEach { arrayDecimalPlaces.add(it.toInt()) }

                        // Color 0 selects the black reload icon, the white background family and
                        // dark text. Every other value selects the white icon, the black
                        // background family and light text.
                        if(color == 0) {
                            views.setImageViewResource(R.id.image_reload, R.drawable.ic_reload_black)
                            // Transparency values 1 to 10 pick the matching _10 to _100 resource;
                            // 0, negatives and anything above 10 fall to the _0 resource.
                            when(transparency) {
                                1 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_10))
                                2 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_20))
                                3 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_30))
                                4 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_40))
                                5 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_50))
                                6 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_60))
                                7 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_70))
                                8 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_80))
                                9 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_90))
                                10 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_100))
                                else -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_white_0))
                            }
                            // All 20 text views are colored, including those in rows that will be
                            // hidden. This keeps the colors right if a later refresh switches to a
                            // different row count.
                            views.setTextColor(R.id.title_widget, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.name1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.main_name1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.value1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.name2_1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.main_name2_1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.value2_1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.name2_2, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.main_name2_2, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.value2_2, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.name3_1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.main_name3_1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.value3_1, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.name3_2, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.main_name3_2, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.value3_2, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.name3_3, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.main_name3_3, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.value3_3, context.resources.getColor(R.color.colorAccentDark))
                            views.setTextColor(R.id.datetime, context.resources.getColor(R.color.colorAccentDark))
                        } else {
                            // Mirrors the color-0 branch with the black background family and
                            // light text.
                            views.setImageViewResource(R.id.image_reload, R.drawable.ic_reload_white)
                            when(transparency) {
                                1 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_10))
                                2 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_20))
                                3 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_30))
                                4 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_40))
                                5 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_50))
                                6 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_60))
                                7 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_70))
                                8 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_80))
                                9 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_90))
                                10 -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_100))
                                else -> views.setInt(R.id.appwidget, "setBackgroundColor", context.resources.getColor(R.color.transparency_black_0))
                            }
                            views.setTextColor(R.id.title_widget, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.name1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.main_name1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.value1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.name2_1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.main_name2_1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.value2_1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.name2_2, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.main_name2_2, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.value2_2, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.name3_1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.main_name3_1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.value3_1, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.name3_2, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.main_name3_2, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.value3_2, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.name3_3, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.main_name3_3, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.value3_3, context.resources.getColor(R.color.colorAccentLight))
                            views.setTextColor(R.id.datetime, context.resources.getColor(R.color.colorAccentLight))
                        }

                        // The result must be a JSON array; any other type makes the cast throw
                        // into the catch.
                        val resultJson = responseRequest.get("result")
                        val jsonParser = resultJson as JSONArray

                        val arrayMapAssets = mutableMapOf<Int, Map<String,String>>()
                        val arrayMapMainAssets = mutableMapOf<String, Map<String,String>>()
                        // Every element must have id, name, usd_rate and country_code; a missing
                        // field throws JSONException and aborts the refresh.
                        for (i in 0 until jsonParser.length()) {
                            val id = jsonParser.getJSONObject(i).getInt("id")
                            val name = jsonParser.getJSONObject(i).getString("name")
                            val usd_rate = jsonParser.getJSONObject(i).getDouble("usd_rate")
                            val country_code = jsonParser.getJSONObject(i).getString("country_code")
                            // usd_rate goes through Double.toString, so 0.5 is stored as "0.5" and
                            // can be parsed back without loss.
                            val map = mapOf("id" to id.toString(),
                                "name" to name,
                                "usd_rate" to usd_rate.toString(),
                                "country_code" to country_code)
                            arrayMapAssets[id] = map
                            arrayMapMainAssets[name] = map
                        }

                        // Sizes are given in density-independent pixels, so they do not follow the
                        // user's font scale.
                        views.setTextViewTextSize(R.id.title_widget, TypedValue.COMPLEX_UNIT_DIP,13f)
                        views.setTextViewTextSize(R.id.datetime, TypedValue.COMPLEX_UNIT_DIP,12f)

                        // Only counts 1, 2 and 3 are handled. With any other count, no row
                        // visibility or text is set, yet the stamp, the reload intent and the push
                        // below still run. The main and decimal lists are indexed by the same
                        // positions, so they need at least as many entries as the asset list.
                        when(arrayAssets.size) {
                            1 -> {
                                views.setViewVisibility(R.id.row_loader, View.GONE)
                                views.setViewVisibility(R.id.row_1, View.VISIBLE)
                                views.setViewVisibility(R.id.row_2, View.GONE)
                                views.setViewVisibility(R.id.row_3, View.GONE)
                                // Both ids must appear in the reply; an absent id yields null, and
                                // the !! below throws into the catch.
                                val widgetAsset = arrayMapAssets[arrayAssets[0].toInt()]
                                val widgetMainAsset = arrayMapAssets[arrayMainAssets[0].toInt()]
                                val widgetDecimal = arrayDecimalPlaces[0]
                                // getValueWidget returns a String, which is parsed back to Double
                                // before Format().Decimal applies this row's number of decimal
                                // places.
                                val value = Format().Decimal(getValueWidget(widgetAsset!!, widgetMainAsset!!, arrayMapAssets).toDouble(), widgetDecimal)
                                views.setTextViewText(R.id.name1, widgetAsset["name"])
                                // The quote name is prefixed with a slash, so the row reads as a
                                // pair, for example "BTC" followed by "/USD".
                                views.setTextViewText(R.id.main_name1, "/" + widgetMainAsset["name"])
                                views.setTextViewText(R.id.value1, value)
                                views.setTextViewTextSize(R.id.name1, TypedValue.COMPLEX_UNIT_DIP,26f)
                                views.setTextViewTextSize(R.id.main_name1, TypedValue.COMPLEX_UNIT_DIP,16f)
                                views.setTextViewTextSize(R.id.value1, TypedValue.COMPLEX_UNIT_DIP,18f)
                            }
                            // Two settings fill the two half-width cells of row_2 with smaller
                            // text than the single-row case.
                            2 -> {
                                views.setViewVisibility(R.id.row_loader, View.GONE)
                                views.setViewVisibility(R.id.row_1, View.GONE)
                                views.setViewVisibility(R.id.row_2, View.VISIBLE)
                                views.setViewVisibility(R.id.row_3, View.GONE)
                                val widgetAsset1: Map<String,String>? = arrayMapAssets[arrayAssets[0].toInt()]
                                val widgetMainAsset1: Map<String,String>? = arrayMapAssets[arrayMainAssets[0].toInt()]
                                val widgetDecimal1 = arrayDecimalPlaces[0]
                                val value1 = Format().Decimal(getValueWidget(widgetAsset1!!, widgetMainAsset1!!, arrayMapAssets).toDouble(), widgetDecimal1)
                                views.setTextViewText(R.id.name2_1, widgetAsset1["name"])
                                views.setTextViewText(R.id.main_name2_1, "/" + widgetMainAsset1["name"])
                                views.setTextViewText(R.id.value2_1, value1)
                                views.setTextViewTextSize(R.id.name2_1, TypedValue.COMPLEX_UNIT_DIP,14f)
                                views.setTextViewTextSize(R.id.main_name2_1, TypedValue.COMPLEX_UNIT_DIP,10f)
                                views.setTextViewTextSize(R.id.value2_1, TypedValue.COMPLEX_UNIT_DIP,14f)
                                val widgetAsset2: Map<String,String>? = arrayMapAssets[arrayAssets[1].toInt()]
                                val widgetMainAsset2: Map<String,String>? = arrayMapAssets[arrayMainAssets[1].toInt()]
                                val widgetDecimal2 = arrayDecimalPlaces[1]
                                val value2 = Format().Decimal(getValueWidget(widgetAsset2!!, widgetMainAsset2!!, arrayMapAssets).toDouble(), widgetDecimal2)
                                views.setTextViewText(R.id.name2_2, widgetAsset2["name"])
                                views.setTextViewText(R.id.main_name2_2, "/" + widgetMainAsset2["name"])
                                views.setTextViewText(R.id.value2_2, value2)
                                views.setTextViewTextSize(R.id.name2_2, TypedValue.COMPLEX_UNIT_DIP,14f)
                                views.setTextViewTextSize(R.id.main_name2_2, TypedValue.COMPLEX_UNIT_DIP,10f)
                                views.setTextViewTextSize(R.id.value2_2, TypedValue.COMPLEX_UNIT_DIP,14f)
                            }
                            // Three settings fill row_3's cells in list order: position 0 goes to
                            // the _1 cells and position 2 goes to the _3 cells.
                            3 -> {
                                views.setViewVisibility(R.id.row_loader, View.GONE)
                                views.setViewVisibility(R.id.row_1, View.GONE)
                                views.setViewVisibility(R.id.row_2, View.GONE)
                                views.setViewVisibility(R.id.row_3, View.VISIBLE)
                                val widgetAsset1 = arrayMapAssets[arrayAssets[0].toInt()]
                                val widgetMainAsset1 = arrayMapAssets[arrayMainAssets[0].toInt()]
                                val widgetDecimal1 = arrayDecimalPlaces[0]
                                val value1 = Format().Decimal(getValueWidget(widgetAsset1!!, widgetMainAsset1!!, arrayMapAssets).toDouble(), widgetDecimal1)
                                views.setTextViewText(R.id.name3_1, widgetAsset1["name"])
                                views.setTextViewText(R.id.main_name3_1, "/" + widgetMainAsset1["name"])
                                views.setTextViewText(R.id.value3_1, value1)
                                views.setTextViewTextSize(R.id.name3_1, TypedValue.COMPLEX_UNIT_DIP,14f)
                                views.setTextViewTextSize(R.id.main_name3_1, TypedValue.COMPLEX_UNIT_DIP,10f)
                                views.setTextViewTextSize(R.id.value3_1, TypedValue.COMPLEX_UNIT_DIP,14f)
                                val widgetAsset2 = arrayMapAssets[arrayAssets[1].toInt()]
                                val widgetMainAsset2 = arrayMapAssets[arrayMainAssets[1].toInt()]
                                val widgetDecimal2 = arrayDecimalPlaces[1]
                                val value2 = Format().Decimal(getValueWidget(widgetAsset2!!, widgetMainAsset2!!, arrayMapAssets).toDouble(), widgetDecimal2)
                                views.setTextViewText(R.id.name3_2, widgetAsset2["name"])
                                views.setTextViewText(R.id.main_name3_2, "/" + widgetMainAsset2["name"])
                                views.setTextViewText(R.id.value3_2, value2)
                                views.setTextViewTextSize(R.id.name3_2, TypedValue.COMPLEX_UNIT_DIP,14f)
                                views.setTextViewTextSize(R.id.main_name3_2, TypedValue.COMPLEX_UNIT_DIP,10f)
                                views.setTextViewTextSize(R.id.value3_2, TypedValue.COMPLEX_UNIT_DIP,14f)
                                val widgetAsset3 = arrayMapAssets[arrayAssets[2].toInt()]
                                val widgetMainAsset3 = arrayMapAssets[arrayMainAssets[2].toInt()]
                                val widgetDecimal3 = arrayDecimalPlaces[2]
                                val value3 = Format().Decimal(getValueWidget(widgetAsset3!!, widgetMainAsset3!!, arrayMapAssets).toDouble(), widgetDecimal3)
                                views.setTextViewText(R.id.name3_3, widgetAsset3["name"])
                                views.setTextViewText(R.id.main_name3_3, "/" + widgetMainAsset3["name"])
                                views.setTextViewText(R.id.value3_3, value3)
                                views.setTextViewTextSize(R.id.name3_3, TypedValue.COMPLEX_UNIT_DIP,14f)
                                views.setTextViewTextSize(R.id.main_name3_3, TypedValue.COMPLEX_UNIT_DIP,10f)
                                views.setTextViewTextSize(R.id.value3_3, TypedValue.COMPLEX_UNIT_DIP,14f)
                            }
                        }

                        // Uses the date and time taken before the request, joined as "date, time".
                        views.setTextViewText(R.id.datetime, "$currentDate, $currentTime")
                        // The reload button sends this provider the standard update action for
                        // this one id. AppWidgetProvider routes that broadcast to onUpdate, which
                        // starts a new fetch.
                        val intentUpdate = Intent(context, RateWidget::class.java)
                        intentUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        val idArray = intArrayOf(appWidgetId)
                        intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idArray)
                        // Using the widget id as the request code gives each widget its own
                        // PendingIntent. FLAG_UPDATE_CURRENT keeps an existing one but replaces
                        // its extras.
                        val pendingUpdate = getBroadcast(context, appWidgetId, intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT)
                        views.setOnClickPendingIntent(R.id.reload, pendingUpdate)
                        // The second push, which replaces the first bare layout with the filled
                        // rows, colors and reload handler.
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    } catch(e: Exception) {
                        // The failure is only logged; the widget keeps whatever was last pushed.
                        Log.e("LOGE", "Technical error (CODE: 500:1 / Widget: Rate)", e)
                    }
                } else { Log.e("LOGE", "Technical error (CODE: 500:2 / Widget: Rate) [STATUS:"+responseRequest.get("status")+"]")} },Response.ErrorListener { Log.e("LOGE", "Technical error (CODE: 500:3 / Widget: Rate)") })

        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Nothing is fetched while the preferences file holds no keys at all. Once any widget has
     * saved settings, every id passed in is refreshed, including ids without their own settings.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widget_preferences = RateWidgetConfig().WIDGET_PREFERENCES
        val widgetPreferences = context.getSharedPreferences(widget_preferences, Context.MODE_PRIVATE)
        if (widgetPreferences.all.isNotEmpty()) {
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId, widgetPreferences)
            }
        }
    }

    /**
     * Unlike onUpdate, this method has no emptiness check, so every resize starts a fetch. The
     * refresh is queued before the base class is called.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {
        val widget_preferences = RateWidgetConfig().WIDGET_PREFERENCES
        val widgetPreferences = context.getSharedPreferences(widget_preferences, Context.MODE_PRIVATE)
        updateAppWidget(context, appWidgetManager, appWidgetId, widgetPreferences)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Both arguments are forced non-null. For each deleted id, only the two asset-list keys are
     * removed; the decimal-places, transparency and color keys stay in the file.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val widget_preferences = RateWidgetConfig().WIDGET_PREFERENCES
        val widgetPreferences = context!!.getSharedPreferences(widget_preferences, Context.MODE_PRIVATE)
        val editor = widgetPreferences.edit()
        for (appWidgetId in appWidgetIds!!) {
            editor.remove(RateWidgetConfig().WIDGET_STRING_ARRAY + appWidgetId)
            editor.remove(RateWidgetConfig().WIDGET_STRING_ARRAY_MAIN + appWidgetId)
        }
        // commit writes to storage synchronously and returns a success flag, which is ignored
        // here.
        editor.commit()
    }

    // Rate of assetWidget expressed in widgetMainAsset, derived from the USD rates
    private fun getValueWidget(assetWidget: Map<String,String>, widgetMainAsset: Map<String,String>, arrayAssets: Map<Int, Map<String,String>>): String {
        // Each branch assigns value exactly once and logs a tag, which shows in logcat which rule
        // produced a row.
        val value: String
        // This branch covers an asset that is its own country currency and is also the quote, such
        // as name, country_code and main all being "USD". It returns the asset's usd_rate
        // unchanged.
        if(assetWidget["country_code"] == widgetMainAsset["name"] && assetWidget["country_code"] == assetWidget["name"]){
            value = assetWidget["usd_rate"].toString()
            Log.e("LOGE","widget::1")
        } else if(assetWidget["country_code"] == widgetMainAsset["name"] && assetWidget["country_code"] != assetWidget["name"]) {
            // When country_code equals the main name, the raw usd_rate is returned whatever the
            // asset's own name is. For example, a USD-based asset quoted in USD shows its stored
            // rate.
            value = assetWidget["usd_rate"].toString()
            Log.e("LOGE","widget::2")
        } else if(assetWidget["country_code"] != widgetMainAsset["name"] && assetWidget["country_code"] == assetWidget["name"]){
            // This branch covers an asset that is its own country currency but is quoted in
            // another currency.
            if(widgetMainAsset["name"] == "USD") {
                value = assetWidget["usd_rate"].toString()
                Log.e("LOGE","widget::3")
            } else {
                // Divides the two usd_rate values. For example, an asset at 2 against a main at 4
                // gives 2 / 4 = 0.5.
                value = (assetWidget["usd_rate"].toString().toDouble() / widgetMainAsset["usd_rate"].toString().toDouble()).toString()
                Log.e("LOGE","widget::4")
            }
        } else if(assetWidget["country_code"] != widgetMainAsset["name"] && assetWidget["country_code"] != assetWidget["name"]){
            // This branch covers an asset whose country currency is USD and whose quote is
            // something else.
            if(assetWidget["country_code"] == "USD") {
                // The main rate is looked up again by the main's id in the reply map, so the main
                // entry must be present there. For example, 10 / 2 = 5.
                value = (assetWidget["usd_rate"].toString().toDouble() / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!["usd_rate"].toString().toDouble()).toString()
                Log.e("LOGE","widget::USD:7")
            } else if(assetWidget["country_code"] == "EUR") {
                if(widgetMainAsset["name"] == "USD")  {
                    // Multiplies the asset rate by the usd_rate of reply entry id 2. If the reply
                    // lacks id 2, the !! throws into the caller's catch.
                    value = (arrayAssets[2]!!["usd_rate"].toString().toDouble() * assetWidget["usd_rate"].toString().toDouble()).toString()
                    Log.e("LOGE","widget::EUR:6")
                } else {
                    value = (assetWidget["usd_rate"].toString().toDouble() / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!["usd_rate"].toString().toDouble()).toString()
                    Log.e("LOGE","widget::EUR:7")
                }
            } else if(assetWidget["country_code"] == "RUB") {
                if(widgetMainAsset["name"] == "USD")  {
                    // Same pattern as the EUR branch, using reply entry id 3.
                    value = (arrayAssets[3]!!["usd_rate"].toString().toDouble() * assetWidget["usd_rate"].toString().toDouble()).toString()
                    Log.e("LOGE","widget::RUB:6")
                } else {
                    // For example, an entry-3 rate of 2 and an asset rate of 3 against a main rate
                    // of 4 give (2 × 3) / 4 = 1.5.
                    value = ((arrayAssets[3]!!["usd_rate"].toString().toDouble() * assetWidget["usd_rate"].toString().toDouble()) / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!["usd_rate"].toString().toDouble()).toString()
                    Log.e("LOGE","widget::RUB:7")
                }
            } else if(assetWidget["country_code"] == "JPY") {
                // Unlike the EUR and RUB branches, this branch has no USD case. It always divides
                // by the main rate after multiplying by entry id 75.
                value = ((arrayAssets[75]!!["usd_rate"].toString().toDouble() * assetWidget["usd_rate"].toString().toDouble()) / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!["usd_rate"].toString().toDouble()).toString()
                Log.e("LOGE","widget::JPY:7")
            } else {
                if(widgetMainAsset["name"] == "USD") {
                    // The asset's usd_rate is multiplied by that of the currency named by its
                    // country_code, e.g. 3 and 2 give 6.
                    value = (countryAsset(assetWidget, arrayAssets)["usd_rate"].toString().toDouble() * assetWidget["usd_rate"].toString().toDouble()).toString()
                    Log.e("LOGE","widget::else:5")
                } else if(assetWidget["country_code"].toString() == "USD") {
                    value = (assetWidget["usd_rate"].toString().toDouble() / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!["usd_rate"].toString().toDouble()).toString()
                    Log.e("LOGE","widget::else:6")
                } else {
                    // With asset rate 2, country currency rate 2 and main rate 4 this gives 2 / 0.5 / 4 = 1.
                    value = (1 / countryAsset(assetWidget, arrayAssets)["usd_rate"].toString().toDouble()).let {
                        (assetWidget["usd_rate"].toString().toDouble() / it / arrayAssets[widgetMainAsset["id"]!!.toInt()]!!["usd_rate"].toString().toDouble()).toString() }
                    Log.e("LOGE","widget::else:7")
                }
            }
        } else {
            if(widgetMainAsset["name"] == "USD") {
                value = assetWidget["usd_rate"].toString()
                Log.e("LOGE", "widget::8")
            } else {
                value = (arrayAssets[assetWidget["id"]!!.toInt()]!!["usd_rate"].toString().toDouble() / assetWidget["usd_rate"].toString().toDouble()).toString()
                Log.e("LOGE", "widget::9")
            }
        }
        // Returned as text; the caller converts it back to Double before formatting.
        return value
    }

    /**
     * Both null checks are forced, so a null intent throws NullPointerException. On API level 31
     * and above, the extra bit 0x2000000 is ORed into the caller's flag; on older levels the flag
     * passes through unchanged.
     */
    fun getBroadcast(context: Context?, id: Int, intent: Intent?, flag: Int): PendingIntent {
        return if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(context, id, intent!!, flag or 0x2000000)!! else PendingIntent.getBroadcast(context, id, intent!!, flag)!!
    }

    // Entry of the currency named by the asset's country_code; throws if it is not in the response.
    private fun countryAsset(assetWidget: Map<String,String>, arrayAssets: Map<Int, Map<String,String>>): Map<String,String> =
        arrayAssets.values.first { it["name"] == assetWidget["country_code"] }

    /**
     * Creates the queue on first use and reuses it afterwards. It is built from the application
     * context, so the stored queue does not hold the receiver's context. The check and the
     * assignment are not synchronized.
     */
    private fun sharedRequestQueue(context: Context): RequestQueue =
        requestQueueHolder ?: Volley.newRequestQueue(context.applicationContext).also { requestQueueHolder = it }

    /**
     * Holds the queue in a companion object rather than an instance field, because the provider
     * object is not kept between broadcasts. The queue lives as long as the process does.
     */
    private companion object {
        var requestQueueHolder: RequestQueue? = null
    }
}
