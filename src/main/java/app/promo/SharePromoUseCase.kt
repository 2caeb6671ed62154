package app.promo

import app.catalog.ShareResult
import app.store3.SortedPromoDetailDto
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

/**
 * The promo detail's share: the promo's title and its share link; a promo without a link cannot
 * be shared.
 */
class SharePromoUseCase : AsyncTask<ShareResult, SortedPromoDetailDto>() {
    override suspend fun fetch(params: SortedPromoDetailDto): Either<AppError, ShareResult> =
        if (params.shareUrl.isBlank()) Either.Left(AppError.Unexpected)
        else Either.Right(ShareResult(params.title, params.shareUrl))
}
