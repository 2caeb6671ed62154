package com.galdatec.hatch.firebase

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.os.Bundle
import android.os.Process
import com.galdatec.hatch.HatchActivity
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.signInRobin
import com.google.firebase.messaging.RemoteMessage
import com.twilio.conversations.internal.ConversationsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message, as Firebase Cloud Messaging hands it to the app's service, shows the app's
 * notification whose tap opens HatchActivity with the message's data; a chat message's tap opens
 * its conversation. A new token reaches the signed-in user's chat service.
 */
@RunWith(StartHost::class)
class PushNotificationTest {

    @Test
    fun messageShowsNotificationInItsChannelWhoseTapOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(HatchFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Double points")
            putString("gcm.n.body", "Today only")
            putString("deeplink", "galdatec://main/home-more")
        }))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("general_notifications", notification.channelId)
        assertEquals("Double points", notification.extras.getString("android.title"))
        assertEquals("Today only", notification.extras.getCharSequence("android.text").toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HatchActivity::class.java.name, tap.component!!.className)
        assertEquals("galdatec://main/home-more", tap.getStringExtra("deeplink"))

        // The started app, signed in, goes to the background: a chat message's push shows its own notification.
        val started = Robolectric.buildActivity(HatchActivity::class.java).setup()
        settle()
        signInRobin()
        // A new FCM token, as Firebase hands it to the service, reaches the user's chat service.
        Robolectric.setupService(HatchFirebaseMessagingService::class.java).onNewToken("fcm-token-of-this-device")
        settleUntil { ConversationsService.fcmTokenOf("1001") != null }
        assertEquals("fcm-token-of-this-device", ConversationsService.fcmTokenOf("1001"))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply { importance = RunningAppProcessInfo.IMPORTANCE_CACHED }))
        Robolectric.setupService(HatchFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "0:42")
            putString("twi_body", "Your size is in")
            putString("author", "Pine Street")
            putString("conversation_sid", "CH42")
            putString("message_sid", "IM7")
        }))
        val chat = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Pine Street", chat.extras.getString("android.title"))

        // Its tap reaches the running HatchActivity (singleTask).
        started.newIntent(shadowOf(chat.contentIntent).savedIntent)
        val host = started.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!
        settleUntil { host.childFragmentManager.primaryNavigationFragment is ChatPageFragment }
        assertEquals("CH42", host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("conversationSid"))
    }
}
