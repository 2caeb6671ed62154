/*
 * Sets up the app process at start. onCreate runs five steps in a fixed order: start Koin with a
 * HostCallback, register two notification channels, build the ObjectBox store from a hand-written
 * schema model, schedule a daily store-refresh job, and set up the OwnId SDK. The steps share no
 * fields and talk only through global holders: the built store goes into DatabaseHolder.boxStore,
 * and the OwnId setup reads its context, key and version from ServiceLocator. Within this class,
 * only the work lookup and the OwnId setup catch exceptions.
 */
package com.galdatec.hatch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.auth2.ProvidersInitializer
import app.auth2.ServiceLocator
import app.host.HostCallback
import app.stash.Logger2
import app.stash.simpleName
import base.BaseApplication
import com.ownid.sdk.OwnId
import com.ownid.sdk.dsl.providers
import com.galdatec.hatch.persistence.entity.ActiveEventLocationEntityInfo
import com.galdatec.hatch.persistence.entity.ActiveStoreGeofenceIdEntityInfo
import com.galdatec.hatch.persistence.entity.CountryDbEntityInfo
import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo
import com.galdatec.hatch.persistence.entity.PromoDetailEntityInfo
import com.galdatec.hatch.persistence.entity.StoreDbEntityInfo
import database.DatabaseHolder
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.model.PropertyFlags
import io.objectbox.model.PropertyType
import java.util.concurrent.TimeUnit
import org.koin.core.context.startKoin
import updates.LoggerHolder
import work.StoresUpdateWorker

/**
 * Application subclass whose onCreate does all process-wide setup; it keeps no state of its own.
 */
internal class HatchApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Koin is started before any other step; startKoin throws if a Koin application is already
        // running, and onCreate runs once per process.
        startKoin(HostCallback(this, 0))
        setupNotificationChannels()
        initObjectBox()
        setupUpdateWorker()
        // OwnId setup runs last, so when it fails the channels, database and worker have already
        // been set up.
        initializeOwnId()
    }

    private fun initializeOwnId() {
        try {
            // The config JSON is built by string interpolation, so ServiceLocator.key is placed
            // between the quotes as it is; a key abc gives {"appId": "abc"}.
            OwnId.createInstanceFromJson(
                ServiceLocator.application.applicationContext,
                """{"appId": "${ServiceLocator.key}"}""",
                ServiceLocator.repository.version()
            )
            // Providers are attached only after the instance exists; if createInstanceFromJson
            // throws, this call is skipped.
            OwnId.providers(ProvidersInitializer())
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here; any other exception from these calls
            // leaves onCreate and stops the app from starting.
            Logger2.logError(ServiceLocator.simpleName(), "OwnId instance failure", e)
            // The toast uses the application context, so it can show even though no activity
            // exists yet.
            Toast.makeText(
                ServiceLocator.application.applicationContext,
                "Something went wrong.Try again later.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun initObjectBox() {
        // Schema ids and uids must stay in sync with the stored database model
        val modelBuilder = ModelBuilder()
        // The last entity id and uid must be those of the highest entity id declared below,
        // FavoriteEntity with id 6 and the same uid.
        modelBuilder.lastEntityId(6, 1897453551919404852L)
        // Likewise the last index is promoId's index 6; the indexes declared below use ids 2 to 6.
        modelBuilder.lastIndexId(6, 8797102984068519741L)
        // Zero means the model declares no relations between entities.
        modelBuilder.lastRelationId(0, 0L)

        val activeEventLocation = modelBuilder.entity("ActiveEventLocation")
        // lastPropertyId 17 is nearbyRadius, the highest property id; properties are matched by
        // id, not call order, so the gap at 8 and the 10-before-9 order do not matter.
        activeEventLocation.id(3, 6275889897711805052L).lastPropertyId(17, 7640675170727672616L)
        activeEventLocation.property("id", PropertyType.Long).id(1, 463651184676608095L)
            .flags(PropertyFlags.ID)
        // INDEX_HASH indexes the string by its hash, which serves equality lookups on locationId.
        activeEventLocation.property("locationId", PropertyType.String).id(2, 3353435146940599526L)
            .flags(PropertyFlags.INDEX_HASH).indexId(4, 813362589995060826L)
        activeEventLocation.property("name", PropertyType.String).id(3, 931344843073816429L)
        activeEventLocation.property("eventName", PropertyType.String).id(4, 184729888348110432L)
        activeEventLocation.property("latitude", PropertyType.Double).id(5, 4545533482172523035L)
        activeEventLocation.property("longitude", PropertyType.Double).id(6, 1913663858505344923L)
        activeEventLocation.property("notificationPausePeriodHours", PropertyType.Int).id(7, 3458475738743061821L)
        activeEventLocation.property("activityId", PropertyType.Int).id(10, 8902567271867526614L)
        activeEventLocation.property("campaignId", PropertyType.Int).id(9, 7534439964245137484L)
        activeEventLocation.property("checkinRadius", PropertyType.Int).id(11, 4078732939582362695L)
        activeEventLocation.property("nearbyRadius", PropertyType.Int).id(17, 7640675170727672616L)
        activeEventLocation.property("nearbyNotificationMessage", PropertyType.String).id(12, 4570754543567199904L)
        activeEventLocation.property("checkinNotificationMessage", PropertyType.String).id(13, 7511411085824890873L)
        activeEventLocation.property("detailScreenDefaultButtonLabel", PropertyType.String).id(14, 122404768302918391L)
        activeEventLocation.property("detailScreenNearbyButtonLabel", PropertyType.String).id(15, 6614470286948471514L)
        activeEventLocation.property("detailScreenCheckinButtonLabel", PropertyType.String).id(16, 3651494693076495609L)
        activeEventLocation.entityDone()

        val activeStoreGeofenceId = modelBuilder.entity("ActiveStoreGeofenceId")
        // Property id 2 is unused in this entity, so the last property id 3 belongs to storeCode.
        activeStoreGeofenceId.id(1, 3375960357106052136L).lastPropertyId(3, 8352126488809393849L)
        activeStoreGeofenceId.property("id", PropertyType.Long).id(1, 5230366186753065218L)
            .flags(PropertyFlags.ID)
        activeStoreGeofenceId.property("storeCode", PropertyType.String).id(3, 8352126488809393849L)
            .flags(PropertyFlags.INDEX_HASH).indexId(3, 781452025650236720L)
        activeStoreGeofenceId.entityDone()

        val countryDb = modelBuilder.entity("CountryDb")
        countryDb.id(4, 6086830167680320897L).lastPropertyId(5, 3876149910773551166L)
        countryDb.property("id", PropertyType.Long).id(1, 7655256271856399119L)
            .flags(PropertyFlags.ID)
        countryDb.property("countryId", PropertyType.String).id(2, 2365425855658183160L)
            .flags(PropertyFlags.INDEX_HASH).indexId(5, 9063459066150878659L)
        countryDb.property("fullName", PropertyType.String).id(4, 8712436855249443087L)
        countryDb.property("twoLetterAbbreviation", PropertyType.String).id(5, 3876149910773551166L)
        // Only the id ties regions to stored data, so it can be declared after ids 4 and 5.
        countryDb.property("regions", PropertyType.String).id(3, 2590526955688808877L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE)
        countryDb.entityDone()

        val favoriteEntity = modelBuilder.entity("FavoriteEntity")
        // This is the entity that lastEntityId points to; property ids 2, 3 and 6 are absent, so
        // the last property id 9 is wishlistItemId.
        favoriteEntity.id(6, 1897453551919404852L).lastPropertyId(9, 1797508520690705866L)
        favoriteEntity.property("id", PropertyType.Long).id(1, 5275862075081241116L)
            .flags(PropertyFlags.ID)
        favoriteEntity.property("specificSku", PropertyType.String).id(8, 5340377990203500481L)
        favoriteEntity.property("groupSku", PropertyType.String).id(7, 3905140254236365938L)
        // NON_PRIMITIVE_TYPE marks a boxed Int instead of a primitive int, so these three fields
        // can hold null.
        favoriteEntity.property("sizeOptionId", PropertyType.Int).id(4, 5381378062862695379L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE)
        favoriteEntity.property("sizeGroupId", PropertyType.Int).id(5, 7679409713169551457L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE)
        favoriteEntity.property("wishlistItemId", PropertyType.Int).id(9, 1797508520690705866L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE)
        favoriteEntity.entityDone()

        val promoDetailEntity = modelBuilder.entity("PromoDetailEntity")
        promoDetailEntity.id(5, 2949660440186363492L).lastPropertyId(9, 5107620689820765294L)
        promoDetailEntity.property("id", PropertyType.Long).id(1, 1114785181907520155L)
            .flags(PropertyFlags.ID)
        promoDetailEntity.property("promoId", PropertyType.String).id(2, 5442282314479903605L)
            .flags(PropertyFlags.INDEX_HASH).indexId(6, 8797102984068519741L)
        promoDetailEntity.property("title", PropertyType.String).id(3, 240729582612120678L)
        promoDetailEntity.property("description", PropertyType.String).id(4, 9212265726188839170L)
        promoDetailEntity.property("imageUrl", PropertyType.String).id(5, 4151585064449634991L)
        promoDetailEntity.property("shareUrl", PropertyType.String).id(6, 7544386677043826987L)
        promoDetailEntity.property("eventName", PropertyType.String).id(7, 531620946640006763L)
        promoDetailEntity.property("templateId", PropertyType.String).id(8, 798699502084143314L)
        promoDetailEntity.property("buttons", PropertyType.String).id(9, 5107620689820765294L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE)
        promoDetailEntity.entityDone()

        val storeDb = modelBuilder.entity("StoreDb")
        // lastPropertyId is 13 while the highest declared property is schedule with 12; the last
        // id can run ahead of the current properties, and ids are not reused for other fields.
        storeDb.id(2, 6424966927440630819L).lastPropertyId(13, 1376264535065306528L)
        storeDb.property("id", PropertyType.Long).id(1, 1928100478256546686L)
            .flags(PropertyFlags.ID)
        // storeId is an Int, so it gets a plain INDEXED value index instead of a string hash
        // index.
        storeDb.property("storeId", PropertyType.Int).id(2, 8799579598012536221L)
            .flags(PropertyFlags.INDEXED).indexId(2, 1303067431993486907L)
        storeDb.property("latitude", PropertyType.Double).id(3, 679205301456458306L)
        storeDb.property("longitude", PropertyType.Double).id(4, 4174092259033616482L)
        storeDb.property("postal_code", PropertyType.Int).id(5, 8739528375062209193L)
        storeDb.property("city", PropertyType.String).id(6, 5632802365610593578L)
        storeDb.property("country", PropertyType.String).id(7, 5165094634583822873L)
        storeDb.property("address_region", PropertyType.String).id(8, 3224579021732984934L)
        storeDb.property("mobile_phone", PropertyType.String).id(9, 6604594588166533564L)
        storeDb.property("name", PropertyType.String).id(10, 5376593646843542594L)
        storeDb.property("street_address", PropertyType.String).id(11, 4492292937770708711L)
        storeDb.property("schedule", PropertyType.String).id(12, 550417852164029788L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE)
        storeDb.entityDone()

        // The model says how data is laid out, and each generated EntityInfo registered next
        // supplies the binding for one of the six entities named in the model.
        val boxStoreBuilder = BoxStoreBuilder(modelBuilder.build())
        boxStoreBuilder.entity(ActiveEventLocationEntityInfo.INSTANCE)
        boxStoreBuilder.entity(ActiveStoreGeofenceIdEntityInfo.INSTANCE)
        boxStoreBuilder.entity(CountryDbEntityInfo.INSTANCE)
        boxStoreBuilder.entity(FavoriteEntityInfo.INSTANCE)
        boxStoreBuilder.entity(PromoDetailEntityInfo.INSTANCE)
        boxStoreBuilder.entity(StoreDbEntityInfo.INSTANCE)
        // The built store is published through the global DatabaseHolder.boxStore before the
        // worker is scheduled and before OwnId setup.
        DatabaseHolder.boxStore = boxStoreBuilder.androidContext(applicationContext).build()
    }

    /**
     * Registers the store and event check-in channels. Each channel's id string is its key in the
     * system, so renaming an id creates a new channel and leaves the old one in settings.
     */
    private fun setupNotificationChannels() {
        val storeChannelName = getString(R.string.firebase_notif_store_checkin_channel_name)
        val storeChannelDescription = getString(R.string.firebase_notif_store_checkin_channel_description)
        // Creating a channel whose id already exists does not duplicate it; Android keeps one
        // channel per id and can update its name and description, so this runs on each launch.
        val storeChannel = NotificationChannel(
            "store_checkin_notification_channel_id",
            storeChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The description is set before registration, because changes to this object after
        // createNotificationChannel do not reach the registered channel.
        storeChannel.description = storeChannelDescription
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(storeChannel)

        val eventChannelName = getString(R.string.firebase_notif_event_checkin_channel_name)
        val eventChannelDescription = getString(R.string.firebase_notif_event_checkin_channel_description)
        val eventChannel = NotificationChannel(
            "event_checkin_notification_channel_id",
            eventChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        eventChannel.description = eventChannelDescription
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(eventChannel)
    }

    /**
     * Enqueues the periodic StoresUpdateWorker under the unique name store_update_work, but only
     * when a lookup shows nothing under that name yet.
     */
    private fun setupUpdateWorker() {
        val workManager = WorkManager.getInstance(applicationContext)
        val hasWorkScheduled = try {
            // get() blocks the calling thread, here the main thread during onCreate, until
            // WorkManager answers; the result is true when at least one WorkInfo exists for the
            // name.
            workManager.getWorkInfosForUniqueWork("store_update_work")
                .get().isNullOrEmpty().not()
        } catch (e: Exception) {
            Logger2.logError(
                LoggerHolder.simpleName(),
                "Getting work info for unique name failed!",
                e
            )
            // Scheduling is skipped when the lookup fails
            true
        }
        if (hasWorkScheduled.not()) {
            // The job waits until the battery is not low and a network that is not roaming is
            // available.
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                .build()
            val updateRequest =
                PeriodicWorkRequestBuilder<StoresUpdateWorker>(1, TimeUnit.DAYS).apply {
                    setConstraints(constraints)
                    setInitialDelay(15, TimeUnit.MINUTES)
                }.build()
            // REPLACE would cancel an existing chain with this name, but this branch is reached
            // only when the lookup found none; the name must match the string used in the lookup.
            workManager.enqueueUniquePeriodicWork(
                "store_update_work",
                ExistingPeriodicWorkPolicy.REPLACE,
                updateRequest
            )
        }
    }
}
