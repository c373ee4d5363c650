package live.exrates.exrates

import androidx.test.core.app.ApplicationProvider
import live.exrates.exrates.service.SessionDB
import org.robolectric.Robolectric

/** The main screen as a user reaches it: LoadActivity has stored the session (open_app) first. */
object MainStart {
    fun main(): MainActivity {
        // Android creates the manifest's providers at the start; Robolectric only on demand (Picasso's hands it the context)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** A column of the stored session (SessionDB's one row). */
    fun session(column: Int): String =
        SessionDB(ApplicationProvider.getApplicationContext()).getOneData().use { it.moveToFirst(); it.getString(column) ?: "" }
}
