/*
 * One chat-list row; every field, counts and status included, is a String, so checks compare text,
 * as user_status == "1" does.
 */
package live.exrates.exrates.ui.chat

data class ListChatItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val last_message: String,
    val dt: String,
    val count_no_read: String,
    val user_status: String,
    val unread_messages: String,
    val owner_id: String,
    val type: String,
)
