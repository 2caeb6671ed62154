package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promo.PromoSource

/**
 * Definition keyed by variant, as AppModule registers it: variant 0 builds the promo side of the
 * home feed's content (app.content.ContentSource to AppModule, promo.PromoSource to ContentLoader).
 */
class PresenterOrDispatcherFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = PromoSource()
}
