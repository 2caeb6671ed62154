/*
 * Builds a PromoDetailLoader from the scope's PromoDetailStore and its promo detail mapper.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.conversation.mapping.PromoDetailDtoMapper as PromoDetailMapper
import app.promo.PromoDetailStore
import promotions.PromoDetailLoader

class SessionFactory : Function2<Scope, ParametersHolder, PromoDetailLoader> {
    /**
     * PromoDetailMapper is the local alias for PromoDetailDtoMapper, so the lookup asks for that
     * DTO mapper class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoDetailLoader = PromoDetailLoader(
        scope.get(PromoDetailStore::class, null, null),
        scope.get(PromoDetailMapper::class, null, null)
    )
}
