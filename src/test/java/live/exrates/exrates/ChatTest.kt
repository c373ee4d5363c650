/*
 * Exercises the chat screens under Robolectric by driving MainActivity's chat button and the list,
 * message and member fragments as a user would. Users are made by clearing the session's user id
 * and running LoadActivity. A test switches between users by rewriting user_id in SessionDB, so
 * one process plays several users while TestApi, started in up() and stopped in down(), runs for
 * the test. A screen is taken as loaded once its fragment's mList is non-null, and a list counts
 * as reloaded once mList is a different object. Pushes queued in Chats.PUSHES are handed to
 * FireBaseMessaging as RemoteMessages, and every MainActivity built is kept in mains to be
 * destroyed after the test.
 */
package live.exrates.exrates

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.Chats
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.client.android.Intents
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import live.exrates.exrates.service.FileChatDB
import live.exrates.exrates.service.FireBaseMessaging
import live.exrates.exrates.service.QrActivity
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.chat.ListChatFragment
import live.exrates.exrates.ui.chat.MembersChatFragment
import live.exrates.exrates.ui.chat.MessageChatFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The chat jobs, from the chat button of MainActivity after LoadActivity stored the session. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    /** The main screens a test opened, destroyed after it: the app-wide LocalBroadcastManager outlives a test. */
    private val mains = ArrayList<ActivityController<MainActivity>>()

    @Before fun up() = TestApi.start()
    @After fun down() {
        // The main screens are destroyed before TestApi stops, so none is left running into the
        // next test.
        mains.forEach { it.destroy() }
        TestApi.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A new user as the app makes one: LoadActivity with no user id in the session; now the session's user. */
    private fun newUser(): String {
        // An empty user id is what makes LoadActivity create a new user; column 2 of the session's
        // first row then holds it.
        SessionDB(app).updateItem("user_id", "")
        TestApi.nextStarted(Robolectric.buildActivity(LoadActivity::class.java).setup().get())
        return SessionDB(app).getOneData().run { moveToFirst(); getString(2) }
    }

    /**
     * Switching user only rewrites the session's user_id; the requests that follow act as that
     * user, including those from screens already open.
     */
    private fun actAs(userId: String) = SessionDB(app).updateItem("user_id", userId)

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** MainActivity, its chat button pressed, the list loaded. */
    private fun chatList(): ListChatFragment {
        // Every MainActivity is recorded in mains so that down() can destroy it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains.add(it) }.get()
        TestApi.tap(main.findViewById(R.id.bottom_nav_chat))
        idle()
        val list = main.supportFragmentManager.findFragmentByTag("CHAT_LIST") as ListChatFragment
        // A non-null mList is taken to mean the list is loaded.
        TestApi.idleUntil("the chat list") { list.mList != null }
        return list
    }

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Types text into the latest dialog's field and presses its positive button. */
    private fun answer(field: Int, text: String) {
        dialog().findViewById<EditText>(field).setText(text)
        TestApi.tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
    }

    private fun reloaded(list: ListChatFragment, what: String, cond: () -> Boolean) {
        val before = list.mList
        // The check is identity rather than equality, so a reload that yields the same chats still
        // counts, and cond is tested on the new list rather than a stale one.
        TestApi.idleUntil(what) { list.mList !== before && cond() }
    }

    private fun createChat(list: ListChatFragment, name: String) {
        TestApi.tap(list.requireView().findViewById(R.id.button_add_chat))
        answer(R.id.edit_name_chat, name)
        reloaded(list, "the new chat") { list.mList!!.any { it.title == name } }
    }

    private fun row(list: ListChatFragment, position: Int = 0): View {
        val rv = list.requireView().findViewById<RecyclerView>(R.id.list_chats)
        // The RecyclerView may not have laid out the row yet, so this waits for its view holder.
        TestApi.idleUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        assertTrue(rv.isShown)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Long-presses the chat row and picks entry of its menu. */
    private fun menu(list: ListChatFragment, entry: Int) {
        row(list).performLongClick()
        // The long press opens a dialog whose list_choice_type ListView holds the menu; entry is a
        // position in that list.
        val items = dialog().findViewById<ListView>(R.id.list_choice_type)
        assertTrue(items.isShown)
        items.performItemClick(null, entry, 0)
    }

    private fun openChat(list: ListChatFragment): MessageChatFragment {
        val main = list.requireActivity()
        TestApi.tap(row(list))
        idle()
        val chat = main.supportFragmentManager.findFragmentByTag("CHAT_MESSAGE") as MessageChatFragment
        TestApi.idleUntil("the messages") { chat.mList != null }
        return chat
    }

    private fun send(chat: MessageChatFragment, text: String) {
        chat.requireView().findViewById<EditText>(R.id.textChatMessage).setText(text)
        TestApi.tap(chat.requireView().findViewById(R.id.button_send))
    }

    /**
     * Collects depth-first, the view itself before its descendants: a group with two leaf children
     * yields three views.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Waits until the screen of view shows text (a snackbar's, after the server's reply). */
    private fun waitFor(view: View, text: String) =
        TestApi.idleUntil(text) { views(view.rootView).any { it is TextView && it.text.toString() == text } }

    /** The owner's chat "Team" with user b invited by login (and accepted); the session is the owner's again. */
    private fun teamWith(b: String, owner: String, accept: Boolean = true): ListChatFragment {
        // From the calls below, menu entry 1 of the owner's row invites by login, which is typed
        // into edit_name.
        val list = chatList()
        createChat(list, "Team")
        menu(list, 1)
        answer(R.id.edit_name, b)
        waitFor(list.requireView(), app.getString(R.string.text_invitation_sent))
        if (accept) {
            actAs(b)
            val bList = chatList()
            // b sees the invitation as a row with user_status "0"; tapping it and confirming turns
            // that to "1".
            assertEquals("0", bList.mList!![0].user_status)
            TestApi.tap(row(bList))
            TestApi.tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
            reloaded(bList, "b a member") { bList.mList!![0].user_status == "1" }
            actAs(owner)
        }
        return list
    }

    /**
     * a's "Team" with b a member, a made on a device whose push token is "token-a" (FireBaseMessaging keeps it,
     * the start sends it); the session is b's, with the chat open. Returns a and b's chat.
     */
    private fun bInTeam(): Pair<String, MessageChatFragment> {
        val b = newUser()
        // The token is set between the two users, after b's start and before a's.
        Robolectric.setupService(FireBaseMessaging::class.java).onNewToken("token-a")
        val a = newUser()
        teamWith(b, a)
        actAs(b)
        return a to openChat(chatList())
    }

    private fun listAgain(main: MainActivity): ListChatFragment {
        // Loads a fresh ListChatFragment under CHAT_LIST and waits for it, for checks that need
        // the list fetched again.
        main.loadNavigation(ListChatFragment(), "CHAT_LIST")
        idle()
        val again = main.supportFragmentManager.findFragmentByTag("CHAT_LIST") as ListChatFragment
        TestApi.idleUntil("the list") { again.mList != null }
        return again
    }

    private fun messageRow(chat: MessageChatFragment, position: Int): View {
        val rv = chat.requireView().findViewById<RecyclerView>(R.id.message_chats)
        TestApi.idleUntil("message $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun members(list: ListChatFragment): MembersChatFragment {
        val main = list.requireActivity()
        menu(list, 3)
        idle()
        val members = main.supportFragmentManager.findFragmentByTag("CHAT_MEMBERS") as MembersChatFragment
        TestApi.idleUntil("the members") { members.mList != null }
        return members
    }

    private fun memberAction(members: MembersChatFragment, position: Int, entry: Int) {
        val rv = members.requireView().findViewById<RecyclerView>(R.id.list_chats)
        TestApi.idleUntil("member $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog().findViewById<ListView>(R.id.list_choice_type).performItemClick(null, entry, 0)
    }

    /** Hands a push of the stand-in to the app's messaging service, as the push service would. */
    @Suppress("UNCHECKED_CAST")
    private fun deliver(push: Map<String, Any>) {
        // The permission is granted first so the service may post a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val bundle = Bundle()
        // Title and body go under the gcm.n keys that RemoteMessage reads as the notification;
        // each data entry becomes a plain data key.
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", push["title"] as String)
        bundle.putString("gcm.n.body", push["body"] as String)
        (push["data"] as Map<String, String>).forEach { (k, v) -> bundle.putString(k, v) }
        Robolectric.setupService(FireBaseMessaging::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun createChatShowsItInTheList() {
        newUser()
        val list = chatList()
        // A new user's empty list shows text_chat_begin.
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.text_chat_begin).visibility)
        createChat(list, "Team")
        assertEquals("Team", row(list).findViewById<TextView>(R.id.title).text.toString())
        // The row's symbol shows "Te" for "Team", its first two letters.
        assertEquals("Te", row(list).findViewById<TextView>(R.id.symbol_image).text.toString())
    }

    @Test
    fun openChatSendTextAndSeeIt() {
        newUser()
        val list = chatList()
        createChat(list, "Team")
        val main = list.requireActivity() as MainActivity
        val chat = openChat(list)
        assertEquals("Team", chat.requireView().findViewById<TextView>(R.id.title).text.toString())
        send(chat, "hello")
        // The sender's own message appears in message_my of row 0.
        assertEquals("hello", messageRow(chat, 0).findViewById<TextView>(R.id.message_my).text.toString())
        var again = listAgain(main)
        // If the fresh list does not show the message yet, the run block loads the list again and
        // yields false, so the next check looks at a newer list.
        TestApi.idleUntil("the list with the message") { again.mList!![0].last_message == "hello" || run { again = listAgain(main); false } }
        // A chat with only its creator reports "1 member" in the subtitle.
        assertEquals("1 member", openChat(again).requireView().findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun emptyMessageIsNotSent() {
        newUser()
        val list = chatList()
        createChat(list, "Team")
        val main = list.requireActivity() as MainActivity
        val chat = openChat(list)
        send(chat, "")
        // An empty text neither enters the open chat nor turns up after reopening.
        assertTrue(chat.mList!!.isEmpty())
        assertTrue(reopen(main).mList!!.isEmpty())
    }

    private fun reopen(main: MainActivity) = openChat(listAgain(main))

    @Test
    fun sendImageAndFileThenOpenAndDownloadThem() {
        newUser()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val list = chatList()
        createChat(list, "Team")
        val main = list.requireActivity() as MainActivity
        val chat = openChat(list)
        // A 64 by 48 bitmap compressed as JPEG at quality 90 gives the gallery image's bytes.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val text = "a report".toByteArray()
        val photo = Uri.parse("content://photos/1")
        val doc = Uri.parse("content://docs/report.txt")
        val resolver = shadowOf(app.contentResolver)
        resolver.registerInputStreamSupplier(photo) { ByteArrayInputStream(jpeg) }
        // The DATA column gives the picked image's path; its last segment, photo.jpg, is the title
        // shown full screen at the end.
        resolver.setCursor(photo, RoboCursor().apply { setColumnNames(listOf(MediaStore.Images.ImageColumns.DATA)); setResults(arrayOf(arrayOf<Any>("/storage/photo.jpg"))) })
        resolver.registerInputStreamSupplier(doc) { ByteArrayInputStream(text) }
        // DISPLAY_NAME gives the document's name, report.txt, which also names the file saved to
        // Downloads.
        resolver.setCursor(doc, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf<Any>("report.txt"))) })

        // the image: picked from the gallery, cropped, compressed, sent
        chat.requireView().findViewById<View>(R.id.button_attach).performClick()
        // Attach menu entry 0 picks from the gallery, and the gallery's result is answered with
        // the photo URI.
        dialog().findViewById<ListView>(R.id.list_choice_type).performItemClick(null, 0, 0)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Handling that result starts the cropper for a result; its intent is then run as a real
        // CropImageActivity.
        val cropIntent = shadowOf(main).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        // The first Button in the cropper's window is pressed, and the cropper's result code and
        // intent are passed back to main.
        views(crop.window.decorView).first { it is Button }.performClick()
        shadowOf(main).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val size = chat.requireView().findViewById<TextView>(R.id.compressedSizeTextView)
        // compressedSizeTextView fills in once compression is done; save_compressor then sends the
        // image.
        TestApi.idleUntil("the compressed image") { size.text.isNotEmpty() }
        chat.requireView().findViewById<View>(R.id.save_compressor).performClick()

        // the file: picked as a document, sent
        chat.requireView().findViewById<View>(R.id.button_attach).performClick()
        // Attach entry 2 picks a document, and its result carries the doc URI.
        dialog().findViewById<ListView>(R.id.list_choice_type).performItemClick(null, 2, 0)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(doc))
        // Waits for the sends to settle: no push queued in Chats.PUSHES, and a reopened chat
        // holding both messages, the image at 0 and the file at 1.
        TestApi.idleUntil("both stored") { Chats.PUSHES.isEmpty() && reopen(main).mList!!.size == 2 }

        // on a new open the file is not on the device: a tap fetches it, the next saves it to Downloads
        val again = reopen(main)
        // Deleting the file message's FileChatDB record by its id is what leaves file empty on the
        // next open.
        FileChatDB(app).dbDelete(again.mList!![1].id)
        val fresh = reopen(main)
        assertEquals("", fresh.mList!![1].file)
        messageRow(fresh, 1).performClick()
        TestApi.idleUntil("the fetched file") { fresh.mList!![1].file != "" }
        messageRow(fresh, 1).performClick()
        val saved = File(Environment.getExternalStorageDirectory(), "Download/" + app.getString(R.string.app_name) + "/report.txt")
        assertArrayEquals(text, saved.readBytes())

        // the file's menu shares it through the app's file provider
        messageRow(fresh, 1).performLongClick()
        // Entry 1 of a file message's menu shares it; the intent's stream URI must carry the
        // provider's authority.
        dialog().findViewById<ListView>(R.id.list_choice_type).performItemClick(null, 1, 0)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("live.exrates.exrates.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // the image opens full screen
        messageRow(fresh, 0).performClick()
        assertEquals(View.VISIBLE, fresh.requireView().findViewById<View>(R.id.layout_image_view).visibility)
        assertEquals("photo.jpg", fresh.requireView().findViewById<TextView>(R.id.title_photo).text.toString())
    }

    @Test
    fun renameChat() {
        newUser()
        val list = chatList()
        createChat(list, "Team")
        menu(list, 0)
        answer(R.id.edit_name_chat, "Desk")
        reloaded(list, "the renamed chat") { list.mList!![0].title == "Desk" }
    }

    @Test
    fun addMemberAndSeeTheMembersScreen() {
        val b = newUser()
        val a = newUser()
        val members = members(teamWith(b, a, accept = false))
        // Members list the owner first with status "1", then b, invited but not accepted, with
        // "0".
        assertEquals(listOf(a, b), members.mList!!.map { it.user_id })
        assertEquals(listOf("1", "0"), members.mList!!.map { it.user_status })
    }

    @Test
    fun renameAndRemoveMember() {
        val b = newUser()
        val a = newUser()
        val members = members(teamWith(b, a))
        // Member menu entry 0 renames; entry 1, after a confirmation, removes.
        memberAction(members, 1, 0)
        answer(R.id.edit_name_chat, "Bob")
        waitFor(members.requireView(), app.getString(R.string.text_chat_members_rename_done))
        TestApi.idleUntil("the new name") { members.mList!![1].username_contact == "Bob" }
        memberAction(members, 1, 1)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApi.idleUntil("b removed") { members.mList!!.size == 1 }
    }

    @Test
    fun memberLeavesThenOwnerDeletesTheChat() {
        val b = newUser()
        val a = newUser()
        val list = teamWith(b, a)
        actAs(b)
        val bList = chatList()
        // For b, a member rather than the owner, entry 1 of the row menu leaves the chat after
        // confirmation.
        menu(bList, 1)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        reloaded(bList, "b left") { bList.mList!!.isEmpty() }
        actAs(a)
        // Entry 4 of the owner's menu deletes the chat after confirmation.
        menu(list, 4)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        reloaded(list, "the chat deleted") { list.mList!!.isEmpty() }
    }

    @Test
    fun secondUserJoinsByTheInviteQr() {
        val b = newUser()
        newUser()
        val list = chatList()
        createChat(list, "Team")
        // Entry 2 shows the invite as a QR image in the dialog.
        menu(list, 2)
        val qr = (dialog().findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap
        // The QR bitmap's pixels are read out and decoded with ZXing to get back the invite text.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val invite = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text

        actAs(b)
        val bList = chatList()
        bList.requireView().findViewById<View>(R.id.button_qr_check).performClick()
        val main = bList.requireActivity()
        // The QR button starts QrActivity for a result, which is answered with the decoded text as
        // the scan result.
        val scan = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(QrActivity::class.java.name, scan.component!!.className)
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, invite))
        // b's list must then hold exactly one chat, with b a member.
        reloaded(bList, "the joined chat") { bList.mList!!.singleOrNull()?.user_status == "1" }
        assertEquals("Team", bList.mList!![0].title)
    }

    @Test
    fun anInviteWithAWrongCodeDoesNotJoin() {
        newUser()
        val list = chatList()
        createChat(list, "Team")
        val main = list.requireActivity()
        list.requireView().findViewById<View>(R.id.button_qr_check).performClick()
        val scan = shadowOf(main).nextStartedActivityForResult.intent
        // d is the current Unix time in seconds. Together with the chat's id and code "0" it fills
        // the CHAT_INVITE text that the scan returns, and the refusal toast must contain
        // WRONG_CODE.
        val d = System.currentTimeMillis() / 1000
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "CHAT_INVITE{\"chat\":\"${list.mList!![0].id}\",\"code\":\"0\",\"d\":\"$d\"}"))
        TestApi.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.contains("WRONG_CODE") == true }
    }

    @Test
    fun pushGoesToTheAppsTokenAndShowsTheMessageInTheOpenChatAndTheCountOnTheBottomBar() {
        val (a, bChat) = bInTeam()
        actAs(a)
        // a's list is open before b sends, so the push must update this list and the bottom bar.
        val aList = chatList()
        send(bChat, "hi")
        TestApi.idleUntil("the push") { Chats.PUSHES.size == 1 }
        // The push is addressed to the token registered before a was made.
        assertEquals("token-a", Chats.PUSHES[0]["to"])
        deliver(Chats.PUSHES[0])
        val badge = aList.requireActivity().findViewById<TextView>(R.id.notification_count)
        // One unread message shows as badge "1" and as the row's count_no_read "1".
        TestApi.idleUntil("the badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
        TestApi.idleUntil("the unread row") { aList.mList!![0].count_no_read == "1" }

        val aChat = openChat(aList)
        assertEquals("hi", aChat.mList!!.last().message)
        // With a's chat open, the second push must append to it; the other user's message shows in
        // message_st, not message_my.
        send(bChat, "again")
        TestApi.idleUntil("the second push") { Chats.PUSHES.size == 2 }
        deliver(Chats.PUSHES[1])
        TestApi.idleUntil("the pushed message") { aChat.mList!!.last().message == "again" }
        assertEquals("again", messageRow(aChat, 1).findViewById<TextView>(R.id.message_st).text.toString())
    }

    @Test
    fun mainAsksForTheNotificationPermissionAtItsStart() {
        val main = TestApi.openMain()
        // POST_NOTIFICATIONS alone is asked for, as MainActivity's last permission request.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun afterAPushReloadALongPressOpensTheMenuAndATapAnInvitation() {
        val (a, bChat) = bInTeam()
        // b, the session's user, makes "Desk" and invites a, so a has an invitation besides Team.
        val bList = chatList()
        createChat(bList, "Desk")
        menu(bList, 1)
        answer(R.id.edit_name, a)
        waitFor(bList.requireView(), app.getString(R.string.text_invitation_sent))
        actAs(a)
        val aList = chatList()
        send(bChat, "hi")
        TestApi.idleUntil("the push") { Chats.PUSHES.size == 1 }
        deliver(Chats.PUSHES[0])
        reloaded(aList, "the list reloaded by the push") { aList.mList!![0].count_no_read == "1" }

        // Row 0 is Team with its unread message; row 1 is the invitation to Desk.
        row(aList, 0).performLongClick()
        assertTrue(dialog().findViewById<ListView>(R.id.list_choice_type).isShown)
        // Pressing the neutral button leaves the menu before row 1 is tapped.
        TestApi.tap(dialog().getButton(AlertDialog.BUTTON_NEUTRAL))
        TestApi.tap(row(aList, 1))
        // Tapping an invitation row shows a dialog titled with the invitation text and the chat
        // name in guillemets.
        assertEquals(app.getString(R.string.text_invitation_to_the_chat) + " «Desk»", shadowOf(dialog()).title.toString())
    }

    @Test
    fun theUnreadDividerStaysAboveTheFirstUnreadMessage() {
        val (a, bChat) = bInTeam()
        // b sends two messages while a is away, so both are unread when a opens the chat.
        send(bChat, "hi")
        send(bChat, "again")
        TestApi.idleUntil("both sent") { Chats.PUSHES.size == 2 }
        actAs(a)
        val aChat = openChat(chatList())
        val divider = messageRow(aChat, 0).findViewById<TextView>(R.id.type_message)
        assertTrue(divider.isShown)
        assertEquals(app.getString(R.string.text_unread_messages), divider.text.toString())
        // Within the row, the divider ends at or above the top of the message's layout.
        assertTrue(divider.bottom <= messageRow(aChat, 0).findViewById<View>(R.id.layout_message_st).top)

        send(aChat, "ok")
        idle()
        // After a replies, the divider stays on row 0, above the first unread message, and row 1
        // has none.
        assertTrue(messageRow(aChat, 0).findViewById<View>(R.id.type_message).isShown)
        assertEquals(View.GONE, messageRow(aChat, 1).findViewById<View>(R.id.type_message).visibility)
    }
}
