/*
 * Drives the push notification service under Robolectric by starting it with Firebase messaging
 * intents, as the platform would. It then checks what the service leaves behind: a posted
 * notification on a channel chosen from the message type, and the new token in shared preferences.
 */
package com.melretro.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.bribevex.aldipushnotification.lib.NotificationService
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun deliver(intent: Intent) {
        // Resolves the service class declared in this package's manifest for the messaging event,
        // and single() fails the test if none or several are declared.
        val service = app.packageManager.queryIntentServices(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName), 0)
            .single().serviceInfo
        // The calls to create, startCommand and destroy run a whole service lifecycle for one
        // intent, so each delivery gets a fresh service instance.
        Robolectric.buildService(NotificationService::class.java, intent.setClassName(app, service.name))
            .create().startCommand(0, 1).destroy()
    }

    @Test
    fun messageBecomesNotificationOnItsChannelAndTokenIsStored() {
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("from", "/topics/offers").putExtra("id", "7").putExtra("type", "reminder")
            .putExtra("title", "Milk is on offer").putExtra("body", "From Monday"))
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "t-1"))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The channel id comes from the message's type extra, so type "reminder" gives
        // "channel.id.reminder".
        assertEquals("channel.id.reminder", posted.channelId)
        assertEquals("Milk is on offer", shadowOf(posted).contentTitle)
        assertEquals("t-1", app.getSharedPreferences("aldi.pushnotification", Context.MODE_PRIVATE)
            .getString("firebase.token", null))
    }
}
