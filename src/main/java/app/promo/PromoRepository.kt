package app.promo

import app.conversation.mapping.SortedPromoDetailMapper

/**
 * The promotions' repository over the local promo store and the remote fetcher, with the sorted
 * promo detail mapper (app.di6.AccountFactory and app.di5.AppKoinModule build it).
 */
class PromoRepository(
    private val promoDetailStore: PromoDetailStore,
    private val promoFetcher: PromoFetcher,
    private val promoDetailMapper: SortedPromoDetailMapper
)
