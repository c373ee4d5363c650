package live.exrates.exrates

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import live.exrates.exrates.service.SessionDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OfflineActivityTest {
    @Before fun up() = TestApi.start()
    @After fun down() = TestApi.stop()

    @Test
    fun startWithTheNetworkOffShowsTheOfflineScreenWithTheLastUpdateTime() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        val data = SessionDB(app).getOneData().apply { moveToFirst() }
        val updated = data.getString(15)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val toOffline = TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        assertEquals(OfflineActivity::class.java.name, toOffline.component!!.className)

        val offline = Robolectric.buildActivity(OfflineActivity::class.java, toOffline).setup().get()
        val text = offline.findViewById<TextView>(R.id.text_update)
        assertEquals(updated.dropLast(3), text.text.toString())
        assertEquals(View.VISIBLE, (text.parent as View).visibility)
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.text_offline).visibility)
    }

    @Test
    fun firstStartOfflineHasNoUpdateTimeAndDoesNotCrash() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(OfflineActivity::class.java,
            TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())).setup().get()
        assertEquals("", offline.findViewById<TextView>(R.id.text_update).text.toString())
    }
}
