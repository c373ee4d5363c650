/*
 * Drives the converter screen of a fully started app through its keypad, pickers and swap button,
 * then compares what it shows with figures recomputed from the stored asset list. Each test starts
 * the API server that TestApi runs in this JVM, reaches MainActivity as a user does, and opens the
 * converter from the bottom bar. Expectations are read from the stored JSON list through
 * MainStart.session, so they follow whatever rates the server handed out. Tapping a side's amount
 * layout makes the keypad type into that side, and the other side shows the converted figure.
 */
package live.exrates.exrates.ui.convert

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import live.exrates.exrates.MainActivity
import live.exrates.exrates.MainStart
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConvertFragmentTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    /**
     * Set by each test before open(), which reads the fragment from it; a test that rebuilds the
     * activity assigns it again.
     */
    private lateinit var main: MainActivity

    /** The converter as the bottom bar opens it. */
    private fun open(): View {
        TestApi.tap(main.findViewById(R.id.bottom_nav_convert))
        // The bottom bar's click commits the fragment transaction on the main looper; without this
        // idle the CONVERT tag is not found yet and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("CONVERT")!!.requireView()
    }

    /**
     * Current text of the TextView with that id under this view, as a plain String for
     * assertEquals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Keys are tapped in order through TestApi.tap, so each must be on screen; a hidden keypad
     * fails the test instead of typing nothing.
     */
    private fun View.press(vararg keys: Int) = keys.forEach { TestApi.tap(findViewById(it)) }

    /** The stored asset list's record of asset id. */
    private fun asset(id: String): JSONObject {
        // Index 7 of the stored session is parsed as a JSON array of asset records; first throws,
        // failing the test, if no record has the id.
        val list = JSONArray(MainStart.session(7))
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("id") == id }
    }

    /** The stored USD rate of asset id. */
    private fun usd(id: String) = asset(id).getDouble("usd_rate")

    /** Picks the asset named name from side s's picker list. */
    private fun View.pick(s: Int, name: String) {
        // Any s other than 1 opens side 2's picker.
        TestApi.tap(findViewById(if (s == 1) R.id.assets_choose_1_layout else R.id.assets_choose_2_layout))
        val list = findViewById<ListView>(R.id.list_assets)
        assertTrue(list.isShown)
        // The position is looked up by name in the adapter as it is now, so any filter in place
        // changes it.
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ConvertItem).name == name }
        list.performItemClick(null, at, at.toLong())
    }

    @Test
    fun anAmountOnEitherSideIsConvertedAtTheStoredRates() {
        main = TestApi.openMain()
        val convert = open()
        TestApi.tap(convert.findViewById(R.id.assets_rate_1_layout))
        convert.press(R.id.calc_1, R.id.calc_0, R.id.calc_0)
        // Side 1's 100 is converted by the ratio of the two USD rates and rounded to 4 places:
        // rates 1 and 1.08 would give 100 × 1 / 1.08 = 92.5926.
        assertEquals(Format().DecimalRoundDouble(100 * usd("1") / usd("2"), 4), convert.text(R.id.assets_rate_2_amount))
        TestApi.tap(convert.findViewById(R.id.assets_rate_2_layout))
        // The comma key types the decimal separator, so 2, comma, 5 is read as 2.5 and side 1
        // becomes 2.5 × usd(2) / usd(1).
        convert.press(R.id.calc_2, R.id.calc_comma, R.id.calc_5)
        assertEquals(Format().DecimalRoundDouble(2.5 * usd("2") / usd("1"), 4), convert.text(R.id.assets_rate_1_amount))
    }

    @Test
    fun anotherAssetIsPickedFromTheSearchedList() {
        main = TestApi.openMain()
        val convert = open()
        TestApi.tap(convert.findViewById(R.id.assets_choose_2_layout))
        assertEquals(View.VISIBLE, convert.findViewById<View>(R.id.select_asset_layout).visibility)
        val list = convert.findViewById<ListView>(R.id.list_assets)
        val all = list.adapter.count
        // The test relies on the filter applying as soon as the text is set, so the count read
        // next is the filtered one.
        convert.findViewById<EditText>(R.id.search_assets).setText("ruble")
        val found = (0 until list.adapter.count).map { list.adapter.getItem(it) as ConvertItem }
        // The filter must narrow the list (at least one, fewer than all) and keep only items whose
        // name plus subname contains the word in any case.
        assertTrue(found.size in 1 until all && found.all { (it.name + it.subname).lowercase().contains("ruble") })
        val rub = found.indexOfFirst { it.name == "RUB" }
        // Binding RUB's row with no recycled view must not leave a settings database open.
        TestApi.assertBindLeavesNoSettingsOpen { list.adapter.getView(rub, null, list) }
        assertTrue(list.isShown)
        list.performItemClick(null, rub, rub.toLong())
        assertEquals("RUB", convert.text(R.id.assets_rate_2_currency))
        // The value stored at session index 26 follows side 2's asset and is expected to read
        // RUB's id after the pick.
        assertEquals("3", MainStart.session(26))
    }

    @Test
    fun choiceAndAmountsAreThereAfterARestart() {
        main = TestApi.openMain()
        var convert = open()
        convert.pick(1, "GBP")
        TestApi.tap(convert.findViewById(R.id.assets_rate_1_layout))
        convert.press(R.id.calc_7)
        val converted = convert.text(R.id.assets_rate_2_amount)

        // A plain build of MainActivity, outside the start-up chain, has only stored settings to
        // restore side 1's asset and amount from; the converted side must come out the same.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        convert = open()
        assertEquals("GBP", convert.text(R.id.assets_rate_1_currency))
        assertEquals("7", convert.text(R.id.assets_rate_1_amount))
        assertEquals(converted, convert.text(R.id.assets_rate_2_amount))
    }

    @Test
    fun anEmptyOrNonNumberAmountConvertsToNothing() {
        main = TestApi.openMain()
        // The amount setting is written before the converter opens, so the screen starts from a
        // value that is not a number.
        SessionDB(main).dbUpdateSettings("abc", "converter1_amount")
        val convert = open()
        // The stored text is shown as it is, neither cleared nor replaced.
        assertEquals("abc", convert.text(R.id.assets_rate_1_amount))
        TestApi.tap(convert.findViewById(R.id.assets_rate_1_layout))
        convert.press(R.id.calc_comma)
        // A lone decimal separator gives no number, so side 2 shows empty text rather than zero.
        assertEquals("", convert.text(R.id.assets_rate_2_amount))
        convert.press(R.id.calc_backspace)
        // Whatever backspace leaves must still convert to empty text.
        assertEquals("", convert.text(R.id.assets_rate_2_amount))
    }

    @Test
    fun theSidesSwapAndThePairShowsItsChangesAndChart() {
        main = TestApi.openMain()
        val convert = open()
        TestApi.tap(convert.findViewById(R.id.assets_rate_1_layout))
        convert.press(R.id.calc_1, R.id.calc_2, R.id.calc_3, R.id.calc_4, R.id.calc_comma, R.id.calc_5)
        TestApi.tap(convert.findViewById(R.id.button_swap_currencies))
        // The swap moves the assets between sides: side 2 keeps the typed 1234.5 in USD and side 1
        // shows it in EUR, 1234.5 × usd(1) / usd(2) to 4 places.
        assertEquals(listOf("EUR", Format().DecimalRoundDouble(1234.5 * usd("1") / usd("2"), 4), "USD", "1234.5"),
            listOf(R.id.assets_rate_1_currency, R.id.assets_rate_1_amount, R.id.assets_rate_2_currency, R.id.assets_rate_2_amount).map { convert.text(it) })
        // The two stored asset ids trade places with the sides.
        assertEquals(listOf("2", "1"), listOf(MainStart.session(25), MainStart.session(26)))

        convert.pick(2, "GBP")
        val (eur, gbp) = listOf(asset("2"), asset("51"))
        for ((id, stat) in listOf(R.id.rate_stat_1h to "stat_hour", R.id.rate_stat_1d to "stat_day", R.id.rate_stat_7d to "stat_week")) {
            // The pair's change is EUR's percent change relative to GBP's: with EUR at +2 and GBP
            // at +1, 1.02 / 1.01 − 1 ≈ 0.0099, so about 0.99.
            val change = ((1 + eur.getDouble(stat) / 100) / (1 + gbp.getDouble(stat) / 100) - 1) * 100
            val view = convert.findViewById<TextView>(id)
            // Only a positive change gets a leading plus; the figure is rounded to 2 places and
            // ends in a percent sign.
            assertEquals((if (change > 0) "+" else "") + Format().DecimalRound(change, 2) + "%", view.text.toString())
            // Green above zero, red below, the accent colour at exactly zero.
            val colour = if (change > 0) R.color.colorGreenButton else if (change < 0) R.color.colorRedButton else R.color.colorAccentDark
            assertEquals(ContextCompat.getColor(main, colour), view.currentTextColor)
        }
        val (eurTicks, gbpTicks) = listOf(eur, gbp).map { JSONArray(it.getString("tick")) }
        val chart = convert.findViewById<LineChart>(R.id.chart)
        assertTrue(chart.isShown)
        // Each chart point is the EUR tick divided by the GBP tick at the same index, as floats; a
        // shorter GBP array makes getString throw.
        assertEquals((0 until eurTicks.length()).map { eurTicks.getString(it).toFloat() / gbpTicks.getString(it).toFloat() },
            chart.data!!.dataSets[0].entries.map { it.y })
        // The chart's buttons row is expected hidden for this pair.
        assertFalse(convert.findViewById<View>(R.id.chart_buttons_layout).isShown)
    }
}
