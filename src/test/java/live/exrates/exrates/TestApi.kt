package live.exrates.exrates

import android.app.Activity
import android.content.Intent
import android.os.Looper
import api.ApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The API stand-in in this JVM (test classes that use it need @ConscryptMode(OFF)), and looper waits. */
object TestApi {
    var server: ApiServer? = null

    fun start() {
        // on the address the hosts file gives the API's host name (127.0.0.1 in src/test/hosts)
        if (server == null) server = ApiServer.start(java.net.InetAddress.getByName("api.example").hostAddress, 443)
    }

    fun stop() {
        server?.close()
        server = null
    }

    /** Idles the main looper until cond holds: Volley delivers its replies there. */
    fun idleUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out: $what", cond())
    }

    /** The next activity that activity starts, once it has started one. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil("an activity started by ${activity.javaClass.simpleName}") {
            next = next ?: shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }
}
