/*
 * Declares five factory bindings, so each resolution builds a new instance whose constructor
 * arguments the container resolves by type.
 */
package app.di2

import org.koin.dsl.module

/**
 * Koin module for application-level dependencies.
 */
val AppModule = module {
    factory { GeofenceSyncUseCase(get(), get(), get(), get()) }
    factory { GeofenceManager(get(), get(), get(), get()) }
    factory { NearbyChecker(get(), get(), get()) }
    factory { ObservableList(get(), get(), get(), get()) }
    factory { EventGeofenceSource(get(), get()) }
}
