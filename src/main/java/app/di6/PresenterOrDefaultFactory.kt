package app.di6

import app.product.CommerceFeedRepository
import app.product.GetCommerceFeedItems
import app.recommendations.FavoriteActivityLoader
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class PresenterOrDefaultFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // Any variant other than 0, negative ones included, returns the FavoriteActivityLoader
        // object, the same instance on every call.
        0 -> GetCommerceFeedItems(scope.b(null, null, CommerceFeedRepository::class))
        else -> FavoriteActivityLoader
    }
}
