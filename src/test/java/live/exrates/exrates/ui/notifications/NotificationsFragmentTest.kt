/*
 * Sets price alerts through the home screen's row sheet and checks how the alerts screen lists
 * them: asset, target, arrow or done icon, the active and done tabs, the details dialog and
 * swipe-to-delete. Alerts are stored on the API server that TestApi runs in this JVM, and helpers
 * count them in api.Home.alerts to know when a new one has been stored. The alerts screen is read
 * only after its progress bar has gone and the main looper has been idled. Each test reaches the
 * main screen through the app's real start-up.
 */
package live.exrates.exrates.ui.notifications

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.home.HomeFragment
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog

/** The price alerts list, opened from the drawer; alerts are set from the home row sheet. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationsFragmentTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop() // clears the stand-in's alerts

    /**
     * Current text of the TextView with that id in view v.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * The resource id the ImageView's drawable was created from, as Robolectric records it; this
     * tells the arrow and done icons apart.
     */
    private fun icon(v: View, id: Int) = shadowOf(v.findViewById<ImageView>(id).drawable).createdFromResId

    /** Sets an alert on the home currency row at index row, as the row sheet's alert dialog does. */
    private fun setAlert(main: MainActivity, row: Int, target: String) {
        // The home fragment nests child fragments; the one whose asset_id argument is "1" holds
        // the currency rows.
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        val list = home.childFragmentManager.fragments.first { it.arguments?.getString("asset_id") == "1" }.requireView()
            .findViewById<RecyclerView>(R.id.assets_list)
        // Alerts are summed over all users before the dialog opens, so the wait below can tell
        // that one more was added.
        val count = api.Home.alerts.values.sumOf { it.size }
        // Opens the row's sheet, whose add_push item is found in the activity's views rather than
        // in the list.
        list.getChildAt(row).findViewById<View>(R.id.more_assets).performClick()
        main.findViewById<View>(R.id.add_push).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The latest alert dialog is the one add_push opened; the target goes into its amount
        // field.
        dialog.findViewById<EditText>(R.id.edit_target_amount).setText(target)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button sends the alert to the server; the wait ends once the server holds
        // one more than before.
        TestApi.idleUntil("the alert stored") { api.Home.alerts.values.sumOf { it.size } > count }
    }

    /** The alerts screen from the drawer, once its list has come. */
    private fun openAlerts(main: MainActivity): ListView {
        TestApi.drawer(main, R.id.nav_notifications)
        return shown(main)
    }

    private fun shown(main: MainActivity): ListView {
        // The list is filled once the progress bar is gone; a further idle runs any work the reply
        // posted before the list is read.
        TestApi.idleUntil("the alerts list") { main.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idle()
        return main.findViewById(R.id.notification_data)
    }

    /**
     * Only rows attached as children are returned, so a row must be laid out to be counted.
     */
    private fun rows(list: ListView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun twoAlerts(): MainActivity = TestApi.openMain().also {
        // Idles so the home tabs are filled before a row is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 gets target 0.5 and row 2 target 1000; the tests read row 1 as EUR and row 2 as
        // RUB.
        setAlert(it, 1, "0.5")
        setAlert(it, 2, "1000")
    }

    @Test
    fun twoAlertsFromTheRowSheetAreListedWithTargetAndArrow() {
        val rows = rows(openAlerts(twoAlerts()))
        // The alert set last, RUB, is listed first.
        assertEquals(listOf("RUB", "EUR"), rows.map { text(it, R.id.name) })
        // Targets are shown through Format().Decimal to 4 places, RUB's 1000 before EUR's 0.5.
        assertEquals(listOf(Format().Decimal(1000.0, 4), Format().Decimal(0.5, 4)), rows.map { text(it, R.id.rate) })
        // RUB's 1000 target shows the up arrow and EUR's 0.5 target the down arrow.
        assertEquals(listOf(R.drawable.ic_rate_arrow_up, R.drawable.ic_rate_arrow_down), rows.map { icon(it, R.id.greater) })
    }

    @Test
    fun theButtonsSwitchBetweenActiveAndDone() {
        val main = twoAlerts()
        openAlerts(main)
        // The done tab is empty because neither target has been crossed, and the no-data view
        // shows instead.
        main.findViewById<View>(R.id.buttonNotificationNone).performClick()
        assertEquals(0, shown(main).count)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.notification_no_data).visibility)
        main.findViewById<View>(R.id.buttonNotificationActive).performClick()
        // Back on the active tab both alerts return and the no-data view is hidden.
        assertEquals(2, shown(main).count)
        assertEquals(View.GONE, main.findViewById<View>(R.id.notification_no_data).visibility)
    }

    @Test
    fun aRowOpensTheAlertsDetails() {
        val list = openAlerts(twoAlerts())
        assertTrue(list.isShown)
        // Row 1 is EUR's alert, passed as the clicked view.
        list.performItemClick(list.getChildAt(1), 1, 1)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The title names the pair from USD to the asset.
        assertEquals("USD to EUR", dialog.findViewById<TextView>(R.id.title_push).text.toString())
        assertEquals(Format().Decimal(0.5, 4), dialog.findViewById<TextView>(R.id.rate_push).text.toString())
        assertEquals(R.drawable.ic_rate_arrow_down, shadowOf(dialog.findViewById<ImageView>(R.id.greater_push).drawable).createdFromResId)
        // EUR's alert was set first, so it is the first entry of the first user's list in the
        // server map.
        val eur = api.Home.alerts.values.first().first()
        // The dialog shows the datetime string exactly as the server stored it.
        assertEquals(eur["datetime"], dialog.findViewById<TextView>(R.id.date_push).text.toString())
    }

    @Test
    fun aSwipeDeletesAnAlert() {
        val main = twoAlerts()
        val list = openAlerts(main)
        val row = list.getChildAt(0)
        // Touches go down at 80% of the width, move to 50% and lift at 20%: a leftward swipe
        // across the middle height of the first row.
        var x = list.width * 0.8f
        val y = row.top + row.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            x -= list.width * 0.3f
        }
        // The swipe reveals a delete control found by its label text in the row; single() fails
        // unless exactly one view has that text.
        TestApi.tap(ArrayList<View>().also { row.findViewsWithText(it, main.getString(R.string.label_btn_del), View.FIND_VIEWS_WITH_TEXT) }.single())
        // The wait ends when the list's adapter has one alert left.
        TestApi.idleUntil("one alert left") { list.count == 1 }
        assertEquals(listOf("EUR"), rows(shown(main)).map { text(it, R.id.name) })
        // Only the EUR alert, asset_id "2", stays on the server.
        assertEquals(listOf("2"), api.Home.alerts.values.flatten().map { it["asset_id"] })
    }

    @Test
    fun anAlertWhoseTargetTheRateCrossedShowsAsDone() {
        TestApi.openMain()
        // the app still shows EUR at 2 USD (0.5 EUR to the dollar); the market is far above 0.7
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Column 7 of the settings row holds the stored asset list; the cursor is closed once the
        // string is read.
        val c = SessionDB(ctx).getOneData().apply { moveToFirst() }
        val assets = JSONArray(c.getString(7)).also { c.close() }
        (0 until assets.length()).map { assets.getJSONObject(it) }.first { it.getString("id") == "2" }.put("usd_rate", "2.0")
        // The list is written back under assets_list, and a new MainActivity is built so it starts
        // from the edited list.
        SessionDB(ctx).dbUpdateSettings(assets.toString(), "assets_list")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        setAlert(main, 1, "0.7")

        // The alert goes straight to the done tab: the active list is empty, and done holds EUR
        // alone with the done icon.
        assertEquals(0, openAlerts(main).count)
        main.findViewById<View>(R.id.buttonNotificationNone).performClick()
        val done = rows(shown(main)).single()
        assertEquals("EUR", text(done, R.id.name))
        assertEquals(R.drawable.ic_done_blue, icon(done, R.id.greater))
    }
}
