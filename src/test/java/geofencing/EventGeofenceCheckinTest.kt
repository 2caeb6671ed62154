package geofencing

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.galdatec.hatch.eventcheckin.ui.geofence.EventGeofenceBroadcastReceiver
import com.google.android.gms.location.Geofence
import org.robolectric.RuntimeEnvironment
import app.database.stores.ActiveEventLocationStore
import app.host.PreferenceHolder
import com.galdatec.hatch.persistence.entity.ActiveEventLocation
import com.galdatec.hatch.persistence.entity.ActiveEventLocationEntityInfo
import database.DatabaseHolder
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Event check-in by geofence: the ENTER intent that Play services sends to the receiver posts the
 * nearby notification of the active event location, which opens the event's activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventGeofenceCheckinTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun geofenceEnterIntentToReceiverPostsNearbyNotification() {
        val app = RuntimeEnvironment.getApplication()
        val model = ModelBuilder()
        model.entity("ActiveEventLocation").id(3, 6275889897711805052L).entityDone()
        DatabaseHolder.boxStore = BoxStoreBuilder(model.build()).entity(ActiveEventLocationEntityInfo.INSTANCE).build()
        ActiveEventLocationStore.activeEventLocationBox.put(
            ActiveEventLocation(locationId = "loc-1", name = "Hall", eventName = "Fair", activityId = 42, checkinRadius = 50, nearbyRadius = 200),
        )
        val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putInt("42", 150).commit()
        val nm = app.getSystemService(NotificationManager::class.java)!!
        nm.createNotificationChannel(NotificationChannel("event_checkin_notification_channel_id", "Event", NotificationManager.IMPORTANCE_DEFAULT))
        startKoin {
            androidContext(app)
            modules(EventGeofenceModule, module { single { PreferenceHolder(prefs) } })
        }
        // The intent Play services sends: the transition and each triggering geofence as a parcel.
        val geofence = Geofence.Builder().setRequestId("loc-1").setCircularRegion(47.6, -122.3, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        val intent = Intent(app, EventGeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
        EventGeofenceBroadcastReceiver().onReceive(app, intent)
        val posted = shadowOf(nm).getNotification(0x31)
        assertEquals(app.getString(2132017506, 150), posted.extras.getString("android.text"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("event_checkin", tap.getStringExtra("type"))
        assertEquals("42", tap.getStringExtra("id"))
    }
}
