package live.exrates.exrates.ui.chat

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import live.exrates.exrates.R
import live.exrates.exrates.service.SessionDB

/**
 * Message rows (row_chat_message): own messages in the "_my" bubble, others' in the "_st" bubble
 * with the sender's login. unread_messages (the count the chat list showed) marks the first unread
 * row with type_message.
 */
class MessageChatAdapter(private val activity: Activity, private val mList: ArrayList<MessageChatItem>, private val unread_messages: String) : RecyclerView.Adapter<MessageChatAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
        fun onLongItemClick(position: Int, view: View)
    }

    private lateinit var click_listener: OnItemClickListener
    private var USER_ID = ""
    // The first unread row, fixed when the adapter is made so that rows added later don't move it; -1 for none.
    private val firstUnread = (unread_messages.toIntOrNull() ?: 0).let { if (it > 0) mList.size - it else -1 }

    init {
        val data = SessionDB(activity).getOneData()
        while (data.moveToNext()) {
            USER_ID = data.getString(2)
        }
        data.close()
    }

    fun onClickListener(listener: OnItemClickListener) {
        click_listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_message, parent, false)
        return ViewHolder(view, click_listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        holder.type_message.visibility = if (position == firstUnread) View.VISIBLE else View.GONE
        holder.type_message.text = activity.getString(R.string.text_unread_messages)

        val my = item.sender_user_id == USER_ID
        holder.layout_message_my.visibility = if (my) View.VISIBLE else View.GONE
        holder.layout_message_st.visibility = if (my) View.GONE else View.VISIBLE
        holder.login_st.text = item.login
        // The views of the sender's bubble: message, file row, file name, file progress, image
        // frame, image progress, image, time.
        val id = if (my) MY else ST
        val v = holder.itemView
        // A text shows as the message; a file as its name; an image as its picture once loaded
        // (file holds the base64 content), before that as its name and an empty frame to tap.
        v.findViewById<TextView>(id[0]).visibility = if (item.type == "file" || (item.type == "image" && item.file != "")) View.GONE else View.VISIBLE
        v.findViewById<TextView>(id[0]).text = item.message
        v.findViewById<LinearLayout>(id[1]).visibility = if (item.type == "file") View.VISIBLE else View.GONE
        v.findViewById<TextView>(id[2]).text = item.message
        v.findViewById<ProgressBar>(id[3]).visibility = View.GONE
        v.findViewById<LinearLayout>(id[4]).visibility = if (item.type == "image" && item.file == "") View.VISIBLE else View.GONE
        v.findViewById<ProgressBar>(id[5]).visibility = View.GONE
        val image = v.findViewById<ImageView>(id[6])
        image.visibility = if (item.type == "image" && item.file != "") View.VISIBLE else View.GONE
        if (image.visibility == View.VISIBLE) {
            val bytes = Base64.decode(item.file, Base64.DEFAULT)
            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        v.findViewById<TextView>(id[7]).text = item.dt_create
    }

    companion object {
        private val MY = intArrayOf(R.id.message_my, R.id.layout_file_my, R.id.name_file_my, R.id.progress_bar_file_my,
            R.id.image_view_preload_my, R.id.image_view_preload_progress_my, R.id.image_view_done_my, R.id.dt_my)
        private val ST = intArrayOf(R.id.message_st, R.id.layout_file_st, R.id.name_file_st, R.id.progress_bar_file_st,
            R.id.image_view_preload_st, R.id.image_view_preload_progress_st, R.id.image_view_done_st, R.id.dt_st)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(view: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        val type_message: TextView = view.findViewById(R.id.type_message)
        val layout_message_my: LinearLayout = view.findViewById(R.id.layout_message_my)
        val layout_message_st: LinearLayout = view.findViewById(R.id.layout_message_st)
        val login_st: TextView = view.findViewById(R.id.login_st)

        init {
            view.setOnLongClickListener {
                listener.onLongItemClick(adapterPosition, view)
                return@setOnLongClickListener true
            }
            view.setOnClickListener {
                listener.onItemClick(adapterPosition, view)
            }
        }
    }
}
