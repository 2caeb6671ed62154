package com.galdatec.hatch.firebase

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import com.galdatec.hatch.HatchActivity
import com.galdatec.hatch.StartHost
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message, as Firebase Cloud Messaging hands it to the app's service, shows the app's notification whose tap opens HatchActivity with the message's data. */
@RunWith(StartHost::class)
class PushNotificationTest {

    @Test
    fun messageShowsNotificationInItsChannelThatOpensHatchActivity() {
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
    }
}
