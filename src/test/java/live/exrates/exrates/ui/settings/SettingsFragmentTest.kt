/*
 * Robolectric tests of the settings screen, run against the TestApi server that up starts before
 * each test and down stops after it. Each test goes to one settings row, works its control, and
 * checks two things: the value saved in the session database and what the row shows. Three helpers
 * share the main activity opened in up. row moves the drawer to settings on every call, stored
 * reads one session column, and pick taps an item in the dialog a view opens.
 */
package live.exrates.exrates.ui.settings

import android.content.Intent
import android.content.res.Resources
import android.os.LocaleList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.Switch
import com.haipq.android.flagkit.FlagImageView
import live.exrates.exrates.LoadActivity
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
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
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsFragmentTest {
    private lateinit var main: MainActivity

    @Before fun up() {
        TestApi.start()
        main = TestApi.openMain()
    }
    @After fun down() = TestApi.stop()

    /** The settings rows in their order: reset, drag, main currency, language, decimals, two unions, view. */
    private fun row(i: Int): View {
        TestApi.drawer(main, R.id.nav_settings)
        return main.findViewById<LinearLayout>(R.id.setting_layout).getChildAt(i)
    }

    /**
     * Reads the first row of the session cursor. Column indexes come from the tests: for example,
     * 7 holds the asset list as JSON and 8 the main currency's id.
     */
    private fun stored(column: Int): String = SessionDB(main).getOneData().run { moveToFirst(); getString(column) }

    /** Taps a row of the dialog that the tap on view opened. */
    private fun pick(view: View, position: (ListView) -> Int) {
        view.performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog().findViewById<ListView>(R.id.list1)
        val p = position(list)
        // performItemClick needs an item view, so the adapter builds one for position p, and p
        // also serves as the item id.
        list.performItemClick(list.adapter.getView(p, null, list), p, p.toLong())
    }

    @Test
    fun eachSwitchSavesAndShowsItsStateAfterReopening() {
        // A switch saves "1" when turned on and "0" when turned off, so each column ends up
        // holding the opposite of the switch's state before the click.
        val rows = mapOf(0 to 9, 1 to 14, 5 to 12, 6 to 13) // row -> session column
        for ((r, column) in rows) {
            val before = row(r).findViewById<Switch>(R.id.switch1).isChecked
            row(r).findViewById<Switch>(R.id.switch1).performClick()
            assertEquals(if (before) "0" else "1", stored(column))
            // row(r) reopens settings, so this checks the state shown after a reopen rather than
            // the clicked view.
            assertEquals(!before, row(r).findViewById<Switch>(R.id.switch1).isChecked)
        }
    }

    @Test
    fun decimalPlacesSliderSavesOneBasedValue() {
        val seekBar = row(4).findViewById<SeekBar>(R.id.seekBar2)
        // Progress is zero-based, so progress 3 stands for 4 decimal places, and the stored value
        // is progress + 1.
        assertEquals(3, seekBar.progress) // the first open's 4 places
        seekBar.progress = seekBar.max
        // No real drag happens, so the stop-tracking callback is called directly.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        // For example, with a max of 7 the stored value would be "8".
        assertEquals((seekBar.max + 1).toString(), stored(10))
    }

    @Test
    fun mainCurrencyDialogListsStoredCurrenciesAndSavesThePick() {
        val flag = row(2).findViewById<FlagImageView>(R.id.imageFlag)
        // Counts the stored assets with type_id "1"; the dialog must list exactly that many.
        val currencies = JSONArray(stored(7)).let { a -> (0 until a.length()).count { a.getJSONObject(it).getString("type_id") == "1" } }
        pick(flag) { list ->
            assertEquals(currencies, list.adapter.count)
            (0 until list.adapter.count).first { (list.adapter.getItem(it) as live.exrates.exrates.ui.assets.AssetsItem).name == "EUR" }
        }
        assertEquals("2", stored(8))
        assertEquals("EU", flag.countryCode)
    }

    @Test
    fun languagePickRestartsThroughLoadActivityToTheMainScreen() {
        // With German first and US English second among the system locales, the language dialog
        // offers two entries.
        Resources.getSystem().configuration.setLocales(LocaleList(Locale("de", "DE"), Locale.US))
        pick(row(3).findViewById(R.id.imageFlag)) { list ->
            assertEquals(2, list.adapter.count)
            0 // Deutsch comes first in the table
        }
        assertEquals("de_DE", stored(6))
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(LoadActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        shadowOf(main).clearNextStartedActivities() // the main screen's earlier starts, such as its permission request
        // Runs LoadActivity with the restart intent. It must go on to MainActivity and leave
        // German as the default locale.
        val load = Robolectric.buildActivity(LoadActivity::class.java, restart).setup().get()
        assertEquals(MainActivity::class.java.name, TestApi.nextStarted(load).component!!.className)
        assertEquals("de", Locale.getDefault().language)
    }

    @Test
    fun assetViewDialogSavesCardAndTheIconFollows() {
        val icon = row(7).findViewById<ImageView>(R.id.image)
        // The list icon shows first; after position 1 ("card") is picked, the same ImageView
        // switches to the grid icon.
        assertEquals(R.drawable.ic_list_view, shadowOf(icon.drawable).createdFromResId)
        pick(icon) { 1 } // card
        assertEquals("card", stored(16))
        assertEquals(R.drawable.ic_grid_view, shadowOf(icon.drawable).createdFromResId)
    }
}
