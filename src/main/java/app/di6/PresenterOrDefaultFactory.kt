package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.product.CommerceFeedRepository
import app.product.GetCommerceFeedItems
import app.recommendations.FavoriteActivityLoader

/** Several dependency factories in one class; [variant] selects the one that is built. */
class PresenterOrDefaultFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // Any variant other than 0, negative ones included, returns the FavoriteActivityLoader
        // object, the same instance on every call.
        0 -> GetCommerceFeedItems(scope.get(CommerceFeedRepository::class, null, null))
        else -> FavoriteActivityLoader
    }
}
