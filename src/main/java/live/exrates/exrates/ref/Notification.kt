/*
 * Posts a high-importance notification whose body is a custom RemoteViews layout filled with a
 * title and text, and which reopens the calling activity when tapped. Simple must run before the
 * lateinit fields are read, since it is the only place they are assigned.
 */
package live.exrates.exrates.ref

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.RemoteViews

import live.exrates.exrates.R

class Notification {

    private val channelId = "live.exrates.exrates"
    private val description = "Test notification"

    lateinit var notificationManager: NotificationManager
    lateinit var builder: android.app.Notification.Builder
    lateinit var notificationChannel: NotificationChannel

     /**
      * The layout must contain views with ids tv_title and tv_content, since the texts are written
      * into them.
      */
     fun Simple(activity: Activity, layout: Int,title:String,content:String){
        notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val context: Context = activity
        val intent = Intent(context,activity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT)
        val contentView = RemoteViews(activity.packageName,layout)
        contentView.setTextViewText(R.id.tv_title,title)
        contentView.setTextViewText(R.id.tv_content,content)

         // The channel is registered again on each call with the same id.
         notificationChannel = NotificationChannel(channelId,description,NotificationManager.IMPORTANCE_HIGH)
         notificationChannel.enableLights(true)
         notificationChannel.lightColor = Color.GREEN
         notificationChannel.enableVibration(false)
         notificationManager.createNotificationChannel(notificationChannel)

         builder = android.app.Notification.Builder(context, channelId)
             .setContent(contentView)
             .setSmallIcon(R.drawable.logo)
             .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.logo))
             .setContentIntent(pendingIntent)
         // A fixed id of 1234 means each call replaces the previous notification rather than
         // adding a new one.
         notificationManager.notify(1234, builder.build())
     }
}
