/*
 * Walks the asset catalogue opened from the drawer: a grid of six categories, then a category's
 * grid of sources, then a source's searchable list of assets. Every test reaches the main screen
 * through the app's real start-up with the API server running. Helpers look up the DISPLAY
 * fragment and its views afresh on each call, since the same screen shows a grid or a list
 * depending on the level. Tapping an asset toggles it in the user's active list, which the tests
 * read from MainStart.session(4) as semicolon-separated ids.
 */
package live.exrates.exrates.ui.display_assets

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import live.exrates.exrates.LoadActivity
import live.exrates.exrates.MainActivity
import live.exrates.exrates.MainStart
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
import live.exrates.exrates.ui.assets.AssetsItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DisplayAssetsFragmentTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    private lateinit var main: MainActivity

    /** The catalogue's current screen. */
    private fun screen(): View = main.supportFragmentManager.findFragmentByTag("DISPLAY")!!.requireView()
    /**
     * grid, list and items each look up the current view, so they reflect the level shown at the
     * moment of the call.
     */
    private fun grid() = screen().findViewById<GridView>(R.id.main_view)
    private fun list() = screen().findViewById<ListView>(R.id.list_assets)
    /**
     * The adapter's count is read again on each call, so a search filter in place is reflected.
     */
    private fun items() = (0 until list().adapter.count).map { list().adapter.getItem(it) as AssetsItem }

    /** From the drawer to the category grid (currency, crypto, exchanges, commodities, indices, find by ticker). */
    private fun openCatalogue() {
        main = TestApi.openMain()
        // Picks the drawer item directly, as TestApi.drawer does, then idles so the fragment
        // transaction runs.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.nav_display_assets, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The tiles can arrive after the transaction, so it waits until the grid's adapter holds
        // exactly six.
        TestApi.idleUntil("the category grid") { grid().adapter?.count == 6 }
    }

    /**
     * Clicks by position with no view; the position doubles as the id.
     */
    private fun clickTile(position: Int) = grid().performItemClick(null, position, position.toLong())

    /** Crypto, then its first source (Bybit), until its assets have their prices. */
    private fun openBybit() {
        openCatalogue()
        // Tile 1 is crypto and, in its source grid, tile 0 is the first source; two sources, then
        // a non-empty list, mark each level as loaded.
        clickTile(1)
        TestApi.idleUntil("crypto's sources") { grid().adapter?.count == 2 }
        clickTile(0)
        TestApi.idleUntil("Bybit's assets") { list().adapter?.count ?: 0 > 0 }
    }

    /** Taps the row of asset id as the user does. */
    private fun tap(id: String) {
        // indexOfFirst returns -1 for an id not listed, and getView then fails, so the id must be
        // in the list shown.
        val at = items().indexOfFirst { it.id == id }
        // Unlike clickTile, the click carries a freshly bound row view rather than null.
        list().performItemClick(list().adapter.getView(at, null, list()), at, at.toLong())
    }

    @Test
    fun categoriesThenSourcesThenAssetsWithPrices() {
        openBybit()
        assertEquals("Bybit", screen().findViewById<TextView>(R.id.title).text.toString())
        // The first crypto source lists 101 assets on this server.
        assertEquals(101, items().size)
        val btc = items().first { it.name == "BTC" }
        assertEquals("16", btc.source_id)
        // BTC's price is only checked to be above 1000 USD, so the test does not hang on the exact
        // figure.
        assertTrue(btc.usd_rate.toDouble() > 1000)
        val row = list().adapter.getView(items().indexOf(btc), null, list())
        // Only the first three characters of usd_rate are looked for in the bound row, so the row
        // may round the rest its own way.
        assertTrue(row.findViewById<TextView>(R.id.rate).text.contains(btc.usd_rate.take(3)))
    }

    @Test
    fun searchNarrowsTheList() {
        openBybit()
        // The list is read right after the text is set, so the filter must apply at once.
        screen().findViewById<EditText>(R.id.search_assets).setText("eth")
        val names = items().map { it.name + it.subname }
        // At least one match and fewer than the 101 unfiltered assets.
        assertTrue(names.isNotEmpty() && names.size < 101)
        assertTrue(names.all { it.lowercase().contains("eth") })
    }

    @Test
    fun tappingAnAssetAddsItAndTappingAgainRemovesIt() {
        openBybit()
        val ada = items().first { it.name == "ADA" }.id
        tap(ada)
        // split keeps the check to whole ids, so an id that is a prefix of another stored id does
        // not match.
        assertTrue(MainStart.session(4).split(";").contains(ada))
        // After the first tap the row's item is marked active with 1.
        assertEquals(1, items().first { it.id == ada }.active_asset)
        tap(ada)
        assertFalse(MainStart.session(4).split(";").contains(ada))
        // the home tabs fetch the new asset's rate and show it in the currency and crypto tab
        tap(ada)
        // The wait ends once the stored asset list has a record with this id.
        main.findViewById<View>(R.id.bottom_nav_home).performClick()
        TestApi.idleUntil("the new asset's rate") { MainStart.session(7).contains("\"id\":\"$ada\"") }
        // The server's record for the user whose id is at session index 2 must list the asset too,
        // so the change reached the server and not only local storage.
        assertTrue(TestApi.server!!.user(MainStart.session(2))!!["active_assets"]!!.split(";").contains(ada))
        val tab = main.findViewById<com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView>(R.id.assets_list)
        // The home tab's adapter gets the asset only after the fetch, so this waits as well.
        TestApi.idleUntil("the asset in the tab") { (tab.adapter as live.exrates.exrates.ui.assets.AssetsAdapter).dataSet.any { it.id == ada } }
    }

    @Test
    fun findByTickerFindsAnAssetAndAddsIt() {
        openCatalogue()
        // Tile 5 is find by ticker, per the tile order in openCatalogue.
        clickTile(5)
        TestApi.idleUntil("the find screen") { list().adapter?.count ?: 0 > 0 }
        // The search field opens with button_search_open, and the check button sends the typed
        // ticker.
        screen().findViewById<View>(R.id.button_search_open).performClick()
        screen().findViewById<EditText>(R.id.search_assets).setText("msft")
        screen().findViewById<View>(R.id.button_search_ticket_check).performClick()
        // The wait ends only when the list holds exactly one asset, named MSFT.
        TestApi.idleUntil("the ticker's assets") { items().map { it.name } == listOf("MSFT") }
        tap(items()[0].id)
        assertTrue(MainStart.session(4).split(";").contains("4773"))
    }

    @Test
    fun backReturnsLevelByLevel() {
        openBybit()
        // Back from the asset list returns to the category's source grid, titled with the crypto
        // label.
        screen().findViewById<View>(R.id.layout_button_back).performClick()
        TestApi.idleUntil("crypto's sources") { grid().adapter?.count == 2 }
        assertEquals(main.getString(R.string.assets_menu_crypto), screen().findViewById<TextView>(R.id.title).text.toString())
        screen().findViewById<View>(R.id.layout_button_back).performClick()
        // A second back returns to the six-tile category grid.
        TestApi.idleUntil("the category grid") { grid().adapter?.count == 6 }
    }
}
