package live.exrates.exrates

import androidx.test.core.app.ApplicationProvider
import live.exrates.exrates.service.SessionDB

/** The stored session, as the tests read it. */
object MainStart {
    /** A column of the stored session (SessionDB's one row). */
    fun session(column: Int): String =
        SessionDB(ApplicationProvider.getApplicationContext()).getOneData().use { it.moveToFirst(); it.getString(column) ?: "" }
}
