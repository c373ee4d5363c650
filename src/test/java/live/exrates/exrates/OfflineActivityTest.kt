/*
 * Covers the offline screen: a start of LoadActivity with no network is routed to OfflineActivity,
 * which works from what the session row already holds. openOffline first runs one online start so
 * the session and asset list exist, then clears the active network and starts again. The tests
 * check the last update time, the stored rates in the list, and the row sheet's favourite and
 * removal. They also check the empty tab's add button and a first start with nothing stored.
 */
package live.exrates.exrates

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import live.exrates.exrates.service.SessionDB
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OfflineActivityTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call advances the looper by 500 ms. The tests use it after sheet and tab actions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The first start, online, stores the session; the next, with no network, goes to the offline screen. */
    private fun openOffline(): OfflineActivity {
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        // Clearing the active network info makes the next LoadActivity see no connection, so it
        // starts OfflineActivity.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val toOffline = TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        assertEquals(OfflineActivity::class.java.name, toOffline.component!!.className)
        return Robolectric.buildActivity(OfflineActivity::class.java, toOffline).setup().get()
    }

    @Test
    fun startWithTheNetworkOffShowsTheOfflineScreenWithTheLastUpdateTime() {
        val offline = openOffline()
        val updated = SessionDB(app).getOneData().apply { moveToFirst() }.getString(15)
        val text = offline.findViewById<TextView>(R.id.text_update)
        // The screen shows the update time stored in column 15 without its last three characters,
        // and the block holding it is visible.
        assertEquals(updated.dropLast(3), text.text.toString())
        assertEquals(View.VISIBLE, (text.parent as View).visibility)
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.text_offline).visibility)
        // the stored rates in the home tabs: the currency and crypto tab lists the stored assets
        val tab = offline.findViewById<com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView>(R.id.assets_list)
        // This check reads the adapter's dataSet rather than the laid-out rows, so EUR counts
        // wherever it sits in the list.
        assertTrue((tab.adapter as live.exrates.exrates.ui.assets.AssetsAdapter).dataSet.any { it.name == "EUR" && it.usd_rate != "" })
    }

    @Test
    fun offlineRowSheetStoresAFavouriteAndAnEmptyTabsAddDoesNothing() {
        val offline = openOffline()
        val list = offline.findViewById<RecyclerView>(R.id.assets_list)
        // The second row's sheet stores EUR's id 2 in column 11 while offline.
        TestApi.tap(list.getChildAt(1).findViewById(R.id.more_assets))
        idle()
        val sheet = offline.findViewById<View>(R.id.nav_more)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        TestApi.tap(sheet.findViewById(R.id.add_favorite))
        assertEquals("2", SessionDB(app).getOneData().apply { moveToFirst() }.getString(11))

        // the other tab emptied through the sheet: its add button does nothing offline (no catalogue, no crash)
        TestApi.tap(offline.findViewById<TabLayout>(R.id.tab_home).getTabAt(1)!!.view)
        idle()
        // The other tab's page is found by its asset_id argument "2" among the activity's own
        // fragments, not under a HomeFragment.
        val other = offline.supportFragmentManager.fragments.first { it.arguments?.getString("asset_id") == "2" }.requireView()
        // Two removals through the first row's sheet, each followed by idle, empty that tab before
        // its add button is tried.
        repeat(2) {
            TestApi.tap(other.findViewById<RecyclerView>(R.id.assets_list).getChildAt(0).findViewById(R.id.more_assets))
            TestApi.tap(sheet.findViewById(R.id.remove_asset))
            idle()
        }
        TestApi.tap(other.findViewById(R.id.add_assets))
        // No fragment tagged DISPLAY means the add button opened nothing.
        assertEquals(null, offline.supportFragmentManager.findFragmentByTag("DISPLAY"))
    }

    @Test
    fun firstStartOfflineHasNoUpdateTimeAndDoesNotCrash() {
        // The network is cleared before the very first start, so no session exists yet and the
        // update field stays empty.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(OfflineActivity::class.java,
            TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())).setup().get()
        assertEquals("", offline.findViewById<TextView>(R.id.text_update).text.toString())
    }
}
