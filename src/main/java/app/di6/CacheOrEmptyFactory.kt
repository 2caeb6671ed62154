package app.di6

import app.activities.RewardActivitiesUseCase
import app.content.loader.ActivityRewardSelector
import fallback.EmptyCache
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class CacheOrEmptyFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // Only variant 0 reads from scope. Every other value returns a new EmptyCache without
        // resolving anything.
        0 -> RewardActivitiesUseCase(scope.b(null, null, ActivityRewardSelector::class))
        else -> EmptyCache()
    }
}
