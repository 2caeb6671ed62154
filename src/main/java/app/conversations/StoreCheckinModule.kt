package app.conversations

import org.koin.dsl.module

/**
 * The store check-in geofences: what StoreGeofenceBroadcastReceiver resolves (GeofenceStore,
 * CreateGeofencesUseCase, StoreCheckinEligibilityUseCase, SaveNotificationTimeUseCase) and the
 * check-in screen's CheckinEligibilityChecker. Needs the
 * StoresModule (StoreSyncTask, StoreRepository), FetchConfigTag, PreferenceHolder, UserDataManager
 * and UserProfile.
 */
val StoreCheckinModule = module {
    factory { GeofenceStore(get(), get(), get()) }
    factory { CreateGeofencesUseCase(get(), get(), get()) }
    factory { StoreCheckinEligibilityUseCase(get(), get()) }
    factory { SaveNotificationTimeUseCase(get(), get()) }
    factory { CheckinEligibilityChecker(get(), get()) }
}
