/*
 * Reaches the main screen through the app's real start-up and opens the about page from the
 * drawer. It then checks the version text and that each of the two links starts a view intent for
 * its address.
 */
package live.exrates.exrates.ui.about

import android.content.Intent
import android.widget.TextView
import live.exrates.exrates.R
import live.exrates.exrates.TestApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AboutFragmentTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    @Test
    fun showsVersionAndTheTwoLinksOpenABrowser() {
        val main = TestApi.openMain()
        TestApi.drawer(main, R.id.nav_about)
        // Only the ending is checked, so any label may come before the space and the version.
        assertTrue(main.findViewById<TextView>(R.id.version).text.endsWith(" 1.0"))
        for ((id, url) in listOf(R.id.website to "https://company.example/", R.id.desktop_version to "https://desktop.example/")) {
            main.findViewById<TextView>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees the one
            // its own click started.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }
}
