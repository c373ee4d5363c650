/*
 * Starts TestActivity through Robolectric's full setup and checks that the lines it logged under
 * the tag "LOGE" include "TRUE"; on failure the message lists every captured line.
 */
package live.exrates.exrates

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @Test
    fun fixedPhraseCheckLogsTrue() {
        Robolectric.buildActivity(TestActivity::class.java).setup()
        val logs = ShadowLog.getLogsForTag("LOGE").map { it.msg }
        assertTrue(logs.toString(), "TRUE" in logs)
    }
}
