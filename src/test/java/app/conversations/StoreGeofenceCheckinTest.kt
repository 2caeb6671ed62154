package app.conversations

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import address.regions.UserProfile
import app.analytics2.AnalyticsTracker
import app.backend.FetchConfigTag
import app.backend.UserDataManager
import app.checkin.StoreCheckinData
import app.checkin2.StoreRepository
import app.conversation.mapping.StoreDbMapper
import app.database.stores.StoreDbStore
import app.host.PreferenceHolder
import com.galdatec.hatch.storecheckin.ui.geofence.StoreGeofenceBroadcastReceiver
import com.google.android.gms.location.Geofence
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdatec.hatch.persistence.entity.ActiveStoreGeofenceIdEntityInfo
import com.galdatec.hatch.persistence.entity.StoreDbEntityInfo
import database.DatabaseHolder
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Store check-in by geofence: an ENTER of the active store's check-in geofence posts the check-in
 * notification (46) once, and the time of it is kept in the user data (the Realtime Database, here
 * the in-memory stand-in) under users/{stashId}/store_checkin/{storeId}/last_notified_checkin, so a
 * second ENTER within a day posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreGeofenceCheckinTest {
    private val events = mutableListOf<String>()

    @After
    fun stop() = stopKoin()

    private fun profile() = UserProfile(
        id = "1", sesssionId = "s", sessionExpiration = 0L, sessionLength = 0L, firstName = "A",
        lastName = "B", email = "a@b.c", phoneNumber = "", birthday = Date(0), stashId = "stash-1",
        memberSince = Date(0), stashCreatedDate = Date(0),
    )

    private fun enterIntent(app: Context, requestId: String): Intent {
        val geofence = Geofence.Builder().setRequestId(requestId).setCircularRegion(47.6, -122.3, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent(app, StoreGeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    /** The use cases run on Dispatchers.Default and answer on the main looper. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun checkinGeofenceEnterPostsCheckinNotificationOnceAndStoresItsTime() {
        val app = RuntimeEnvironment.getApplication()
        val model = ModelBuilder()
        model.entity("ActiveStoreGeofenceId").id(1, 3375960357106052136L).entityDone()
        model.entity("StoreDb").id(2, 6424966927440630819L).entityDone()
        DatabaseHolder.boxStore = BoxStoreBuilder(model.build())
            .entity(ActiveStoreGeofenceIdEntityInfo.INSTANCE).entity(StoreDbEntityInfo.INSTANCE).build()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("test").setApiKey("AIza" + "0".repeat(35)).build())
        val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("current_active_store_geofence", "checkin_123").commit()
        startKoin {
            androidContext(app)
            modules(StoreCheckinModule, module {
                single { PreferenceHolder(prefs) }
                single { FetchConfigTag(FirebaseRemoteConfig.getInstance()) }
                single { StoreRepository(StoreDbStore, StoreDbMapper()) }
                single { UserDataManager() }
                single { profile() }
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun trackAction(action: String, label: String) {}
                        override fun trackEvent(event: String, properties: Map<String, Any>) { events += event }
                        override fun trackScreen(screen: String) {}
                    }
                }
            })
        }
        val nm = app.getSystemService(NotificationManager::class.java)!!

        StoreGeofenceBroadcastReceiver().onReceive(app, enterIntent(app, "checkin_123"))
        settle()

        assertTrue(events.contains("store_checkin_geofence_checkin"))
        val posted = shadowOf(nm).getNotification(46)
        assertNotNull(posted)
        assertEquals(app.getString(2132017990), posted.extras.getCharSequence("android.text")?.toString())
        val stored = runBlocking { UserDataManager().getStoreCheckinTime("stash-1", "123", StoreCheckinData.LAST_NOTIFIED_CHECKIN) }
        assertNotNull(stored)
        assertEquals(stored, FirebaseDatabase.getInstance()
            .getReference("users/stash-1/store_checkin/123/last_notified_checkin").let { ref ->
                var value: Long? = null
                ref.addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
                    override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { value = snapshot.getValue(Long::class.java) }
                    override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
                })
                value
            })

        // Notified within the last day: a second ENTER posts nothing.
        nm.cancel(46)
        StoreGeofenceBroadcastReceiver().onReceive(app, enterIntent(app, "checkin_123"))
        settle()
        assertNull(shadowOf(nm).getNotification(46))
    }
}
