/*
 * Handles taps and long presses on rows of the chat list owned by ListChatFragment. Both gestures
 * act only when fragment.onShowExistLogin returns true and fragment.mList is non-empty, and they
 * call stopTimerForScroll before showing any dialog or navigating. A row whose user_status is "1"
 * opens MessageChatFragment on tap, or on long press a menu whose entries depend on whether the
 * row's owner_id equals fragment.USER_ID. Any other status shows the same accept/reject invitation
 * dialog for both gestures. Row data is read from fragment.mList inside each callback, and every
 * action goes back to a fragment method or to MainActivity.loadNavigation.
 */
package live.exrates.exrates.ui.chat

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R

/**
 * The view and container are handed unchanged to every fragment callback; container must be
 * non-null whenever a dialog is built, because it is unwrapped with !! for its context.
 */
internal class ReloadChatItemListener(
    private val fragment: ListChatFragment,
    private val view: View,
    private val container: ViewGroup?,
) : ListChatAdapter.OnItemClickListener {

    /**
     * The position indexes fragment.mList directly; only an empty list is skipped, so the position
     * must come from the same list the adapter shows.
     */
    override fun onItemClick(position: Int, viewItem: View) {
        if (fragment.onShowExistLogin(view, container)) {
            if (fragment.mList!!.size > 0) {
                fragment.stopTimerForScroll()

                // Status "1" opens the chat; any other value, such as "0" or an empty string,
                // leads to the invitation dialog.
                if (fragment.mList!![position].user_status == "1") {
                    val bundle = Bundle()
                    // Keys are plain strings, so renaming one here needs the same change wherever
                    // these arguments are read.
                    bundle.putString("chat_id", fragment.mList!![position].id)
                    bundle.putString("chat_name", fragment.mList!![position].title)
                    bundle.putString("unread_messages", fragment.mList!![position].unread_messages)
                    bundle.putString("owner_id", fragment.mList!![position].owner_id)

                    (fragment.activity as MainActivity).loadNavigation(
                        MessageChatFragment() as Fragment,
                        "CHAT_MESSAGE",
                        bundle,
                    )
                } else {
                    // The title joins the invitation text, a space and the chat title in
                    // guillemets; for a title of "Team" it reads "<invitation text> «Team»".
                    val dialogAceptChat = AlertDialog.Builder(container!!.context)
                    dialogAceptChat.setTitle(
                        fragment.getString(R.string.text_invitation_to_the_chat) + " " + "«"
                            + fragment.mList!![position].title + "»",
                    )

                    // Only the cancel button restarts the scroll timer here; the accept and reject
                    // buttons do not call startTimerForScroll.
                    dialogAceptChat.setNeutralButton(R.string.btn_cancel) { dialog, which ->
                        fragment.startTimerForScroll()
                    }

                    // The lambdas read fragment.mList!![position] when the button is pressed, not
                    // when the dialog is built, so they see whatever list the fragment holds at
                    // that moment.
                    dialogAceptChat.setPositiveButton(R.string.text_invitation_accept) { dialog, which ->
                        fragment.onClickInvite(view, container, fragment.mList!![position].id, fragment.mList!![position].title, fragment.mList!![position].owner_id,
                            "true")
                    }

                    // Reject goes through the same onClickInvite call as accept, with "false"
                    // instead of "true" as a string argument.
                    dialogAceptChat.setNegativeButton(R.string.text_invitation_reject) { dialog, which ->
                        fragment.onClickInvite(view, container, fragment.mList!![position].id, fragment.mList!![position].title, fragment.mList!![position].owner_id,
                            "false")
                    }
                    // The dialog is stored on the fragment before it is shown, so the fragment
                    // holds the most recent invitation dialog.
                    fragment.dialogAddChat = dialogAceptChat.create()
                    fragment.dialogAddChat.show()
                }
            }
        }
    }
    /**
     * Long press makes the same login and empty-list checks as a tap, then shows either an action
     * menu or the invitation dialog.
     */
    override fun onLongItemClick(position: Int, viewItem: View) {

        if (fragment.onShowExistLogin(view, container)) {
            if (fragment.mList!!.size > 0) {
                fragment.stopTimerForScroll()
                if (fragment.mList!![position].user_status == "1") {

                    val dialogChoiceListChat = AlertDialog.Builder(container!!.context)
                    val customDialog = LayoutInflater.from(container.context)
                        .inflate(R.layout.dialog_chat_list_long, container, false)

                    val dialogTitle = customDialog.findViewById<TextView>(R.id.title)
                    dialogTitle.text = fragment.getString(R.string.text_choice)

                    val listChoiceType = customDialog.findViewById<ListView>(R.id.list_choice_type)
                    val group = java.util.ArrayList<String>()
                    // The order of these add calls defines the menu indexes used in the click
                    // handler below; reordering, adding or removing an entry must be matched in
                    // the when branches. The owner gets five entries (rename, invite, invite by
                    // QR, members, delete).
                    if (fragment.mList!![position].owner_id == fragment.USER_ID) {
                        group.add(fragment.getString(R.string.text_chat_rename))
                        group.add(fragment.getString(R.string.text_add_chat_members))
                        group.add(fragment.getString(R.string.text_add_chat_members_qr))
                        group.add(fragment.getString(R.string.text_chat_members))
                        group.add(fragment.getString(R.string.text_choice_chat_delete))

                    } else {
                        // A non-owner gets two entries: members at index 0 and leave at index 1.
                        group.add(fragment.getString(R.string.text_chat_members))
                        group.add(fragment.getString(R.string.text_choice_chat_leave))
                    }
                    val adapter = ArrayAdapter<String>(container.context, android.R.layout.simple_list_item_1,
                        group)
                    listChoiceType.adapter = adapter

                    dialogChoiceListChat.setView(customDialog)
                    // Both branches add the same cancel button; they differ only in setCancelable.
                    // With TimerOnOff true, back and outside taps cannot close the menu, so it
                    // closes only through the cancel button, which restarts the timer, or through
                    // a menu choice.
                    if (fragment.TimerOnOff) {
                        dialogChoiceListChat
                            .setCancelable(false)
                            .setNeutralButton(fragment.getString(R.string.btn_cancel)) { dialog, id ->
                                fragment.startTimerForScroll()
                                dialog.cancel()
                            }
                    } else {
                        dialogChoiceListChat
                            .setCancelable(true)
                            .setNeutralButton(fragment.getString(R.string.btn_cancel)) { dialog, id ->
                                fragment.startTimerForScroll()
                                dialog.cancel()
                            }
                    }

                    val chatListDialog = dialogChoiceListChat.create()
                    chatListDialog.show()

                    // The item listener is set after show(); ListView reads its listener at click
                    // time, so choices made on the shown dialog still reach this handler.
                    listChoiceType.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, itemView, position1, id ->
                            if (fragment.mList!![position].owner_id == fragment.USER_ID) {
                                when (position1) {
                                    0 -> {
                                        fragment.onClickRenameChat(view, container,
                                            fragment.mList!![position].id, fragment.mList!![position].title)
                                    }
                                    1 -> {
                                        fragment.onInviteMembers(view, container, fragment.mList!![position].id)
                                    }
                                    2 -> {
                                        fragment.onInviteMembersQR(view, container, fragment.mList!![position].id)
                                    }
                                    3 -> {
                                        val bundle = Bundle()
                                        bundle.putString("chat_id", fragment.mList!![position].id)
                                        bundle.putString("chat_name", fragment.mList!![position].title)
                                        bundle.putString("owner_id", fragment.mList!![position].owner_id)

                                        (fragment.activity as MainActivity).loadNavigation(
                                            MembersChatFragment() as Fragment,
                                            "CHAT_MEMBERS",
                                            bundle,
                                        )
                                    }
                                    4 -> {
                                        // Index 4 is the owner's delete entry and passes the
                                        // action string "Remove" with the row's id, title and
                                        // owner_id.
                                        fragment.onConfirmationActionChatList(view, container, "Remove",
                                            fragment.mList!![position].id, fragment.mList!![position].title, fragment.mList!![position].owner_id)
                                    }
                                    else -> {

                                    }
                                }
                            } else {
                                // The non-owner mapping is shifted: index 0 opens the members
                                // screen, which is index 3 for the owner.
                                when (position1) {
                                    0 -> {
                                        val bundle = Bundle()
                                        bundle.putString("chat_id", fragment.mList!![position].id)
                                        bundle.putString("chat_name", fragment.mList!![position].title)
                                        bundle.putString("owner_id", fragment.mList!![position].owner_id)
                                        (fragment.activity as MainActivity).loadNavigation(
                                            MembersChatFragment() as Fragment,
                                            "CHAT_MEMBERS",
                                            bundle,
                                        )
                                    }
                                    1 -> {
                                        // The leave entry sends the same "Remove" action and the
                                        // same arguments as the owner's delete entry at index 4.
                                        fragment.onConfirmationActionChatList(view, container, "Remove",
                                            fragment.mList!![position].id, fragment.mList!![position].title, fragment.mList!![position].owner_id)
                                    }
                                    else -> {

                                    }
                                }
                            }
                            // The menu is closed after any choice, including an index no branch
                            // handles.
                            chatListDialog.cancel()
                        }
                } else {

                    // This invitation dialog repeats the one in onItemClick line for line, so a
                    // change to one should be made in both.
                    val dialogAceptChat = AlertDialog.Builder(container!!.context)
                    dialogAceptChat.setTitle(
                        fragment.getString(R.string.text_invitation_to_the_chat) + " " + "«"
                            + fragment.mList!![position].title + "»",
                    )

                    dialogAceptChat.setNeutralButton(R.string.btn_cancel) { dialog, which ->
                        fragment.startTimerForScroll()
                    }

                    dialogAceptChat.setPositiveButton(R.string.text_invitation_accept) { dialog, which ->
                        fragment.onClickInvite(view, container, fragment.mList!![position].id, fragment.mList!![position].title, fragment.mList!![position].owner_id,
                            "true")
                    }

                    dialogAceptChat.setNegativeButton(R.string.text_invitation_reject) { dialog, which ->
                        fragment.onClickInvite(view, container, fragment.mList!![position].id, fragment.mList!![position].title, fragment.mList!![position].owner_id,
                            "false")
                    }
                    // As in onItemClick, the created dialog replaces fragment.dialogAddChat before
                    // it is shown.
                    fragment.dialogAddChat = dialogAceptChat.create()
                    fragment.dialogAddChat.show()
                }
            }
        }
    }
}
