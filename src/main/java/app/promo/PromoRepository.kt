package app.promo

import app.conversation.mapping.SortedPromoDetailMapper
import app.store3.PromoData
import app.store3.SortedPromoDetailDto
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

/**
 * The promotions' repository over the local promo store and the remote fetcher, with the sorted
 * promo detail mapper (app.di6.AccountFactory and app.di5.AppKoinModule build it). The promo
 * detail screen's view model loads a promo by its id through it.
 */
class PromoRepository(
    private val promoDetailStore: PromoDetailStore,
    private val promoFetcher: PromoFetcher,
    private val promoDetailMapper: SortedPromoDetailMapper
) : AsyncTask<SortedPromoDetailDto, String>() {

    /**
     * The promo that the home feed stored, else the one the servers give.
     */
    override suspend fun fetch(params: String): Either<AppError, SortedPromoDetailDto> {
        val promo = promoDetailStore.findPromo(params)
            ?: when (val result = promoFetcher.fetch(params)) {
                is Either.Left -> return result
                is Either.Right -> result.value as PromoData
            }
        return Either.Right(promoDetailMapper.convert(promo) as SortedPromoDetailDto)
    }
}
