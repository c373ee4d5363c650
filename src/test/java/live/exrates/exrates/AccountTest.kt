/*
 * Drives the account screens of MainActivity end to end under Robolectric: registration by e-mail
 * code, sign-out, sign-in by password or by code, password reset, profile editing, password
 * change, button enabling and the code countdown. Before each test, up() starts TestApi, runs
 * LoadActivity so a session exists, builds MainActivity and opens the drawer's account item;
 * down() stops TestApi. Helpers type into and press the buttons of a form found by id, then wait
 * through TestApi.idleUntil for a view, a resumed fragment tag or a toast. Results are read back
 * from the first row of SessionDB for the session and of DatabaseLibra for the stored account.
 */
package live.exrates.exrates

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.Accounts
import com.google.android.material.navigation.NavigationView
import digital.antera.anteralibra.DatabaseLibra
import java.time.Duration
import live.exrates.exrates.service.SessionDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/** The account library's jobs, from the drawer's account item of MainActivity opened after LoadActivity's start. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountTest {
    private lateinit var main: MainActivity
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before fun up() {
        TestApi.start()
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get()) // the session is stored
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opening the account item here means each test begins on the sign-in form.
        openAccount()
    }

    @After fun down() = TestApi.stop()

    private fun openAccount() {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_login, 0)
        // Runs the main looper's queued work so the fragment shown by the menu action is in place
        // before the test looks for its views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun form(id: Int) = main.findViewById<View>(id)
    /**
     * The type, enabled and click helpers are extensions, so the same field ids, such as
     * inputPassword, resolve inside whichever form view they are called on.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.enabled(id: Int) = findViewById<Button>(id).isEnabled
    private fun View.click(id: Int) {
        // Asserts the button is enabled before clicking, naming its resource entry on failure, so
        // each step also proves the form let it be pressed.
        assertTrue("enabled: ${resources.getResourceEntryName(id)}", enabled(id))
        findViewById<Button>(id).performClick()
    }
    private fun View.waitShown(id: Int) = TestApi.idleUntil(resources.getResourceEntryName(id)) { findViewById<View>(id).visibility == View.VISIBLE }
    /**
     * A screen counts as shown only once the fragment with that tag is resumed, not merely added.
     */
    private fun waitScreen(tag: String) = TestApi.idleUntil(tag) { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
    private fun waitToast(text: Int) = TestApi.idleUntil("toast") { ShadowToast.getTextOfLatestToast() == context.getString(text) }
    /**
     * Both readers take column col of the first row as a string and close cursor and database.
     * From the assertions, session column 0 reads "1" signed in and "0" signed out, and column 2
     * is the user id; stored columns 3, 5, 6 and 7 hold e-mail, name, surname and gender.
     */
    private fun session(col: Int) = SessionDB(context).use { db -> db.getOneData().use { it.moveToFirst(); it.getString(col) } }
    private fun stored(col: Int) = DatabaseLibra(context).use { db -> db.getOneData().use { it.moveToFirst(); it.getString(col) } }

    /**
     * Three-step registration: the e-mail, then the code Accounts.codes holds for that address,
     * then the name and the password twice. It returns only once the PROFILE screen is resumed.
     */
    private fun register(email: String, password: String) {
        form(R.id.buttonToReg).performClick()
        val reg = form(R.id.reg)
        reg.type(R.id.inputEmail, email)
        reg.click(R.id.btnDone1)
        reg.waitShown(R.id.layout_step2)
        reg.type(R.id.inputCode, Accounts.codes[email]!!)
        reg.click(R.id.btnDone2)
        reg.waitShown(R.id.layout_step3)
        reg.type(R.id.inputName, "Ann")
        reg.type(R.id.inputPassword, password)
        reg.type(R.id.inputPasswordRepeat, password)
        reg.click(R.id.btnDone3)
        waitScreen("PROFILE")
    }

    private fun signOut() {
        form(R.id.buttonLogout).performClick()
        waitScreen("LOGIN")
    }

    /**
     * Does not wait: callers wait for PROFILE on success or for a toast on refusal.
     */
    private fun signIn(login: String, password: String) {
        val auth = form(R.id.auth)
        auth.type(R.id.inputLogin, login)
        auth.type(R.id.inputPassword, password)
        auth.click(R.id.btnLogin)
    }

    @Test
    fun registerWithEmail() {
        val guest = session(2)
        register("ann@mail.example", "secret1")
        assertEquals("1", session(0))
        assertEquals(guest, session(2)) // the device's user became the account's
        assertEquals("ann@mail.example", stored(3))
        assertEquals("Ann", stored(5))
        assertEquals("ann@mail.example", main.findViewById<TextView>(R.id.email).text.toString())
    }

    @Test
    fun signOutLeavesAGuest() {
        register("ann@mail.example", "secret1")
        val user = session(2)
        signOut()
        assertEquals("0", session(0))
        assertNotEquals(user, session(2))
        assertEquals("", stored(3))
        openAccount() // signed out, the drawer's account item opens the sign-in again
        assertTrue(main.supportFragmentManager.findFragmentByTag("ACCOUNT") is live.exrates.exrates.ui.login.LoginFragment)
    }

    @Test
    fun signInWithPassword() {
        register("ann@mail.example", "secret1")
        // The user id from registration; signing back in must restore it rather than keep the
        // guest's.
        val user = session(2)
        signOut()
        signIn("ann@mail.example", "secret1")
        waitScreen("PROFILE")
        assertEquals(user, session(2))
        assertEquals("1", session(0))
    }

    @Test
    fun signInWithCode() {
        register("ann@mail.example", "secret1")
        signOut()
        val auth = form(R.id.auth)
        auth.type(R.id.inputLogin, "ann@mail.example")
        // btnGetCode is pressed without click()'s enabled check, with only the login typed; the
        // code field then appears.
        auth.findViewById<Button>(R.id.btnGetCode).performClick()
        auth.waitShown(R.id.layout_code)
        auth.type(R.id.inputCode, Accounts.codes["ann@mail.example"]!!)
        auth.click(R.id.btnDone)
        waitScreen("PROFILE")
        assertEquals("ann@mail.example", stored(3))
    }

    @Test
    fun resetForgottenPasswordThenSignIn() {
        register("ann@mail.example", "secret1")
        signOut()
        form(R.id.auth).findViewById<Button>(R.id.btnForgot).performClick()
        val forgot = form(R.id.forgot)
        assertEquals(View.VISIBLE, forgot.visibility)
        forgot.type(R.id.inputLogin, "ann@mail.example")
        forgot.click(R.id.btnDone1)
        forgot.waitShown(R.id.layout_step2)
        forgot.type(R.id.inputCode, Accounts.codes["ann@mail.example"]!!)
        forgot.click(R.id.btnDone2)
        forgot.waitShown(R.id.layout_step3)
        forgot.type(R.id.inputPassword, "secret2")
        forgot.type(R.id.inputPasswordRepeat, "secret2")
        forgot.click(R.id.btnDone3)
        // After the reset the app returns to the sign-in form with the login already filled in.
        TestApi.idleUntil("the sign-in form") { form(R.id.auth).visibility == View.VISIBLE }
        assertEquals("ann@mail.example", form(R.id.auth).findViewById<EditText>(R.id.inputLogin).text.toString())
        signIn("ann@mail.example", "secret2")
        waitScreen("PROFILE")
    }

    @Test
    fun editProfileAndConfirmTheNewEmail() {
        register("ann@mail.example", "secret1")
        val profile = form(R.id.profile)
        profile.type(R.id.inputSurname, "Lee")
        // As stored(7) below shows, checking radioFemale is saved as "2".
        profile.findViewById<RadioButton>(R.id.radioFemale).isChecked = true
        profile.type(R.id.inputEmail, "lee@mail.example")
        profile.click(R.id.btnSave)
        // Saving a changed e-mail shows a code field. The other fields are stored at once, while
        // the e-mail waits for the code issued to the new address.
        profile.waitShown(R.id.layout_code)
        assertEquals("Lee", stored(6))
        assertEquals("2", stored(7))
        assertEquals("ann@mail.example", stored(3)) // until the code confirms the new e-mail
        profile.type(R.id.inputCode, Accounts.codes["lee@mail.example"]!!)
        profile.click(R.id.btnConfirm)
        TestApi.idleUntil("the new e-mail") { stored(3) == "lee@mail.example" }
        assertEquals("lee@mail.example", main.findViewById<TextView>(R.id.email).text.toString())
    }

    @Test
    fun thePasswordChangeIsReachedByScrolling() {
        register("ann@mail.example", "secret1")
        val profile = form(R.id.profile)
        val button = profile.findViewById<View>(R.id.btnSavePassword)
        // getGlobalVisibleRect returns false while the button is out of view, so this proves the
        // password section starts below the visible part.
        assertFalse(button.getGlobalVisibleRect(Rect()))
        (form(R.id.layout_search_assets).parent as ScrollView).scrollTo(0, profile.bottom)
        // Scrolling the ScrollView that holds layout_search_assets by the profile's bottom brings
        // the button into view.
        assertTrue(button.getGlobalVisibleRect(Rect()))
        profile.type(R.id.inputPassword, "secret1")
        profile.type(R.id.inputPasswordNew, "secret3")
        profile.type(R.id.inputPasswordRepeat, "secret3")
        assertTrue(profile.enabled(R.id.btnSavePassword))
        TestApi.tap(button)
        // The toast is the only sign of success before signing out and back in with the new
        // password.
        waitToast(R.string.text_libra_password_changed)
        signOut()
        signIn("ann@mail.example", "secret3")
        waitScreen("PROFILE")
    }

    @Test
    fun buttonsWaitForTheirFieldsAndTheCodeCountsDown() {
        val auth = form(R.id.auth)
        // The login button needs both fields: it stays off with only the login, turns on with a
        // password, and goes off again when the login is cleared.
        assertFalse(auth.enabled(R.id.btnLogin))
        auth.type(R.id.inputLogin, "ann@mail.example")
        assertFalse(auth.enabled(R.id.btnLogin))
        auth.type(R.id.inputPassword, "x")
        assertTrue(auth.enabled(R.id.btnLogin))
        auth.type(R.id.inputLogin, "")
        assertFalse(auth.enabled(R.id.btnLogin))

        form(R.id.buttonToReg).performClick()
        val reg = form(R.id.reg)
        assertFalse(reg.enabled(R.id.btnDone1))
        reg.type(R.id.inputEmail, "ann@mail.example")
        reg.click(R.id.btnDone1)
        reg.waitShown(R.id.layout_step2)
        // A five-digit code leaves Done off and six digits turn it on, so the code field needs six
        // characters.
        reg.type(R.id.inputCode, "12345")
        assertFalse(reg.enabled(R.id.btnDone2))
        reg.type(R.id.inputCode, "123456")
        assertTrue(reg.enabled(R.id.btnDone2))

        val timer = reg.findViewById<TextView>(R.id.textTimerCode)
        val looper = shadowOf(Looper.getMainLooper())
        // idleFor advances the main looper's clock: ten seconds in, the timer text reads 51, and
        // 51 seconds later the timer is hidden.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(String.format(context.getString(R.string.text_reg_timer_code), 51), timer.text.toString())
        looper.idleFor(Duration.ofSeconds(51))
        assertEquals(View.GONE, timer.visibility)
        val firstCode = Accounts.codes["ann@mail.example"]
        // Asking for a new code must both show the countdown again and replace the address's code,
        // so the old code is kept for comparison.
        reg.findViewById<Button>(R.id.btnNewCode).performClick()
        TestApi.idleUntil("a new code and countdown") { timer.visibility == View.VISIBLE && Accounts.codes["ann@mail.example"] != firstCode }

        reg.type(R.id.inputCode, Accounts.codes["ann@mail.example"]!!)
        reg.click(R.id.btnDone2)
        reg.waitShown(R.id.layout_step3)
        // Step 3's Done needs the name, the password and the repeat; it stays off until the repeat
        // is typed.
        assertFalse(reg.enabled(R.id.btnDone3))
        reg.type(R.id.inputName, "Ann")
        reg.type(R.id.inputPassword, "secret1")
        assertFalse(reg.enabled(R.id.btnDone3))
        reg.type(R.id.inputPasswordRepeat, "secret1")
        assertTrue(reg.enabled(R.id.btnDone3))
    }

    @Test
    fun wrongPasswordOrCodeIsRefused() {
        register("ann@mail.example", "secret1")
        signOut()
        signIn("ann@mail.example", "wrong")
        waitToast(R.string.text_libra_wrong_password)

        val auth = form(R.id.auth)
        auth.findViewById<Button>(R.id.btnGetCode).performClick()
        auth.waitShown(R.id.layout_code)
        // Picks a six-digit code that cannot equal the issued one: "111111" if the issued code is
        // "000000", else "000000".
        auth.type(R.id.inputCode, if (Accounts.codes["ann@mail.example"] == "000000") "111111" else "000000")
        auth.click(R.id.btnDone)
        waitToast(R.string.text_libra_wrong_code)
        // Neither refusal signs in: the session flag stays "0" and no PROFILE fragment exists.
        assertEquals("0", session(0))
        assertTrue(main.supportFragmentManager.findFragmentByTag("PROFILE") == null)
    }
}
