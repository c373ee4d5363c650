/*
 * Handles taps and long presses on chat message rows for MessageChatFragment, routing each event
 * to fragment methods based on three tests: the message's type ("msg", "image", "file"), whether
 * its file field is empty, and whether the sender is the current user. A tap on a media row either
 * shows that row's progress bar and asks the fragment to load the file, or opens or downloads the
 * file it already has. A long press pauses the fragment's scroll timer, builds a menu whose
 * entries depend on the same three tests, and shows it in a dialog. The chosen index is then
 * mapped back through those same tests, so the order in which entries are added and the order of
 * the index cases must stay in step. All message data is read from the fragment's mList and
 * USER_ID at the moment of each event.
 */
package live.exrates.exrates.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import live.exrates.exrates.R

/**
 * Holds the fragment plus the root view and container that are passed to every fragment call;
 * chatId is used only when asking the fragment to confirm a removal.
 */
internal class ChatItemClickListener(
    private val fragment: MessageChatFragment,
    private val rootView: View,
    private val container: ViewGroup,
    private val chatId: String?
) : MessageChatAdapter.OnItemClickListener {

    /**
     * The position indexes fragment.mList, which must be non-null when the click arrives or the !!
     * throws; "msg" and any unlisted type do nothing on a plain tap.
     */
    override fun onItemClick(position: Int, viewItem: View) {
        when (fragment.mList!![position].type) {
            "msg" -> {}
            "image" -> if (fragment.mList!![position].file == "") {
                // The sender check chooses which of the row's two progress bars to show, the
                // own-message one or the other; a null lookup result would throw when visibility
                // is set.
                if (fragment.mList!![position].sender_user_id == fragment.USER_ID)
                    viewItem.findViewById<ProgressBar>(R.id.image_view_preload_progress_my)
                        .visibility = View.VISIBLE
                else
                    viewItem.findViewById<ProgressBar>(R.id.image_view_preload_progress_st)
                        .visibility = View.VISIBLE
                // The progress bar is made visible before the load is requested so the row shows
                // activity while the fragment works; the last argument is passed as null.
                fragment.onLoadFile(rootView, container, position, null)
            } else {
                fragment.onOpenImageView(rootView, container, position)
            }
            "file" -> if (fragment.mList!![position].file == "") {
                if (fragment.mList!![position].sender_user_id == fragment.USER_ID)
                    viewItem.findViewById<ProgressBar>(R.id.progress_bar_file_my)
                        .visibility = View.VISIBLE
                else
                    viewItem.findViewById<ProgressBar>(R.id.progress_bar_file_st)
                        .visibility = View.VISIBLE
                fragment.onLoadFile(rootView, container, position, null)
            } else {
                fragment.onDownloadFile(rootView, container, position)
            }
        }
    }

    /**
     * The size check only rules out an empty list; position itself is used exactly as given by the
     * adapter.
     */
    override fun onLongItemClick(position: Int, viewItem: View) {
        if (fragment.mList!!.size > 0) {
            // The scroll timer stays paused while the menu is open; the dialog's Cancel button
            // restarts it.
            fragment.stopTimerForScroll()
            // LayoutInflater is built from the container's context so the dialog view uses the
            // same theme as the list.
            val mInflater = LayoutInflater.from(container!!.context)
            // Passing the container with attachToRoot false gives the inflated view layout
            // parameters without adding it to the container.
            val view = mInflater.inflate(R.layout.dialog_chat_list_long, container, false)
            view.findViewById<TextView>(R.id.title).setText(
                fragment.getString(R.string.text_choice)
            )
            val listMenu = view.findViewById<ListView>(R.id.list_choice_type)
            val menuItems = ArrayList<String>()
            // Entries are added in a fixed order that defines the indexes handled in the item
            // listener below. For example, an own image with a non-empty file gives download,
            // share, delete, so index 2 means delete; another user's image gets only indexes 0 and
            // 1.
            if (fragment.mList!![position].file == "") {
                // With an empty file, media rows offer loading, and the user's own messages add
                // delete as index 1; text rows always offer copy at index 0.
                when (fragment.mList!![position].type) {
                    "msg" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                        menuItems.add(fragment.getString(R.string.text_copy_message))
                        menuItems.add(fragment.getString(R.string.text_choice_chat_message_delete))
                    } else {
                        menuItems.add(fragment.getString(R.string.text_copy_message))
                    }
                    "image" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                        menuItems.add(fragment.getString(R.string.text_load_image))
                        menuItems.add(fragment.getString(R.string.text_choice_chat_message_delete))
                    } else {
                        menuItems.add(fragment.getString(R.string.text_load_image))
                    }
                    "file" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                        menuItems.add(fragment.getString(R.string.text_load_file))
                        menuItems.add(fragment.getString(R.string.text_choice_chat_message_delete))
                    } else {
                        menuItems.add(fragment.getString(R.string.text_load_file))
                    }
                }
            } else when (fragment.mList!![position].type) {
                "msg" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                    menuItems.add(fragment.getString(R.string.text_copy_message))
                    menuItems.add(fragment.getString(R.string.text_choice_chat_message_delete))
                } else {
                    menuItems.add(fragment.getString(R.string.text_copy_message))
                }
                "image" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                    // With a file present, media rows get download and share, and the user's own
                    // rows add delete as a third entry at index 2.
                    menuItems.add(fragment.getString(R.string.text_download_message_image))
                    menuItems.add(fragment.getString(R.string.text_share_message_image))
                    menuItems.add(fragment.getString(R.string.text_choice_chat_message_delete))
                } else {
                    menuItems.add(fragment.getString(R.string.text_download_message_image))
                    menuItems.add(fragment.getString(R.string.text_share_message_image))
                }
                "file" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                    menuItems.add(fragment.getString(R.string.text_download_message_file))
                    menuItems.add(fragment.getString(R.string.text_share_message_file))
                    menuItems.add(fragment.getString(R.string.text_choice_chat_message_delete))
                } else {
                    menuItems.add(fragment.getString(R.string.text_download_message_file))
                    menuItems.add(fragment.getString(R.string.text_share_message_file))
                }
            }
            // simple_list_item_1 shows each string in a single text row, so list positions match
            // menuItems indexes one to one.
            listMenu.adapter = ArrayAdapter(
                container.context, android.R.layout.simple_list_item_1, menuItems
            )

            val dialog = android.app.AlertDialog.Builder(container.context).apply {
                // When TimerOnOff is set, the dialog cannot be dismissed by back or an outside
                // touch, leaving Cancel or a menu choice as the only ways out. Otherwise it can
                // also be dismissed those ways, which run no code here.
                if (fragment.TimerOnOff) {
                    setView(view).setCancelable(false)
                        .setNeutralButton(fragment.getString(R.string.btn_cancel)) { di, _ ->
                            fragment.startTimerForScroll()
                            di.cancel()
                        }
                } else {
                    setView(view).setCancelable(true)
                        .setNeutralButton(fragment.getString(R.string.btn_cancel)) { di, _ ->
                            fragment.startTimerForScroll()
                            di.cancel()
                        }
                }
            }
            // The listener on listMenu is set after show; it works because it is attached to the
            // same view placed in the dialog.
            val alert = dialog.create()
            alert.show()

            // pos indexes menuItems, while position is the long-pressed row captured from the
            // outer call. The three tests are read again from mList at selection time, so they
            // must lead to the same branch as when the menu was built, or an index would map to a
            // different action.
            listMenu.setOnItemClickListener { _, _, pos, _ ->
                if (fragment.mList!![position].file == "") {
                    when (fragment.mList!![position].type) {
                        "msg" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                            when (pos) {
                                0 -> fragment.onCopyChatMessage(
                                    rootView, container, fragment.mList!![position].message
                                )
                                // Removal is not done directly; the fragment is asked to confirm
                                // it, with the chat id, message id, text and sender passed along.
                                1 -> fragment.onConfirmationActionChatMessage(
                                    position, rootView, container, "Remove", chatId,
                                    fragment.mList!![position].id,
                                    fragment.mList!![position].message,
                                    fragment.mList!![position].sender_user_id
                                )
                            }
                        } else {
                            when (pos) {
                                0 -> fragment.onCopyChatMessage(
                                    rootView, container, fragment.mList!![position].message
                                )
                            }
                        }
                        "image" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                            when (pos) {
                                0 -> {
                                    // Same effect as tapping an unloaded image: the own-message
                                    // progress bar is shown first, then the load is requested.
                                    viewItem.findViewById<ProgressBar>(R.id.image_view_preload_progress_my)
                                        .visibility = View.VISIBLE
                                    fragment.onLoadFile(rootView, container, position, null)
                                }
                                1 -> fragment.onConfirmationActionChatMessage(
                                    position, rootView, container, "Remove", chatId,
                                    fragment.mList!![position].id,
                                    fragment.mList!![position].message,
                                    fragment.mList!![position].sender_user_id
                                )
                            }
                        } else {
                            when (pos) {
                                // For another user's unloaded image, only index 0 exists, and it
                                // shows the other-sender progress bar before loading.
                                0 -> {
                                    viewItem.findViewById<ProgressBar>(R.id.image_view_preload_progress_st)
                                        .visibility = View.VISIBLE
                                    fragment.onLoadFile(rootView, container, position, null)
                                }
                            }
                        }
                        "file" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                            when (pos) {
                                0 -> {
                                    // Loading a file uses the file-row progress bars rather than
                                    // the image ones, picked by sender as in the tap handler.
                                    viewItem.findViewById<ProgressBar>(R.id.progress_bar_file_my)
                                        .visibility = View.VISIBLE
                                    fragment.onLoadFile(rootView, container, position, null)
                                }
                                1 -> fragment.onConfirmationActionChatMessage(
                                    position, rootView, container, "Remove", chatId,
                                    fragment.mList!![position].id,
                                    fragment.mList!![position].message,
                                    fragment.mList!![position].sender_user_id
                                )
                            }
                        } else {
                            when (pos) {
                                0 -> {
                                    viewItem.findViewById<ProgressBar>(R.id.progress_bar_file_st)
                                        .visibility = View.VISIBLE
                                    fragment.onLoadFile(rootView, container, position, null)
                                }
                            }
                        }
                    }
                } else {
                    when (fragment.mList!![position].type) {
                        "msg" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                            when (pos) {
                                0 -> fragment.onCopyChatMessage(
                                    rootView, container, fragment.mList!![position].message
                                )
                                1 -> fragment.onConfirmationActionChatMessage(
                                    position, rootView, container, "Remove", chatId,
                                    fragment.mList!![position].id,
                                    fragment.mList!![position].message,
                                    fragment.mList!![position].sender_user_id
                                )
                            }
                        } else {
                            when (pos) {
                                0 -> fragment.onCopyChatMessage(
                                    rootView, container, fragment.mList!![position].message
                                )
                            }
                        }
                        "image" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                            when (pos) {
                                // With the file present, index 0 downloads and index 1 shares
                                // through the same fragment method used for both images and files.
                                0 -> fragment.onDownloadFile(rootView, container, position)
                                1 -> fragment.onClickShareChatImageFile(rootView, container, position)
                                2 -> fragment.onConfirmationActionChatMessage(
                                    position, rootView, container, "Remove", chatId,
                                    fragment.mList!![position].id,
                                    fragment.mList!![position].message,
                                    fragment.mList!![position].sender_user_id
                                )
                            }
                        } else {
                            when (pos) {
                                0 -> fragment.onDownloadFile(rootView, container, position)
                                1 -> fragment.onClickShareChatImageFile(rootView, container, position)
                            }
                        }
                        "file" -> if (fragment.mList!![position].sender_user_id == fragment.USER_ID) {
                            when (pos) {
                                // Files reuse onClickShareChatImageFile for sharing, so share
                                // behaviour for both media types lives in that one fragment
                                // method.
                                0 -> fragment.onDownloadFile(rootView, container, position)
                                1 -> fragment.onClickShareChatImageFile(rootView, container, position)
                                2 -> fragment.onConfirmationActionChatMessage(
                                    position, rootView, container, "Remove", chatId,
                                    fragment.mList!![position].id,
                                    fragment.mList!![position].message,
                                    fragment.mList!![position].sender_user_id
                                )
                            }
                        } else {
                            when (pos) {
                                0 -> fragment.onDownloadFile(rootView, container, position)
                                1 -> fragment.onClickShareChatImageFile(rootView, container, position)
                            }
                        }
                    }
                }
                // Closes the menu after any selection, including an index that no case handles.
                alert.cancel()
            }
        }
    }
}
