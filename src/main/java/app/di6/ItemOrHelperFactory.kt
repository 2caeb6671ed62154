/*
 * Builds one of two activity-related objects from a Koin scope, chosen by the variant given at
 * construction.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activities.GetNextSurveyUseCase
import app.activities.RewardsViewModel
import app.activities.ActivityFilter as SurveyFilter
import app.activity.ActivityCache
import app.content.loader.ActivityRewardSelector
import app.recommendations.ActivityRecommendationLoader

/** Several dependency factories in one class; [variant] selects the one that is built. */
class ItemOrHelperFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only 0 is tested, so every other value, negative ones included, builds
     * ActivityRecommendationLoader; variant 7, for example, gives the loader.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // SurveyFilter is the local alias for app.activities.ActivityFilter, and the two lookups
        // follow GetNextSurveyUseCase's parameter order.
        0 -> GetNextSurveyUseCase(
            scope.get(ActivityCache::class, null, null),
            scope.get(SurveyFilter::class, null, null)
        )
        else -> ActivityRecommendationLoader(
            scope.get(ActivityRewardSelector::class, null, null),
            scope.get(RewardsViewModel::class, null, null)
        )
    }
}
