package app.di6

import app.conversation.mapping.SortedPromoDetailMapper
import app.promo.PromoDetailStore
import app.promo.PromoFetcher
import kotlin.jvm.functions.Function2
import promotions.PromoRepository

class AccountFactory : Function2<df.a_2, af.a_2, PromoRepository> {
    /**
     * Uses SortedPromoDetailMapper rather than the PromoDetailMapper given to PromoDetailLoader.
     * Both factories request PromoDetailStore.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): PromoRepository = PromoRepository(
        scope.b(null, null, PromoDetailStore::class),
        scope.b(null, null, PromoFetcher::class),
        scope.b(null, null, SortedPromoDetailMapper::class)
    )
}
