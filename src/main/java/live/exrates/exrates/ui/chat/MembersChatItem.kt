/*
 * Holds one chat member's record, which the members adapter shows as a single row.
 */
package live.exrates.exrates.ui.chat

/**
 * An empty username_contact makes the row show name alone, and user_status "0" marks the member
 * unconfirmed.
 */
data class MembersChatItem(val user_id: String,
                           val name: String,
                           val email: String,
                           val user_status: String,
                           val username_contact: String)
