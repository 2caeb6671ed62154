/*
 * Sets up an ObjectBox store and an event locations file in Firebase Storage, then runs
 * GeofenceSyncUseCase.fetch for one event. The use case is built from a repository, a fetcher, a
 * registrar and an event geofence source, and the repository and source share one
 * PreferenceHolder. The fetch runs on Dispatchers.Default while the test thread pumps the main
 * looper until it completes. The test then checks that fetch returned ServerError, that no points
 * value was stored under the activity id, and that the location box is empty.
 */
package app.di2

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import app.backend.StaticContentLoader
import app.backend.UserDataManager
import app.database.stores.ActiveEventLocationStore
import app.eventlocation.EventLocationDtoToRecordMapper
import app.eventlocation.EventLocationEntityToRecordMapper
import app.eventlocation.EventLocationRecordToEntityMapper
import app.host.PreferenceHolder
import com.galdatec.hatch.persistence.entity.ActiveEventLocationEntityInfo
import com.google.firebase.storage.FirebaseStorage
import database.DatabaseHolder
import events.ActiveEventLocationRepository
import events.EventLocationFetcher
import geofence.GeofenceRegistrar
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Event check-in: the day's events get their locations' geofences from the event locations file.
 * Registering them is Play services' part (a device): here the client refuses, and the sync then
 * keeps neither points nor locations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventGeofenceSyncTest {

    /**
     * Builds one location's JSON with only the id and campaign changing; the file gets two
     * locations for campaign 7 and one for campaign 8.
     */
    private fun location(id: String, campaign: Int) = """{"id":"$id","name":"Hall $id","event_name":"Fair",
        "event_campaign_id":$campaign,"start_date_time":"2026-12-16T10:00","end_date_time":"2026-12-16T18:00",
        "coordinates":{"latitude":47.6,"longitude":-122.3},"checkin_notification_pause_period_hours":4,
        "checkin_nearby_geofence_radius_meters":200,"checkin_event_geofence_radius_meters":50}"""

    /**
     * The fetch asks for campaign 7 only.
     */
    @Test
    fun dayEventsGeofencesRefusedByTheClientKeepNothing() {
        val app = RuntimeEnvironment.getApplication()
        // DatabaseHolder.boxStore must be set before the repository or the box on the last line is
        // used.
        val model = ModelBuilder()
        model.entity("ActiveEventLocation").id(3, 6275889897711805052L).entityDone()
        DatabaseHolder.boxStore = BoxStoreBuilder(model.build()).entity(ActiveEventLocationEntityInfo.INSTANCE).build()
        // The file is uploaded before the sync is built, so it already holds all three locations
        // when the fetcher reads.
        FirebaseStorage.getInstance().getReference("events/event_locations.json")
            .putBytes("""{"event_locations":[${location("a", 7)},${location("b", 7)},${location("c", 8)}]}""".toByteArray())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // The same prefs object is passed to the repository and to EventGeofenceSource, and it is
        // read directly at the end.
        val prefs = PreferenceHolder(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        val profile = UserProfile(id = "1", sesssionId = "s", sessionExpiration = 0L, sessionLength = 0L, firstName = "A",
            lastName = "B", email = "a@b.c", phoneNumber = "", birthday = Date(0), stashId = "stash-1",
            memberSince = Date(0), stashCreatedDate = Date(0))
        // The four collaborators are passed in the order the constructor takes them: repository,
        // fetcher, registrar, source.
        val sync = GeofenceSyncUseCase(
            ActiveEventLocationRepository(EventLocationRecordToEntityMapper(), EventLocationEntityToRecordMapper(), prefs),
            EventLocationFetcher(StaticContentLoader(FirebaseStorage.getInstance()), UserDataManager(), EventLocationDtoToRecordMapper(), profile),
            GeofenceRegistrar(app, GeofenceRegistrar.GeofenceReceiverType()),
            EventGeofenceSource(app, prefs),
        )

        // Running on Default leaves the test thread free to pump the main looper that the sync's
        // callbacks may need.
        val result = GlobalScope.async(Dispatchers.Default) {
            sync.fetch(listOf(GeofenceSyncUseCase.EventParam(activityId = 42, campaignId = 7, numberOfPoints = 150)))
        }
        // Pumps up to 200 times with 25 ms sleeps, about 5 seconds plus idle time, and stops once
        // the result completes.
        repeat(200) { if (!result.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }

        // Checked first so that the await below cannot block on an unfinished job.
        assertTrue(result.isCompleted)
        assertEquals(Either.Left(AppError.ServerError), kotlinx.coroutines.runBlocking { result.await() })
        // Activity 42 is the key; -1 means the 150 points were never written.
        assertEquals(-1, prefs.sharedPreferences.getInt("42", -1))
        // all returns every stored entity, so no location was kept.
        assertTrue(ActiveEventLocationStore.activeEventLocationBox.all.isEmpty())
    }
}
