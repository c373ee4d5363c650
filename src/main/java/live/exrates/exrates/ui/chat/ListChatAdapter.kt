/*
 * Shows chat rows in a RecyclerView, where each row holds three alternative layouts and
 * onBindViewHolder makes exactly one visible per item: an invitation, a chat with no unread
 * messages, or one with unread ones. Clicks and long clicks go to an OnItemClickListener, which
 * callers must supply through onClickListener before the list first creates holders, since each
 * ViewHolder captures it at creation. mList is read directly, so changes to it show only after the
 * caller notifies the adapter.
 */
package live.exrates.exrates.ui.chat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import live.exrates.exrates.R

class ListChatAdapter(private val activity: Activity,private val mList: ArrayList<ListChatItem>) : RecyclerView.Adapter<ListChatAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
        fun onLongItemClick(position: Int, view: View)
    }

    /**
     * Set only through onClickListener; as a lateinit, reading it in onCreateViewHolder before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var click_listener: OnItemClickListener

    fun onClickListener(listener:OnItemClickListener) {
        click_listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_chat_item, parent, false)
        // Each holder keeps the listener current at its creation, so a listener set later reaches
        // only holders created after that.
        return ViewHolder(view, click_listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]

        // Holders are reused across positions, so all three layouts are hidden first; otherwise
        // one left visible from a previous item would show beside the new one.
        holder.row_chat_list.visibility = View.GONE
        holder.row_chat_list_new.visibility = View.GONE
        holder.row_chat_list_invite.visibility = View.GONE



        // user_status is checked before the unread count, so user_status "0" always gives an
        // invitation whatever count_no_read holds. Example: user_status "1" with count_no_read "3"
        // goes to the unread branch and shows "3".
        if ( item.user_status == "0" ) {
            // Invite to chat
            holder.row_chat_list_invite.visibility = View.VISIBLE
            // The first two characters of the title: "Bitcoin" gives "Bi".
            holder.symbol_image_invite.text = item.title.take(2)
            holder.title_invite.text = item.title
            holder.subtitle_invite.text = activity.getString(R.string.text_invitation_chat)
        }
        else  if ( item.count_no_read  == "0" ) {
            // Chat without unread messages
            holder.row_chat_list.visibility = View.VISIBLE
            // take(2) does not fail on short titles: "A" gives "A" and an empty title gives an
            // empty badge.
            holder.symbol_image.text = item.title.take(2)
            holder.title.text = item.title
            // An empty subtitle becomes "***" instead of leaving the previous item's text in the
            // reused view.
            if ( item.subtitle!="" ) holder.subtitle.text = item.subtitle
            else holder.subtitle.text = "***"

            // Reset before the when so a recycled row that showed the attachment icon hides it
            // unless the type is "file" or "image".
            holder.attach.visibility = View.GONE
            when( item.type ) {
                "msg" -> {
                    holder.last_message.text = item.last_message
                }
                "file" -> {
                    holder.last_message.text = item.last_message
                    holder.attach.visibility = View.VISIBLE
                }
                "image" -> {
                    holder.last_message.text = item.last_message
                    holder.attach.visibility = View.VISIBLE
                }
                else -> {
                    // Any other type, including an empty one, blanks the message preview.
                    holder.last_message.text = ""
                }
            }
            holder.dt.text = item.dt
            // In this branch the count is always "0", so the badge shows "0".
            holder.count_not_read.text = item.count_no_read
        } else {
            // Chat with unread messages
            holder.row_chat_list_new.visibility = View.VISIBLE
            // Same rules as the read branch, applied to the _new views.
            holder.symbol_image_new.text = item.title.take(2)
            holder.title_new.text = item.title
            if ( item.subtitle!="" ) holder.subtitle_new.text = item.subtitle
            else holder.subtitle_new.text = "***"

            holder.attach_new.visibility = View.GONE
            when( item.type ) {
                "msg" -> {
                    holder.last_message_new.text = item.last_message
                }
                "file" -> {
                    holder.last_message_new.text = item.last_message
                    holder.attach_new.visibility = View.VISIBLE
                }
                "image" -> {
                    holder.last_message_new.text = item.last_message
                    holder.attach_new.visibility = View.VISIBLE
                }
                else -> {
                    holder.last_message_new.text = ""
                }
            }
            holder.dt_new.text = item.dt
            // Shows the raw count string, for example "3"; nothing is parsed, so any value other
            // than "0" lands here, including "00" or an empty string.
            holder.count_not_read_new.text = item.count_no_read
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up every view of all three layouts once, when the holder is created, so binding only
     * sets text and visibility.
     */
    class ViewHolder(view: View, listener:OnItemClickListener) : RecyclerView.ViewHolder(view) {

        val row_chat_list: RelativeLayout = itemView.findViewById(R.id.row_chat_list)
        val symbol_image: TextView = itemView.findViewById(R.id.symbol_image)
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val last_message: TextView = itemView.findViewById(R.id.last_message)
        val dt: TextView = itemView.findViewById(R.id.dt)
        val count_not_read: TextView = itemView.findViewById(R.id.count_not_read)
        val attach: ImageView = itemView.findViewById(R.id.attach)

        val row_chat_list_new: RelativeLayout = itemView.findViewById(R.id.row_chat_list_new)
        val symbol_image_new: TextView = itemView.findViewById(R.id.symbol_image_new)
        val title_new: TextView = itemView.findViewById(R.id.title_new)
        val subtitle_new: TextView = itemView.findViewById(R.id.subtitle_new)
        val last_message_new: TextView = itemView.findViewById(R.id.last_message_new)
        val dt_new: TextView = itemView.findViewById(R.id.dt_new)
        val count_not_read_new: TextView = itemView.findViewById(R.id.count_not_read_new)
        val attach_new: ImageView = itemView.findViewById(R.id.attach_new)

        val row_chat_list_invite: RelativeLayout = itemView.findViewById(R.id.row_chat_list_invite)
        val symbol_image_invite: TextView = itemView.findViewById(R.id.symbol_image_invite)
        val title_invite: TextView = itemView.findViewById(R.id.title_invite)
        val subtitle_invite: TextView = itemView.findViewById(R.id.subtitle_invite)
        val last_message_invite: TextView = itemView.findViewById(R.id.last_message_invite)
        val dt_invite: TextView = itemView.findViewById(R.id.dt_invite)
        val count_not_read_invite: TextView = itemView.findViewById(R.id.count_not_read_invite)

        init {
            // adapterPosition is read at click time, so it follows moves in the list, and it is
            // RecyclerView.NO_POSITION (-1) while the item is being removed.
            view.setOnLongClickListener {
                listener.onLongItemClick(adapterPosition,view)
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return@setOnLongClickListener true
            }
            view.setOnClickListener {
                listener.onItemClick(adapterPosition,view)
            }
        }
    }
}
