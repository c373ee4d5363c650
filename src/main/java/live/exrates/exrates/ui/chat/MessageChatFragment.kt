package live.exrates.exrates.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.common.util.IOUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import digital.antera.anteralibra.reference.QRCode
import digital.antera.anteralibra.services.CRYPTO.AESEncryption.decrypt2
import digital.antera.anteralibra.services.CRYPTO.AESEncryption.encrypt2
import digital.antera.anteralibra.services.CRYPTO.AESEncryption.initSecretKey
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.launch
import live.exrates.exrates.LoadActivity
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.UID
import live.exrates.exrates.service.FileChatDB
import live.exrates.exrates.service.SessionDB
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fields below are shared by view callbacks, Volley listeners and onActivityResult, and most
 * are filled lazily; methods that dereference them with !! rely on the load or pick step that
 * fills them having run first.
 */
class MessageChatFragment: Fragment() {

    private val ALERT = Alert()
    /**
     * Goes through requireContext, so it throws IllegalStateException when the fragment is not
     * attached; onActivityResult and the file helpers call it.
     */
    private fun getApplicationContext(): Context = requireContext().applicationContext
    private val UID = UID()

    /**
     * Opened in onCreateView and used there only to read USER_ID.
     */
    private var SESSION: SessionDB? = null
    private var sharedQueue: RequestQueue? = null

    /**
     * Builds the queue on first use from the application context, so the queue does not hold on to
     * the activity, and reuses it afterwards; onDestroy stops and clears it, so a later call would
     * build a fresh queue.
     */
    private fun getRequestQueue(context: Context): RequestQueue =
        sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
    /**
     * Local cache of file contents keyed by message id, assigned in getView. Callers read the
     * count of the cursor from dbSelectOnce and insert only when it is 0, so each message id is
     * stored at most once through this class.
     */
    private lateinit var FILEDB: FileChatDB

    /**
     * Content URI of the camera output file created in captureImage; onActivityResult reuses it as
     * crop input for CAMERA_PIC_REQUEST.
     */
    private var fileUri: Uri? = null
    /**
     * Filesystem path that getPath reads from MediaStore for gallery picks; null when no path can
     * be found.
     */
    private var mediaPath: String? = null
    /**
     * Name source for the pending upload: a full path for gallery and camera picks, the display
     * name for documents. Only the part after the last slash is shown in filePath and sent as the
     * message text.
     */
    private var postPath: String? = null
    /**
     * Switch for the refresh timer and for making dialogs non-cancelable. It starts false, and
     * while it stays false every timer method returns without doing anything.
     */
    internal var TimerOnOff = false

    /**
     * Kept so that callbacks without view parameters, such as the broadcast receiver and
     * onActivityResult, can reach the layout and its parent.
     */
    private var CONTAINER: ViewGroup? = null
    private var VIEW: View? = null

    private var imageView: ImageView? = null
    /**
     * Label that shows the name of the picked file, or is cleared when no name is found.
     */
    private lateinit var filePath: TextView
    /**
     * Raw bytes of the pending attachment: set in onActivityResult, replaced by the compressed
     * bytes when the compressor's save button is pressed, and Base64-encoded in uploadFile.
     */
    var readerFile: ByteArray? = null

    /**
     * Both dialog fields hold the most recently created dialog of their kind and are reassigned
     * every time one is built.
     */
    lateinit var dialogAddChat: AlertDialog
    lateinit var dialogAddMember: AlertDialog

    /**
     * All three stay null until onReloadChatMessage gets status OK; handlers that use them with !!
     * assume the first load has finished.
     */
    var mView: RecyclerView? = null
    var mAdapter: MessageChatAdapter? = null
    var mList: ArrayList<MessageChatItem>? = null

    /**
     * Filled from SessionDB in onCreateView; stays empty when the session table has no rows, and
     * several requests then send "-1" instead.
     */
    internal var USER_ID: String = ""

    /**
     * Built once per fragment instance. secretKeyApi wraps every request body and unwraps every
     * reply, while secretKeyChat encodes message text and file content inside those bodies.
     */
    var secretKeyApi: SecretKeySpec = initSecretKey("API_SECRET_PLACEHOLDER", "bEUriFFlFzMKqk7qjCAxV84=")
    var secretKeyChat: SecretKeySpec = initSecretKey("CHAT_SECRET_PLACEHOLDER", "bEUriFFlFzMKqk7qjCAxV84=")
    private var secondsPause: Long = 0
    /**
     * Value used after each finished countdown; with secondsRemaining starting at 5, the first
     * cycle lasts 5 seconds and every later cycle 6 seconds.
     */
    private var secondsRemainingStart: Long = 6
    /**
     * Length of the next countdown in seconds; onTick lowers it as the timer runs.
     */
    private var secondsRemaining: Long = 5

    /**
     * Absolute path of the file that the camera app was asked to write, read back in
     * onActivityResult.
     */
    private var mImageFileLocation: String = ""
    private var reloadPage = 1
    /**
     * Upload limit; uploadFile compares it as 5 × 1048576 = 5,242,880 bytes.
     */
    private val maxFileSizeInMb = 5

    /**
     * Distinct codes let onActivityResult tell the pickers apart; crop results arrive under the
     * library's own CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    companion object {
        private val REQUEST_TAKE_PHOTO = 1
        private val REQUEST_PICK_PHOTO = 2
        private val CAMERA_PIC_REQUEST = 3
        private val REQUEST_PICK_DOCS = 4
    }

    /**
     * Inflates the layout, loads the user id and the receiver, then hands off to getView for all
     * wiring.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        CONTAINER =  container
        // Requires a non-null container, because its context is dereferenced with !!.
        VIEW = LayoutInflater.from(container!!.context!!).inflate(R.layout.fragment_chat_message, container, false)
        filePath = VIEW!!.findViewById(R.id.file_path)
        imageView = VIEW!!.findViewById(R.id.imageUpload)

        // Every row is visited and the value in column index 2 is taken from each, so the last row
        // wins.
        SESSION = SessionDB(container.context!!)
        val data = SESSION!!.getOneData()
        while (data.moveToNext()) {
            USER_ID = data.getString(2)
        }
        // The cursor is closed as soon as the user id has been read.
        data.close()

        // Listens for the intent_notification_chat_message action on the local broadcast bus; the
        // handler ignores broadcasts that belong to other chats.
        val broadcastReceiver = createReceiver()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, IntentFilter("intent_notification_chat_message"))

        return getView(VIEW!!, container)
    }

    /**
     * Wraps onNewMessageInOpenChat in a receiver; intent is forced non-null with !! before the
     * call.
     */
    private fun createReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                onNewMessageInOpenChat(context, intent!!)
            }
        }
    }

    /**
     * Handles a push for the open chat: text messages ("msg") are decrypted and appended at once,
     * any other type is fetched through onLoadFile, and in both cases the chat is then marked read
     * on the server.
     */
    private fun onNewMessageInOpenChat(context: Context, intent: Intent?) {
        val chat_id_open = arguments?.getString("chat_id")

        val message_id = intent?.getStringExtra("message_id")
        val notification_type = intent?.getStringExtra("type")
        val sender_user_id = intent?.getStringExtra("sender_id")
        val chat_id =  intent?.getStringExtra("chat_id")
        val sender_dt_create = intent?.getStringExtra("sender_date")
        val sender_name = intent?.getStringExtra("sender_name")
        val sender_message = intent?.getStringExtra("sender_message")

        Log.e("LOGE", "${chat_id_open}===${chat_id}")
        // Compares the chat_id argument of this fragment with the chat_id extra, so pushes for
        // other chats change nothing here.
        if (chat_id_open == chat_id) {
            if (notification_type == "msg") {
                var decrypted_message = ""
                // An empty or missing payload leaves the text empty instead of calling decrypt2.
                if (sender_message != "" && !sender_message.isNullOrEmpty()) {
                    decrypted_message = decrypt2(sender_message, secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
                }
                // Switches from the empty-chat placeholder to the list, since at least one message
                // now exists.
                VIEW!!.findViewById<LinearLayout>(R.id.text_chat_begin).visibility =  View.GONE
                VIEW!!.findViewById<LinearLayout>(R.id.message_chats_layout).visibility =  View.VISIBLE

                Log.e("LOGE", "message_id:$message_id")
                Log.e("LOGE", "sender_id:$sender_user_id")
                Log.e("LOGE", "sender_name:$sender_name")
                Log.e("LOGE", "message:$decrypted_message")
                Log.e("LOGE", "sender_date:$sender_dt_create")
                Log.e("LOGE", "type:$notification_type")

                // Update recyclerview
                mList!!.add(MessageChatItem(message_id.toString(), sender_user_id.toString(), sender_name.toString(), "", decrypted_message, sender_dt_create.toString(), notification_type.toString(), ""))
                // The item appended above has empty email and file fields; nullable extras go
                // through toString, so a missing extra becomes the text null. The whole list is
                // then redrawn and scrolled to the last index.
                mAdapter!!.notifyDataSetChanged()
                mView!!.scrollToPosition(mList!!.size - 1)

            } else {
                // Attachments need their content first, so onLoadFile downloads it and appends the
                // item itself; position 0 is not used when an intent is passed.
                onLoadFile(VIEW!!, CONTAINER!!, 0, intent)
            }

            // Reports the chat as read for both kinds of push.
            onReadMessage(VIEW!!, CONTAINER!!, chat_id)
        }
    }

    /**
     * Wires every control of the chat screen and starts the first load; returns the same view it
     * was given.
     */
    private fun getView(view: View, container: ViewGroup): View {
        // Assigned here, so any path that touches FILEDB must run after onCreateView.
        FILEDB = FileChatDB(container.context)

        // The shimmer covers the subtitle until onReloadChatMessage receives its first reply and
        // swaps in the member count.
        view.findViewById<ShimmerLayout>(R.id.subtitle_shimmer).startShimmerAnimation()

        val chat_id = arguments?.getString("chat_id")
        val chat_name = arguments?.getString("chat_name")
        val unread_messages = arguments?.getString("unread_messages")
        val owner_id = arguments?.getString("owner_id")
        // All four arguments are required; if any is missing no listener is attached and no load
        // starts, leaving a static screen.
        if (chat_id != null && chat_name != null && unread_messages != null && owner_id != null) {

            // Avatar text is the first two characters of the name, e.g. "Team" gives "Te"; a
            // one-character name is shown whole.
            view.findViewById<TextView>(R.id.symbol_image).text = chat_name.toString().take(2)
            view.findViewById<TextView>(R.id.title).text = chat_name
            view.findViewById<TextView>(R.id.subtitle).text = ""

            // The timer is started before the first load, and onReloadChatMessage then calls
            // startTimerForScroll as well.
            startTimer(view, container)
            onReloadChatMessage(view, container, unread_messages)

            // Pauses the timer before leaving for the chat list.
            view.findViewById<ImageButton>(R.id.button_back_to_chat_list).setOnClickListener {
                stopTimerForScroll()
                (activity as MainActivity).loadNavigation(ListChatFragment(), "CHAT_LIST")
            }

            // Opens the actions menu; the timer is paused while it is shown and resumed by its
            // cancel button.
            view.findViewById<ImageButton>(R.id.button_more).setOnClickListener {
                stopTimerForScroll()
                val choiceChat = LayoutInflater.from(container.context!!).inflate(R.layout.dialog_chat_list_long, container, false)
                choiceChat.findViewById<TextView>(R.id.title).text = getString(R.string.text_choice)
                val list = choiceChat.findViewById<ListView>(R.id.list_choice_type)

                val items: ArrayList<String> = arrayListOf()
                // The owner gets five entries and other members two; the position-based when
                // blocks below depend on exactly this order.
                if (owner_id == USER_ID) {
                    items.add(getString(R.string.text_chat_rename))
                    items.add(getString(R.string.text_add_chat_members))
                    items.add(getString(R.string.text_add_chat_members_qr))
                    items.add(getString(R.string.text_chat_members))
                    items.add(getString(R.string.text_choice_chat_delete))
                } else {
                    items.add(getString(R.string.text_chat_members))
                    items.add(getString(R.string.text_choice_chat_leave))
                }

                list.adapter = ArrayAdapter<String>(container.context!!, android.R.layout.simple_list_item_1, items)
                val builder = AlertDialog.Builder(container.context!!)
                // With the timer active the menu cannot be dismissed by back or an outside tap, so
                // the cancel button, which restarts the timer, is the way out; otherwise the
                // dialog is freely cancelable.
                if (TimerOnOff) {
                    builder.setView(choiceChat)
                        .setCancelable(false)
                        .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ ->
                            startTimerForScroll()
                            dialog.cancel()
                        }
                } else {
                    builder.setView(choiceChat)
                        .setCancelable(true)
                        .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ ->
                            startTimerForScroll()
                            dialog.cancel()
                        }
                }

                val alertDialog = builder.create()
                alertDialog.show()

                // Maps the tapped position to an action using the same owner test as the item
                // list, so positions match the entries shown.
                list.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position: Int, _ ->
                        if (owner_id == USER_ID) {
                            when (position) {
                                0 -> {
                                    onClickRenameChat(view, container, chat_id, chat_name)
                                }
                                1 -> {
                                    onInviteMembers(view, container, chat_id)
                                }
                                2 -> {
                                    onInviteMembersQR(view, container, chat_id)
                                }
                                3 -> {
                                    val bundle = Bundle()
                                    bundle.putString("chat_id", chat_id)
                                    bundle.putString("chat_name", chat_name)
                                    bundle.putString("owner_id", owner_id)
                                    (activity as MainActivity).loadNavigation(MembersChatFragment(), "CHAT_MEMBERS", bundle)
                                }
                                4 -> {
                                    // The owner's delete entry and a member's leave entry share
                                    // the "Remove" confirmation, which picks its own wording from
                                    // the owner id.
                                    onConfirmationActionChatList(view, container,"Remove", chat_id, chat_name, owner_id)
                                }
                            }
                        } else {
                            when (position) {
                                0 -> {
                                    val bundle = Bundle()
                                    bundle.putString("chat_id", chat_id)
                                    bundle.putString("chat_name", chat_name)
                                    bundle.putString("owner_id", owner_id)
                                    (activity as MainActivity).loadNavigation(MembersChatFragment(), "CHAT_MEMBERS", bundle)
                                }
                                1 -> {
                                    onConfirmationActionChatList(view, container,"Remove", chat_id, chat_name, owner_id)
                                }
                            }
                        }
                        // Any entry closes the menu after its action has been started.
                        alertDialog.cancel()
                    }
            }

            view.findViewById<EditText>(R.id.textChatMessage).setOnClickListener {
                // Waits 100 ms on the main looper, then redraws the list and scrolls to the last
                // item.
                Handler().postDelayed({
                    mAdapter!!.notifyDataSetChanged()
                    mView!!.scrollToPosition(mList!!.size - 1)
                }, 100)
            }

            view.findViewById<ImageButton>(R.id.button_send).setOnClickListener {
                // Only a completely empty field is ignored; spaces alone are still sent.
                if (view.findViewById<EditText>(R.id.textChatMessage).text.toString() != "") {

                    // The timer is paused during a send and is not resumed inside this handler.
                    stopTimerForScroll()

                    view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility =  View.GONE
                    view.findViewById<LinearLayout>(R.id.message_chats_layout).visibility =  View.VISIBLE

                    val message = view.findViewById<EditText>(R.id.textChatMessage).text.toString()
                    val date = getString(R.string.text_now)

                    // Optimistic item with an empty id, the "now" label and type msg; it is shown
                    // before the server answers and stays in the list regardless of the result.
                    mList!!.add(MessageChatItem("", USER_ID, "", "", message, date, "msg", ""))

                    mAdapter!!.notifyDataSetChanged()
                    mView!!.scrollToPosition(mList!!.size - 1)
                    // Hides the jump-to-bottom button because the list has just been scrolled to
                    // the end.
                    view.findViewById<RelativeLayout>(R.id.layout_scroll_bottom).visibility = View.GONE

                    // The text is read again and encrypted before the field is cleared; clearing
                    // first would encrypt an empty string.
                    val encryptMessage = encrypt2(view.findViewById<EditText>(R.id.textChatMessage).text.toString(), secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
                    view.findViewById<EditText>(R.id.textChatMessage).setText("")

                    // The message content is encoded twice: first with secretKeyChat, then the
                    // whole body with secretKeyApi.
                    val bodyData = JSONObject()
                    bodyData.put("action", "chat_message_send")
                    bodyData.put("user_id", USER_ID)
                    bodyData.put("chat_id", chat_id)
                    bodyData.put("message", encryptMessage)

                    val data = JSONObject()
                    // The request body holds only the encoded payload and the platform number.
                    data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                    data.put("platform", 1)
                    val requestQueue = getRequestQueue(container.context!!)
                    val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                        Response.Listener { response->
                            val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                            val decryptResult = JSONObject(decryptResponse)

                            // Success needs no further action because the item is already on
                            // screen; any other status is shown with its value in an error toast.
                            if (decryptResult.get("status").toString() == "OK") {
                                // OK
                            } else {
                                ALERT.ToastError(container.context!!,"Technical error (CODE: 500:10:1 / Fragment: ChatMessage) [STATUS:${decryptResult.get("status")}]")
                            }

                        },
                        Response.ErrorListener { error ->
                            ALERT.ToastError(container.context!!,"Technical error (CODE: 500:10:2 / Fragment: ChatMessage)")
                        })
                    // 30 s timeout and one retry; with backoff multiplier 1, Volley raises the
                    // timeout to 30000 + 30000 = 60000 ms for the retry.
                    request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
                    requestQueue.add(request)
                }
            }

            view.findViewById<ImageButton>(R.id.button_attach).setOnClickListener {
                // Camera, read and write storage permissions must all be granted before the attach
                // menu opens.
                if (
                    ContextCompat.checkSelfPermission(container.context!!, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(container.context!!, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(container.context!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
                    val choiceAttach = LayoutInflater.from(container.context!!).inflate(R.layout.dialog_chat_list_long, container, false)
                    choiceAttach.findViewById<TextView>(R.id.title).text = getString(R.string.text_choice)
                    val list = choiceAttach.findViewById<ListView>(R.id.list_choice_type)
                    val items: ArrayList<String> = arrayListOf()
                    items.add(getString(R.string.pick_image_from_gallery))
                    items.add(getString(R.string.to_take_a_photo))
                    items.add(getString(R.string.pick_other_docs))
                    list.adapter = ArrayAdapter<String>(container.context!!, android.R.layout.simple_list_item_1, items)
                    val builder = AlertDialog.Builder(container.context!!)
                    if (TimerOnOff) {
                        builder.setView(choiceAttach)
                            .setCancelable(false)
                            .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ ->
                                startTimerForScroll()
                                dialog.cancel()
                            }
                    } else {
                        builder.setView(choiceAttach)
                            .setCancelable(true)
                            .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ ->
                                startTimerForScroll()
                                dialog.cancel()
                            }
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                    // Positions follow the order of the items: gallery, camera, any document.
                    list.onItemClickListener =
                        AdapterView.OnItemClickListener { _, _, position: Int, _ ->
                            when (position) {
                                0 -> chooseImage(container.context!!)
                                1 -> captureImage(container.context!!)
                                2 -> chooseDocs(container.context!!)
                            }
                            alertDialog.cancel()
                        }
                } else {
                    // Asks for all three permissions at once through the activity with request
                    // code 0; this handler does not reopen the menu, so the user taps attach again
                    // after granting.
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0)
                }
            }

            // ### RecyclerView scroll ###
            view.findViewById<RecyclerView>(R.id.message_chats).setOnScrollChangeListener { _, _, _, _, oldScrollY ->
                if (oldScrollY.toInt() != 0) {
                    // Any non-zero oldScrollY shows the jump-to-bottom button and pauses the
                    // timer, so a refresh does not happen while the user reads older messages.
                    view.findViewById<RelativeLayout>(R.id.layout_scroll_bottom).visibility = View.VISIBLE
                    stopTimerForScroll()
                }
            }

            // Jumping to the bottom hides the button again and resumes the timer.
            view.findViewById<ImageButton>(R.id.button_scroll_bottom).setOnClickListener {
                view.findViewById<RelativeLayout>(R.id.layout_scroll_bottom).visibility = View.GONE
                mView!!.scrollToPosition(mList!!.size - 1)
                startTimerForScroll()
            }

            // ### Load Image View ###
            view.findViewById<ImageButton>(R.id.button_back_to_message).setOnClickListener {
                // Leaves the full-screen image viewer opened by onOpenImageView and shows the chat
                // again.
                view.findViewById<RelativeLayout>(R.id.layout_main).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.layout_image_view).visibility = View.GONE
            }
        }

        return view
    }

    /**
     * Opens the gallery picker; the result comes back to onActivityResult under
     * REQUEST_PICK_PHOTO.
     */
    private fun chooseImage(context: Context) {
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(
            photoPickerIntent,
            REQUEST_PICK_PHOTO
        )
    }

    /**
     * Asks a camera app to write a full-size photo into a file created by createImageFile,
     * granting read and write access to its content URI.
     */
    private fun captureImage(context: Context) {
        val takePicture = Intent()
        takePicture.action = MediaStore.ACTION_IMAGE_CAPTURE
        var photoFile: File? = null
        try {
            photoFile = createImageFile(context)
        } catch (ex: IOException) {
            ex.printStackTrace()
            photoFile = null
        }
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared with that authority, otherwise getUriForFile throws.
        val authority = context.getPackageName().toString() + ".provider"
        fileUri = FileProvider.getUriForFile(context, authority, photoFile!!)
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        takePicture.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        // Result arrives under CAMERA_PIC_REQUEST; the picture is read from mImageFileLocation
        // because the camera writes to EXTRA_OUTPUT.
        startActivityForResult(takePicture, CAMERA_PIC_REQUEST)
    }

    /**
     * Creates, but does not write, a JPEG file named IMAGE_ plus a timestamp in the app's external
     * DCIM folder and records its path.
     */
    private fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmSS").format(Date())
        val imageFileName = "IMAGE_$timeStamp"
        val mFileTemp: File? =
            File(
                getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DCIM),
                ""
            )
        // File(dir, "") resolves to the directory itself, which is created here when absent.
        if (!mFileTemp!!.exists()) {
            mFileTemp.mkdir()
        }
        val mFile = File(mFileTemp, "$imageFileName.jpg")
        // Remembered so that onActivityResult can read the photo after the camera app returns.
        mImageFileLocation = mFile.absolutePath
        return mFile
    }

    /**
     * Opens the system document picker for any MIME type, limited to openable documents; errors
     * while launching are only printed.
     */
    private fun chooseDocs(context: Context) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        try {
            startActivityForResult(
                Intent.createChooser(intent, "Select a File to Upload"),
                REQUEST_PICK_DOCS
            )
        } catch (e: Exception) {
            println("browseClick :$e")
        }
    }

    /**
     * Routes all picker, camera and crop results: images are read into readerFile and sent to the
     * cropper, documents are uploaded at once, and crop results open the compressor.
     */
    @SuppressLint("Range")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        reloadPage = 0

        // Only OK results fill readerFile and postPath; a cancel does nothing, and any other code
        // shows an error toast.
        if (resultCode == Activity.RESULT_OK) {
            // Gallery picks are decoded to a Bitmap and compressed to JPEG, so readerFile holds
            // JPEG bytes whatever the source format was.
            if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_PICK_PHOTO) {
                if (data != null) {
                    val contentURI = data!!.data
                    val inputStream = getApplicationContext().contentResolver.openInputStream(contentURI!!)
                    val _bmp = BitmapFactory.decodeStream(inputStream)
                    inputStream!!.close()
                    var bmp: Bitmap? = null

                    bmp = _bmp

                    val bytes =
                        ByteArrayOutputStream()
                    // Quality 80 on the 0–100 JPEG scale.
                    bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
                    readerFile = bytes.toByteArray()
                    // postPath gets the absolute form of the MediaStore path, or null when getPath
                    // finds none.
                    mediaPath = getPath(contentURI)
                    postPath = if (mediaPath == null) {
                        null
                    } else {
                        File(mediaPath!!).absolutePath
                    }
                }
            } else if (requestCode == CAMERA_PIC_REQUEST) {
                // Reads the whole file written by the camera app into memory.
                readerFile = File(mImageFileLocation).readBytes()
                postPath = mImageFileLocation
            } else if (requestCode == REQUEST_PICK_DOCS && data != null) {

                // Documents are read byte for byte without conversion through the content
                // resolver.
                val mImageUri = data.data
                val `is` = getApplicationContext().contentResolver.openInputStream(
                    mImageUri!!
                )
                readerFile = `is`?.let { IOUtils.toByteArray(it) }
                `is`!!.close()

                // The name comes from the provider's DISPLAY_NAME column of the first row, since
                // document URIs need not map to a file path.
                val cursor =
                    getApplicationContext().getContentResolver()
                        .query(mImageUri, null, null, null, null)
                val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                postPath = cursor.getString(nameIndex)
            }

            // Shows only the last path segment, e.g. a path ending in /DCIM/IMAGE_1.jpg shows
            // IMAGE_1.jpg.
            if (postPath != "") {
                val uploadPath = postPath!!.split("/").last()
                filePath.text = uploadPath
                filePath.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimaryDark))
                // Images go to the crop screen first and are uploaded later from the compressor;
                // documents skip cropping and are uploaded right away with type "file".
                if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_PICK_PHOTO) {
                    val imageBitmap = data!!.data
                    CropImage.activity(imageBitmap!!)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(requireActivity() as Activity)
                } else if (requestCode == CAMERA_PIC_REQUEST) {
                    CropImage.activity(fileUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(requireActivity() as Activity)
                } else if (requestCode == REQUEST_PICK_DOCS) {
                    uploadFile(VIEW!!, CONTAINER!!, "file")
                }
            } else {
                filePath.text = ""
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            Alert().ToastError(getApplicationContext(),"Technical error (CODE: 500:21 / Fragment: MessageChatFragment)");
        }

        // The cropper runs as an activity started from the host activity, so its result is
        // delivered to that activity first; when it arrives here, a success opens the compressor
        // with the cropped URI.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                compressorImage(VIEW!!, CONTAINER!!, result.uri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Alert().ToastError(getApplicationContext(),"Technical error (CODE: 500:22 / Fragment: MessageChatFragment) - Cropping failed: " + result.error);
            }
        }
    }

    /**
     * Looks up the MediaStore DATA column of the first row; when the resolver returns no cursor,
     * the URI's own path is used.
     */
    private fun getPath(contentURI: Uri): String? {
        val result: String?
        val cursor = getApplicationContext().contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
        }
        return result
    }

    /**
     * Shows the compressor screen for a cropped image: the original on one side, a compressed copy
     * on the other, with a seek bar to change compression and buttons to re-crop or save and
     * upload.
     */
    private fun compressorImage(view: View, container: ViewGroup, uri: Uri){

        view.findViewById<RelativeLayout>(R.id.layout_main).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.compressor_show).visibility = View.VISIBLE

        // Treats the path of the crop result URI as a local file path.
        val actualImage = File(uri.path!!)
        view.findViewById<ImageView>(R.id.actualImageView).setImageURI(uri)
        // Size label such as "1.5 KB", made by getReadableFileSize from the full byte count of the
        // file.
        view.findViewById<TextView>(R.id.actualSizeTextView).text = String.format("${getString(R.string.documents_image_size)} %s", getReadableFileSize(actualImage.readBytes().size.toLong()))

        // Mutable holder shared by the coroutines, the seek bar and the save button, so save
        // uploads whichever file was last stored in it.
        val compressedImage = Ref.ObjectRef<File?>()
        lifecycleScope.launch { updateCompressedImage(compressedImage, container, actualImage, view, this@MessageChatFragment) }
            ?: digital.antera.libra.reference.Alert().ToastError(container.context,"Technical error (CODE: 500:11 / FragmentDocumentsItem)")

        view.findViewById<SeekBar>(R.id.seekBarImage).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean){
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?){
            }
            // Work happens only when the user lets go of the seek bar, not on every progress
            // change.
            override fun onStopTrackingTouch(seekBar: SeekBar?){
                if (seekBar!!.progress != 0){
                    lifecycleScope.launch { updateCompressedImageFromSeekBar(compressedImage, container, actualImage, view, this@MessageChatFragment, seekBar) }
                } else {
                    // Progress 0 means no compression: the original file is used and shown with
                    // its own size.
                    compressedImage.element = actualImage
                    view.findViewById<ImageView>(R.id.compressedImageView).setImageURI(uri)
                    view.findViewById<TextView>(R.id.compressedSizeTextView).text = String.format("${getString(R.string.documents_image_size)} %s", getReadableFileSize(actualImage.readBytes().size.toLong()))
                }
            }
        })

        // Re-opens the cropper on the same image; its result comes back through onActivityResult
        // and reopens this screen.
        view.findViewById<ImageButton>(R.id.nav_back_compressor).setOnClickListener{
            CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(requireActivity() as Activity)
        }

        view.findViewById<ImageButton>(R.id.save_compressor).setOnClickListener{
            view.findViewById<RelativeLayout>(R.id.layout_main).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.compressor_show).visibility = View.GONE
            // The seek bar is set back to 2 before leaving, so the next compressor session starts
            // from that position.
            view.findViewById<SeekBar>(R.id.seekBarImage).progress = 2
            // Throws if nothing has been stored in the holder yet, so save depends on a
            // compression result or on a seek bar release at 0.
            readerFile = compressedImage.element!!.readBytes()
            uploadFile(view, container, "image")
        }
    }

    /**
     * Sends readerFile as a chat attachment: shows it at once, encodes name and Base64 content
     * with secretKeyChat, posts both and caches the content under the message id returned by the
     * server.
     */
    private fun uploadFile(view: View, container: ViewGroup, type_upload: String) {
        // The shown name is the last path segment, e.g. "a/b/scan.pdf" gives "scan.pdf".
        val uploadPath = postPath!!.split("/").last()
        val uploadName = uploadPath.split(".")[0]
        val uploadExt = uploadPath.split(".").getOrElse(1) { "" }
        val chat_id  = arguments?.getString("chat_id")

        // Files over 5,242,880 bytes fall through without any request and without a message to the
        // user.
        if (readerFile!!.size.toInt() <= maxFileSizeInMb * 1048576) {
            // Base64.DEFAULT inserts line breaks; the same string goes to the list item, the
            // request and the local cache.
            val base64 = Base64.encodeToString(readerFile, Base64.DEFAULT)

            view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility =  View.GONE
            view.findViewById<LinearLayout>(R.id.message_chats_layout).visibility =  View.VISIBLE

            // Update recyclerview
            mList!!.add(MessageChatItem("", USER_ID, "", "", uploadPath, getString(R.string.text_now), type_upload, base64))
            mAdapter!!.notifyDataSetChanged()
            mView!!.scrollToPosition(mList!!.size - 1)
            view.findViewById<RelativeLayout>(R.id.layout_scroll_bottom).visibility = View.GONE

            // The file name goes in the message field and the content in the file field, each
            // encoded separately with secretKeyChat.
            val encrypt_message = encrypt2(uploadPath, secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
            val encrypt_file = encrypt2(base64, secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
            view.findViewById<EditText>(R.id.textChatMessage).setText("")

            val bodyData = JSONObject()
            bodyData.put("action", "chat_message_send")
            bodyData.put("user_id", USER_ID)
            bodyData.put("chat_id", chat_id)
            bodyData.put("message", encrypt_message)
            bodyData.put("type", type_upload)
            bodyData.put("file", encrypt_file)
            val data = JSONObject()
            data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            data.put("platform", 1)
            val requestQueue = getRequestQueue(container.context)
            val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                Response.Listener { response ->
                    val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                    val decryptResult = JSONObject(decryptResponse)

                    // On success the server's message_id keys the cache entry, so a later reload
                    // finds the content without downloading it again.
                    if (decryptResult.get("status").toString() == "OK") {
                        val message_id = decryptResult.get("message_id").toString()

                        // Cache the sent file locally
                        val selectFromFile = FILEDB.dbSelectOnce(message_id.toInt())
                        if(selectFromFile!!.count == 0){
                            FILEDB.dbInsert(message_id, base64)
                            Log.e("LOGE","Insert FILE: message_id: ${message_id}")
                        } else {

                            Log.e("LOGE","Exist FILE: message_id: ${message_id}")
                        }
                    } else {
                        ALERT.ToastError(container.context,"Technical error (CODE: 500:10:1 / Fragment: ChatMessage) [STATUS:${decryptResult.get("status")}]")
                    }
                },
                Response.ErrorListener { error ->
                    ALERT.ToastError(container.context,"Technical error (CODE: 500:10:2 / Fragment: ChatMessage)")
                })
            // Longer timeout for large payloads: 100000 ms, doubled to 200000 ms for the single
            // retry.
            request.retryPolicy = DefaultRetryPolicy(100000, 1, 1f)
            requestQueue.add(request)
        }
    }

    /**
     * Picks the largest 1024-based unit not above the size, e.g. 1536 gives log 1.06 → index 1 →
     * 1.5 → "1.5 KB", and 5,000,000 gives index 2 → 4.77 → "4.8 MB"; sizes of 0 or below return
     * "0".
     */
    @SuppressLint("DefaultLocale")
    fun getReadableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units =
            arrayOf("B", "KB", "MB", "GB", "TB")
        // Integer part of log base 1024 of the size, i.e. how many times 1024 fits: 500 gives 0
        // and "500 B".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    /**
     * Asks for a new chat name, prefilled with the current title, and sends chat_rename; the
     * header updates only after the server answers OK.
     */
    private fun onClickRenameChat(view: View, container: ViewGroup, chat_id: String?, chat_name: String?) {
        val builder = AlertDialog.Builder(container.context)
        builder.setTitle(R.string.text_chat_renamed)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_add_chat, null)
        (dialogView.findViewById<View>(R.id.edit_name_chat) as EditText).hint = getString(R.string.text_chat_name)
        (dialogView.findViewById<View>(R.id.edit_name_chat) as EditText).setText(view.findViewById<TextView>(R.id.title).text.toString())
        // This dialog is cancelable in every case, unlike the menus that follow TimerOnOff.
        builder.setView(dialogView)
            .setCancelable(true)
        // One listener serves both buttons; only the positive button has an action.
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val name_chat = (dialogView.findViewById<View>(R.id.edit_name_chat) as EditText).text.toString()
                    // An empty name is not sent and only shows a snackbar.
                    if (name_chat != "") {
                        val bodyData = JSONObject()
                        bodyData.put("action", "chat_rename")
                        bodyData.put("user_id", USER_ID)
                        bodyData.put("chat_id", chat_id)
                        bodyData.put("name", name_chat)
                        val data = JSONObject()
                        data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                        data.put("platform", 1)
                        val requestQueue = getRequestQueue(container.context)
                        val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                            Response.Listener { response ->
                                val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                                val decryptResult = JSONObject(decryptResponse)

                                if (decryptResult.get("status").toString() == "OK") {
                                    // The header avatar and title are updated locally from the
                                    // typed name; the chat arguments keep the old name.
                                    ALERT.Snackbar(view, getString(R.string.text_chat_rename_done), "")
                                    view.findViewById<TextView>(R.id.symbol_image).text = name_chat.take(2)
                                    view.findViewById<TextView>(R.id.title).text = name_chat
                                } else {
                                    ALERT.ToastError(container.context,"Technical error (CODE: 500:13:1 / Fragment: MessageChat) [STATUS:${decryptResult.get("status")}]")
                                }

                            },
                            Response.ErrorListener { error ->
                                ALERT.ToastError(container.context,"Technical error (CODE: 500:14:2 / Fragment: MessageChat)")
                            })
                        // No retry policy is set here, so Volley's default applies.
                        requestQueue.add(request)
                    } else {
                        ALERT.Snackbar(view, getString(R.string.error_incorrect_data), "")
                    }
                }
            }
        }
        builder.setNeutralButton(R.string.btn_cancel, listener)
        builder.setPositiveButton(R.string.btn_save, listener)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Invites a user by login with chat_user_add; the reply distinguishes a sent invitation from a
     * user already in the chat.
     */
    private fun onInviteMembers(view: View, container: ViewGroup, chat_id: String?) {
        val builder = AlertDialog.Builder(container!!.context)
        builder.setTitle(R.string.text_add_chat_members)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_add_chat_members, null)
        // Not cancelable while the timer is active, so one of the buttons must be used.
        if (TimerOnOff) {
            builder.setView(dialogView).setCancelable(false)
        } else {
            builder.setView(dialogView).setCancelable(true)
        }
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {

                    // Re-checks attachment at tap time, since the dialog may outlive the fragment.
                    if (isAdded && activity != null){
                        val user_id = if (USER_ID == "") "-1" else USER_ID
                        val user_add_login = (dialogView.findViewById<View>(R.id.edit_name) as EditText).text.toString()
                        // An empty login sends nothing and closes the dialog without a message.
                        if (user_add_login != "") {
                            val bodyData = JSONObject()
                            bodyData.put("action", "chat_user_add")
                            bodyData.put("user_id", user_id)
                            bodyData.put("chat_id", chat_id)
                            bodyData.put("user_add_login", user_add_login)
                            val data = JSONObject()
                            data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                            data.put("platform", 1)
                            val requestQueue = getRequestQueue(container!!.context)
                            val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                                Response.Listener { response ->
                                    val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                                    val decryptResult = JSONObject(decryptResponse)

                                    // The reply can arrive after the fragment is detached;
                                    // getString would then throw, so nothing is touched unless it
                                    // is still added.
                                    if (isAdded && activity != null){
                                        if (decryptResult.get("status").toString() == "OK") {
                                            startTimerForScroll()
                                            Alert().Snackbar(view, getString(R.string.text_invitation_sent), "");
                                        } else if (decryptResult.get("status").toString() == "USER_EXIST") {
                                            startTimerForScroll()
                                            Alert().Snackbar(view, getString(R.string.text_invitation_user_exist), "");
                                        } else {
                                            ALERT.ToastError(container.context,"Technical error (CODE: 500:6 / Fragment: MessageChat) [STATUS:${decryptResult.get("status")}]")
                                        }
                                    }

                                },
                                Response.ErrorListener { error ->
                                    ALERT.ToastError(container.context,"Technical error (CODE: 500:5 / Fragment: MessageChat)")
                                })
                            requestQueue.add(request)
                        }
                    }
                }
                // Cancel resumes the timer that the menu paused.
                DialogInterface.BUTTON_NEUTRAL -> {
                    startTimerForScroll()
                }
            }
        }
        builder.setNeutralButton(R.string.btn_cancel, listener)
        builder.setPositiveButton(R.string.btn_add, listener)
        dialogAddMember = builder.create()
        dialogAddMember.show()
    }

    /**
     * Shows a QR code that encodes an invitation to this chat for scanning by another device.
     */
    private fun onInviteMembersQR(view: View, container: ViewGroup, chat_id: String?) {
        // Invitation code
        val timestamp = System.currentTimeMillis() / 1000
        // Seed for the digest: chat id and current Unix time in seconds, e.g.
        // "invite_12_1700000000" for chat 12.
        val code = "invite_${chat_id}_${timestamp}"
        val bytes: ByteArray = code.toByteArray()
        // The MD5 digest becomes a positive BigInteger printed in hex, so leading zero digits are
        // dropped and the code can be shorter than 32 characters; the payload is CHAT_INVITE
        // followed by JSON with chat, code and d (the same seconds).
        val code_md5 = "CHAT_INVITE{\"chat\":\"${chat_id}\",\"code\":\"${BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)).toString(16)}\",\"d\":\"${timestamp}\"}"

        // BUILD DIALOG
        val builder = AlertDialog.Builder(container!!.context)
        builder.setTitle(R.string.text_invitation_qr)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_image, null)
        try {
            // Encoded as an 800 × 800 pixel QR bitmap; a WriterException is printed and leaves the
            // image empty.
            val bitmap = QRCode().encodeAsBitmap(code_md5, BarcodeFormat.QR_CODE, 800, 800)
            dialogView.findViewById<ImageView>(R.id.image).setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        if (TimerOnOff) {
            builder.setView(dialogView).setCancelable(false)
        } else {
            builder.setView(dialogView).setCancelable(true)
        }
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> {
                    startTimerForScroll()
                }
            }
        }
        builder.setNeutralButton(R.string.btn_cancel, listener)
        dialogAddMember = builder.create()
        dialogAddMember.show()
    }

    /**
     * Confirms deleting or leaving the chat; the owner sees delete wording, any other member sees
     * leave wording, and both go to onClickRemoveChat.
     */
    private fun onConfirmationActionChatList(view: View, container: ViewGroup, action: String, chat_id: String?, chat_title: String?, chat_owner_id: String?) {
        // Any action other than "Remove" shows nothing.
        if (action == "Remove") {
            val builder = AlertDialog.Builder(container!!.context)
            builder.setTitle(
                if (chat_owner_id == USER_ID){
                    getString(R.string.text_confirm_choice_chat_delete) + " «$chat_title»"
                } else {
                    getString(R.string.text_confirm_choice_chat_leave) + " «$chat_title»"
                })

            val listener = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        onClickRemoveChat(view, container, chat_id)
                    }
                    DialogInterface.BUTTON_NEUTRAL -> {
                        startTimerForScroll()
                    }
                }
            }
            builder.setNeutralButton(R.string.btn_cancel, listener)
            if (chat_owner_id == USER_ID){
                builder.setPositiveButton(R.string.text_choice_chat_delete, listener)
            } else {
                builder.setPositiveButton(R.string.text_choice_chat_leave, listener)
            }
            // Stored in dialogAddChat, replacing any earlier dialog reference.
            dialogAddChat = builder.create()
            dialogAddChat.show()
        }
    }

    /**
     * Sends chat_user_leave for both owner deletion and member leaving and returns to the chat
     * list once the server answers OK.
     */
    private fun onClickRemoveChat(view: View, container: ViewGroup, chat_id: String?) {
        if (isAdded && activity != null){
            val user_id = if (USER_ID == "") "-1" else USER_ID
            val bodyData = JSONObject()
            bodyData.put("action", "chat_user_leave")
            bodyData.put("user_id", user_id)
            bodyData.put("chat_id", chat_id)
            val data = JSONObject()
            data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            data.put("platform", 1)
            val requestQueue = getRequestQueue(container.context)
            val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                Response.Listener { response ->
                    val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                    val decryptResult = JSONObject(decryptResponse)

                    // The timer is stopped before navigating, so it does not fire for a chat that
                    // is no longer shown.
                    if (isAdded && activity != null){
                        if (decryptResult.get("status").toString() == "OK") {
                            stopTimerForScroll()
                            (activity as MainActivity).loadNavigation(ListChatFragment(), "CHAT_LIST")
                        } else {
                            ALERT.ToastError(container.context,"Technical error (CODE: 500:1:RemoveChat / Fragment: ChatList) [STATUS:${decryptResult.get("status")}]")
                        }
                    }

                },
                Response.ErrorListener { error ->
                    ALERT.ToastError(container.context,"Technical error (CODE: 500:2:RemoveChat / Fragment: ChatList)")
                })
            requestQueue.add(request)
        }
    }

    /**
     * Loads the full message history from the server and rebuilds mList and the adapter; also
     * called on timer ticks through OnTickChatReload.
     */
    internal fun onReloadChatMessage(view: View, container: ViewGroup, unread_messages: String) {
        var chat_id: String? = arguments?.getString("chat_id")
        var chat_name: String? = arguments?.getString("chat_name")
        if (isAdded && activity != null){
            if (chat_id != null && chat_name != null){

                // Update count chat
                val intent = Intent()
                // Broadcasts notification_chat_count on the local bus before loading.
                intent.action = "notification_chat_count"
                intent.putExtra("notification_chat_count", true)
                LocalBroadcastManager.getInstance(container.context).sendBroadcast(intent)

                // Resumes the timer if it was paused; does nothing if it is stopped or already
                // running.
                startTimerForScroll()
                val user_id = if (USER_ID == "") "-1" else USER_ID
                val bodyData = JSONObject()
                bodyData.put("action", "chat_message_get")
                bodyData.put("user_id", user_id)
                bodyData.put("chat_id", chat_id)
                val data = JSONObject()
                data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                data.put("platform", 1)
                val requestQueue = getRequestQueue(container.context)
                val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                    Response.Listener { response ->
                        val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                        val decryptResult = JSONObject(decryptResponse)

                        // Every UI change below is skipped when the reply arrives after the
                        // fragment is detached.
                        if (isAdded && activity != null){
                            // Shimmer off
                            view.findViewById<ShimmerLayout>(R.id.subtitle_shimmer).visibility = View.GONE
                            view.findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE

                            // Plural form: exactly 1 uses the chat1 string, 2, 3 or 4 use chat2_4,
                            // anything else such as 5 or 21 uses chat5; "" or "0" leaves the
                            // subtitle empty.
                            val count_members_of_chat = decryptResult.get("count_members_of_chat").toString()
                            if (count_members_of_chat != "" && count_members_of_chat != "0") {
                                view.findViewById<TextView>(R.id.subtitle).text = if (count_members_of_chat.toInt() == 1) {
                                    "$count_members_of_chat ${getString(R.string.text_count_members_chat1)}"
                                } else if (count_members_of_chat.toInt() == 2 || count_members_of_chat.toInt() == 3 || count_members_of_chat.toInt() == 4) {
                                    "$count_members_of_chat ${getString(R.string.text_count_members_chat2_4)}"
                                } else {
                                    "$count_members_of_chat ${getString(R.string.text_count_members_chat5)}"
                                }
                            }

                            val status = decryptResult.get("status").toString()
                            if (status == "OK"){
                                // [SQLite]
                                val selectFromFile = FILEDB.dbSelectOnce(getId())
                                if(selectFromFile!!.count == 1){
                                    while (selectFromFile.moveToNext()) {
                                        val file_chat_id = selectFromFile.getString(1)
                                    }
                                }

                                // A new list replaces the old one, so items added locally since
                                // the last load are dropped in favour of the server copy.
                                mList = ArrayList()
                                val result = decryptResult.get("result")
                                val jsonArray = result as JSONArray
                                // Walks the array from its last index to 0, so the server's order
                                // is reversed: [A, B, C] becomes [C, B, A], and A ends at the
                                // bottom where the list is scrolled.
                                var i = jsonArray.length() - 1
                                while (i >= 0) {
                                    val id = jsonArray.getJSONObject(i).getString("id")
                                    val sender_user_id = jsonArray.getJSONObject(i).getString("sender_user_id")
                                    val login = jsonArray.getJSONObject(i).getString("login")
                                    val email = jsonArray.getJSONObject(i).getString("email")
                                    val message_en = jsonArray.getJSONObject(i).getString("message")
                                    // Each text is decoded with secretKeyChat; the login and email
                                    // come from the same entry.
                                    val message = decrypt2(message_en, secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
                                    val dt_create = jsonArray.getJSONObject(i).getString("dt_create")
                                    val type = jsonArray.getJSONObject(i).getString("type")

                                    var fileFromServer = ""

                                    // [SQLite]
                                    val checkFile = FILEDB.dbSelectOnce(id.toInt())
                                    if(checkFile!!.count == 1){
                                        while (checkFile.moveToNext()) {
                                            fileFromServer = checkFile.getString(1)
                                        }
                                    }

                                    mList!!.add(MessageChatItem(id, sender_user_id, login, email, message, dt_create, type, fileFromServer))
                                    i--
                                }
                                // With no entries the empty-chat placeholder replaces the list; in
                                // both branches the progress bar is hidden.
                                if (mList!!.isEmpty()){
                                    // Progress Bar
                                    view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE
                                    view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = View.VISIBLE
                                    view.findViewById<LinearLayout>(R.id.message_chats_layout).visibility = View.GONE
                                } else {
                                    // Progress Bar
                                    view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE
                                    view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = View.GONE
                                    view.findViewById<LinearLayout>(R.id.message_chats_layout).visibility = View.VISIBLE
                                }
                                // A new layout manager and adapter are created on every reload,
                                // carrying unread_messages and a click listener bound to this
                                // fragment, the view and the chat id.
                                mView = view.findViewById(R.id.message_chats)
                                val mLayoutManager = LinearLayoutManager(requireActivity())
                                mView!!.layoutManager = mLayoutManager
                                mAdapter = MessageChatAdapter(requireActivity() as Activity, mList!!, unread_messages)
                                mView!!.adapter = mAdapter
                                mView!!.scrollToPosition(mList!!.size - 1)

                                mAdapter!!.onClickListener(ChatItemClickListener(this, view, container, chat_id))
                            } else if (status == "NO_DATA") {
                                // Progress Bar
                                view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE
                                // NO_DATA is treated as an empty chat, not as an error.
                                view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.message_chats_layout).visibility = View.GONE
                            } else {
                                ALERT.ToastError(container.context,"Technical error (CODE: 500:1 / Fragment: ChatMessage) [STATUS:${decryptResult.get("status")}]")
                            }
                        }

                    },
                    Response.ErrorListener { error ->
                        ALERT.ToastError(container.context,"Technical error (CODE: 500:2 / Fragment: ChatMessage)")
                    })
                // 30 s timeout, 60 s for the single retry.
                request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
                requestQueue.add(request)
            }
        }
    }

    /**
     * Sends chat_messages_read for the chat; only a non-OK status or a network error is shown.
     */
    private fun onReadMessage(view: View, container: ViewGroup, chat_id: String?) {
        if (isAdded && activity != null){
            val user_id = if (USER_ID == "") "-1" else USER_ID
            val bodyData = JSONObject()
            bodyData.put("action", "chat_messages_read")
            bodyData.put("user_id", user_id)
            bodyData.put("chat_id", chat_id)
            val data = JSONObject()
            data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            data.put("platform", 1)
            val requestQueue = getRequestQueue(container.context)
            val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                Response.Listener { response ->
                    val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                    val decryptResult = JSONObject(decryptResponse)

                    if (isAdded && activity != null){
                        if (decryptResult.get("status").toString() == "OK") {
                             // OK
                        } else {
                            ALERT.ToastError(container.context,"Technical error (CODE: 500:17 / Fragment: ChatMessage) [STATUS:${decryptResult.get("status")}]")
                        }
                    }
                },
                Response.ErrorListener { error ->
                    ALERT.ToastError(container.context,"Technical error (CODE: 500:18 / Fragment: ChatMessage)")
                })
            requestQueue.add(request)
        }
    }

    /**
     * Downloads an attachment with chat_download_file. With an intent it appends the new message
     * from the push; without one it refreshes the existing item at position. Either way the
     * content is cached under the message id.
     */
    internal fun onLoadFile(view: View, container: ViewGroup, position: Int, intent: Intent?) {
        if (isAdded && activity != null){
            val chat_id = arguments?.getString("chat_id")
            val user_id = if (USER_ID == "") "-1" else USER_ID
            val bodyData = JSONObject()
            bodyData.put("action", "chat_download_file")
            bodyData.put("user_id", user_id)
            bodyData.put("chat_id", chat_id)
            // The message id comes from mList at position for a reload and from the push extras
            // for a new message.
            if (intent == null){
                bodyData.put("message_id", mList!![position].id)
            } else {
                bodyData.put("message_id", intent.getStringExtra("message_id"))
            }

            val data = JSONObject()
            data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            data.put("platform", 1)

            val requestQueue = getRequestQueue(container.context)
            val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                Response.Listener { response ->
                    val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                    val decryptResult = JSONObject(decryptResponse)

                    if (isAdded && activity != null){
                        if (decryptResult.get("status").toString() == "OK") {
                            // The file content is decoded with secretKeyChat, giving the Base64
                            // string that items and the cache hold.
                            val file = decrypt2(decryptResult.get("file").toString(), secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()

                            if (intent != null) { // if is new message
                                val sender_message_en = intent.getStringExtra("sender_message").toString()
                                // An empty sender message stays empty instead of being decoded.
                                val sender_message = if (sender_message_en != ""){
                                    decrypt2(sender_message_en, secretKeyChat, "dzL6kwDDF9drJ9P1y9U1qB==").toString()
                                } else {
                                    ""
                                }
                                val message_id = intent.getStringExtra("message_id").toString()
                                val sender_user_id = intent.getStringExtra("sender_id").toString()
                                val sender_name = intent.getStringExtra("sender_name").toString()
                                val sender_date = intent.getStringExtra("sender_date").toString()
                                val type = intent.getStringExtra("type").toString()

                                // Update recyclerview
                                mList!!.add(MessageChatItem(message_id, sender_user_id, sender_name, "", sender_message, sender_date, type, file))
                                mAdapter!!.notifyDataSetChanged()
                                mView!!.scrollToPosition(mList!!.size - 1)

                                // INSERT SQLite
                                val selectFromFile = FILEDB.dbSelectOnce(intent.getStringExtra("message_id").toString().toInt())
                                // Inserts into the cache only when the message id is not stored
                                // yet.
                                if(selectFromFile!!.count == 0){
                                    FILEDB.dbInsert(intent.getStringExtra("message_id").toString(), file)
                                    Log.e("LOGE", "Insert FILE: message_id: ${intent.getStringExtra("message_id")}")
                                } else {
                                    Log.e("LOGE", "Exist FILE: message_id: ${intent.getStringExtra("message_id")}")
                                }

                            } else { // if is reload message
                                // Update recyclerview
                                mList!!.add(position, MessageChatItem(mList!![position].id, mList!![position].sender_user_id, mList!![position].login, mList!![position].email, mList!![position].message, mList!![position].dt_create, mList!![position].type, file))
                                // Replaces the item by inserting a copy with the file and removing
                                // the old one, e.g. [A, B, C] at position 1 becomes [A, B', B, C]
                                // and then [A, B', C].
                                mList!!.removeAt(position + 1)
                                mAdapter!!.notifyDataSetChanged()

                                // INSERT SQLite
                                val selectFromFile = FILEDB.dbSelectOnce(mList!![position].id.toInt())
                                if(selectFromFile!!.count == 0){
                                    FILEDB.dbInsert(mList!![position].id, file)
                                    Log.e("LOGE", "Insert FILE: message_id: ${mList!![position].id}")
                                } else {
                                    Log.e("LOGE", "Exist FILE: message_id: ${mList!![position].id}")
                                }
                            }

                        } else {
                            ALERT.ToastError(container.context,"Technical error (CODE: 500:7 / Fragment: ChatMessage) [STATUS:${decryptResult.get("status")}]")
                        }
                    }

                },
                Response.ErrorListener { error ->
                    ALERT.ToastError(container.context,"Technical error (CODE: 500:8 / Fragment: ChatMessage)")
                })
            request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
            requestQueue.add(request)
        }
    }

    /**
     * Opens the full-screen viewer for an image item, decoding its cached Base64 content and
     * binding share and download to that item.
     */
    internal fun onOpenImageView(view: View, container: ViewGroup, position: Int) {
        view.findViewById<RelativeLayout>(R.id.layout_main).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.layout_image_view).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.title_photo).setText(mList!![position].message)

        // Load photo
        val photo = view.findViewById<PhotoView>(R.id.photo_view)
        // Decodes the Base64 content to bytes and then to a Bitmap, wrapped in a drawable for
        // Glide to place in the PhotoView.
        val decodeString = Base64.decode(mList!![position].file, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
        val drawable = BitmapDrawable(resources, bitmap)
        Glide.with(container.context).load(drawable).into(photo)

        // Listeners are set again on every opening, so share and download always act on the image
        // opened last.
        view.findViewById<ImageButton>(R.id.button_share).setOnClickListener{
            onClickShareChatImageFile(view, container, position)
        }

        view.findViewById<ImageButton>(R.id.button_download).setOnClickListener{
            onDownloadFile(view, container, position)
        }
    }

    /**
     * Writes an item's Base64 content, decoded, to a folder named after the app inside the public
     * Downloads directory, using the message text as the file name.
     */
    internal fun onDownloadFile(view: View, container: ViewGroup, position: Int) {
        // The snackbar is shown before writing and does not depend on the result; failures are
        // only logged.
        ALERT.Snackbar(view, getString(R.string.text_download_file_to_memory), "")
        try {
            val externalStorageDir = Environment.getExternalStorageDirectory()
            val myDir = File(externalStorageDir, Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.app_name))
            if (!myDir.exists()) {
                myDir.mkdirs()
            }

            val fileName = mList!![position].message
            // resolveInDirectory keeps only the last path segment of the name and throws
            // IOException when the result would not sit inside the folder; the catch below logs
            // it.
            val file = resolveInDirectory(myDir, fileName)

            Log.e("LOGE", mList!![position].file)
            val fileContent = Base64.decode(mList!![position].file, Base64.DEFAULT)
            val fos = FileOutputStream(file)
            fos.write(fileContent)
            fos.close()
        } catch (e: Exception) {
            Log.e("LOGE", "An error occurred: ${e.message}")
        }
    }

    /**
     * Returns a file named name.type in the app's own external Downloads folder, creating the
     * folder when missing; the file itself is not created here.
     */
    private fun createFileToDirectory(nameFile: String, typeFile: String): File
    {
        val appDirectory: File? =
            File(
                getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                ""
            )
        if (!appDirectory!!.exists()) {
            appDirectory.mkdir()
        }
        val file = resolveInDirectory(appDirectory, "$nameFile.$typeFile")
        return file
    }

    /**
     * Strips directories from the name and checks that the canonical path stays inside the folder:
     * "../x.txt" becomes "x.txt", while an empty name resolves to the folder itself and throws
     * IOException.
     */
    private fun resolveInDirectory(directory: File, fileName: String): File {
        val file = File(directory, File(fileName).name)
        if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * Puts the message text on the clipboard under the label chat_message; nothing is copied when
     * no clipboard service is available.
     */
    internal fun onCopyChatMessage(view: View, container: ViewGroup, message: String) {
        val clipboard = ContextCompat.getSystemService(container.context, ClipboardManager::class.java)
        val clip: ClipData = ClipData.newPlainText("chat_message", message)
        clipboard?.setPrimaryClip(clip)
        ALERT.Snackbar(view, getString(R.string.text_copy_message_done), "")
    }

    /**
     * Confirms deleting one message, showing a readable name in the title; only the "Remove"
     * action is handled.
     */
    internal fun onConfirmationActionChatMessage(position: Int, view: View, container: ViewGroup, action: String, chat_id: String?, message_id: String?, message: String, sender_user_id: String?) {
        if (action == "Remove") {
            var message_type = "message"
            var message_name = message
            // Attachment texts are split at EXRATES@@ and the first part at semicolons, e.g.
            // "1;image;cat.jpgEXRATES@@jpg" gives ["1", "image", "cat.jpg"], name "cat.jpg" and
            // type "image".
            if (message.contains("EXRATES@@") && message.contains("image")) {
                val uploadPath = message.split("EXRATES@@")
                val uploadExt = uploadPath[1]
                val uploadName = uploadPath[0].split(";")
                message_name = uploadName[2]
                message_type = uploadName[1]
            } else if (message.contains("EXRATES@@") && message.contains("file")) {
                val uploadPath = message.split("EXRATES@@")
                val uploadExt = uploadPath[1]
                val uploadName = uploadPath[0].split(";")
                message_name = uploadName[2]
                message_type = uploadName[1]
            }

            val builder = AlertDialog.Builder(container.context)
            // Plain text messages use their whole text in the title.
            builder.setTitle(getString(R.string.text_confirm_choice_chat_message_delete) + " «$message_name»")

            val listener = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        onClickRemoveChatMessage(position, view, container, chat_id, message_id)
                    }
                    DialogInterface.BUTTON_NEUTRAL -> {
                        startTimerForScroll()
                    }
                }
            }
            builder.setNeutralButton(R.string.btn_cancel, listener)
            builder.setPositiveButton(R.string.text_choice_chat_message_delete, listener)
            dialogAddChat = builder.create()
            dialogAddChat.show()
        }
    }

    /**
     * Removes the message from the list right away and then sends chat_message_delete; on OK the
     * cached file for that id is removed as well.
     */
    private fun onClickRemoveChatMessage(position: Int, view: View, container: ViewGroup, chat_id: String?, message_id: String?) {
        if (isAdded && activity != null){
            // The item disappears before the server answers and is not restored on failure.
            mList!!.removeAt(position)
            mAdapter!!.notifyDataSetChanged()
            val user_id = if (USER_ID == "") "-1" else USER_ID
            val bodyData = JSONObject()
            bodyData.put("action", "chat_message_delete")
            bodyData.put("user_id", user_id)
            bodyData.put("chat_id", chat_id)
            bodyData.put("message_id", message_id)
            val data = JSONObject()
            data.put("data", encrypt2(bodyData.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            data.put("platform", 1)
            val requestQueue = getRequestQueue(container.context)
            val request = JsonObjectRequest(Request.Method.POST, "https://api.example/dev.request.php", data,
                Response.Listener { response ->
                    val decryptResponse = decrypt2(response.get("data").toString(),secretKeyApi,"dzL6kwDDF9drJ9P1y9U1qB==").toString()
                    val decryptResult = JSONObject(decryptResponse)

                    if (isAdded && activity != null){
                        if (decryptResult.get("status").toString() == "OK") {
                            startTimerForScroll()

                            // [SQLite]
                            val selectFromFile = FILEDB.dbSelectOnce(message_id!!.toInt())
                            if(selectFromFile!!.count == 0){
                                Log.e("LOGE","No Exist FILE: message_id: ${message_id}")
                            } else {
                                FILEDB.dbDelete(message_id)
                                Log.e("LOGE","Delete FILE: message_id: ${message_id}")
                            }

                        } else {
                            ALERT.ToastError(container.context,"Technical error (CODE: 500:1:RemoveMessageChat / Fragment: MessageChat) [STATUS:${decryptResult.get("status")}]")
                        }
                    }

                },
                Response.ErrorListener { error ->
                    ALERT.ToastError(container.context,"Technical error (CODE: 500:2:RemoveMessageChat / Fragment: MessageChat)")
                })
            requestQueue.add(request)
        }
    }

    /**
     * Writes an item's file content to the app's Downloads folder under its own name and offers it
     * to other apps through a send intent.
     */
    internal fun onClickShareChatImageFile(view: View, container: ViewGroup, position: Int) {

        // Splits the name at dots: "report.final.pdf" gives extension "pdf" and name
        // "report.final"; a name without a dot such as "photo" gives extension "photo" and an
        // empty name, so the file becomes ".photo".
        val split_ext = mList!![position].message.split(".")
        val ext = split_ext[split_ext.size - 1]
        var name = ""
        for (i in 0..(split_ext.size - 2)){
            name += if (i > 0) {
                "."
            } else {
                ""
            }
            name += split_ext[i]
        }

        val fileContent = Base64.decode(mList!![position].file, Base64.DEFAULT)

        var sd_file: File? = null
        try {
            // On IOException the file stays null and the next line throws.
            sd_file = createFileToDirectory(name, ext)
        } catch (e: IOException) {
            e.printStackTrace()
            sd_file = null
        }

        val myFile = File(sd_file!!.absolutePath)
        // Overwrites any existing file of the same name.
        myFile.writeBytes(fileContent)

        Log.e("LOGE",sd_file.absolutePath.toString())

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The file is shared as a content URI from the same FileProvider authority used for the
        // camera.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                container.context,
                container.context.packageName.toString() + ".provider",
                sd_file
            )
        )
        startActivity(intent)
    }

    // ### TIMER ###
    object GlobalVariable {
        /**
         * Kept in a nested object, so the timer state is shared by every instance of this fragment
         * in the process, not held per fragment.
         */
        var timerState = TimerState.Stopped
        /**
         * Only touched when timerState is Running or Paused, states that are set in startTimer
         * together with this assignment.
         */
        lateinit var timerCountDown: CountDownTimer
    }

    /**
     * Stopped until startTimer runs, Running while counting, Paused after a cancel that
     * startTimerForScroll or onResume can undo.
     */
    enum class TimerState{
        Stopped, Paused, Running
    }

    /**
     * Starts a countdown of secondsRemaining seconds that reloads the chat near its end and
     * restarts itself from onFinish; when offline it opens LoadActivity in a new cleared task
     * instead.
     */
    private fun startTimer(view: View, container: ViewGroup) {
        if (TimerOnOff) {
            if (isOnline(container.context)) {
                GlobalVariable.timerState = TimerState.Running
                GlobalVariable.timerCountDown = object : CountDownTimer((secondsRemaining * 1000), 1000) {
                    override fun onFinish() {
                        onTimerFinished(view, container)
                    }
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left, e.g. 4900 ms gives 4 and 900 ms gives 0; the 0 case
                        // triggers the reload.
                        secondsRemaining = millisUntilFinished / 1000
                        secondsPause = secondsRemaining
                        if (secondsRemaining.toInt() == 0){
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The reload is bound to the view lifecycle, so it is cancelled
                                // once the fragment's view is destroyed.
                                OnTickChatReload(this@MessageChatFragment, view, container).run()
                            }
                        }
                        Log.e("LOGE","TIME"+secondsRemaining)
                    }
                }.start()
            } else {
                val intent = Intent(container.context, LoadActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Resets the length to secondsRemainingStart and starts a new countdown, forming a loop that
     * runs while TimerOnOff stays true.
     */
    private fun onTimerFinished(view: View, container: ViewGroup) {
        if (TimerOnOff) {
            GlobalVariable.timerState = TimerState.Stopped
            secondsRemaining = secondsRemainingStart
            startTimer(view, container)
        }
    }

    /**
     * Pauses a running countdown whenever the fragment stops; onResume starts it again.
     */
    override fun onStop() {
        super.onStop()
        if (TimerOnOff && GlobalVariable.timerState == TimerState.Running) {
            GlobalVariable.timerState = TimerState.Paused
            GlobalVariable.timerCountDown.cancel()
            Log.e("LOGE","Paused")
        }
    }

    /**
     * Cancels a running countdown and marks it Paused so that startTimerForScroll or onResume can
     * start it again.
     */
    public fun stopTimerForScroll() {
        if (TimerOnOff && GlobalVariable.timerState == TimerState.Running) {
            GlobalVariable.timerState = TimerState.Paused
            GlobalVariable.timerCountDown.cancel()
            Log.e("LOGE","Paused")
        }
    }

    /**
     * CountDownTimer.start restarts from the full length given at creation, so resuming begins a
     * new full period instead of continuing where it was paused.
     */
    public fun startTimerForScroll() {
        if (TimerOnOff && GlobalVariable.timerState == TimerState.Paused) {
            GlobalVariable.timerState = TimerState.Running
            GlobalVariable.timerCountDown.start()
            Log.e("LOGE","Running")
        }
    }

    /**
     * Mirrors startTimerForScroll for returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        if (TimerOnOff && GlobalVariable.timerState == TimerState.Paused) {
            GlobalVariable.timerState = TimerState.Running
            GlobalVariable.timerCountDown.start()
            Log.e("LOGE","Running")
        }
    }

    /**
     * Uses the active NetworkInfo: no active network counts as offline, otherwise its isConnected
     * value decides.
     */
    private fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return if (activeNetwork == null) {
            false
        } else activeNetwork.isConnected
    }

    /**
     * Stops the request queue and clears it, so pending requests are not processed after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        sharedQueue?.stop()
        sharedQueue = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
