/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. Each incoming message
 * becomes a high-importance notification whose tap opens MainActivity on a back stack built from
 * SplashActivity's parents, with the message data copied into the launch intent. A new token is
 * stored on LoginManager and sent to the server through RetrofitManager.
 */
package com.evlenia.android.features.common.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.common.ui.activities.SplashActivity
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.PreferencesManager
import com.evlenia.android.managers.RetrofitManager

class MyFirebaseMessagingService: FirebaseMessagingService() {

    companion object{
        private const val TAG = "FCM Service"
        /**
         * Both constants hold the same string, so an extra written under one is readable under the
         * other.
         */
        const val PUSH_NOTES_DRIVER_KEY = "PUSH_NOTES_KEY"
        const val PUSH_NOTES_KEY = "PUSH_NOTES_KEY"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        // The notification part is null for data-only messages, so the body logs as "null" and the
        // notification shows no text.
        Log.d(TAG, "Notification Message Body: " + remoteMessage.notification?.body)
        showPushNotification(remoteMessage)
    }

    private fun showPushNotification(remoteMessage: RemoteMessage) {
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating an existing channel id again does not add a
        // duplicate, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("EvleNiaId", "EvleNiaName", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(this, "EvleNiaId")
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(remoteMessage.notification?.body)
        val notificationIntent = Intent(this, MainActivity::class.java)
        // Only non-empty data is copied; the type and both ids go in as extras, and a missing key
        // gives a null string.
        remoteMessage.data?.let {
            if (it.isNotEmpty()) {
                val values = ArrayList<String>(remoteMessage.data.values)
                val bundle = Bundle()
                bundle.putString("type", remoteMessage.data["type"])
                bundle.putString("property_id", remoteMessage.data["property_id"])
                bundle.putString("property_launch_id", remoteMessage.data["property_launch_id"])
                // The first value in the map's own iteration order is stored under PUSH_NOTES_KEY,
                // so which key it came from depends on that order.
                val value = values[0]
                notificationIntent.putExtra(PUSH_NOTES_KEY, value)
                notificationIntent.putExtras(bundle)
            }
        }

        // Adds the parents declared for SplashActivity in the manifest, then the launch intent on
        // top, so Back from the opened screen walks through those parents.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(SplashActivity::class.java)
        stackBuilder.addNextIntent(notificationIntent)
        val notificationId = PreferencesManager.getNewNotificationId()
        // On M and later the intent is immutable. Each pending intent uses the notification id as
        // its request code, so each tap carries its own message's data.
        val pendingIntent: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        else {
            stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()
        // Auto-cancel removes the notification once it is tapped.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // Notifying with the fresh id keeps earlier notifications rather than replacing them.
        notificationManager.notify(notificationId, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LoginManager.getDeviceId()
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(tokenString: String) {
        LoginManager.fireBaseToken = tokenString
        // If getInstance returns null the server registration is skipped, while the token stays
        // stored on LoginManager.
        RetrofitManager.getInstance()?.registerPushNotification(tokenString)
    }
}
