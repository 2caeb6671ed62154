package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity.ActivityCache
import app.activity.ActivityRepository
import app.content.loader.ActivityRewardSelector
import app.mapper.LocaleResolver
import app.mapper.RewardMapper
import app.pairs.RewardFilter
import fallback.EmptyTransactions

/** Several dependency factories in one class; [variant] selects the one that is built. */
class TransactionOrEmptyFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // ActivityCache and ActivityRepository come from app.activity. Keep the five positional
        // scope.get calls in constructor order. Other variants build EmptyTransactions.
        0 -> ActivityRewardSelector(
            scope.get(ActivityCache::class, null, null),
            scope.get(ActivityRepository::class, null, null),
            scope.get(RewardFilter::class, null, null),
            scope.get(LocaleResolver::class, null, null),
            scope.get(RewardMapper::class, null, null)
        )
        else -> EmptyTransactions()
    }
}
