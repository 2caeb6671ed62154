/*
 * Builds objects for Koin by variant: 0 a ClockProvider, 1 a RewardStatusMapper, and any other
 * value a UserEventTracker fed from AppEvents, LogSink and UserProfile lookups in the calling
 * scope.
 */
package app.inject

import address.regions.UserProfile
import app.mapper.RewardStatusMapper
import app.ui.ClockProvider
import com.galdatec.hatch.AppEvents
import app.logging.LogSink
import tracking.UserEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProviderDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Values above 1 and below 0 all reach the tracker branch, e.g. variant 2 or 7.
        return when (variant) {
            0 -> ClockProvider()
            1 -> RewardStatusMapper()
            else -> UserEventTracker(
                scope.get(AppEvents::class, null, null),
                scope.get(LogSink::class, null, null),
                scope.get(UserProfile::class, null, null)
            )
        }
    }
}
