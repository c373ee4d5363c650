package live.exrates.exrates.ui.convert

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import live.exrates.exrates.MainActivity
import live.exrates.exrates.MainStart
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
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

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConvertFragmentTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    private lateinit var main: MainActivity

    /** The converter as the bottom bar opens it. */
    private fun open(): View {
        main.findViewById<View>(R.id.bottom_nav_convert).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("CONVERT")!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.press(vararg keys: Int) = keys.forEach { findViewById<View>(it).performClick() }

    /** The stored USD rate of asset id. */
    private fun usd(id: String): Double {
        val list = JSONArray(MainStart.session(7))
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("id") == id }.getDouble("usd_rate")
    }

    @Test
    fun anAmountOnEitherSideIsConvertedAtTheStoredRates() {
        main = TestApi.openMain()
        val convert = open()
        convert.findViewById<View>(R.id.assets_rate_1_layout).performClick()
        convert.press(R.id.calc_1, R.id.calc_0, R.id.calc_0)
        assertEquals(Format().DecimalRoundDouble(100 * usd("1") / usd("2"), 4), convert.text(R.id.assets_rate_2_amount))
        convert.findViewById<View>(R.id.assets_rate_2_layout).performClick()
        convert.press(R.id.calc_2, R.id.calc_comma, R.id.calc_5)
        assertEquals(Format().DecimalRoundDouble(2.5 * usd("2") / usd("1"), 4), convert.text(R.id.assets_rate_1_amount))
    }

    @Test
    fun anotherAssetIsPickedFromTheSearchedList() {
        main = TestApi.openMain()
        val convert = open()
        convert.findViewById<View>(R.id.assets_choose_2_layout).performClick()
        assertEquals(View.VISIBLE, convert.findViewById<View>(R.id.select_asset_layout).visibility)
        val list = convert.findViewById<ListView>(R.id.list_assets)
        val all = list.adapter.count
        convert.findViewById<EditText>(R.id.search_assets).setText("ruble")
        val found = (0 until list.adapter.count).map { list.adapter.getItem(it) as ConvertItem }
        assertTrue(found.size in 1 until all && found.all { (it.name + it.subname).lowercase().contains("ruble") })
        val rub = found.indexOfFirst { it.name == "RUB" }
        list.performItemClick(null, rub, rub.toLong())
        assertEquals("RUB", convert.text(R.id.assets_rate_2_currency))
        assertEquals("3", MainStart.session(26))
    }

    @Test
    fun choiceAndAmountsAreThereAfterARestart() {
        main = TestApi.openMain()
        var convert = open()
        convert.findViewById<View>(R.id.assets_choose_1_layout).performClick()
        val list = convert.findViewById<ListView>(R.id.list_assets)
        val gbp = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ConvertItem).name == "GBP" }
        list.performItemClick(null, gbp, gbp.toLong())
        convert.findViewById<View>(R.id.assets_rate_1_layout).performClick()
        convert.press(R.id.calc_7)
        val converted = convert.text(R.id.assets_rate_2_amount)

        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        convert = open()
        assertEquals("GBP", convert.text(R.id.assets_rate_1_currency))
        assertEquals("7", convert.text(R.id.assets_rate_1_amount))
        assertEquals(converted, convert.text(R.id.assets_rate_2_amount))
    }

    @Test
    fun anEmptyOrNonNumberAmountConvertsToNothing() {
        main = TestApi.openMain()
        SessionDB(main).dbUpdateSettings("abc", "converter1_amount")
        val convert = open()
        assertEquals("abc", convert.text(R.id.assets_rate_1_amount))
        convert.findViewById<View>(R.id.assets_rate_1_layout).performClick()
        convert.press(R.id.calc_comma)
        assertEquals("", convert.text(R.id.assets_rate_2_amount))
        convert.press(R.id.calc_backspace)
        assertEquals("", convert.text(R.id.assets_rate_2_amount))
    }
}
