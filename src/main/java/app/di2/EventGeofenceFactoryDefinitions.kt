package app.di2

import app.feed.mapping.FeedItemMapper
import geofence.GeofenceRegistrar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 gives the FeedItemMapper, any other kind a new
 * GeofenceReceiverType for the GeofenceRegistrar.
 */
class EventGeofenceFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> FeedItemMapper
            else -> GeofenceRegistrar.GeofenceReceiverType()
        }
    }
}
