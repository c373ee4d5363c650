/*
 * Shows the members of one chat and lets the user rename or remove them. onCreateView reads the
 * current user id from the session and builds the cipher keys. getView then draws shimmer
 * placeholders and starts the first load in onReloadMembersList. Every request wraps an encrypted
 * JSON payload under "data", posts it through one shared Volley queue, decrypts the reply and
 * branches on its "status". Tapping a row opens onActionMembers, whose choices lead to the rename
 * or remove requests, and each successful change calls onReloadMembersList again to rebuild the
 * list.
 */
package live.exrates.exrates.ui.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import digital.antera.anteralibra.services.CRYPTO.AESEncryption

import io.supercharge.shimmerlayout.ShimmerLayout

import javax.crypto.spec.SecretKeySpec

import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.UID
import live.exrates.exrates.service.SessionDB

import org.json.JSONArray
import org.json.JSONObject

/**
 * Expects the string arguments "chat_id", "chat_name", "owner_id" and, optionally,
 * "count_members". owner_id must be present once members arrive, because the adapter setup unwraps
 * it with !!.
 */
class MembersChatFragment : Fragment() {
    private var CONTAINER: ViewGroup? = null
    private var VIEW: View? = null

    /**
     * These are set only when a reload returns an OK status with at least one member. mList is
     * replaced on every OK reply, and the action dialog reads it by the tapped position.
     */
    var mView: RecyclerView? = null
    var mList: ArrayList<MembersChatItem>? = null
    var mAdapter: MembersChatAdapter? = null
    /**
     * Created in onCreateView and closed in onDetach. onDetach assumes onCreateView has run, since
     * reading an uninitialised lateinit property throws.
     */
    private lateinit var SESSION: SessionDB
    private val UID = UID()
    /**
     * Stays empty when the session has no row. In that case the load and remove requests send "-1"
     * in its place.
     */
    private var USER_ID = ""
    private val ALERT = Alert()
    /**
     * Created lazily by getRequestQueue and cleared in onDestroy.
     */
    private var QUEUE: RequestQueue? = null

    /**
     * Both keys are built in onCreateView. Only secretKeyApi is used to encrypt requests and
     * decrypt replies in this fragment.
     */
    lateinit var secretKeyApi: SecretKeySpec
    lateinit var secretKeyChat: SecretKeySpec

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container!! throws if the fragment is created without a parent view group.
        val view = LayoutInflater.from(container!!.context).inflate(R.layout.fragment_chat_members, container, false)
        val title = view!!.findViewById(R.id.title) as TextView

        // With chat_name "Team", the title becomes the members label followed by «Team». Without a
        // chat_name, only the label is shown.
        title.text = if (arguments?.getString("chat_name") == null) {
            getString(R.string.text_chat_members)
        } else {
            "${getString(R.string.text_chat_members)} «${arguments?.getString("chat_name")}»"
        }

        CONTAINER = container
        VIEW = view

        // Load the current user id from the session
        SESSION = SessionDB(container.context)

        // If the cursor holds several rows, the loop keeps column 2 of the last one. With no rows,
        // USER_ID keeps its empty default.
        var getSession = SESSION.getOneData()
        while (getSession.moveToNext()) {
            USER_ID = getSession.getString(2)
        }
        getSession.close()

        // The keys must be ready before getView runs, because getView starts the first encrypted
        // request at once.
        secretKeyApi = AESEncryption.initSecretKey("API_SECRET_KEY_PLACEHOLDER", "bEUriFFlFzMKqk7qjCAxV84=")
        secretKeyChat = AESEncryption.initSecretKey("CHAT_SECRET_KEY_PLACEHOLDER", "bEUriFFlFzMKqk7qjCAxV84=")

        return getView(view, container)
    }

    private fun getView(view: View, container: ViewGroup) : View {
        val chat_id = arguments?.getString("chat_id")
        val chat_name = arguments?.getString("chat_name")
        val owner_id = arguments?.getString("owner_id")
        // A missing count gives 15 placeholders. The value is parsed with toInt below, so a
        // non-numeric string throws NumberFormatException, and "0" gives the empty range 1..0 with
        // no placeholders.
        val count_members = if (arguments?.getString("count_members") == null) 15 else arguments?.getString("count_members")

        for(i in 1..count_members.toString().toInt()) {
            val childView: View = LayoutInflater.from(container.context).inflate(
                R.layout.row_chat_members_shimmer_item,
                null, false
            )

            // Placeholders go into progress_bar_load, which the reply handler hides once either
            // the list or the empty text is shown.
            val view_load = view.findViewById(R.id.progress_bar_load) as LinearLayout
            view_load.addView(childView)

            (childView.findViewById(R.id.image_shimmer) as ShimmerLayout).startShimmerAnimation()
            (childView.findViewById(R.id.name_shimmer) as ShimmerLayout).startShimmerAnimation()
            (childView.findViewById(R.id.name2_shimmer) as ShimmerLayout).startShimmerAnimation()
            (childView.findViewById(R.id.owner_shimmer) as ShimmerLayout).startShimmerAnimation()
        }

        // Called after the placeholders are added, so they are visible while the request runs.
        onReloadMembersList(view, container)

        val button_back_to_chat_list = view.findViewById(R.id.button_back_to_chat_list) as ImageButton
        // Rebuilds the arguments for the message screen with an empty unread count and lets
        // MainActivity swap in MessageChatFragment.
        button_back_to_chat_list.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("chat_id", chat_id)
            bundle.putString("chat_name", chat_name)
            bundle.putString("unread_messages", "")
            bundle.putString("owner_id", owner_id)

            (activity as MainActivity).loadNavigation(MessageChatFragment(), "CHAT_MESSAGE", bundle)
        }
        return view
    }

    private fun onReloadMembersList(view: View, container: ViewGroup) {
        // Skips the request when the fragment is not attached, since getString and requireActivity
        // below need an activity.
        if (isAdded && activity != null) {
            val chat_id = arguments?.getString("chat_id")
            val owner_id = arguments?.getString("owner_id")
            // An empty session id is sent as "-1" rather than as an empty string.
            val user_id = if (USER_ID == "") "-1" else USER_ID

            val json = JSONObject()

            json.put("action", "chat_user_get_all")
            json.put("user_id", user_id)
            json.put("chat_id", chat_id)

            val jsonPost = JSONObject()

            // Only the encrypted JSON travels in "data". "platform" is sent unencrypted beside it.
            jsonPost.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            jsonPost.put("platform", 1)

            val queue = getRequestQueue(container)
            val jsonRequest = JsonObjectRequest(
                Request.Method.POST, "https://api.chatapp.example/dev.request.php", jsonPost,
                { response ->
                    val getResponseData = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())

                    // Checked again because the reply can arrive after the user has left the
                    // screen.
                    if (isAdded && activity != null) {
                        val status = getResponseData.get("status").toString()

                        when (status) {
                            "OK" -> {
                                // A new list and a new adapter are built on each reply, so a
                                // reload after a rename or removal replaces the old rows instead
                                // of merging with them.
                                mList = ArrayList()
                                val data = getResponseData.get("result") as JSONArray

                                // Each member object must carry all five string fields, because
                                // getString throws on a missing key.
                                for (i in 0 until data.length()) {
                                    mList!!.add(
                                        MembersChatItem(
                                            data.getJSONObject(i).getString("id"),
                                            data.getJSONObject(i).getString("username"),
                                            data.getJSONObject(i).getString("email"),
                                            data.getJSONObject(i).getString("status"),
                                            data.getJSONObject(i).getString("username_contact")
                                        )
                                    )
                                }

                                // When list is empty
                                if (mList!!.isEmpty()) {
                                    view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE

                                    // An OK reply with an empty result is shown the same way as a
                                    // NO_DATA status.
                                    view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = View.VISIBLE
                                    view.findViewById<LinearLayout>(R.id.list_chats_layout).visibility = View.GONE
                                } else {
                                    // When list contains data
                                    view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE

                                    view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = View.GONE
                                    view.findViewById<LinearLayout>(R.id.list_chats_layout).visibility = View.VISIBLE

                                    mView = view.findViewById(R.id.list_chats)
                                    mView!!.layoutManager = LinearLayoutManager(requireActivity())
                                    // owner_id!! throws if the argument was not passed. The
                                    // adapter also receives user_id, which may be "-1".
                                    mAdapter = MembersChatAdapter(requireActivity(), mList!!, owner_id!!, user_id)
                                    mView!!.adapter = mAdapter
                                    // A tap and a long press both open the same action dialog for
                                    // the row's position.
                                    mAdapter!!.onClickListener(object: MembersChatAdapter.OnItemClickListener{
                                        override fun onItemClick(position: Int, view_item: View) {
                                            onActionMembers(view, container, position, view_item, chat_id!!, owner_id)
                                        }
                                        override fun onLongItemClick(position: Int, view_item: View) {
                                            onActionMembers(view, container, position, view_item, chat_id!!, owner_id)
                                        }
                                    })
                                }
                            }
                            "NO_DATA" -> {
                                view.findViewById<LinearLayout>(R.id.progress_bar_load).visibility = View.GONE

                                view.findViewById<LinearLayout>(R.id.text_chat_begin).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.list_chats_layout).visibility = View.GONE
                            }
                            else -> {
                                // Any other status is shown as a toast that includes the raw
                                // status value.
                                ALERT.ToastError(container.context, "Technical error (CODE: 500:1 / Fragment: MembersChat) [STATUS:${getResponseData.get("status")}]",)
                            }
                        }
                    }
                },
                {
                    // Network and HTTP failures land here. progress_bar_load is not hidden, so the
                    // placeholders stay on screen.
                    ALERT.ToastError(container.context,"Technical error (CODE: 500:2 / Fragment: MembersChat)")
                }
            )

            queue.add(jsonRequest)
        }
    }

    fun onActionMembers(view: View, container: ViewGroup, position: Int, view_item: View, chat_id: String, owner_id: String?) {
        // Reached only from adapter clicks, and the adapter exists only after mList has been
        // filled by an OK reply.
        if (mList!!.size > 0) {
            val view_group = LayoutInflater.from(container.context).inflate(R.layout.dialog_chat_list_long, container, false)

            (view_group.findViewById(R.id.title) as TextView).text = getString(R.string.text_choice)

            val list_choice_type = (view_group.findViewById(R.id.list_choice_type) as ListView)
            var mSources = ArrayList<String>()

            // Any member other than the owner gets the rename entry, plus remove at index 1 when
            // the current user is the owner. The owner's own row gets only rename. For example,
            // the owner tapping another member sees two entries, while anyone else sees one.
            if (mList!![position].user_id != owner_id) {
                mSources.add(getString(R.string.text_chat_members_edit_name))

                if (USER_ID == owner_id) {
                    mSources.add(getString(R.string.text_chat_members_remove))
                }
            } else {
                mSources.add(getString(R.string.text_chat_members_edit_name))
            }

            val adapter = ArrayAdapter(container.context, android.R.layout.simple_list_item_1, mSources)
            list_choice_type.adapter = adapter

            // The neutral button cancels the dialog without making a choice.
            val builder: AlertDialog.Builder = AlertDialog.Builder(container.context)
            builder.setView(view_group).setCancelable(true)
                .setNeutralButton(getString(R.string.btn_cancel)) { dialog, _ -> dialog.cancel() }

            val dialog: AlertDialog = builder.create()
            dialog.show()

            list_choice_type.setOnItemClickListener { _, _, which, _ ->
                if (mList!![position].user_id != owner_id) {
                    when (which) {
                        0 -> onClickRenameChatMembers(view, container, chat_id, mList!![position].user_id, mList!![position].username_contact)
                        1 -> {
                            val builder = AlertDialog.Builder(container.context)
                            // Removal asks for confirmation, with the member's name shown inside
                            // guillemets in the title.
                            builder.setTitle("${getString(R.string.text_confirm_choice_chat_members_delete)} «${mList!![position].name}»")

                            val dialogClickListener = DialogInterface.OnClickListener { _, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        onClickRemoveChatMembers(view, container, chat_id, mList!![position].user_id)
                                    }
                                    // Neutral needs no action, because AlertDialog closes itself
                                    // after any button press.
                                    DialogInterface.BUTTON_NEUTRAL -> {
                                    }
                                }
                            }

                            builder.setNeutralButton(R.string.btn_cancel, dialogClickListener)
                                .setPositiveButton(R.string.text_chat_members_remove, dialogClickListener)
                                .show()
                        }
                    }
                } else {
                    when (which) {
                        0 -> onClickRenameChatMembers(view, container, chat_id, mList!![position].user_id, mList!![position].username_contact)
                    }
                }

                // The choice dialog closes after every pick, while the rename or confirmation
                // dialog opens over it.
                dialog.cancel()
            }
        }
    }


    private fun onClickRenameChatMembers(view: View, container: ViewGroup, chat_id: String, chat_user_id: String?, username_contact: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(container.context)
        builder.setTitle(R.string.text_chat_members_rename)

        // Inflated without a parent because the dialog owns the view. The dialog_add_chat layout
        // is reused here with a member-name hint and the current contact name filled in.
        val view_group: View = layoutInflater.inflate(R.layout.dialog_add_chat, null)

        (view_group.findViewById(R.id.edit_name_chat) as EditText).hint = getString(R.string.text_chat_members_name)
        (view_group.findViewById(R.id.edit_name_chat) as EditText).setText(username_contact)

        builder.setView(view_group).setCancelable(true)

        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Blank input sends nothing and only shows an error snackbar, and the dialog
                    // still closes.
                    if ((view_group.findViewById(R.id.edit_name_chat) as EditText).text.toString() != "") {
                        val json = JSONObject()

                        json.put("action", "chat_user_rename")
                        // Sends USER_ID as stored, without the "-1" substitution that the load and
                        // remove requests apply.
                        json.put("user_id", USER_ID)
                        json.put("chat_id", chat_id)
                        json.put("chat_user_id", chat_user_id)
                        json.put("name", (view_group.findViewById(R.id.edit_name_chat) as EditText).text.toString())

                        val jsonPost = JSONObject()

                        jsonPost.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
                        jsonPost.put("platform", 1)

                        val queue = getRequestQueue(container)
                        val jsonRequest = JsonObjectRequest(
                            Request.Method.POST, "https://api.chatapp.example/dev.request.php", jsonPost,
                            { response ->
                                val getResponseData = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())

                                if (isAdded && activity != null) {
                                    if (getResponseData.get("status").toString() == "OK") {
                                        // On success the list is reloaded so that the new name
                                        // appears.
                                        ALERT.Snackbar(view, getString(R.string.text_chat_members_rename_done), "")

                                        onReloadMembersList(view, container)
                                    } else {
                                        ALERT.ToastError(container.context, "Technical error (CODE: 500:11:1 / Fragment: MembersChat) [STATUS:${getResponseData.get("status")}]",)
                                    }
                                }
                            },
                            {
                                ALERT.ToastError(container.context,"Technical error (CODE: 500:12:2 / Fragment: MembersChat)")
                            }
                        )

                        queue.add(jsonRequest)
                    } else {
                        ALERT.Snackbar(view, getString(R.string.error_incorrect_data), "")
                    }
                }
            }
        }

        builder.setNeutralButton(R.string.btn_cancel, dialogClickListener)
            .setPositiveButton(R.string.btn_save, dialogClickListener)
            .show()
    }


    private fun onClickRemoveChatMembers(view: View, container: ViewGroup, chat_id: String?, chat_user_id: String?) {
        // Skipped when the fragment is detached, because the reply handling relies on getString
        // and the view.
        if (isAdded && activity != null) {
            val user_id = if (USER_ID == "") "-1" else USER_ID

            val json = JSONObject()

            json.put("action", "chat_user_delete")
            json.put("user_id", user_id)
            json.put("chat_id", chat_id)
            json.put("chat_user_id", chat_user_id)

            val jsonPost = JSONObject()

            jsonPost.put("data", AESEncryption.encrypt2(json.toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB=="))
            jsonPost.put("platform", 1)

            val queue = getRequestQueue(container)
            val jsonRequest = JsonObjectRequest(
                Request.Method.POST, "https://api.chatapp.example/dev.request.php", jsonPost,
                { response ->
                    val getResponseData = JSONObject(AESEncryption.decrypt2(response.get("data").toString(), secretKeyApi, "dzL6kwDDF9drJ9P1y9U1qB==").toString())

                    if (isAdded && activity != null) {
                        // On an OK status the members are fetched again, so the removed user
                        // disappears from the rebuilt list.
                        if (getResponseData.get("status").toString() == "OK") {
                            ALERT.Snackbar(view, getString(R.string.text_chat_members_remove_done), "")

                            onReloadMembersList(view, container)
                        } else {
                            ALERT.ToastError(container.context, "Technical error (CODE: 500:1:RemoveMembersChat / Fragment: MembersChat) [STATUS:${getResponseData.get("status")}]",)
                        }
                    }
                },
                {
                   ALERT.ToastError(container.context,"Technical error (CODE: 500:2:RemoveMembersChat / Fragment: MembersChat)")
                }
            )

            queue.add(jsonRequest)
        }
    }

    /**
     * One queue per fragment instance, created on first use with the container's context and
     * reused by every request. After onDestroy clears it, a later call builds a new one.
     */
    private fun getRequestQueue(container: ViewGroup): RequestQueue {
        if (QUEUE == null) {
            QUEUE = Volley.newRequestQueue(container.context)
        }
        return QUEUE!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the queue halts its dispatchers, so requests still waiting in it are not
        // processed.
        QUEUE?.stop()
        QUEUE = null
    }

    override fun onDetach() {
        super.onDetach()
        // Records a setting for the chat list screen, then closes the session database opened in
        // onCreateView.
        SESSION.dbUpdateSettings("ListChatFragment","back_to_element")
        SESSION.close()
    }
}
