/*
 * Builds a PromoRepository for Koin by resolving its promo detail store, fetcher and sorted detail
 * mapper from the given scope. The ParametersHolder is not read.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.conversation.mapping.SortedPromoDetailMapper
import app.promo.PromoDetailStore
import app.promo.PromoFetcher
import app.promo.PromoRepository

class AccountFactory : Function2<Scope, ParametersHolder, PromoRepository> {
    /**
     * Each lookup passes no qualifier and no parameters, and the three calls follow the
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoRepository = PromoRepository(
        scope.get(PromoDetailStore::class, null, null),
        scope.get(PromoFetcher::class, null, null),
        scope.get(SortedPromoDetailMapper::class, null, null)
    )
}
