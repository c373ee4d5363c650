/*
 * Checks where LoadActivity routes against the TestApi server. A first open stores the session and
 * goes to onboarding, and finishing or skipping onboarding comes back to LoadActivity. Once
 * onboarding is done, LoadActivity goes to MainActivity. Each step builds the next activity from
 * the intent TestApi.nextStarted gives for the previous one. A stopped server leads to the reload
 * state, and Reload works once the server runs again.
 */
package live.exrates.exrates

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import live.exrates.exrates.service.SessionDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoadActivityTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    /**
     * A null intent lets Robolectric build the activity with its default intent, as a plain start
     * would.
     */
    private fun open(intent: android.content.Intent? = null) =
        Robolectric.buildActivity(LoadActivity::class.java, intent).setup().get()

    @Test
    fun firstOpenShowsOnboardingAndNextLeadsToMain() {
        val toOnboarding = TestApi.nextStarted(open())
        assertEquals(OnboardingActivity::class.java.name, toOnboarding.component!!.className)
        val session = SessionDB(androidx.test.core.app.ApplicationProvider.getApplicationContext()).getOneData()
        session.moveToFirst()
        // The session's column 4 must equal the active_assets of the server's user whose id is in
        // column 2.
        assertEquals(TestApi.server!!.user(session.getString(2))!!["active_assets"], session.getString(4))

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, toOnboarding).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.viewPager)
        // Seven pages, indices 0 to 6. Six Next clicks reach the last page, and the seventh leaves
        // onboarding with onboarding_status "1".
        assertEquals(7, pager.adapter!!.count)
        repeat(6) { onboarding.findViewById<Button>(R.id.btn_next_step).performClick() }
        assertEquals(6, pager.currentItem)
        onboarding.findViewById<Button>(R.id.btn_next_step).performClick()
        val back = TestApi.nextStarted(onboarding)
        assertEquals("1", back.getStringExtra("onboarding_status"))

        // That intent, passed back into LoadActivity, sends it to MainActivity, whose layout has
        // the drawer and the bottom navigation.
        val toMain = TestApi.nextStarted(open(back))
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        assertNotNull(main.findViewById<View>(R.id.drawer_layout))
        assertNotNull(main.findViewById<View>(R.id.bottom_nav_home))
    }

    @Test
    fun skipEndsOnboardingAndNextOpenGoesStraightToMain() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, TestApi.nextStarted(open())).setup().get()
        onboarding.findViewById<TextView>(R.id.text_skip).performClick()
        assertEquals(LoadActivity::class.java.name, TestApi.nextStarted(onboarding).component!!.className)

        // a later open, without the extra: the stored onboarding status sends it to the main screen
        assertEquals(MainActivity::class.java.name, TestApi.nextStarted(open()).component!!.className)
    }

    @Test
    fun apiDownShowsReloadAndReloadSucceedsOnceItIsBack() {
        // The server is stopped before LoadActivity is built, so its first fetch fails, and
        // idleUntil waits for the reload button to become visible.
        TestApi.stop()
        val load = open()
        val reload = load.findViewById<Button>(R.id.button_reload_app)
        TestApi.idleUntil("the reload state") { reload.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, load.findViewById<View>(R.id.text_reload_app).visibility)

        TestApi.start()
        reload.performClick()
        assertEquals(OnboardingActivity::class.java.name, TestApi.nextStarted(load).component!!.className)
    }
}
