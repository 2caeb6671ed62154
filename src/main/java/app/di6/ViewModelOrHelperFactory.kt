package app.di6

import app.activities.GetActivityUseCase
import app.activity.SurveyRepository
import app.mapper.SurveyResultMapper
import app.product.CatalogPresenter
import app.recommendations.ProductRecommendationLoader
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class ViewModelOrHelperFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // Variant 0 uses the SurveyRepository from app.activity. Any other variant builds a new
        // ProductRecommendationLoader around the CatalogPresenter from scope.
        0 -> GetActivityUseCase(
            scope.b(null, null, SurveyRepository::class),
            scope.b(null, null, SurveyResultMapper::class)
        )
        else -> ProductRecommendationLoader(scope.b(null, null, CatalogPresenter::class))
    }
}
