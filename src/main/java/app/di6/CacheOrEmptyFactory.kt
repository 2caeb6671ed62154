package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activities.RewardActivitiesUseCase
import app.content.loader.ActivityRewardSelector
import fallback.EmptyCache

/** Several dependency factories in one class; [variant] selects the one that is built. */
class CacheOrEmptyFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // Only variant 0 reads from scope. Every other value returns a new EmptyCache without
        // resolving anything.
        0 -> RewardActivitiesUseCase(scope.get(ActivityRewardSelector::class, null, null))
        else -> EmptyCache()
    }
}
