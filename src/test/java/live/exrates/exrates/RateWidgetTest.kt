/*
 * Exercises the rate widget through Robolectric's AppWidgetManager shadow. A widget is created and
 * RateWidgetConfig is opened for it with the configure intent. Pairs are picked from the asset
 * list and then from a dialog of quote assets, and Done returns RESULT_OK. Expected values come
 * from the usd_rate figures stored by the LoadActivity start in up, formatted with
 * Format().Decimal at the decimals saved in the widget's shared preferences. The tests then drive
 * the view the host holds, the widgets list in MainActivity, and the delete broadcast that clears
 * the widget's keys.
 */
package live.exrates.exrates

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import java.text.DateFormat
import java.util.Date
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem
import live.exrates.exrates.widgets.RateWidget
import live.exrates.exrates.widgets.RateWidgetConfig
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RateWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * The preference name and key prefixes are fields of RateWidgetConfig, so an instance is made
     * just to read them. Keys are the prefix followed by the widget id.
     */
    private val prefs get() = app.getSharedPreferences(RateWidgetConfig().WIDGET_PREFERENCES, Context.MODE_PRIVATE)

    @Before fun up() {
        TestApi.start()
        // the app's start stores the session and the asset list with the stand-in's rates
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
    }
    @After fun down() = TestApi.stop()

    /** The stand-in's USD rate of an asset, as the start stored it. */
    private fun rate(name: String): Double {
        val data = SessionDB(app).getOneData().apply { moveToFirst() }
        val list = JSONArray(data.getString(7))
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("name") == name }.getDouble("usd_rate")
    }

    private fun pick(list: ListView, name: String) {
        // The list must be shown, so a pick fails when the expected list or dialog is not on
        // screen. The click passes no view, only the position of the first item with that name.
        assertTrue(list.isShown)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as AssetsItem).name == name }
        list.performItemClick(null, position, position.toLong())
    }

    private fun configure(id: Int): RateWidgetConfig = Robolectric.buildActivity(RateWidgetConfig::class.java,
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()

    /** The host places a widget and opens its configuration; BTC against USD, GBP against EUR (found by search). */
    private fun placeWidget(): Int {
        // Each pick in the asset list opens a dialog whose list1 offers the quote asset. EUR, the
        // second pair's quote, is found by typing eur into that dialog's search.
        val id = widgets.createWidget(RateWidget::class.java, R.layout.widget_rate)
        val config = configure(id)
        val assets = config.findViewById<ListView>(R.id.list_assets)
        pick(assets, "BTC")
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.list1), "USD")
        pick(assets, "GBP")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.search_assets_main).setText("eur")
        pick(dialog.findViewById(R.id.list1), "EUR")
        // Two picked pairs give two preview rows. Done must return RESULT_OK with the same widget
        // id in the result intent.
        assertEquals(2, config.findViewById<LinearLayout>(R.id.rows_preview).childCount)
        config.findViewById<android.view.View>(R.id.button_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        assertEquals(id, shadowOf(config).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // Waits until the second pair's value is rendered in the host's view of the widget.
        TestApi.idleUntil("the widget's rates") { text(id, R.id.value2_2).isNotEmpty() }
        return id
    }

    private fun text(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()

    @Test
    fun configuredWidgetShowsTheRatesWithTheDate() {
        val id = placeWidget()
        // The decimals preference is comma separated, with one entry per pair. The first entry is
        // used for both rows here.
        val decimals = prefs.getString(RateWidgetConfig().WIDGET_DECIMAL_PLACES + id, null)!!.split(",")[0].toInt()
        assertEquals("BTC", text(id, R.id.name2_1))
        assertEquals("/USD", text(id, R.id.main_name2_1))
        // BTC against USD is its usd_rate. GBP against EUR is usd_rate of GBP / usd_rate of EUR,
        // so 0.8 and 0.9 would give Decimal(0.888…, decimals).
        assertEquals(Format().Decimal(rate("BTC"), decimals), text(id, R.id.value2_1))
        assertEquals("GBP", text(id, R.id.name2_2))
        assertEquals("/EUR", text(id, R.id.main_name2_2))
        assertEquals(Format().Decimal(rate("GBP") / rate("EUR"), decimals), text(id, R.id.value2_2))
        // The time line begins with today's short date in the default locale, followed by ", ".
        assertTrue(text(id, R.id.datetime).startsWith(DateFormat.getDateInstance(DateFormat.SHORT).format(Date()) + ", "))
    }

    @Test
    fun anIndexShowsItsPriceThroughTheCurrencyItIsQuotedIn() {
        // ^FTSE (11811, quoted in GBP) among the user's assets, stored by the next start
        val session = SessionDB(app)
        // Appends ";11811" to column 4 under active_asset. The second LoadActivity start then
        // stores an asset list that includes ^FTSE.
        session.dbUpdateSettings(session.getOneData().use { it.moveToFirst(); it.getString(4) } + ";11811", "active_asset")
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        val id = widgets.createWidget(RateWidget::class.java, R.layout.widget_rate)
        val config = configure(id)
        pick(config.findViewById(R.id.list_assets), "^FTSE")
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.list1), "USD")
        config.findViewById<android.view.View>(R.id.button_done).performClick()
        TestApi.idleUntil("the widget's rate") { text(id, R.id.value1).isNotEmpty() }
        // With one pair, the decimals preference is a single number and the value goes to value1.
        val decimals = prefs.getString(RateWidgetConfig().WIDGET_DECIMAL_PLACES + id, null)!!.toInt()
        // The index's usd_rate is multiplied by GBP's, so 8000 and 0.8 would give Decimal(6400.0,
        // decimals).
        assertEquals(Format().Decimal(rate("^FTSE") * rate("GBP"), decimals), text(id, R.id.value1))
    }

    @Test
    fun searchNarrowsTheAssetsAndATapAddsThePair() {
        val config = configure(widgets.createWidget(RateWidget::class.java, R.layout.widget_rate))
        val list = config.findViewById<ListView>(R.id.list_assets)
        // A function, so each call reads the adapter as it is after filtering.
        val names = { (0 until list.adapter.count).map { (list.adapter.getItem(it) as AssetsItem).name } }
        val all = names()
        TestApi.tap(config.findViewById(R.id.button_search_open))
        config.findViewById<EditText>(R.id.search_assets).setText("eur")
        // The lower-case query still matches EUR and leaves it as the only item.
        assertEquals(listOf("EUR"), names())
        pick(list, "EUR")
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.list1), "USD")
        assertEquals("EUR", config.findViewById<LinearLayout>(R.id.rows_preview).getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        TestApi.tap(config.findViewById(R.id.button_search_hide))
        assertEquals(all, names())
        assertFalse(config.findViewById<EditText>(R.id.search_assets).isShown)
    }

    @Test
    fun reloadFetchesAgain() {
        val id = placeWidget()
        // The value is cleared in the host's view, so only a new render after Reload can fill it
        // again.
        widgets.getViewFor(id).findViewById<TextView>(R.id.value2_1).text = ""
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.reload).performClick()
        TestApi.idleUntil("the reloaded rate") { text(id, R.id.value2_1).isNotEmpty() }
    }

    @Test
    fun widgetsListShowsThePlacedWidgetAndEditReopensItsConfiguration() {
        val id = placeWidget()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the widgets entry from the drawer menu, and idleUntil waits for its grid to get an
        // adapter.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_widgets, 0)
        TestApi.idleUntil("the widgets list") { main.findViewById<GridView>(R.id.widgets_data)?.adapter != null }
        val grid = main.findViewById<GridView>(R.id.widgets_data)
        // The first item's view is built straight from the adapter, with the grid as parent, and
        // shows the placed widget's pairs.
        val row = grid.adapter.getView(0, null, grid)
        assertEquals("BTC", row.findViewById<TextView>(R.id.name2_1).text.toString())
        assertEquals("/EUR", row.findViewById<TextView>(R.id.main_name2_2).text.toString())

        row.findViewById<android.view.View>(R.id.edit_btn).performClick()
        // Edit starts an activity whose "bundle" extra carries the widget id under "id".
        // RateWidgetConfig built from that intent shows both saved pairs, with GBP second.
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(id, edit.getBundleExtra("bundle")!!.getInt("id"))
        val config = Robolectric.buildActivity(RateWidgetConfig::class.java, edit).setup().get()
        val preview = config.findViewById<LinearLayout>(R.id.rows_preview)
        assertEquals(2, preview.childCount)
        assertEquals("GBP", preview.getChildAt(1).findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun removingTheWidgetClearsItsKeys() {
        val id = placeWidget()
        // The delete broadcast goes straight to the widget's provider. Afterwards, both per-widget
        // pair keys must be gone.
        widgets.getAppWidgetProviderFor(id).onReceive(app,
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        assertNull(prefs.getString(RateWidgetConfig().WIDGET_STRING_ARRAY + id, null))
        assertNull(prefs.getString(RateWidgetConfig().WIDGET_STRING_ARRAY_MAIN + id, null))
    }
}
