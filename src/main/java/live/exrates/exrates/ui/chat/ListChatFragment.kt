/*
 * Lists the user's chats and runs chat actions through one encrypted API call helper, request.
 * onCreateView stores the view and container, reads the user id from the session, and loads the
 * list. Each successful load rebuilds the adapter and reschedules a 5-second reload, while dialogs
 * remove the pending reload and resume it on cancel or after the next successful load. The scanner
 * callback and the timer tick both read VIEW, so they rely on onCreateView having run first.
 * Invite QR codes drawn here are parsed back by onJoinChatQR.
 */
package live.exrates.exrates.ui.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import digital.antera.anteralibra.reference.QRCode
import digital.antera.anteralibra.services.CRYPTO.AESEncryption.decrypt2
import digital.antera.anteralibra.services.CRYPTO.AESEncryption.encrypt2
import digital.antera.anteralibra.services.CRYPTO.AESEncryption.initSecretKey
import digital.antera.libra.reference.Alert
import java.math.BigInteger
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec
import live.exrates.exrates.R
import live.exrates.exrates.service.QrActivity
import live.exrates.exrates.service.SessionDB
import org.json.JSONObject

/**
 * The user's chats (fragment_chat_list): invitations, read chats and chats with unread messages,
 * through ListChatAdapter and ReloadChatItemListener. buttonAddChat creates a chat, buttonQrCheck
 * scans a chat's invitation QR (QrActivity) and joins that chat.
 */
class ListChatFragment : Fragment() {

    private val ALERT = Alert()
    /**
     * Set in onCreateView. The timer tick and the scanner callback dereference it with !!.
     */
    private var VIEW: View? = null
    private var CONTAINER: ViewGroup? = null

    /**
     * startTimerForScroll schedules the next reload only while this is true. As declared it starts
     * false.
     */
    internal var TimerOnOff = false
    /**
     * An empty string means there is no session user. onShowExistLogin and request both test for
     * it.
     */
    internal var USER_ID: String = ""
    /**
     * Holds whichever dialog was shown last. Reading it before any dialog has been built throws,
     * because it is lateinit.
     */
    lateinit var dialogAddChat: AlertDialog

    var mView: RecyclerView? = null
    var mAdapter: ListChatAdapter? = null
    var mList: ArrayList<ListChatItem>? = null

    /**
     * secretKeyApi seals the request envelope, and secretKeyChat opens the chats' last messages.
     */
    var secretKeyApi: SecretKeySpec = initSecretKey("API_SECRET_PLACEHOLDER", "bEUriFFlFzMKqk7qjCAxV84=")
    var secretKeyChat: SecretKeySpec = initSecretKey("CHAT_SECRET_PLACEHOLDER", "bEUriFFlFzMKqk7qjCAxV84=")

    // The scanner's text is the invitation that onInviteMembersQR draws.
    private val scanInvite = registerForActivityResult(ScanContract()) { result ->
        if (result.contents != null) onJoinChatQR(VIEW!!, result.contents)
    }

    // With TimerOnOff the list reloads every 5 s; dialogs and scrolling pause it.
    private val timer = Handler(Looper.getMainLooper())
    /**
     * The tick passes the stored view and container, because a posted Runnable has no arguments of
     * its own.
     */
    private val tick = Runnable { reloadChatListOnTick(VIEW!!, CONTAINER) }

    /**
     * Built on the first request, then stopped and dropped in onDestroy.
     */
    private var queue: RequestQueue? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chat_list, container, false)
        VIEW = view
        CONTAINER = container

        val data = SessionDB(requireContext()).getOneData()
        // The loop keeps column 2 of the last session row. With no rows USER_ID stays empty.
        while (data.moveToNext()) {
            USER_ID = data.getString(2)
        }
        data.close()

        view.findViewById<ImageButton>(R.id.button_add_chat).setOnClickListener {
            if (onShowExistLogin(view, container)) onAddChat(view, container)
        }
        view.findViewById<ImageButton>(R.id.button_qr_check).setOnClickListener {
            if (onShowExistLogin(view, container)) {
                // Only QR codes are scanned, inside QrActivity and without a beep.
                scanInvite.launch(ScanOptions().setCaptureActivity(QrActivity::class.java).setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false))
            }
        }
        onReloadChatList(view, container)
        return view
    }

    /** The chats belong to the session's user: without one (the app not opened yet) nothing is done. */
    fun onShowExistLogin(view: View, container: ViewGroup?): Boolean {
        if (USER_ID == "") ALERT.Snackbar(view, getString(R.string.error_incorrect_data), "")
        return USER_ID != ""
    }

    fun stopTimerForScroll() {
        timer.removeCallbacks(tick)
    }

    /**
     * Removing first means at most one reload is pending, even when this is called twice in a row.
     */
    fun startTimerForScroll() {
        timer.removeCallbacks(tick)
        if (TimerOnOff) timer.postDelayed(tick, 5000)
    }

    override fun onDestroyView() {
        // The pending tick is removed before the view goes away, so it cannot run against a
        // destroyed VIEW.
        stopTimerForScroll()
        super.onDestroyView()
    }

    override fun onDestroy() {
        queue?.stop()
        queue = null
        super.onDestroy()
    }

    /** Posts body (with user_id) in the API envelope; onOk gets the reply when its status is "OK". */
    private fun request(view: View, body: JSONObject, code: String, onOk: (JSONObject) -> Unit) {
        // With no session user the API receives "-1".
        body.put("user_id", if (USER_ID == "") "-1" else USER_ID)
        val data = JSONObject()
        data.put("data", encrypt2(body.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
        data.put("platform", 1)
        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
            { response ->
                val result = JSONObject(decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                // Replies that arrive after the fragment is detached are dropped, because
                // getString and requireActivity throw when it is not attached.
                if (isAdded && activity != null) {
                    // The code argument names the action in the error text. For example, a rename
                    // (code "5") whose reply status is not handled shows "500:5:1", and its
                    // network failure shows "500:5:2".
                    when (result.get("status").toString()) {
                        "OK" -> onOk(result)
                        "USER_EXIST" -> ALERT.Snackbar(view, getString(R.string.text_invitation_user_exist), "")
                        else -> ALERT.ToastError(view.context, "Technical error (CODE: 500:$code:1 / Fragment: ChatList) [STATUS:${result.get("status")}]")
                    }
                }
            },
            { ALERT.ToastError(view.context, "Technical error (CODE: 500:$code:2 / Fragment: ChatList)") })
        (queue ?: Volley.newRequestQueue(view.context.applicationContext).also { queue = it }).add(request)
    }

    fun onReloadChatList(view: View, container: ViewGroup?) {
        if (isAdded && activity != null) {
            // The bottom bar's unread count follows the list.
            LocalBroadcastManager.getInstance(view.context)
                .sendBroadcast(Intent("notification_chat_count").putExtra("notification_chat_count", true))

            request(view, JSONObject().put("action", "chat_get_all"), "1") { result ->
                val rows = result.getJSONArray("result")
                mList = ArrayList()
                for (i in 0 until rows.length()) {
                    val row = rows.getJSONObject(i)
                    // Texts and file names are sealed with the chat key, like the messages.
                    val last = row.getString("last_message")
                    // An empty last_message stays empty. Any other value is decrypted with the
                    // chat key.
                    mList!!.add(ListChatItem(row.getString("id"), row.getString("title"), row.getString("subtitle"),
                        if (last == "") "" else decrypt2(last, secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB=="),
                        row.getString("dt"), row.getString("count_no_read"), row.getString("user_status"),
                        row.getString("unread_messages"), row.getString("owner_id"), row.getString("type")))
                }
                // The loading bar goes away, and either the empty hint or the list is shown, never
                // both.
                view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = if (mList!!.isEmpty()) View.VISIBLE else View.GONE
                view.findViewById<LinearLayout>(R.id.list_chats_layout).visibility = if (mList!!.isEmpty()) View.GONE else View.VISIBLE

                mView = view.findViewById(R.id.list_chats)
                mView!!.layoutManager = LinearLayoutManager(requireActivity())
                mAdapter = ListChatAdapter(requireActivity(), mList!!)
                // The row listener calls back into this fragment, using the stored container when
                // this call had none.
                mAdapter!!.onClickListener(ReloadChatItemListener(this, view, container ?: CONTAINER))
                mView!!.adapter = mAdapter
                // Polling resumes only after a load whose status is "OK".
                startTimerForScroll()
            }
        }
    }

    /** dialog_add_chat: a new chat with the user as its owner. */
    private fun onAddChat(view: View, container: ViewGroup?) {
        // The reload timer is paused so the list is not rebuilt under the open dialog.
        stopTimerForScroll()
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_chat, null)
        val name = dialogView.findViewById<EditText>(R.id.edit_name_chat)
        dialogAddChat = AlertDialog.Builder(view.context).setTitle(R.string.text_chat_add).setView(dialogView)
            .setNeutralButton(R.string.btn_cancel) { _, _ -> startTimerForScroll() }
            .setPositiveButton(R.string.btn_add) { _, _ ->
                if (name.text.toString() != "") {
                    request(view, JSONObject().put("action", "chat_add").put("name", name.text.toString()), "3") {
                        onReloadChatList(view, container)
                    }
                } else {
                    startTimerForScroll()
                    ALERT.Snackbar(view, getString(R.string.error_incorrect_data), "")
                }
            }.create()
        dialogAddChat.show()
    }

    /** accept "true" makes the invited user a member; "false" declines the invitation. */
    fun onClickInvite(view: View, container: ViewGroup?, chat_id: String, title: String, owner_id: String, accept: String) {
        // "true" accepts the invitation and "false" declines it. Either way the list is reloaded
        // on success.
        request(view, JSONObject().put("action", "chat_user_invite").put("chat_id", chat_id).put("accept", accept), "4") {
            onReloadChatList(view, container)
        }
    }

    fun onClickRenameChat(view: View, container: ViewGroup?, chat_id: String, title: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_chat, null)
        val name = dialogView.findViewById<EditText>(R.id.edit_name_chat)
        name.hint = getString(R.string.text_chat_name)
        // The dialog reuses the add-chat layout, prefilled with the current title.
        name.setText(title)
        dialogAddChat = AlertDialog.Builder(view.context).setTitle(R.string.text_chat_renamed).setView(dialogView)
            .setNeutralButton(R.string.btn_cancel) { _, _ -> startTimerForScroll() }
            .setPositiveButton(R.string.btn_save) { _, _ ->
                if (name.text.toString() != "") {
                    request(view, JSONObject().put("action", "chat_rename").put("chat_id", chat_id).put("name", name.text.toString()), "5") {
                        ALERT.Snackbar(view, getString(R.string.text_chat_rename_done), "")
                        onReloadChatList(view, container)
                    }
                } else {
                    ALERT.Snackbar(view, getString(R.string.error_incorrect_data), "")
                }
            }.create()
        dialogAddChat.show()
    }

    /** dialog_add_chat_members: invites the user with that login (e-mail) to the chat. */
    fun onInviteMembers(view: View, container: ViewGroup?, chat_id: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_chat_members, null)
        dialogAddChat = AlertDialog.Builder(view.context).setTitle(R.string.text_add_chat_members).setView(dialogView)
            .setNeutralButton(R.string.btn_cancel) { _, _ -> startTimerForScroll() }
            .setPositiveButton(R.string.btn_add) { _, _ ->
                val login = dialogView.findViewById<EditText>(R.id.edit_name).text.toString()
                if (login != "") {
                    // A login that is already a member comes back as USER_EXIST, which request
                    // shows as a snackbar. An empty login sends nothing.
                    request(view, JSONObject().put("action", "chat_user_add").put("chat_id", chat_id).put("user_add_login", login), "6") {
                        startTimerForScroll()
                        ALERT.Snackbar(view, getString(R.string.text_invitation_sent), "")
                    }
                }
            }.create()
        dialogAddChat.show()
    }

    /** The invitation QR: chat id, the time and the MD5 of both, as the message screen draws it. */
    fun onInviteMembersQR(view: View, container: ViewGroup?, chat_id: String) {
        // The time is in seconds and is put into both the hash and the QR text.
        val timestamp = System.currentTimeMillis() / 1000
        // The text hashed is "invite_<chat_id>_<seconds>". BigInteger drops leading zero digits,
        // so the hex code can be shorter than 32 characters.
        val code = BigInteger(1, MessageDigest.getInstance("MD5").digest("invite_${chat_id}_${timestamp}".toByteArray())).toString(16)
        val dialogView = layoutInflater.inflate(R.layout.dialog_image, null)
        dialogView.findViewById<ImageView>(R.id.image).setImageBitmap(
            QRCode().encodeAsBitmap("CHAT_INVITE{\"chat\":\"${chat_id}\",\"code\":\"${code}\",\"d\":\"${timestamp}\"}", BarcodeFormat.QR_CODE, 800, 800))
        dialogAddChat = AlertDialog.Builder(view.context).setTitle(R.string.text_invitation_qr).setView(dialogView)
            .setNeutralButton(R.string.btn_cancel) { _, _ -> startTimerForScroll() }.create()
        dialogAddChat.show()
    }

    /** "Remove": the owner deletes the chat, a member leaves it (both chat_user_leave). */
    fun onConfirmationActionChatList(view: View, container: ViewGroup?, action: String, chat_id: String, title: String, owner_id: String) {
        // Any action other than "Remove" does nothing.
        if (action == "Remove") {
            val listener = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    // The owner and a member both send chat_user_leave, and only the dialog texts
                    // differ.
                    DialogInterface.BUTTON_POSITIVE -> request(view, JSONObject().put("action", "chat_user_leave").put("chat_id", chat_id), "8") {
                        onReloadChatList(view, container)
                    }
                    DialogInterface.BUTTON_NEUTRAL -> startTimerForScroll()
                }
            }
            val owner = owner_id == USER_ID
            dialogAddChat = AlertDialog.Builder(view.context)
                .setTitle(getString(if (owner) R.string.text_confirm_choice_chat_delete else R.string.text_confirm_choice_chat_leave) + " «$title»")
                .setNeutralButton(R.string.btn_cancel, listener)
                .setPositiveButton(if (owner) R.string.text_choice_chat_delete else R.string.text_choice_chat_leave, listener)
                .create()
            dialogAddChat.show()
        }
    }

    /** A scanned text: CHAT_INVITE{"chat":…,"code":…,"d":…} joins that chat; anything else is refused. */
    private fun onJoinChatQR(view: View, text: String) {
        // Removing "CHAT_INVITE" leaves the JSON object, for example
        // {"chat":"7","code":"…","d":"…"}. Text that fails to parse becomes null.
        val invite = if (text.startsWith("CHAT_INVITE{")) runCatching { JSONObject(text.removePrefix("CHAT_INVITE")) }.getOrNull() else null
        if (invite == null || !invite.has("chat") || !invite.has("code") || !invite.has("d")) {
            ALERT.Snackbar(view, getString(R.string.error_incorrect_data), "")
            return
        }
        // The code and time are passed on as scanned. Nothing here checks them against the hash.
        request(view, JSONObject().put("action", "chat_user_join").put("chat_id", invite.getString("chat"))
            .put("code", invite.getString("code")).put("d", invite.getString("d")), "7") {
            ALERT.Snackbar(view, getString(R.string.text_chat_join_done), "")
            // This method has no container parameter, so the reload uses the one stored in
            // onCreateView.
            onReloadChatList(view, CONTAINER)
        }
    }
}
