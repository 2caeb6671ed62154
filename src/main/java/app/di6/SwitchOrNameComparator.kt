/*
 * Acts as a Koin factory for variants 0 and 1 and as a comparator of RewardCatalog.ItemKey names
 * otherwise. Both arguments are typed Any?, and each branch casts them to the types it needs.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activities.SubmitSurveyUseCase
import app.activity.ActivityCache
import app.activity.SurveyRepository
import app.content.loader.ActivityRewardSelector
import app.mapper.ErrorMapper
import app.recommendations.RewardsRepository
import app.rewards.RewardCatalog
import address.regions.UserProfile

/**
 * Variants 0 and 1 build dependencies; any other variant compares two item keys by name.
 */
class SwitchOrNameComparator(@JvmField val variant: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (variant) {
        0 -> {
            // If the first argument is not a Scope, this cast throws ClassCastException before any
            // lookup runs.
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            SubmitSurveyUseCase(
                scope.get(SurveyRepository::class, null, null),
                scope.get(ActivityCache::class, null, null),
                scope.get(UserProfile::class, null, null),
                scope.get(ErrorMapper::class, null, null)
            )
        }
        1 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            RewardsRepository(scope.get(ActivityRewardSelector::class, null, null))
        }
        else -> {
            // For every variant other than 0 and 1, both arguments must be ItemKey values.
            val first = p1 as RewardCatalog.ItemKey
            val second = p2 as RewardCatalog.ItemKey
            // Only the sign of the names' compareTo is kept. A positive result gives 1, a negative
            // one gives -1 and equal names give 0, so a raw 5 becomes 1.
            if (first.name.compareTo(second.name) > 0) 1 else if (first.name.compareTo(second.name) < 0) -1 else 0
        }
    }
}
