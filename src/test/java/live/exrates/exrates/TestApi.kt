package live.exrates.exrates

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import api.ApiServer
import android.view.View
import com.google.android.material.navigation.NavigationView
import live.exrates.exrates.service.SessionDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The API stand-in in this JVM (test classes that use it need @ConscryptMode(OFF)), and looper waits. */
object TestApi {
    var server: ApiServer? = null

    fun start() {
        // Android creates the manifest's providers at the app's start, Robolectric only when asked (Picasso's hands it the context)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // on the address the hosts file gives the API's host name (127.0.0.1 in src/test/hosts)
        if (server == null) server = ApiServer.start(java.net.InetAddress.getByName("api.example").hostAddress, 443)
    }

    fun stop() {
        server?.close()
        server = null
        api.Home.alerts.clear() // the stand-in keeps alerts in a static map, and user ids start again with each server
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

    /** The app as a user reaches its main screen: LoadActivity, Skip on the onboarding, LoadActivity again. */
    fun openMain(): MainActivity {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())).setup().get()
        tap(onboarding.findViewById(R.id.text_skip))
        val load = Robolectric.buildActivity(LoadActivity::class.java, nextStarted(onboarding)).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted(load)).setup().get()
    }

    /** Taps view as a user can: only while it is on screen. */
    fun tap(view: View) {
        assertTrue("not shown: " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString()), view.isShown)
        view.performClick()
    }

    /** Asserts that bind, which draws a row again, leaves open no settings database that it opened. */
    fun assertBindLeavesNoSettingsOpen(bind: () -> Unit) {
        val active = SQLiteDatabase::class.java.getDeclaredMethod("getActiveDatabases").apply { isAccessible = true }
        // the databases themselves, not their count: the garbage collector can drop ones that other code left open meanwhile
        val open = { (active.invoke(null) as List<*>).filter { it is SQLiteDatabase && it.isOpen && it.path.endsWith(SessionDB.DATABASE_NAME) } }
        val before = open()
        bind()
        assertEquals("settings databases left open", emptyList<Any>(), open() - before.toSet())
    }

    /** Picks a drawer item, as a tap on it does, and lets the fragment transaction run. */
    fun drawer(main: MainActivity, itemId: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
