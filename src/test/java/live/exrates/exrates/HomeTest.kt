/*
 * Drives the home screen's asset tabs under Robolectric against a TestApi server that each test
 * starts and stops. Every test first runs LoadActivity with onboarding marked done, so the session
 * row and its JSON asset list are stored. It can then overwrite settings, and only after that
 * builds MainActivity, which reads those settings when it starts. Assertions read the laid-out
 * rows and recompute expected figures from the stored usd_rate strings with Format().DecimalRound.
 * They then check that taps, keypad input and drags reach the session row and survive a fresh
 * MainActivity, with timed behaviour reached mostly by advancing the main looper's clock.
 */
package live.exrates.exrates

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsAdapter
import live.exrates.exrates.ui.home.HomeFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The home tabs as a user meets them: LoadActivity stores the session from the API stand-in, MainActivity opens on home. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HomeTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    /**
     * A getter, so each use asks ApplicationProvider again rather than keeping a context from
     * construction.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads one column of the session's single row. The cursor is moved to its first row before
     * reading and is closed only after the string is taken, so the value outlives the cursor.
     */
    private fun setting(column: Int): String {
        val c = SessionDB(ctx).getOneData()
        c.moveToFirst()
        return c.getString(column).also { c.close() }
    }

    /**
     * Finds an asset by id in column 7, which these tests parse as a JSON array of asset objects.
     * first throws NoSuchElementException when no object has that id, so a missing asset fails the
     * test at once.
     */
    private fun stored(id: String): JSONObject {
        val list = JSONArray(setting(7))
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("id") == id }
    }

    /**
     * Pairs run setting name to value, but dbUpdateSettings takes the value first, hence it.second
     * before it.first. The extra onboarding_status "1" keeps LoadActivity away from onboarding.
     * Settings are written after TestApi.nextStarted(load) returns and before MainActivity is
     * built, so the new activity starts from them.
     */
    private fun openMain(vararg settings: Pair<String, String>): MainActivity {
        val load = Robolectric.buildActivity(LoadActivity::class.java, Intent(ctx, LoadActivity::class.java).putExtra("onboarding_status", "1")).setup().get()
        TestApi.nextStarted(load)
        settings.forEach { SessionDB(ctx).dbUpdateSettings(it.second, it.first) }
        return reopen()
    }

    /**
     * Each call builds a new MainActivity, takes it through setup and then idles, so work posted
     * during creation has run before the test reads any view.
     */
    private fun reopen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Advances the main looper's clock by ms and runs every task due by then. With the default 0
     * it only runs what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the tab page whose fragment was created with the given asset_id argument, taken from
     * HomeFragment's child fragments. In these tests "1" is the currency tab, "2" the other assets
     * and "0" the favourites. requireView throws if that page has no view yet.
     */
    private fun tab(main: MainActivity, assetId: String): View {
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        return home.childFragmentManager.fragments.first { it.arguments?.getString("asset_id") == assetId }.requireView()
    }

    /**
     * Returns only the children the RecyclerView has laid out, in screen order, not every adapter
     * item. Rows below the visible area are absent until the list scrolls.
     */
    private fun rows(tab: View): List<View> = tab.findViewById<RecyclerView>(R.id.assets_list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * usd_rate is stored as a string and parsed here. Every expected figure below is derived from
     * it.
     */
    private fun rate(id: String) = stored(id).getString("usd_rate").toDouble()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tabsShowTheStoredAssetsWithRatesAndChanges() {
        val main = openMain()
        val tabs = main.findViewById<TabLayout>(R.id.tab_home)
        // Without a favourite, only the two asset tabs exist, in this order.
        assertEquals(listOf(main.getString(R.string.assets_menu_all_currency), main.getString(R.string.assets_menu_other_assets)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val currency = rows(tab(main, "1"))
        assertEquals(listOf("USD", "EUR"), currency.take(2).map { text(it, R.id.name) })
        // USD leads as the base, so its calculator field shows the amount 1.
        assertEquals(Format().DecimalRound(1.0, 4), text(currency[0], R.id.rate_calculator))
        // Under a USD base, EUR shows 1 / usd_rate of EUR, so a stored 0.8 would be shown as
        // DecimalRound(1.25, 4).
        assertEquals(Format().DecimalRound(1.0 / rate("2"), 4), text(currency[1], R.id.rate))
        val hour = stored("2").getString("stat_hour").toDouble()
        // A plus sign is added only for a positive change. For example, 0.5 gives "+" +
        // DecimalRound(0.5, 2) + "%", while 0 or a negative value gets no added sign.
        assertEquals((if (hour > 0) "+" else "") + Format().DecimalRound(hour, 2) + "%", text(currency[1], R.id.number_stat_hour))
        // with real text widths at 360dp: 1h, 1d and 7d each on one line and wholly inside the row
        val rowX = IntArray(2).also { currency[1].getLocationOnScreen(it) }[0]
        // Positions are screen x values. A change view passes when its left edge is at or after
        // the row's and its x plus width is at or before the row's right edge. The failure message
        // is the change's own text, so a failure names the value that did not fit.
        for (id in listOf(R.id.number_stat_hour, R.id.number_stat_day, R.id.number_stat_week)) {
            val change = currency[1].findViewById<TextView>(id)
            val x = IntArray(2).also { change.getLocationOnScreen(it) }[0]
            assertTrue(text(currency[1], id), change.lineCount == 1 && x >= rowX && x + change.width <= rowX + currency[1].width)
        }

        val list = tab(main, "1").findViewById<RecyclerView>(R.id.assets_list)
        // Binds position 0 again through the adapter with its current holder, wrapped in TestApi's
        // check that rebinding leaves no settings open.
        TestApi.assertBindLeavesNoSettingsOpen { list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 0) }

        // Switching the pager to its second page and idling lets that page lay out its rows before
        // they are read.
        main.findViewById<ViewPager>(R.id.view_home).currentItem = 1
        idle()
        val other = rows(tab(main, "2"))
        assertEquals(listOf("AAPL", "GC"), other.map { text(it, R.id.name) })
        // In the other assets tab the rate is the stored usd_rate itself, unlike the currency
        // tab's 1 / usd_rate.
        assertEquals(Format().DecimalRound(rate("2726"), 4), text(other[0], R.id.rate))
        assertTrue(text(other[1], R.id.number_stat_week).endsWith("%"))
    }

    @Test
    fun tappingACurrencyMakesItTheBaseInListAndCardForm() {
        var main = openMain()
        // Tapping the third row, RUB, makes it the base. The 1500 ms of looper time lets the
        // change land before the rows are read again.
        TestApi.tap(rows(tab(main, "1"))[2].findViewById(R.id.rl_row_assets))
        idle(1500)
        var currency = rows(tab(main, "1"))
        assertEquals(listOf("RUB", "USD", "EUR"), currency.take(3).map { text(it, R.id.name) })
        // With RUB as base, EUR shows 1 × usd_rate of RUB / usd_rate of EUR. For example, 90 and
        // 0.9 give DecimalRound(100.0, 4).
        assertEquals(Format().DecimalRound(1.0 * rate("3") / rate("2"), 4), text(currency[2], R.id.rate))

        // Switches the stored form to card and rebuilds MainActivity, which then shows the base,
        // still RUB with id 3, in a card above the list.
        SessionDB(ctx).dbUpdateSettings("card", "form_asset")
        main = reopen()
        val card = tab(main, "1").findViewById<View>(R.id.layout_asset_card_top_element)
        assertEquals("3", text(card, R.id.asset_id))
        // Tapping USD's row in card form moves USD into the card, so the card's asset_id becomes
        // 1.
        TestApi.tap(rows(tab(main, "1"))[1].findViewById(R.id.rl_row_assets))
        idle(1000)
        assertEquals("1", text(card, R.id.asset_id))
        val rub = rows(tab(main, "1")).first { text(it, R.id.name) == "RUB" }
        // Commas are dropped before parsing, so a shown "1,000" becomes 1000.0. RUB must then show
        // amount × usd_rate of USD / usd_rate of RUB.
        val amount = text(card, R.id.rate_calculator).replace(",", "").toDouble()
        assertEquals(Format().DecimalRound(amount * rate("1") / rate("3"), 4), text(rub, R.id.rate))
    }

    @Test
    fun calculatorKeypadConvertsAndDoneKeepsTheAmount() {
        var main = openMain()
        val tab = tab(main, "1")
        // Tapping the base row opens this tab's keypad bottom sheet, and 500 ms of looper time
        // lets it reach STATE_EXPANDED.
        TestApi.tap(rows(tab)[0].findViewById(R.id.rl_row_assets))
        idle(500)
        val keypad = tab.findViewById<View>(R.id.nav_calculator)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(keypad).state)
        // Keys 0, 2 and 5 leave "25", so a leading zero is not kept. EUR follows at once as 25 /
        // usd_rate of EUR, with no idle needed.
        TestApi.tap(keypad.findViewById(R.id.calc_0))
        TestApi.tap(keypad.findViewById(R.id.calc_2))
        TestApi.tap(keypad.findViewById(R.id.calc_5))
        assertEquals("25", text(rows(tab)[0], R.id.rate_calculator))
        assertEquals(Format().DecimalRound(25 / rate("2"), 4), text(rows(tab)[1], R.id.rate))

        // Done writes the amount to column 5. A new MainActivity starts its base row from that
        // value, shown as DecimalRound(25.0, 4) rather than the raw "25".
        TestApi.tap(keypad.findViewById(R.id.calc_done))
        idle()
        assertEquals("25", setting(5))
        main = reopen()
        assertEquals(Format().DecimalRound(25.0, 4), text(rows(tab(main, "1"))[0], R.id.rate_calculator))
    }

    @Test
    fun draggingARowKeepsTheNewOrder() {
        // Setting drag to "1" before MainActivity starts makes the drag handles visible. The third
        // row is RUB.
        var main = openMain("drag" to "1")
        val list = tab(main, "1").findViewById<RecyclerView>(R.id.assets_list)
        val row = rows(tab(main, "1"))[2]
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.drag).visibility)
        val handle = row.findViewById<View>(R.id.drag)
        // The touch point is the handle's horizontal centre and the vertical middle of the row's
        // row_assets part. Both are in the list's coordinates, since row.top is relative to the
        // list.
        val x = handle.left + handle.width / 2f
        var y = row.top + row.findViewById<View>(R.id.row_assets).height / 2f
        // Every event goes to the RecyclerView at the current x and y, followed by 100 ms of
        // looper time. All events share a zero down time.
        fun touch(action: Int) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            idle(100)
        }
        touch(MotionEvent.ACTION_DOWN)
        // A 10 px move comes first, then two moves at one row height higher, then release. RUB
        // ends one place up, between USD and EUR.
        y -= 10
        touch(MotionEvent.ACTION_MOVE)
        y -= row.height
        repeat(2) { touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        idle(1000)
        // Column 4 holds ids joined by ";". It is filtered to the three ids involved so other
        // assets do not matter. "1;3;2" is USD, RUB, EUR, and the reopened list must read in that
        // order.
        assertEquals(listOf("1", "3", "2"), setting(4).split(";").filter { it in listOf("1", "2", "3") })
        main = reopen()
        assertEquals(listOf("USD", "RUB", "EUR"), rows(tab(main, "1")).take(3).map { text(it, R.id.name) })
    }

    @Test
    fun moreSheetAddsAndRemovesAFavouriteAndTheFavouritesTabFollows() {
        val main = openMain()
        // The more button of the second row, EUR with id 2, opens the nav_more sheet.
        TestApi.tap(rows(tab(main, "1"))[1].findViewById(R.id.more_assets))
        idle(500)
        val sheet = main.findViewById<View>(R.id.nav_more)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        TestApi.tap(sheet.findViewById(R.id.add_favorite))
        idle(500)
        // Adding the favourite stores EUR's id in column 11, and a favourites tab then appears
        // first, holding only EUR.
        assertEquals("2", setting(11))
        val tabs = main.findViewById<TabLayout>(R.id.tab_home)
        assertEquals(main.getString(R.string.assets_menu_favorite), tabs.getTabAt(0)!!.text.toString())
        val favourites = rows(tab(main, "0"))
        assertEquals(listOf("EUR"), favourites.map { text(it, R.id.name) })

        // The same button on the favourites tab's sheet toggles EUR off. Column 11 becomes empty
        // and the first tab is all currency again.
        TestApi.tap(favourites[0].findViewById(R.id.more_assets))
        TestApi.tap(main.findViewById(R.id.add_favorite))
        idle(500)
        assertEquals("", setting(11))
        assertEquals(main.getString(R.string.assets_menu_all_currency), main.findViewById<TabLayout>(R.id.tab_home).getTabAt(0)!!.text.toString())
    }

    @Test
    fun moreSheetRemovesAnAssetAndSetsAPriceAlertTheApiKeeps() {
        val main = openMain()
        val tab = tab(main, "1")
        // Removing the third row, RUB with id 3, drops 3 from column 4, and JPY moves up into
        // third place.
        TestApi.tap(rows(tab)[2].findViewById(R.id.more_assets))
        TestApi.tap(main.findViewById(R.id.remove_asset))
        idle(500)
        assertTrue("3" !in setting(4).split(";"))
        assertEquals(listOf("USD", "EUR", "JPY"), rows(tab).take(3).map { text(it, R.id.name) })

        TestApi.tap(rows(tab)[1].findViewById(R.id.more_assets))
        // The alert dialog is prefilled with usd_rate of USD / usd_rate of EUR to four places,
        // before 0.5 replaces it.
        TestApi.tap(main.findViewById(R.id.add_push))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(Format().DecimalRound(rate("1") / rate("2"), 4), dialog.findViewById<EditText>(R.id.edit_target_amount).text.toString())
        dialog.findViewById<EditText>(R.id.edit_target_amount).setText("0.5")
        TestApi.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Column 2 is the user id that api.Home.alerts is keyed by. idleUntil keeps running until
        // that user has an alert.
        val userId = setting(2)
        TestApi.idleUntil("the alert stored") { !api.Home.alerts[userId].isNullOrEmpty() }
        val alert = api.Home.alerts[userId]!!.last()
        // The newest alert pairs EUR (2) against the base USD (1) at 0.5, marked active.
        assertEquals(listOf("2", "1", "0.5", "active"), listOf(alert["asset_id"], alert["asset_main"], alert["rate"], alert["status"]))
    }

    @Test
    fun rowBelowTheFoldTakesTheFirstItemAsBaseForItsChartAndMoreSheet() {
        val main = openMain()
        val list = tab(main, "1").findViewById<RecyclerView>(R.id.assets_list)
        // rows() only sees laid-out children, so scrolling by a full list height is needed to
        // bring CNY (id 35) into view.
        list.scrollBy(0, list.height)
        idle()
        val row = rows(tab(main, "1")).first { text(it, R.id.name) == "CNY" }
        // The expected chart comes from the adapter's own getDataChart with CNY's tick and USD's
        // tick, so a row outside the first screen still uses the first item as its base. Only the
        // y values are compared.
        val expected = AssetsAdapter.getDataChart(main, "list", stored("35").getString("tick"), stored("1").getString("tick"), 5)
        assertEquals(expected!!.dataSets[0].entries.map { it.y }, row.findViewById<LineChart>(R.id.chart1).data!!.dataSets[0].entries.map { it.y })
        TestApi.tap(row.findViewById(R.id.more_assets))
        assertEquals("USD " + main.getString(R.string.text_more_block_to) + " CNY", text(main.findViewById(R.id.nav_more), R.id.title_more))
        TestApi.tap(main.findViewById(R.id.add_push))
        // Confirming without editing sends the prefilled value, so the stored rate is usd_rate of
        // USD / usd_rate of CNY to four places.
        TestApi.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        val userId = setting(2)
        TestApi.idleUntil("the alert stored") { !api.Home.alerts[userId].isNullOrEmpty() }
        val alert = api.Home.alerts[userId]!!.last()
        assertEquals(listOf("35", "1", Format().DecimalRound(rate("1") / rate("35"), 4)), listOf(alert["asset_id"], alert["asset_main"], alert["rate"]))
    }

    @Test
    fun screenModeSelectsRowsAndKeepsTheSelection() {
        var main = openMain()
        // menu_more turns screen mode on, stored as "1" in column 20. Row taps then record the
        // row's id in column 21, joined by ";".
        TestApi.tap(main.findViewById(R.id.menu_more))
        idle(500)
        assertEquals("1", setting(20))
        TestApi.tap(rows(tab(main, "1"))[1].findViewById(R.id.rl_row_assets))
        TestApi.tap(rows(tab(main, "1"))[2].findViewById(R.id.rl_row_assets))
        assertEquals("2;3", setting(21))

        main = reopen()
        // After a reopen, each row's screen_check shows 1 when selected and 0 when not. A second
        // tap on EUR removes 2, leaving "3".
        assertEquals(listOf("0", "1", "1"), rows(tab(main, "1")).take(3).map { text(it, R.id.screen_check) })
        TestApi.tap(rows(tab(main, "1"))[1].findViewById(R.id.rl_row_assets))
        assertEquals("3", setting(21))
    }

    @Test
    fun reloadAndTheCountdownFetchNewRates() {
        // Overwrites EUR's stored usd_rate with 2.0 so a later fetch shows up as a change. Until
        // new rates arrive, the EUR row shows DecimalRound(0.5, 4).
        fun staleEuro() {
            val list = JSONArray(setting(7))
            (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("id") == "2" }.put("usd_rate", "2.0")
            SessionDB(ctx).dbUpdateSettings(list.toString(), "assets_list")
        }
        openMain()
        staleEuro()
        val main = reopen()
        val tab = tab(main, "1")
        assertEquals(Format().DecimalRound(0.5, 4), text(rows(tab)[1], R.id.rate))
        // The countdown starts at UPDATE_SECONDS. Advancing the clock one second past it lets the
        // timed fetch run, and idleUntil then waits for the stored rate to leave 2.0.
        assertEquals(HomeFragment.UPDATE_SECONDS.toString(), main.findViewById<TextView>(R.id.text_countdown).text.toString())
        idle(HomeFragment.UPDATE_SECONDS * 1000L + 1000)
        TestApi.idleUntil("rates of the countdown") { rate("2") != 2.0 }

        // the stand-in stopped: the countdown's fetch fails and Reload shows; back with its users, Reload fetches
        val api = TestApi.server!!
        // The old server object is held before stopping so that keepUsers can be given it once a
        // new server starts.
        TestApi.stop()
        staleEuro()
        // One more countdown period with no server makes the fetch fail, and idleUntil waits for
        // Reload to be shown.
        idle(HomeFragment.UPDATE_SECONDS * 1000L + 1000)
        val reload = main.findViewById<View>(R.id.reload)
        TestApi.idleUntil("Reload shown") { reload.isShown }
        TestApi.start()
        TestApi.server!!.keepUsers(api)
        TestApi.tap(reload)
        TestApi.idleUntil("new rates") { rate("2") != 2.0 }
        idle()
        // After Reload, the row shows 1 / the new usd_rate and Reload is GONE again.
        assertEquals(Format().DecimalRound(1 / rate("2"), 4), text(rows(tab)[1], R.id.rate))
        assertEquals(View.GONE, reload.visibility)
    }
}
