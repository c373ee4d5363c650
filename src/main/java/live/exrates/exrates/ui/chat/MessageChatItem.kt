/*
 * Holds one chat message as plain strings: sender, text, creation time, type and file.
 */
package live.exrates.exrates.ui.chat

data class MessageChatItem(
        val id: String,
        val sender_user_id: String,
        val login: String,
        val email: String,
        val message: String,
        val dt_create: String,
        val type: String,
        val file: String
)
