package app.inject

import address.regions.UserProfile
import app.mapper.RewardStatusMapper
import app.ui.ClockProvider
import com.galdatec.hatch.AppEvents
import tracking.LogSink
import tracking.UserEventTracker

/**
 * Variant 0 builds ClockProvider and 1 RewardStatusMapper; every other value builds
 * UserEventTracker from three scoped dependencies.
 */
class ProviderDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            0 -> ClockProvider()
            1 -> RewardStatusMapper()
            else -> UserEventTracker(
                scope.b(null, null, AppEvents::class),
                scope.b(null, null, LogSink::class),
                scope.b(null, null, UserProfile::class)
            )
        }
    }
}
