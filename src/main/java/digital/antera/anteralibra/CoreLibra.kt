/*
 * Wires the library's four forms to one encrypted request path. Each onInit method finds a form's
 * inputs, attaches text watchers and click listeners, and every button ends in request. request
 * encrypts the action with its data, posts it and calls back only on status OK. Sign-ins,
 * registrations and profile changes pass the server's user to store, which writes it to
 * DatabaseLibra, then SessionDB, then runs onAuth. The click classes keep their captured arguments
 * and forward to the companion's handle methods, which reach the private request, store, account
 * and startTimer through the CoreLibra they get. Shared state is one countdown per instance and
 * one Volley queue per process.
 */
package digital.antera.anteralibra

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import digital.antera.anteralibra.ui.ViewAuth
import digital.antera.anteralibra.ui.ViewForgot
import digital.antera.libra.reference.Alert
import live.exrates.exrates.service.SessionDB
import org.json.JSONObject

/**
 * Core of the account library: sets up the forms (sign-in, registration, forgotten password, profile), sends their
 * requests to the sign-in service and keeps the signed-in user in DatabaseLibra, with the app's SessionDB in step.
 * onAuth runs after a sign-in, a registration, a stored profile change or a sign-out.
 */
class CoreLibra(private val onAuth: () -> Unit = {}) {
    // Colour resources of the forms' buttons: enabled, then disabled
    val bgButtonLogin = R.color.colorPrimary
    val textColorButtonLogin = R.color.colorTextLight
    val bgButtonDisabledLogin = R.color.colorDivider
    val textColorButtonDisabledLogin = R.color.colorTextSub

    // The countdown for the code this instance asked for last; startTimer cancels it before
    // starting another, so only one countdown drives the timer text at a time.
    private var timer: CountDownTimer? = null

    /** Sign-in form: login + password (btnLogin), or a code sent to the login (btnGetCode, btnDone). */
    fun onInitAuth(view: View, context: Context) {
        val login = view.findViewById<EditText>(R.id.inputLogin)
        val password = view.findViewById<EditText>(R.id.inputPassword)
        val code = view.findViewById<EditText>(R.id.inputCode)
        login.addTextChangedListener(AuthLoginWatcherFirst(view, context, this))
        password.addTextChangedListener(AuthLoginWatcherSecond(view, context, this))
        code.addTextChangedListener(SignInCodeWatcher(view, context, this))
        val manager = inputManager(context)
        // Both buttons send action sign_in with the login field. btnLogin (flag1) sends the
        // password and an empty code; btnDone (flag2) sends the code and an empty password. Each
        // click rewrites all three keys, so nothing from an earlier click stays in the request.
        view.findViewById<Button>(R.id.btnLogin).setOnClickListener(
            SignInClick(manager, login, JSONObject(), this, view, context, "sign_in", true, false, password, code))
        view.findViewById<Button>(R.id.btnDone).setOnClickListener(
            SignInClick(manager, login, JSONObject(), this, view, context, "sign_in", false, true, password, code))
        // Serves both the first request and the resend. The login is read at click time, so an
        // edited login gets the new code. On OK the code section opens and a new CODE_TIME
        // countdown replaces any running one.
        val sendCode = View.OnClickListener {
            request(context, "send_code", JSONObject().put("login", login.text.toString())) {
                view.findViewById<View>(R.id.layout_code).visibility = View.VISIBLE
                startTimer(view, RegCodeTimer(view, context, CODE_TIME))
            }
        }
        view.findViewById<Button>(R.id.btnGetCode).setOnClickListener(sendCode)
        view.findViewById<Button>(R.id.btnNewCode).setOnClickListener(sendCode)
        // switchForm hides this form and shows its ViewForgot sibling; with no such sibling the
        // form is only hidden.
        view.findViewById<Button>(R.id.btnForgot).setOnClickListener { switchForm(view, ViewForgot::class.java) }
    }

    /** Registration: 1 e-mail or phone (tabs), 2 the code sent to it, 3 the account's fields. */
    fun onInitReg(view: View, context: Context) {
        val manager = inputManager(context)
        val email = view.findViewById<EditText>(R.id.inputEmail)
        val phone = view.findViewById<EditText>(R.id.inputPhone)
        val code = view.findViewById<EditText>(R.id.inputCode)
        val picker = view.findViewById<CountryCodePicker>(R.id.countryPicker)
        // Shared by steps 1 and 2: the step 1 click adds login and check_code adds code, so the
        // resend and check requests carry the login chosen at step 1.
        val json = JSONObject()
        email.addTextChangedListener(RegEmailWatcher(view, context, this))
        phone.addTextChangedListener(RegPhoneWatcher(view, context, this))
        code.addTextChangedListener(RegCodeWatcher(view, context, this))
        // index 0: e-mail, 1: phone; the other field is emptied so that one login goes to the server
        val tab = { index: Int ->
            email.visibility = if (index == 0) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.layout_phone).visibility = if (index == 1) View.VISIBLE else View.GONE
            (if (index == 0) phone else email).setText("")
            view.findViewById<Button>(R.id.btnDone1).setOnClickListener(
                RegCodeClick(manager, code, json, view, this, index, context, email, picker, phone))
        }
        // Each tab call builds a new RegCodeClick for btnDone1 with that index. For example, after
        // tab(1) the phone text is sent as login and the e-mail field is emptied.
        view.findViewById<Button>(R.id.btnTabEmail).setOnClickListener { tab(0) }
        view.findViewById<Button>(R.id.btnTabPhone).setOnClickListener { tab(1) }
        tab(0)
        // Resend posts json as it stands, so the code goes to the login that step 1's click stored
        // in it.
        view.findViewById<Button>(R.id.btnNewCode).setOnClickListener {
            request(context, "reg_code", json) { startTimer(view, RegTimer(view, context, CODE_TIME)) }
        }
        view.findViewById<Button>(R.id.btnDone2).setOnClickListener {
            manager.hideSoftInputFromWindow(code.windowToken, 0)
            // The code is written into the shared json before the call. On OK step 3 is shown; a
            // wrong code ends in request's error toast and the form stays at step 2.
            request(context, "check_code", json.put("code", code.text.toString())) { step(view, 3) }
        }
        val name = view.findViewById<EditText>(R.id.inputName)
        val password = view.findViewById<EditText>(R.id.inputPassword)
        val password2 = view.findViewById<EditText>(R.id.inputPasswordRepeat)
        val required = arrayListOf(name, password, password2)
        // Every watcher gets the same list, so each one sees all three fields, not only the one it
        // is attached to.
        for (field in required) field.addTextChangedListener(RegDone3Watcher(view, context, this, required))
        // handleRegistration builds its own JSONObject from these fields and reads the code again
        // from inputCode, so step 3 does not use the json above.
        view.findViewById<Button>(R.id.btnDone3).setOnClickListener(RegistrationClick(manager, email, phone, code, name, this,
            view.findViewById(R.id.inputSurname), context, view.findViewById(R.id.inputBirthday), view, password, password2,
            picker, "registration"))
    }

    /** Forgotten password: 1 the login, 2 the code sent to it, 3 the new password; then back to the sign-in form. */
    fun onInitForgot(view: View, context: Context) {
        val login = view.findViewById<EditText>(R.id.inputLogin)
        val code = view.findViewById<EditText>(R.id.inputCode)
        val password = view.findViewById<EditText>(R.id.inputPassword)
        val password2 = view.findViewById<EditText>(R.id.inputPasswordRepeat)
        login.addTextChangedListener(ForgotLoginWatcher(view, context, this))
        code.addTextChangedListener(ForgotCodeWatcher(view, context, this))
        val required = arrayListOf(password, password2)
        for (field in required) field.addTextChangedListener(ForgotRequiredWatcher(view, context, this, required))
        // Collects login, then code, then password across the three steps. The final
        // forgot_password request carries all three, and its login is copied to the sign-in form
        // afterwards.
        val json = JSONObject()
        val sendCode = View.OnClickListener {
            // btnDone1 and btnNewCode share this listener: each click overwrites login with the
            // field's current text and, on OK, moves to step 2 and restarts the countdown.
            request(context, "send_code", json.put("login", login.text.toString())) {
                step(view, 2)
                startTimer(view, ForgotTimer(view, context, CODE_TIME))
            }
        }
        view.findViewById<Button>(R.id.btnDone1).setOnClickListener(sendCode)
        view.findViewById<Button>(R.id.btnNewCode).setOnClickListener(sendCode)
        view.findViewById<Button>(R.id.btnDone2).setOnClickListener {
            request(context, "check_code", json.put("code", code.text.toString())) { step(view, 3) }
        }
        view.findViewById<Button>(R.id.btnDone3).setOnClickListener {
            // On different passwords samePasswords shows its toast and returns false, so no
            // request is sent.
            if (samePasswords(context, password, password2)) {
                request(context, "forgot_password", json.put("password", password.text.toString())) {
                    Alert().Toast(context, context.getString(R.string.text_libra_password_changed))
                    // Resets this form to step 1 before hiding it, so it starts over when shown
                    // again.
                    step(view, 1)
                    // switchForm returns the ViewAuth sibling or null; with null the login is not
                    // copied.
                    switchForm(view, ViewAuth::class.java)?.findViewById<EditText>(R.id.inputLogin)?.setText(json.getString("login"))
                }
            }
        }
        view.findViewById<Button>(R.id.btnToAuth).setOnClickListener { switchForm(view, ViewAuth::class.java) }
    }

    /** Profile of the signed-in user: its fields (btnSave, a changed login confirmed by code), the password. */
    fun onInitProfile(view: View, context: Context) {
        val name = view.findViewById<EditText>(R.id.inputName)
        val surname = view.findViewById<EditText>(R.id.inputSurname)
        val male = view.findViewById<RadioButton>(R.id.radioMale)
        val female = view.findViewById<RadioButton>(R.id.radioFemale)
        val email = view.findViewById<EditText>(R.id.inputEmail)
        val phone = view.findViewById<EditText>(R.id.inputPhone)
        val code = view.findViewById<EditText>(R.id.inputCode)
        val password = view.findViewById<EditText>(R.id.inputPassword)
        val passwordNew = view.findViewById<EditText>(R.id.inputPasswordNew)
        val password2 = view.findViewById<EditText>(R.id.inputPasswordRepeat)
        // Only the name is watched for btnSave; the three password fields have their own watcher
        // and list.
        val required = arrayListOf(name)
        for (field in required) field.addTextChangedListener(ProfileSaveWatcher(view, context, this, required))
        val requiredPassword = arrayListOf(password, passwordNew, password2)
        for (field in requiredPassword) field.addTextChangedListener(ProfilePasswordSaveWatcher(view, context, this, requiredPassword))
        code.addTextChangedListener(ProfileCodeWatcher(view, context, this))
        val fill = ProfileFillClick(name, surname, male, female, email, phone, view.findViewById(R.id.countryPicker), view)
        // Loads the stored user into the fields once at setup; the same listener on btnCancel
        // reloads it, which drops unsaved edits.
        fill.onClick(null)
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(fill)
        view.findViewById<Button>(R.id.btnSave).setOnClickListener(ProfileSaveClick(this, name, surname, male, female, email, phone, view, context))
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // account supplies user_id and key. On OK the returned user is stored, which runs
            // onAuth, and the fields are refilled from it.
            request(context, "profile_confirm", account(context).put("code", code.text.toString())) { user ->
                store(context, user)
                code.setText("")
                fill.onClick(null)
            }
        }
        view.findViewById<Button>(R.id.btnSavePassword).setOnClickListener {
            if (samePasswords(context, passwordNew, password2)) {
                // The current password goes as password and the new one as new_password; only the
                // new one is compared with its repeat.
                val json = account(context).put("password", password.text.toString()).put("new_password", passwordNew.text.toString())
                request(context, "profile_password", json) { user ->
                    store(context, user)
                    // Clears all three password fields only after the server accepted the change.
                    for (field in requiredPassword) field.setText("")
                    Alert().Toast(context, context.getString(R.string.text_libra_password_changed))
                }
            }
        }
    }

    /** Sign-in through another service (VK): its user id as code, its profile in json. */
    fun onSignInOnServices(context: Context, json: JSONObject, view: View, service: String, code: String) {
        // json is changed in place with service, code and the device's SessionDB user as user_id;
        // on OK the result itself is stored as the user.
        request(context, "sign_in_service", json.put("service", service).put("code", code).put("user_id", deviceUser(context))) {
            store(context, it)
        }
    }

    /** Signs out: the server ends the session and gives the device a new guest user, which SessionDB takes. */
    fun onSignOut(context: Context) {
        // If the request fails, neither database changes and onAuth does not run.
        request(context, "sign_out", account(context)) { result ->
            DatabaseLibra(context).use { it.dbLogout() }
            // The reply's user goes to SessionDB's logout after DatabaseLibra's logout; onAuth
            // runs once both are done.
            SessionDB(context).use { it.dbLogout(result.getJSONObject("user")) }
            onAuth()
        }
    }

    /** Stores a signed-in user (the server's "user": account fields, session key and the app's settings). */
    private fun store(context: Context, user: JSONObject) {
        DatabaseLibra(context).use { db ->
            val exists = db.getOneData().use { it.moveToFirst() }
            // Passes update when getOneData returns a row and insert when it returns none; the
            // session key is the user's key field.
            db.dbLogin(if (exists) "update" else "insert", user, user.getString("key"))
            // The six profile fields go as a map from key to text; getString throws JSONException
            // when any of them is missing from user, which stops store before SessionDB and
            // onAuth.
            db.dbUpdateUser(listOf("email", "phone", "name", "surname", "gender", "country").associateWith { user.getString(it) })
        }
        // SessionDB is written after DatabaseLibra, and onAuth runs last, after both writes.
        SessionDB(context).use { it.dbLogin(user) }
        onAuth()
    }

    /** user_id and session key of the signed-in user, for the profile's requests. */
    private fun account(context: Context): JSONObject = DatabaseLibra(context).use { db ->
        db.getOneData().use {
            // Needs a stored user: on an empty table the cursor has no row for getString to read.
            it.moveToFirst()
            // Columns 2 and 9 of the first row are sent as user_id and key.
            JSONObject().put("user_id", it.getString(2)).put("key", it.getString(9))
        }
    }

    private fun startTimer(view: View, timer: CountDownTimer) {
        // Cancelling the earlier countdown first means only the newest one updates the form.
        this.timer?.cancel()
        view.findViewById<View>(R.id.textTimerCode).visibility = View.VISIBLE
        view.findViewById<View>(R.id.btnNewCode).visibility = View.GONE
        // start returns the same timer, so the field holds the running countdown.
        this.timer = timer.start()
    }

    /** Posts action + data in the app's envelope; done gets the "result" of an OK reply, other replies show their message. */
    private fun request(context: Context, action: String, data: JSONObject, done: (JSONObject) -> Unit) {
        // action is put into the caller's data object itself, so that object keeps it afterwards.
        // The whole text is encrypted and sent as data beside platform 1.
        val body = JSONObject().put("data", AESEncryption.encrypt2(data.put("action", action).toString(), secretKeyApi, cipherText))
            .put("platform", 1)
        // The reply's data is decrypted with the same key and IV. Network and HTTP errors only
        // show the error text, and done never runs.
        requestQueue(context).add(JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", body,
            { response ->
                val reply = JSONObject(AESEncryption.decrypt2(response.getString("data"), secretKeyApi, cipherText))
                val status = reply.getString("status")
                // Only status OK reaches done, with result. For example, WRONG_CODE shows
                // text_libra_wrong_code; an unlisted status shows the reply's message, or the
                // status itself when there is no message.
                if (status == "OK") done(reply.getJSONObject("result"))
                else Alert().ToastError(context, MESSAGES[status]?.let { context.getString(it) } ?: reply.optString("message", status))
            },
            { error -> Alert().ToastError(context, error.toString()) }))
    }

    // Helpers for the click classes, plus state that lives for the whole process: the request
    // queue and the key.
    companion object {
        /**
         * Length of each code countdown: 60_000 ms, that is 60 seconds.
         */
        private const val CODE_TIME = 60_000L
        private var sharedQueue: RequestQueue? = null

        /**
         * Synchronized, so only one queue is created even if two threads ask at once. It is built
         * on the application context, so it holds no Activity.
         */
        @Synchronized
        private fun requestQueue(context: Context): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
        /**
         * lazy runs the PBKDF2 derivation on the first request only and then reuses the key;
         * LoadActivity derives its own key from the same texts.
         */
        private val secretKeyApi by lazy { AESEncryption.initSecretKey("API_PRIVATE_KEY", "bEUriFFlFzMKqk7qjCAxV84=") }
        /**
         * Used as the IV for every request and every reply; LoadActivity uses the same text.
         */
        private const val cipherText = "dzT9keDSD3bhS9D9p9L0lJ=="
        /**
         * Localized texts for known statuses; other statuses fall back to the reply's message in
         * request.
         */
        private val MESSAGES = mapOf(
            "WRONG_PASSWORD" to R.string.text_libra_wrong_password,
            "WRONG_CODE" to R.string.text_libra_wrong_code,
            "USER_EXISTS" to R.string.text_libra_user_exists,
            "USER_NOT_FOUND" to R.string.text_libra_user_not_found,
            "NOT_SIGNED_IN" to R.string.text_libra_not_signed_in)

        /** Sign-in with input1 as password (flag1) or input2 as the code sent to the login (flag2); text is the login. */
        fun handleSignIn(manager: InputMethodManager, text: EditText, json: JSONObject, libra: CoreLibra, view: View,
                          context: Context, value: String, flag1: Boolean, flag2: Boolean, input1: EditText, input2: EditText,
                          clicked: View?) {
            manager.hideSoftInputFromWindow(text.windowToken, 0)
            // All three keys are written, with an empty string for the unused one. For example,
            // btnDone sends password "" and the typed code.
            json.put("login", text.text.toString())
                .put("password", if (flag1) input1.text.toString() else "")
                .put("code", if (flag2) input2.text.toString() else "")
            // value is the action; the OK result itself is the user to store, while profile_save's
            // result keeps it under user.
            libra.request(context, value, json) { libra.store(context, it) }
        }

        /** Registration step 1: a code to the e-mail (index 0, input1) or phone (index 1, input2); then step 2 at text. */
        fun handleRegCode(manager: InputMethodManager, text: EditText, json: JSONObject, view: View, libra: CoreLibra, index: Int,
                          context: Context, input1: EditText, countryPicker: CountryCodePicker, input2: EditText, clicked: View?) {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
            // index 0 sends input1 and index 1 sends input2 as login, written into the shared json
            // that steps 2 and resend reuse.
            libra.request(context, "reg_code", json.put("login", (if (index == 0) input1 else input2).text.toString())) {
                // On OK: show step 2, move focus to the code input, start the countdown.
                step(view, 2)
                text.requestFocus()
                libra.startTimer(view, RegTimer(view, context, CODE_TIME))
            }
        }

        /**
         * Registration step 3 (action value): e-mail, phone, code, name, surname, birthday, password and its repeat,
         * for the device's user, which becomes the account's user.
         */
        fun handleRegistration(manager: InputMethodManager, input1: EditText, input2: EditText, input3: EditText, input4: EditText,
                          libra: CoreLibra, input5: EditText, context: Context, input6: EditText, view: View, input7: EditText,
                          input8: EditText, countryPicker: CountryCodePicker, value: String, clicked: View?) {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
            // Different passwords stop here with a toast, before any request.
            if (!samePasswords(context, input7, input8)) return
            // A new object per click; user_id is the device's SessionDB user, or an empty string
            // when SessionDB has no row.
            val json = JSONObject().put("user_id", deviceUser(context))
            // Each pair maps a key to its input; the repeat (input8) is only compared and is never
            // sent.
            listOf("email" to input1, "phone" to input2, "code" to input3, "name" to input4, "surname" to input5,
                "birthday" to input6, "password" to input7).forEach { (key, input) -> json.put(key, input.text.toString()) }
            libra.request(context, value, json) { libra.store(context, it) }
        }

        /** Profile save: name, surname, gender (radio1 male, radio2 female), e-mail and phone; a changed login asks for a code. */
        fun handleProfileSave(libra: CoreLibra, input1: EditText, input2: EditText, radio1: RadioButton, radio2: RadioButton,
                          input3: EditText, input4: EditText, view: View, context: Context, clicked: View?) {
            // gender is "1" if male is checked, "2" if female, "0" if neither.
            val json = libra.account(context).put("name", input1.text.toString()).put("surname", input2.text.toString())
                .put("gender", if (radio1.isChecked) "1" else if (radio2.isChecked) "2" else "0")
                .put("email", input3.text.toString()).put("phone", input4.text.toString())
            libra.request(context, "profile_save", json) { result ->
                libra.store(context, result.getJSONObject("user"))
                // confirm "1" opens the code section for the changed login, which btnConfirm then
                // sends with profile_confirm; otherwise the section is hidden.
                view.findViewById<View>(R.id.layout_code).visibility = if (result.getString("confirm") == "1") View.VISIBLE else View.GONE
            }
        }

        /** Fills the profile's fields from the stored user (also: cancel the edits). */
        fun handleProfileFill(input1: EditText, input2: EditText, radio1: RadioButton, radio2: RadioButton, input3: EditText,
                          input4: EditText, countryPicker: CountryCodePicker, view: View, clicked: View?) {
            DatabaseLibra(view.context).use { db ->
                db.getOneData().use {
                    // With no stored user, return leaves the function with the fields and the code
                    // section unchanged; use still closes the cursor and the database.
                    if (!it.moveToFirst()) return
                    // Columns 5 and 6 fill name and surname, 7 the gender, and 3 and 4 the e-mail
                    // and phone.
                    input1.setText(it.getString(5))
                    input2.setText(it.getString(6))
                    radio1.isChecked = it.getString(7) == "1"
                    // A gender other than "1" or "2" unchecks both buttons.
                    radio2.isChecked = it.getString(7) == "2"
                    input3.setText(it.getString(3))
                    input4.setText(it.getString(4))
                }
            }
            // Hidden after every fill or cancel, so a pending login confirmation prompt goes away.
            view.findViewById<View>(R.id.layout_code).visibility = View.GONE
        }

        /** The fields' texts: "" marks a blank field (forgotten password's new password). */
        fun requiredFieldsStringAdd(fields: ArrayList<EditText>): List<String> = fields.map { it.text.toString() }

        /**
         * These three wrappers return the same list as requiredFieldsStringAdd.
         */
        fun `onInitReg$requiredFieldsStringAdd`(fields: ArrayList<EditText>) = requiredFieldsStringAdd(fields)

        fun `onInitProfile$requiredFieldsPasswordStringAdd`(fields: ArrayList<EditText>) = requiredFieldsStringAdd(fields)

        fun `onInitProfile$requiredFieldsStringAdd$47`(fields: ArrayList<EditText>) = requiredFieldsStringAdd(fields)

        private fun samePasswords(context: Context, password: EditText, repeat: EditText): Boolean {
            // Exact text comparison, so two empty fields count as the same.
            val same = password.text.toString() == repeat.text.toString()
            if (!same) Alert().ToastError(context, context.getString(R.string.text_libra_passwords_differ))
            return same
        }

        /** The app's user on this device (SessionDB), whom a new account takes over. */
        private fun deviceUser(context: Context): String = SessionDB(context).use { db ->
            db.getOneData().use { if (it.moveToFirst()) it.getString(2) else "" }
        }

        private fun inputManager(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        /** Shows the step n (layout_step1..3) of a stepped form. */
        private fun step(view: View, n: Int) = listOf(R.id.layout_step1, R.id.layout_step2, R.id.layout_step3).forEachIndexed { i, id ->
            view.findViewById<View>(id).visibility = if (i + 1 == n) View.VISIBLE else View.GONE
        }

        /** Hides the form and shows its sibling of class to (the forms share a parent in the app's layouts). */
        private fun switchForm(from: View, to: Class<out View>): View? {
            // The form needs a ViewGroup parent; a null parent makes the cast throw.
            val parent = from.parent as ViewGroup
            from.visibility = View.GONE
            // The first child that is an instance of to is shown and returned; with none, null is
            // returned and from stays hidden.
            return (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { to.isInstance(it) }
                ?.apply { visibility = View.VISIBLE }
        }
    }
}
