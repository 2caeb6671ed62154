package app.di5

import app.conversation.mapping.SortedPromoDetailMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (registered by app.di6.AppModule) builds a new
 * SortedPromoDetailMapper.
 */
class PromoDetailDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SortedPromoDetailMapper()
    }
}
