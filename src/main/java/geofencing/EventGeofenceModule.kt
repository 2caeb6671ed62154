package geofencing

import app.eventlocation.EventLocationEntityToRecordMapper
import app.eventlocation.EventLocationRecordToEntityMapper
import checkin.EventCheckinNotifier
import events.ActiveEventLocationRepository
import geofence.GeofenceRegistrar
import org.koin.dsl.module

/**
 * The event check-in geofences: the registrar that registers them (their transitions go to
 * EventGeofenceBroadcastReceiver) and the handler that the receiver hands each transition to.
 * Needs an Application (androidContext) and the app's PreferenceHolder.
 */
val EventGeofenceModule = module {
    factory { EventLocationRecordToEntityMapper() }
    factory { EventLocationEntityToRecordMapper() }
    factory { ActiveEventLocationRepository(get(), get(), get()) }
    // The same receiver type and activity type as app.di.modules.AppModule registers.
    single { GeofenceRegistrar.GeofenceReceiverType() }
    single { EventCheckinNotifier.HatchActivityType() }
    single { GeofenceRegistrar(get(), get()) }
    single { EventCheckinNotifier(get(), get()) }
    factory { GeofenceHandler(get(), get(), get()) }
}
