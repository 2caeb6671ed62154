package app.store

import app.backend.FetchConfigTag
import app.storeformat.StoreFormatter
import app.store4.FetchStoresUseCase
import com.google.android.gms.location.FusedLocationProviderClient
import hours.StoreHoursFormatter

/**
 * The stores' service that app.di11.ReceiptModule builds, by these names: the Remote Config that
 * is loaded ([loadConfiguration]), the device's location ([locationProvider]), a store's opening
 * hours ([openingHoursProvider]) and today's schedule entry that its open state is read from
 * ([openStateProvider]), and the stores with their locations ([getStoreLocations]). Nothing calls a
 * member of it.
 */
class StoreService(
    val loadConfiguration: FetchConfigTag,
    val locationProvider: FusedLocationProviderClient,
    val openingHoursProvider: StoreHoursFormatter,
    val openStateProvider: StoreFormatter,
    val getStoreLocations: FetchStoresUseCase,
)
