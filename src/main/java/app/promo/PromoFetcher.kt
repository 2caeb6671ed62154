/*
 * Calls profileApi.fetchAvatar with the promo id and maps a success through the store-detail
 * mapper. Any API error becomes AppError.Unexpected, and its details are dropped.
 */
package app.promo

import app.conversation.mapping.StoreDetailDtoMapper
import app.network.api.ProfileApi
import address.regions.AppError
import address.regions.Either

class PromoFetcher(
    private val profileApi: ProfileApi,
    private val storeDetailDtoMapper: StoreDetailDtoMapper
) {
    /**
     * The star-projected result leaves the Right value's type unknown to callers.
     */
    suspend fun fetch(promoId: String): Either<AppError, *> {
        return when (val result = profileApi.fetchAvatar(promoId)) {
            is Either.Left -> Either.Left(AppError.Unexpected)
            is Either.Right -> Either.Right(storeDetailDtoMapper.map(result.value))
        }
    }
}
