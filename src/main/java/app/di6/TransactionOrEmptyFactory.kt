package app.di6

import app.activity.ActivityCache
import app.activity.ActivityRepository
import app.content.loader.ActivityRewardSelector
import app.mapper.LocaleResolver
import app.mapper.RewardMapper
import app.pairs.RewardFilter
import fallback.EmptyTransactions
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class TransactionOrEmptyFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // ActivityCache and ActivityRepository come from app.activity. Keep the five positional
        // scope.b calls in constructor order. Other variants build EmptyTransactions.
        0 -> ActivityRewardSelector(
            scope.b(null, null, ActivityCache::class),
            scope.b(null, null, ActivityRepository::class),
            scope.b(null, null, RewardFilter::class),
            scope.b(null, null, LocaleResolver::class),
            scope.b(null, null, RewardMapper::class)
        )
        else -> EmptyTransactions()
    }
}
