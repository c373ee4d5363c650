/*
 * Handles Firebase Cloud Messaging callbacks. An incoming push is turned into in-app local
 * broadcasts, and a new device token is stored in a FireBaseDB table. A chat message leads to
 * three broadcasts. It must carry both a data map and a notification block, and its type_notif
 * must be CHAT_NEW_MESSAGE. The two callbacks share only the FBDB field, which onNewToken assigns
 * before using it.
 */
package live.exrates.exrates.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.database.Cursor
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import live.exrates.exrates.R

class FireBaseMessaging : FirebaseMessagingService() {

    /**
     * Assigned only in onNewToken, so reading it before that callback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var FBDB: FireBaseDB

    private val channelId = "digital.antera.exrates"
    lateinit var notificationManager: NotificationManager
    lateinit var builder: Notification.Builder
    lateinit var notificationChannel: NotificationChannel

    /**
     * A message with only a data payload or only a notification block fails the first check and is
     * dropped with no broadcast.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //getting message when application is running/not running
        if (remoteMessage.data.isNotEmpty() && remoteMessage.notification != null) {
            // No notification is shown here, so a denied POST_NOTIFICATIONS does not stop the
            // in-app broadcasts below.

            val title = remoteMessage.notification!!.title
            val body = remoteMessage.notification!!.body
            val data = remoteMessage.data

            // A null title or body is not equal to "", so it still passes this check; only empty
            // strings stop the broadcasts.
            if(title != "" && body != ""){
                val mainTitle = getString(R.string.text_title_new_message)
                val mainMessage  = getString(R.string.text_body_new_message)+""+"Лох"
                // A missing type_notif key becomes the string "null" through toString(), which
                // does not match, so only explicitly typed chat messages go on.
                if(data["type_notif"].toString() == "CHAT_NEW_MESSAGE"){

                    // Three broadcasts go out in order: refresh the chat list, deliver the message
                    // details, then update the chat count. Receivers register for these action
                    // names.
                    val intent1 = Intent()
                    intent1.action = "notification_chat_list"
                    intent1.putExtra("notification_chat_list", true)
                    LocalBroadcastManager.getInstance(this@FireBaseMessaging.applicationContext).sendBroadcast(intent1)

                    val intent = Intent()
                    intent.action = "intent_notification_chat_message"
                    intent.putExtra("intent_notification_chat_message", true)
                    // Each missing data key is sent as the literal string "null" rather than being
                    // left out, so receivers cannot tell an absent field by a missing extra.
                    intent.putExtra("message_id", data["message_id"].toString())
                    intent.putExtra("type", data["type"].toString())
                    intent.putExtra("sender_id", data["sender_id"].toString())
                    intent.putExtra("chat_id", data["chat_id"].toString())
                    intent.putExtra("sender_date", data["sender_date"].toString())
                    intent.putExtra("sender_name", data["sender_name"].toString())
                    intent.putExtra("sender_message", data["sender_message"].toString())
                    LocalBroadcastManager.getInstance(this@FireBaseMessaging.applicationContext).sendBroadcast(intent)

                    val intent11 = Intent()
                    intent11.action = "notification_chat_count"
                    intent11.putExtra("notification_chat_count", true)
                    LocalBroadcastManager.getInstance(this@FireBaseMessaging.applicationContext).sendBroadcast(intent11)

                }

            }

        }
    }

    /**
     * Opens a new FireBaseDB on this service's context on every token refresh. The stored token
     * row is then inserted the first time and updated after that.
     */
    override fun onNewToken(token: String) {
        //Getting device token when app is first time installed

        FBDB = FireBaseDB(this)

        // The !! throws NullPointerException if dbSelectOnce returns null. A count of 0 means no
        // token row is stored yet.
        val res: Cursor = FBDB.dbSelectOnce()!!


        if (res.count == 0) {
            FBDB.dbInsert(token)
            Log.e("LOGE", "Insert token")
        } else {
            FBDB.dbUpdate(token)
            Log.e("LOGE", "Update token")
        }
        // Closing the cursor releases it once the insert or update has been chosen.
        res.close()
    }

}
