/*
 * Builds either a GetActivityUseCase or a ProductRecommendationLoader from a Koin scope, chosen by
 * the variant.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activities.GetActivityUseCase
import app.activity.SurveyRepository
import app.mapper.SurveyResultMapper
import app.product.CatalogPresenter
import app.recommendations.ProductRecommendationLoader

/** Several dependency factories in one class; [variant] selects the one that is built. */
class ViewModelOrHelperFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only 0 selects GetActivityUseCase. Every other value builds the loader over the scope's
     * CatalogPresenter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // SurveyRepository here is app.activity's, and the repository is passed before the result
        // mapper.
        0 -> GetActivityUseCase(
            scope.get(SurveyRepository::class, null, null),
            scope.get(SurveyResultMapper::class, null, null)
        )
        else -> ProductRecommendationLoader(scope.get(CatalogPresenter::class, null, null))
    }
}
