package app.di6

import app.activities.GetNextSurveyUseCase
import app.activities.RewardsViewModel
import app.activities.SurveyFilter
import app.activity.ActivityCache
import app.content.loader.ActivityRewardSelector
import app.recommendations.ActivityRecommendationLoader
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class ItemOrHelperFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // GetNextSurveyUseCase takes ActivityCache, then SurveyFilter. Other variants pass
        // ActivityRewardSelector and RewardsViewModel. Each call constructs a new object.
        0 -> GetNextSurveyUseCase(
            scope.b(null, null, ActivityCache::class),
            scope.b(null, null, SurveyFilter::class)
        )
        else -> ActivityRecommendationLoader(
            scope.b(null, null, ActivityRewardSelector::class),
            scope.b(null, null, RewardsViewModel::class)
        )
    }
}
