/*
 * Definition lambdas that call a no-argument constructor, so every invocation returns a new
 * instance.
 */
package app.di2

import app.cache.LocationCache
import geofence.GeofenceRegistrar
import org.koin.core.definition.Definition

val eventLocationCacheFactory: Definition<LocationCache> = { LocationCache() }

/**
 * The receiver type takes no injected dependencies.
 */
val geofenceReceiverFactory: Definition<GeofenceRegistrar.GeofenceReceiverType> = { GeofenceRegistrar.GeofenceReceiverType() }
